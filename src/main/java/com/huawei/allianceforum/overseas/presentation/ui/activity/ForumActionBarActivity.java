/*
 * Base for screens whose action bar is handled by a ForumActionBar that each subclass builds in
 * createActionBarHelper. The helper is made right after the base onCreate, so the getter returns
 * null before that.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;

public abstract class ForumActionBarActivity extends ForumBaseActivity {

    public ForumActionBar actionBarHelper;

    public ForumActionBar getActionBarHelper() {
        return actionBarHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarHelper = createActionBarHelper();
    }

    public abstract ForumActionBar createActionBarHelper();
}
