/*
 * Show and hide callbacks for views that DynamicTemplateView collects while binding.
 */
package com.huawei.openplatform.abl.dynamictemplate.view;

public interface IViewLifeCycle {
    void onHide();

    void onShow();
}
