package com.huawei.allianceforum.local.data.mapper;

import android.text.TextUtils;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.local.domain.model.UserGrowthInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The userGrowthInfo mapper class
 */
public class UserGrowthInfoMapper {
    /**
     * Constructor Object
     */
    public UserGrowthInfoMapper() {
    }

    /**
     * Parse a raw server response string to UserGrowthInfo Object
     *
     * @param response the raw server response string
     * @return a UserGrowthInfo Object
     */
    public UserGrowthInfo toUserGrowthInfo(String response) {
        // Null or empty input returns an empty UserGrowthInfo.
        if (TextUtils.isEmpty(response)) {
            return new UserGrowthInfo();
        }
        UserGrowthInfo userGrowthInfo = new UserGrowthInfo();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The code is compared as the string "00000". Any other code, a missing field or a
            // parse failure leaves creditsTrade unset, and the object is still returned.
            if (jsonObject.getString("code").equals("00000")) {
                JSONObject value = jsonObject.getJSONObject("value");
                userGrowthInfo.setCreditsTrade(value.getString("creditsTrade"));
            }
        } catch (JSONException e) {
            AllianceAppForumLog.logDebug("toUserGrowthInfo JSONException");
        } catch (Exception e) {
            AllianceAppForumLog.logDebug("toUserGrowthInfo Exception");
        }

        return userGrowthInfo;
    }
}
