/*
 * Shows the confirmation page after FeedBackActivity's ticket request returns success. onCreate
 * sets the feedback title and the success text, and the close button only calls finish.
 * FeedBackActivity finishes itself when it starts this page, so closing does not return to the
 * filled-in form.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

public class FeedBackCommitActivity extends BaseSecondActivity {
    public TextView commitText;

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Nullable
    @Override
    public String getPageId() {
        // Page id reported for analytics. It differs from the creation form's
        // "usercenter.ticket.create" by the "OK" suffix.
        return "usercenter.ticket.createOK";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_commit);
        commitText = (TextView) findViewById(R.id.feed_back_commit_tv);
        (findViewById(R.id.feed_back_close)).setOnClickListener(this::onCloseClick);
        setupActionBar(getString(R.string.feed_back));
        commitText.setText(R.string.feed_back_commit_success);
    }

    private void onCloseClick(View v) {
        finish();
    }
}
