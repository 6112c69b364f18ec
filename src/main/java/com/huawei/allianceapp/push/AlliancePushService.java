/*
 * Receives push token changes from HmsMessageService and hands each non-empty token to PushUtil
 * for registration.
 */
package com.huawei.allianceapp.push;

import android.text.TextUtils;

import com.huawei.allianceapp.AppLog;
import com.huawei.hms.push.HmsMessageService;

/**
 * Receiving HMS Push token changes
 *
 */
public final class AlliancePushService extends HmsMessageService {
    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // Null or empty tokens are logged and dropped without being registered.
        if (TextUtils.isEmpty(newToken)) {
            AppLog.logWarning("AlliancePushService", "PushToken is null");
            return;
        }
        PushUtil.getInstance().registerToken(getApplicationContext(), newToken);
    }
}
