package com.huawei.alliancecomponent.framework.listmvvm.view.viewholder;

import android.view.ViewGroup;

/**
 * 类描述:VH生成器，调用{@link #create(ViewGroup)}返回对应的VH
 * <p>
 */
public interface VHCreator<T> {
    /**
     * 生成VH
     *
     * @param parent 父布局ViewGroup
     * @return VH
     */
    T create(ViewGroup parent);
}
