/*
 * Shows a full-screen launcher image chosen by language, then routes onward after a one-second
 * delay. The delayed runnable picks the first case that applies: splash if the channel needs it,
 * the privacy agreement if no account is logged in, otherwise the main tab. Only the agreement
 * case keeps the launcher open, waiting for request code 10000.
 */
package com.huawei.allianceapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.alliance.base.utils.thread.UiExec;

public class LauncherActivity extends ExtraInfoActivity {
    /**
     * Assigned by LauncherActivity_ViewBinding during ButterKnife.bind in onCreate, and set back
     * to null by its unbind.
     */
    @BindView(7146)
    public ImageView launcherImg;

    @Override
    @NonNull
    public String getPageId() {
        return "Launcher";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code just closes the launcher.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            ActivityNavigator.startActivity(this, new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The fullscreen flag is added before super.onCreate and setContentView, so the window is
        // configured before any content is attached.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher_layout);
        // Must run after setContentView, because the binding looks up launcher_img in the inflated
        // layout. launcherImg stays null until then.
        ButterKnife.bind(this);
        if (RegionManager.getInstance().isEnglish()) {
            this.launcherImg.setImageResource(R.drawable.launcher_en);
        } else {
            this.launcherImg.setImageResource(R.drawable.launcher_cn);
        }
        // Waits 1000 ms before routing, so the launcher image stays on screen for that long.
        UiExec.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (ApkChannelUtil.needShowSplash(LauncherActivity.this)) {
                    ActivityNavigator.startActivity(LauncherActivity.this, new Intent(LauncherActivity.this, SplashActivity.class));
                } else if (!AccountManager.getInstance().isLoggedIn()) {
                    // The agreement screen's result decides in onActivityResult whether to open the main tab.
                    ActivityNavigator.startActivityForResult(LauncherActivity.this, new Intent(LauncherActivity.this, PrivacyAgreementActivity.class), 10000);
                    // Returning skips the finish() below, so the launcher is still alive to
                    // receive the agreement result.
                    return;
                } else {
                    ActivityNavigator.startActivity(LauncherActivity.this, new Intent(LauncherActivity.this, MainTabActivity.class));
                }
                LauncherActivity.this.finish();
            }
        }, 1000L);
    }
}
