package com.huawei.allianceapp.ui.fragment;

/**
 * 识别前端fragment是否需要拦截返回的信号
 */
public interface FragmentBackListener {
    /**
     * is receive return signal
     *
     * @return boolean
     */
    boolean handleBack();
}
