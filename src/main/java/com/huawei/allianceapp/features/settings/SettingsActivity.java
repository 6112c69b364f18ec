/*
 * Shows the settings screen: the installed app version, a red dot when stored preferences record a
 * newer version, a row that checks for updates and a row that opens the About page. A click on the
 * version row shows a toast and calls ChannelFetcher.checkUpdate. On error the callback hides the
 * dot, and on success it shows the dot and an UpdateDialog that is reused across checks. The
 * stopped flag is set in onStop and cleared in onResume, so callbacks that arrive while the screen
 * is not in front return without touching any view. onDestroy dismisses the dialog and drops it.
 */
package com.huawei.allianceapp.features.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.R2;
import com.huawei.alliance.base.utils.PackageUtil;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.features.settings.about.AboutActivity;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.ChannelFetcher;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.ui.dialog.UpdateDialog;
import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * Setting Activity
 *
 */
public class SettingsActivity extends BaseSecondActivity {

    private final String TAG = "SettingsActivity";

    /**
     * Created lazily on the first successful check and reused after that. It is null until then
     * and again after onDestroy.
     */
    public UpdateDialog updateDialog;

    @BindView(R2.id.setting_check_version_rl)
    public RelativeLayout mCheckNewVersionRL;

    @BindView(R2.id.setting_cur_version_tv)
    public TextView mCurVersionTV;

    @BindView(R2.id.setting_new_version_redhot_iv)
    public ImageView mNewVersionRedHotIV;

    /**
     * True from onStop until the next onResume. Only the update-check callbacks read it.
     */
    public boolean stopped = false;

    @Override
    @NonNull
    public String getPageId() {
        return "empty";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must come before updateVersionView, which reads the bound views.
        ButterKnife.bind(this);

        setupActionBar(getString(R.string.personal_center_setting));

        // Version upgrade information display
        updateVersionView();

        setupAboutListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AlianceAppLog.info(TAG, "onDestroy");
        // Dismissing here keeps the dialog's window from outliving the activity. Nulling the field
        // makes showUpdateDialog build a new dialog if it is called again.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AlianceAppLog.info(TAG, "onResume");
        // It is cleared in onResume, not onStart, so a callback that arrives between onStart and
        // onResume is still skipped.
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        AlianceAppLog.info(TAG, "onStop");
        stopped = true;
    }

    public final void setupAboutListener() {

        RelativeLayout aboutRL = findViewById(R.id.about_alliance);
        aboutRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportHelper.getInstance().onEvent("mySettingsAboutClick", getPageType());
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, AboutActivity.class);
                ActivityNavigator.startActivity(SettingsActivity.this, intent);
            }
        });
    }

    public final void updateVersionView() {

        // SpUtils returns Object, hence the casts. The defaults apply when a key is absent: no new
        // version, and an empty name, which is only logged.
        final Boolean hasNewVersion = (Boolean) SpUtils.getAppData(SettingsActivity.this,
                "has_new_version", Boolean.FALSE);
        final String newVersionName = (String) SpUtils.getAppData(SettingsActivity.this,
                "new_version_name", "");

        final PackageInfo packageInfo = PackageUtil.getPackageInfo(this, "com.huawei.allianceapp");
        AlianceAppLog.info(TAG, "onResult hasNewVerion: " + hasNewVersion
                + ", newVerisonName: " + newVersionName);
        // If the package lookup fails, the version text keeps its layout default.
        if (packageInfo != null) {
            AlianceAppLog.info(TAG, ", curVerionCode=" + packageInfo.versionCode);
            mCurVersionTV.setText(packageInfo.versionName);
        }
        // The null check comes before unboxing, so a stored null simply hides the dot.
        if (hasNewVersion != null && hasNewVersion) {
            mNewVersionRedHotIV.setVisibility(View.VISIBLE);
        } else {
            mNewVersionRedHotIV.setVisibility(View.INVISIBLE);
        }

        mCheckNewVersionRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportHelper.getInstance().onEvent("mySettingsCheckVersionClick", getPageType());
                checkVersion();
            }
        });
    }

    public final void checkVersion() {

        AlianceAppLog.info(TAG, "onVersionCheck");
        // Cancelling first lets the "checking" toast replace any toast still showing.
        ToastUtils2.getInstance().cancel();
        ToastUtils2.getInstance().showToast(this, R.string.update_check);

        ChannelFetcher.checkUpdate(false, this, new ActionCallback<AppChannel>() {
            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                AlianceAppLog.info(TAG, "onError isDestroy :" + stopped);
                // The activity is stopped, so the result is dropped: no toast, no dot change, no
                // dialog.
                if (stopped) {
                    return;
                }
                ToastUtils2.getInstance().cancel();
                AlianceAppLog.info(TAG, "onVersionCheck onError");
                // An error is shown to the user as "already the newest version", and the dot is
                // hidden.
                mNewVersionRedHotIV.setVisibility(View.INVISIBLE);
                ToastUtils2.getInstance().showToast(SettingsActivity.this, R.string.update_newest);
            }

            @Override
            public void onSuccess(AppChannel appChannel) {
                super.onSuccess(appChannel);
                AlianceAppLog.info(TAG, "onSuccess isDestroy :" + stopped);
                if (stopped) {
                    return;
                }
                ToastUtils2.getInstance().cancel();
                AlianceAppLog.info(TAG, "onVersionCheck onSuccess");
                // On success the dot is shown and the returned channel info is passed to the
                // dialog.
                mNewVersionRedHotIV.setVisibility(View.VISIBLE);
                AlianceAppLog.info(TAG, "onVersionCheck onSuccess show updateDialog");
                showUpdateDialog(appChannel);
            }
        });
    }

    public final void showUpdateDialog(AppChannel appChannel) {
        // The dialog is reused: each successful check only replaces its update info before showing
        // it again.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this);
        }
        updateDialog.setUpdateInfo(appChannel);
        updateDialog.show();
    }
}
