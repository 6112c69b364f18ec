// Part of the HUAWEI ID sign-in stand-in: the device description sent with sign-in calls.
package com.huawei.hwidauth.api;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getDeviceInfo(String deviceId, String deviceType, String uuid, String terminalType) {
        JSONObject info = new JSONObject();
        try {
            info.put("deviceId", deviceId);
            info.put("deviceType", deviceType);
            info.put("uuid", uuid);
            info.put("terminalType", terminalType);
            info.put("model", Build.MODEL);
        } catch (JSONException e) {
            return "";
        }
        return info.toString();
    }
}
