package com.huawei.allianceapp;

import java.io.PrintStream;
import java.util.logging.Level;

/**
 * ロガー。設定されたロガー、またはコンソールへの出力を使用します。
 */
/**
 * Logger. Uses the configured logger or falls back to console output.
 */
public interface Logger2 {
    /**
     * 指定のレベルでメッセージを記録
     * @param level 指定のレベル
     * @param message メッセージ
     */
    /**
     * Record messages at specified levels
     *
     * @param level Specified level
     * @param message Information
     */
    void log(Level level, String message);

    /**
     * 指定のレベルでメッセージと例外を記録
     * @param level 指定のレベル
     * @param message メッセージ
     * @param throwable 例外
     */
    /**
     * Record messages and exceptions at specified levels
     *
     * @param level Specified level
     * @param message Information
     * @param throwable Exception
     */
    void log(Level level, String message, Throwable throwable);

    class LoggerFactory {

        /**
         * Decided on every call and not cached. It returns the primary logger from ServiceHolder
         * when available, and otherwise a new ConsoleLogger.
         */
        public static Logger2 create() {
            if (ServiceHolder.isAvailable()) {
                return ServiceHolder.getInstance().primary;
            } else {
                return new ConsoleLogger();
            }
        }
    }

    class ConsoleLogger implements Logger2 {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void log(Level level, String message, Throwable throwable) {
            PrintStream out = System.out;
            out.println("[" + level + "] " + message);
            // throwable must be non-null, or this line throws NullPointerException. Both the
            // message and the trace go to System.out.
            throwable.printStackTrace(out);
        }
    }
}
