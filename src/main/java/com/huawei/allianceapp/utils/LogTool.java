/*
 * Turns on file logging through AlianceAppLog at a level chosen from the environment EnvUtil
 * reports. setupLog picks INFO for business or secure environments and DEBUG otherwise.
 * enableLogWithLevel writes logs under the path from StorageUtils and does nothing when that path
 * is empty or rejected by FileUtil.isSafeFilePath.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.EnvUtil;
import com.huawei.alliance.base.utils.FileUtil;
import com.huawei.alliance.base.utils.StorageUtils;

/**
 * 日志工具类
 *
 */
public abstract class LogTool {

    /**
     * setup log
     *
     * @param context context
     */
    public static void setupLog(Context context) {
        if (EnvUtil.isBusiness() || EnvUtil.isSecure()) {
            enableLogWithLevel(context, Log.INFO);
        } else {
            enableLogWithLevel(context, Log.DEBUG);
        }
    }

    public static void enableLogWithLevel(Context context, int level) {
        if (EnvUtil.isBusiness()) {
            // 商用版本日志级别不低于INFO
            if (level < Log.INFO) {
                level = Log.INFO;
            }
        }
        String path = StorageUtils.getStoragePath(context);
        if (TextUtils.isEmpty(path) || !FileUtil.isSafeFilePath(path)) {
            AlianceAppLog.logWarning("LogTool", "enable log failed, due to root path is null");
            return;
        }
        AlianceAppLog.logWithLevelAndTag(level, path, "AllianceApp", "14.8.1.300");
    }
}
