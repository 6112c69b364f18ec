package com.huawei.allianceapp;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.log.HwLogger;

/**
 * The app's log facade; the calls are AlianceAppLog's.
 */
public abstract class Logger extends AlianceAppLog {
    public static void i(String tag, String msg) {
        HwLogger.logInfo(tag, msg);
    }
}
