package com.huawei.allianceapp.messagecenter.factory;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * 根据国家不同，创建对应tab
 *
 */
public interface MessageCenterFactory {

    /**
     * 创建fragment
     *
     * @return 创建fragment
     */
    @NonNull
    Fragment createFragment();

    /**
     * 获取标题
     *
     * @return 获取标题
     */
    @StringRes
    int getTitle();

    /**
     * 获取tag
     *
     * @return 获取tag
     */
    String getTag();
}
