/*
 * Activity list tab that gives the shared adapter category type 2 and reports page id "empty".
 */
package com.huawei.allianceapp.ui.fragment;

import androidx.annotation.NonNull;

/**
 * 首页 活动
 */
public class HomeEventsFragment extends HomeBaseFragment {
    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    @Override
    public int getCategoryType() {
        return 2;
    }
}
