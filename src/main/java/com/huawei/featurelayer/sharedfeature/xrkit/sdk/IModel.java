package com.huawei.featurelayer.sharedfeature.xrkit.sdk;

/**
 * model接口
 *
 */
public interface IModel {
    /**
     * 获取tag
     *
     * @return 获取tag
     */
    Object getTag();
}
