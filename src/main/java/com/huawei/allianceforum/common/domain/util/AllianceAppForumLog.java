package com.huawei.allianceforum.common.domain.util;

import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * 日志分析
 *
 */
public class AllianceAppForumLog {
    /**
     * 日志分析
     *
     * @param log 日志
     */
    public static void logVerbose(String log) {
        AlianceAppLog.logVerbose("Forum", log);
    }

    /**
     * 日志分析
     *
     * @param log 日志
     * @param args 参数
     */
    public static void logInfo(String log, Object... args) {
        // Despite the name, this writes at verbose level with format arguments.
        AlianceAppLog.logVerboseFormat("Forum", log, args);
    }

    /**
     * 日志分析
     *
     * @param log 日志
     */
    public static void logDebug(String log) {
        AlianceAppLog.logDebug("Forum", log);
    }

    /**
     * 日志分析
     *
     * @param msg 消息
     * @param throwable 异常
     */
    public static void logThrowable(String msg, Throwable throwable) {
        // A null throwable logs the text null. Only the simple class name is logged, never the
        // message or stack trace.
        Class<? extends Throwable> aClass = throwable == null
                ? null
                : throwable.getClass();
        AlianceAppLog.logDebug("Forum", msg + ", " + (aClass != null ? aClass.getSimpleName() : null));
    }

    /**
     * 日志分析
     *
     * @param log 日志
     * @param args 参数
     */
    public static void logWarn(String log, Object... args) {
        // Writes at debug level with format arguments.
        AlianceAppLog.logDebugFormat("Forum", log, args);
    }

    /**
     * 日志分析
     *
     * @param log 日志
     */
    public static void logError(String log) {
        AlianceAppLog.logError("Forum", log);
    }

    /**
     * 日志分析
     *
     * @param log 日志
     * @param args 参数
     */
    public static void logFormatted(String log, Object... args) {
        // Writes at error level with format arguments.
        AlianceAppLog.logErrorFormat("Forum", log, args);
    }

    /**
     * 日志分析
     *
     * @param log 日志
     */
    public static void logWtf(String log) {
        // Writes at warning level.
        AlianceAppLog.logWarning("Forum", log);
    }
}
