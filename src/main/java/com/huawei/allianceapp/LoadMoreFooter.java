package com.huawei.allianceapp;

import androidx.annotation.RestrictTo;

/**
 * Load-more footer that can be told whether more data remains.
 */
public interface LoadMoreFooter extends IndicatorStyle {
    /**
     * Sets whether there is no more data to load.
     *
     * @param isNoMoreData no more data
     * @return result of the call
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean isNoMoreData);
}
