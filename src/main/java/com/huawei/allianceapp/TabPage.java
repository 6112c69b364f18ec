/*
 * Describes one tab through a tag, a string-resource title, and a factory for its non-null
 * Fragment.
 */
package com.huawei.allianceapp;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

public interface TabPage {
    String getTag();

    @StringRes
    int getTitle();

    @NonNull
    Fragment createFragment();
}
