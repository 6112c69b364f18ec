package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.Context;

import java.util.HashMap;

/**
 * Analytics extras for a tab click (the tab's name) or, on the user list, for a filter change (the
 * section name and the label of the newly chosen filter type).
 */
public class TabClickParams extends HashMap<String, String> {
    final ForumMainTabListener listener;

    final String sectionName;

    final UserListFragment fragment;
    final Context context;
    final Integer newType;

    public TabClickParams(ForumMainTabListener listener, String sectionName) {
        this.listener = listener;
        this.sectionName = sectionName;
        this.fragment = null;
        this.context = null;
        this.newType = null;
        // Only "tabName" becomes a map entry sent with the event. The listener and name fields are
        // not entries.
        this.put("tabName", sectionName);
    }

    public TabClickParams(UserListFragment fragment, Context context, Integer newType) {
        this.listener = null;
        this.sectionName = null;
        this.fragment = fragment;
        this.context = context;
        this.newType = newType;
        this.put("sectionName", UserListFragment.getSectionName(this.fragment));
        this.put("topicType", UserListFragment.getViewModel(this.fragment).getSortLabel(this.context, this.newType));
    }
}
