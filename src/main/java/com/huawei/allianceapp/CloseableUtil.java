/*
 * Closes a Closeable so that a failure while closing never hides an earlier failure. With no prior
 * cause, the close exception propagates. Otherwise it is attached to that cause as a suppressed
 * exception and swallowed.
 */
package com.huawei.allianceapp;

import java.io.Closeable;

/**
 * 提供方法处理失败时和流关闭时的处理
 */
public final class CloseableUtil {

    /**
     * 关闭流；若已有异常，关闭时产生的异常作为被抑制异常附加到该异常上
     *
     * @param receiver 流
     * @param cause 异常
     */
    public static final void closeFinally(Closeable receiver, Throwable cause) {
        if (null == receiver) {
            return;
        }
        try {
            if (cause == null) {
                receiver.close();
            } else {
                try {
                    receiver.close();
                } catch (Throwable closeException) {
                    cause.addSuppressed(closeException);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
