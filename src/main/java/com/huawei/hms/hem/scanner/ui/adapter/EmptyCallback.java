/*
 * Declares a callback with no arguments, run through next.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

public interface EmptyCallback {
    /**
     * 空处理接口
     */
    void next();
}
