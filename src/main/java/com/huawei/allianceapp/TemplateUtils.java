/*
 * Fills ${...} placeholders in a template from the top-level keys of a JSON object string.
 * replaceTemplateVariables strips all whitespace from the template and collects every placeholder.
 * It reduces each placeholder to a bare name and replaces it with the value of the key that
 * matches that name, ignoring case.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * template utils
 */
public class TemplateUtils {

    /**
     * replace template config string
     *
     * @param templateStr template string
     * @param replaceJsonStr replace data json string
     * @return result
     */
    public static String replaceTemplateVariables(String templateStr, String replaceJsonStr) {
        // Whitespace is removed from the whole template, outside placeholders as well, so spaces
        // in the template itself do not survive.
        String result = templateStr.replaceAll("\\s", "");

        // The lazy .*? makes each match end at the first closing brace, so ${a}x${b} gives two
        // matches, not one.
        String regex = "\\$\\{.*?\\}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(result);

        List<String> matches = new ArrayList<>();
        while (matcher.find()) {
            matches.add(matcher.group());
        }

        for (String match : matches) {
            // 获取名称
            String coinName = match.replaceAll("\\$|\\{|[a-zA-Z]+\\.|\\}", "");
            try {
                // 根据名称获取值
                JSONObject jsonObject = new JSONObject(replaceJsonStr);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    // Key matching ignores case, so a key NAME fills ${x.name}.
                    if (!name.equalsIgnoreCase(coinName)) {
                        continue;
                    }
                    String value = jsonObject.getString(name);
                    String template = match;
                    // 进行替换
                    result = result.replace(template, value);
                }
            } catch (JSONException e) {
                AppLog.logVerbose("RegexMatches", e.getMessage());
            }
        }
        return result;
    }
}
