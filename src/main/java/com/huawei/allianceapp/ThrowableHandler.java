package com.huawei.allianceapp;

/**
 * Function that handles a throwable.
 */
public abstract class ThrowableHandler implements UnaryFunction<Throwable, Unit> {
    /**
     *  处理异常
     *
     * @param throwable throwable
     */
    public abstract void handleError(Throwable throwable);
}
