package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Starts a screen from an activity. With setNeedCheck(true) the given permissions must all be
 * granted first: a missing one is asked for with the request code instead, and the caller starts
 * again from its permission result.
 */
public class ActivityLaunchBuilder {
    private final Activity activity;

    private String[] permissions = new String[0];

    private int requestCode;

    private boolean needCheck;

    private Class<? extends Activity> targetActivity;

    public ActivityLaunchBuilder(Activity activity) {
        this.activity = activity;
    }

    public ActivityLaunchBuilder setPermissions(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public ActivityLaunchBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ActivityLaunchBuilder setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
        return this;
    }

    public ActivityLaunchBuilder setTargetActivity(Class<? extends Activity> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    public void start() {
        if (needCheck) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    return;
                }
            }
        }
        ActivityNavigator.startActivity(activity, new Intent(activity, targetActivity));
    }
}
