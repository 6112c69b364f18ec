/*
 * Parses a user-info JSON response into a UserGrowthInfo, copying value.creditsTrade into the
 * score only when code equals "00000".
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析用户信息的服务
 */
public class UserGrowthParser {
    /**
     * @param userInfoString 用户信息查询出来的字符串结果。
     * @return 用户成长值信息。
     */
    public UserGrowthInfo parseUserGrowthInfo(String userInfoString) {
        // Empty or null input yields a fresh, unfilled UserGrowthInfo rather than null.
        if (TextUtils.isEmpty(userInfoString)) {
            return new UserGrowthInfo();
        }
        UserGrowthInfo user = new UserGrowthInfo();
        try {
            JSONObject jsonResult = new JSONObject(userInfoString);
            String code = jsonResult.getString("code");
            if (code.equals("00000")) {
                JSONObject valueJson = jsonResult.getJSONObject("value");
                String score = valueJson.getString("creditsTrade");
                user.setScore(score);
            }
            return user;
        } catch (JSONException e) {
            ForumLogger2.debug("toUserGrowthInfo JSONException");
            return user;
        } catch (Exception e2) {
            ForumLogger2.debug("toUserGrowthInfo Exception");
            return user;
        }
    }
}
