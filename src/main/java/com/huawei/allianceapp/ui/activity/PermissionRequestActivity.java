/*
 * Explains permission use with one acknowledge button that closes the page. Only the system back
 * key also tells MainTabActivity that the page was left.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;

public class PermissionRequestActivity extends ExtraInfoActivity {
    @BindView(R.id.permission_request_agree)
    public TextView gotItButton;

    @Override
    @NonNull
    public String getPageId() {
        return "permissionRequest";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, and only on the back key; the button path below
        // closes the page without this call.
        MainTabActivity.onPermissionPageBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_request);
        ButterKnife.bind(this);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without further action means MainTabActivity is not notified through
                // this route.
                finish();
            }
        });

    }
}
