package com.huawei.allianceforum.local.presentation.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.ActionBarConfig;

public abstract class ForumActionBarActivity extends ForumBaseActivity {

    public ActionBarConfig actionBarHelper;

    public abstract ActionBarConfig createActionBarHelper();

    public ActionBarConfig getActionBarHelper() {
        return actionBarHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after the base onCreate, so getActionBarHelper returns null before then.
        actionBarHelper = createActionBarHelper();
    }
}
