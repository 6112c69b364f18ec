package com.huawei.allicanceforum.forumentrance;

import android.content.Context;

import com.huawei.allianceapp.AllianceModule;
import com.huawei.allianceapp.FragmentRegistry;
import com.huawei.allianceapp.ListItemModel;
import com.huawei.allianceapp.R;
import com.huawei.allicanceforum.forumentrance.ui.fragment.ForumEntryFragment;

/**
 * The forum module, loaded from the manifest's "alliance-module:forum" entry. When the
 * application is created it registers the forum tab, which MainTabActivity shows between the
 * console and the personal center.
 */
public class ForumEntrance implements AllianceModule {
    static final String TAB_TITLE = "forum";

    /**
     * Position of the forum button in the tab bar: after home and console.
     */
    static final int TAB_INDEX = 2;

    @Override
    public void onCreated(Context context) {
        ListItemModel tab = new ListItemModel();
        tab.setTitle(TAB_TITLE);
        tab.setHeight(R.string.main_tab_forum);
        tab.setWidth(TAB_INDEX);
        tab.setVisible(true);
        FragmentRegistry.obtainFragmentHolder(tab, ForumEntryFragment.class);
    }

    @Override
    public void onDestroyed(Context context) {
    }
}
