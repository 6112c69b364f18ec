package com.huawei.allianceforum.common.presentation.ui.customview;

/**
 * Single callback, so it can be supplied as a lambda.
 */
public interface Ceiling$AppBarLayout {

    /**
     * AppBarLayout 变化监听器
     */
    void onAppBarChanged();
}
