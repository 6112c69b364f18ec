/*
 * Builds a CancellationException that carries both a message and a cause. The cause has to be
 * attached through initCause because the exception only takes a message.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;

/**
 * 取消异常的工具类
 *
 */
public final class CancellationExceptions {

    /**
     * 创建带有原因的取消异常
     *
     * @param message 异常信息
     * @param cause   原因
     * @return CancellationException
     */
    public static final CancellationException newCancellationException(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        // initCause returns Throwable, which is why the cast is needed.
        return ((CancellationException) cancellationException.initCause(cause));
    }
}
