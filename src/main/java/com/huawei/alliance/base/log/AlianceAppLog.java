/*
 * Static logging facade: each method forwards its arguments to the matching HwLogger method and
 * keeps no state of its own. Several names are aliases, so debug and d reach the same HwLogger
 * call as logDebug, and likewise info, warn and w, error and e, and v.
 */
package com.huawei.alliance.base.log;

public abstract class AlianceAppLog {
    public static void logVerbose(String tag,String msg){
        HwLogger.logVerbose(tag, msg);
    }
    /**
     * Formatting msgFormat with args is left to HwLogger; nothing is built here.
     */
    public static void logVerboseFormat(String tag,String msgFormat,Object... args){
        HwLogger.logVerboseFormat(tag, msgFormat, args);
    }
    public static void logDebug(String tag,String msg){
        HwLogger.logDebug(tag, msg);
    }
    public static void logDebugFormat(String tag,String msgFormat,Object... args){
        HwLogger.logDebugFormat(tag, msgFormat, args);
    }
    public static void logError(String tag,String msg){
        HwLogger.logError(tag, msg);
    }
    public static void logErrorFormat(String tag,String msgFormat,Object... args){
        HwLogger.logErrorFormat(tag, msgFormat, args);
    }
    /**
     * The argument order changes on the way through: HwLogger receives domain and msg first and
     * tag last.
     */
    public static void logWithLevelAndTag(int type,String tag,String domain,String msg){
        HwLogger.logWithLevelAndTag(type, domain, msg, tag);
    }


    public static boolean isLoggable(){
        return HwLogger.isLoggable();
    }
    /**
     * type is passed on as the level, together with the message and the throwable.
     */
    public static void logThrowable(int type,String tag,String msg,Throwable tr){
        HwLogger.logThrowable(type, tag, msg, tr);
    }
    public static void logException(int type,Throwable tr){
        HwLogger.logException(type, tr);
    }

    public static void logWarning(String tag,String msg){
        HwLogger.logWarning(tag, msg);
    }
    public static void logWarningFormat(String tag,String msgFormat,Object... args){
        HwLogger.logWarningFormat(tag, msgFormat, args);
    }

    public static void logInfo(String tag, String msg) {
        HwLogger.logInfo(tag, msg);
    }

    /**
     * From here down, short-name aliases that reach the same HwLogger calls as the log* methods
     * above.
     */
    public static void debug(String tag, String msg) {
        HwLogger.logDebug(tag, msg);
    }

    public static void info(String tag, String msg) {
        HwLogger.logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        HwLogger.logWarning(tag, msg);
    }

    public static void error(String tag, String msg) {
        HwLogger.logError(tag, msg);
    }

    public static void v(String tag, String msg) {
        HwLogger.logVerbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        HwLogger.logDebug(tag, msg);
    }

    public static void w(String tag, String msg) {
        HwLogger.logWarning(tag, msg);
    }

    public static void e(String tag, String msg) {
        HwLogger.logError(tag, msg);
    }
}
