package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.Context;

import java.util.HashMap;

/**
 * Analytics extras for a filter change: the section name and the label of the newly chosen filter
 * type.
 */
public class TabClickParams extends HashMap<String, String> {
    final UserListFragment fragment;
    final Context context;
    final Integer newType;

    public TabClickParams(UserListFragment fragment, Context context, Integer newType) {
        this.fragment = fragment;
        this.context = context;
        this.newType = newType;
        this.put("sectionName", UserListFragment.getSectionName(this.fragment));
        this.put("topicType", UserListFragment.getViewModel(this.fragment).getSortLabel(this.context, this.newType));
    }
}
