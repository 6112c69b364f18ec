package com.huawei.allianceforum.common.presentation.ui.customview;

/**
 * Ceiling (sticky header) contracts of the forum lists.
 */
public final class Ceiling {
    private Ceiling() {
    }

    /**
     * Single callback, so it can be supplied as a lambda.
     */
    public interface AppBarLayout {

        /**
         * AppBarLayout 变化监听器
         */
        void onAppBarChanged();
    }
}
