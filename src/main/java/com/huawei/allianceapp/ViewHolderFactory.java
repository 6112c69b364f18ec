package com.huawei.allianceapp;

import android.view.ViewGroup;

/**
 * Makes the view holder of one floor or card type of the course lists.
 *
 * @param <VH> the holder it makes
 */
public interface ViewHolderFactory<VH> {
    VH create(ViewGroup parent);
}
