/*
 * Shows a failure reason and its description, taken from the "reason" and "reasonDesc" string
 * extras of the launching intent. Tapping the action-bar back icon closes the screen.
 */
package com.huawei.allianceapp.features.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.activity.BaseNewSecondActivity;

public class DelUserServiceFailureActivity extends BaseNewSecondActivity {
    public TextView reasonView;

    public TextView reasonDescView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_del_user_service_failure);
        // The status bar is tinted with the line_f1f3f5 colour resource.
        getWindow().setStatusBarColor(getResources().getColor(R.color.line_f1f3f5));
        String reason = getStringExtra2("reason");
        String reasonDesc = getStringExtra2("reasonDesc");
        reasonView = (TextView) findViewById(R.id.reason);
        reasonDescView = (TextView) findViewById(R.id.reason_desc);
        reasonView.setText(reason);
        reasonDescView.setText(reasonDesc);
        findViewById(R.id.actionbar_back_iv).setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View view) {
        // Taps that isFastClick flags are ignored, so a quick repeated tap does not reach finish.
        if (isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public String getPageId() {
        return "";
    }
}
