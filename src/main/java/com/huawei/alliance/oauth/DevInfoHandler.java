/*
 * Caches developer info as encrypted JSON through SafetySPUtil under "dev_info", and stores a
 * separate plain timestamp under "dev_info_fresh_time". Saving writes the info first and then the
 * timestamp, and clearing removes both keys. getFreshTime returns 0 when nothing has been saved,
 * so callers comparing ages see a never-fetched cache as the oldest.
 */
package com.huawei.alliance.oauth;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.oauth.beans.UserInfo;

import com.google.gson.JsonParseException;

class DevInfoHandler {

    /**
     * 缓存清理
     *
     * @param context Context
     */
    public static void clear(Context context) {
        // Both keys are removed together, so after clearing, the timestamp reads 0 and no old info
        // is returned with a fresh time.
        SPUtil.removeAlianceValue(context, "dev_info");
        SPUtil.removeAlianceValue(context, "dev_info_fresh_time");
    }

    /**
     * 缓存刷新时间
     *
     * @param context Context
     * @return long
     */
    public static long getFreshTime(Context context) {
        // The stored value is cast to long, with 0L when the key is absent.
        return (long) SPUtil.getAlianceValue(context, "dev_info_fresh_time", 0L);
    }

    public static final UserInfo getDevInfo(Context context) {
        // The decrypted string is parsed into UserInfo; a JsonParseException is logged and yields
        // null.
        String Info = SafetySPUtil.getDecryptedValue(context,"dev_info");
        try {
            return JsonUtil.fromJson(Info,UserInfo.class);
        } catch (JsonParseException e) {
            AlianceAppLog.logDebug("DevInfoHandler", "Json conversion exception");
            return null;
        }
    }

    /**
     * 保存信息
     *
     * @param context Context
     * @param object Object
     * @return boolean
     */
    public static boolean saveDevInfo(Context context, Object object) {
        // Returns false only when a JsonParseException is thrown; because serialization comes
        // first, the timestamp is then left unchanged.
        boolean result = true;
        try {
            SafetySPUtil.putEncryptedValue(context, "dev_info", JsonUtil.toJson(object));
            // Uses wall-clock milliseconds, so ages must be measured against
            // System.currentTimeMillis rather than uptime.
            SPUtil.putAlianceValue(context, "dev_info_fresh_time", System.currentTimeMillis());
        } catch (JsonParseException e) {
            AlianceAppLog.logDebug("DevInfoHandler", "Json conversion exception");
            result = false;
        }
        return result;
    }
}
