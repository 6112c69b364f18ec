package com.huawei.allianceapp.utils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegexMatches {
    /**
     * refactor the ${} format to all json
     *
     * @param onClickFormatString the onclick url field with ${} format
     * @param resultJson the json from server
     *
     * @return import the onClickFormatString and resultJson, output the replaced result
     */
    public static String replacePlaceholders(String onClickFormatString, String resultJson) {
        // All whitespace is removed from the whole template first. Values inserted later keep
        // theirs.
        String action = onClickFormatString.replaceAll("\\s", "");
        // The non-greedy match finds two placeholders in "${a}x${b}" instead of one spanning both.
        String regex = "\\$\\{.*?\\}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(action);
        List<String> keys = new ArrayList<>();
        JSONObject jsonObject;

        while (matcher.find()) {
            keys.add(matcher.group());
        }
        for (String key : keys) {
            // get the key replace
            String actualKey = key.replaceAll("\\$|\\{|[a-zA-Z]+\\.|\\}", "");
            // format json data and get value
            try {
                // The JSON is parsed again for each placeholder. If it is invalid, that
                // placeholder stays in the output, and each replace covers every occurrence.
                jsonObject = new JSONObject(resultJson);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String curKey = keysItr.next();
                    if (!curKey.equalsIgnoreCase(actualKey)) {
                        continue;
                    }
                    String value = jsonObject.getString(curKey);
                    action = action.replace(key, value);
                }
            } catch (JSONException jsonException) {
                AlianceAppLog.logVerbose("RegexMatches", jsonException.getMessage());
            }
        }
        return action;
    }
}
