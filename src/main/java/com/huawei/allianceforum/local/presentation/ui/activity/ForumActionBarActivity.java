/*
 * Base for forum screens that use a ForumActionBar. Each subclass builds its own helper in
 * createActionBarHelper, and onCreate stores it so getActionBarHelper can return it.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;

public abstract class ForumActionBarActivity extends ForumBaseActivity {

    public ForumActionBar actionBarHelper;

    public abstract ForumActionBar createActionBarHelper();

    public ForumActionBar getActionBarHelper() {
        return actionBarHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so getActionBarHelper returns null until onCreate has run.
        actionBarHelper = createActionBarHelper();
    }
}
