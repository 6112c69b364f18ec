/*
 * Shows the fixed activity_information_all layout, reports itself as a RECOMMEND page with a null
 * page id, and finishes when its back button is tapped.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;

public class InformationAllActivity extends BaseActivity {
    @Override
    public AppPageType getPageType() {
        return AppPageType.RECOMMEND;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_all);
        // The layout must contain individual_basic_back_button, or this call throws a
        // NullPointerException.
        findViewById(R.id.individual_basic_back_button).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }
}
