/*
 * Base for screens that supply a layout id and a data-setup step. onCreate sets that layout, binds
 * the views, then calls initData.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Common abstract entry activity
 */
public abstract class BottomNavActivity extends BaseSecondActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Called last, so subclasses can use their bound view fields inside it.
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();
}
