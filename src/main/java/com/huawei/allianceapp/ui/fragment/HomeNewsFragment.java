/*
 * Activity list tab that gives the shared adapter category type 1 and reports page id "empty".
 */
package com.huawei.allianceapp.ui.fragment;

import androidx.annotation.NonNull;

/**
 * 首页 资讯
 */
public class HomeNewsFragment extends HomeBaseFragment {

    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    @Override
    public int getCategoryType() {
        return 1;
    }
}
