package com.huawei.hms.hem.scanner.ui.adapter;

/**
 * Callback that receives a value once it is known to be non-empty.
 */
public interface NonEmptyCallback {
    /**
     * 非空回调接口
     *
     * @param strData 非空字符串
     */
    void next(String strData);
}
