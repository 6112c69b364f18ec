package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import java.util.HashMap;

public class TabClickParams extends HashMap<String, String> {
    final ForumMainTabListener listener;

    final String sectionName;

    public TabClickParams(ForumMainTabListener listener, String sectionName) {
        this.listener = listener;
        this.sectionName = sectionName;
        // Only "tabName" becomes a map entry sent with the event. The listener and name fields are
        // not entries.
        this.put("tabName", sectionName);
    }
}
