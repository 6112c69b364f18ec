/*
 * Checks and requests a set of runtime permissions passed in by the caller. It finishes with
 * RESULT_OK when all are granted and RESULT_CANCELED otherwise. onCreate reads the list and calls
 * checkPermissions, which counts denied entries and either succeeds at once or asks the system.
 * onRequestPermissionsResult sorts the answer into success, a refusal dialog or failure.
 * onActivityResult either checks again or finishes, and mFlagHasChecked allows only one automatic
 * re-check.
 */
package com.huawei.allianceapp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.PermissionSettingDialog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;

import java.util.List;

/**
 * Activity to manage permissions for the application.
 *
 */
public class PermissionsActivity extends ExtraInfoActivity {
    // For logging purposes
    private static final String TAG = "PermissionsActivity";
    /**
     * Set by the first onActivityResult that is not handled by the request-code-1 branch; the next
     * such call finishes instead of checking again.
     */
    public boolean mFlagHasChecked = false;
    public List<String> mCurrentPermissionList = null; // List of currently requested permissions
    /**
     * Reset and recomputed on every countDeniedPermissions call.
     */
    public int mDeniedPermissionCount;

    /**
     * Copies the list in order. It requires mCurrentPermissionList to be non-null, which onCreate
     * ensures before any check runs.
     */
    public final String[] toPermissionArray() {
        String[] request = new String[mCurrentPermissionList.size()];
        int index = 0;
        for (String permission : mCurrentPermissionList) {
            request[index++] = permission;
        }
        return request;
    }

    /**
     * Get the count of denied permissions.
     */
    public final void countDeniedPermissions() {
        mDeniedPermissionCount = 0;
        for (String permission : mCurrentPermissionList) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                mDeniedPermissionCount++;
            }
        }
    }

    /**
     * Check the permissions are granted or not.
     */
    public final void checkPermissions() {
        AppLog.logInfo(TAG, "checkPermissions");
        countDeniedPermissions();
        if (mDeniedPermissionCount != 0) {
            requestPermissions();
        } else {
            handlePermissionsSuccess();
        }
    }

    /**
     * Step 1: Build request parameters.
     */
    public final void requestPermissions() {
        AppLog.logInfo(TAG, "buildPermissionsRequest");
        // Requests every permission in the list, including ones already granted, with request code
        // 1.
        ActivityCompat.requestPermissions(this, toPermissionArray(), 1);
    }

    /**
     * Step 2: Handle the permission request result.
     *
     * @param requestCode  The request code used to start permission requests.
     * @param permissions  Array of permissions.
     * @param grantResults Grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        AppLog.logInfo(TAG,
                "onRequestPermissionsResult counts: "
                        + permissions.length
                        + ":"
                        + grantResults.length);

        int grantedCount = 0;
        boolean hasRefused = false;
        // shouldShowRequestPermissionRationale returns false for a denied permission when the user
        // chose not to be asked again, which marks a hard refusal.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedCount++;
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                hasRefused = true;
            }
        }

        // Success needs a grant for every listed permission. An empty grantResults, as when the
        // request is interrupted, gives zero grants and so ends in failure.
        if (grantedCount == mCurrentPermissionList.size()) {
            // All permissions granted
            handlePermissionsSuccess();
        } else if (hasRefused) {
            // Some permissions refused: show dialog
            handlePermissionsRefuse(permissions);
        } else {
            // Some permissions denied
            handlePermissionsFailure();
        }
    }

    public final void handlePermissionsSuccess() {
        AppLog.logInfo(TAG, "handlePermissionsSuccess");
        setResult(Activity.RESULT_OK);
        finish();
    }

    public final void handlePermissionsFailure() {
        AppLog.logInfo(TAG, "handlePermissionsFailure");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Unlike the other outcomes, this does not finish; the activity stays open behind the dialog
     * with RESULT_CANCELED already set.
     */
    public final void handlePermissionsRefuse(String[] permission) {
        PermissionRefuseDialog dialog = new PermissionRefuseDialog(this);
        dialog.show();
        dialog.setPermissions(permission);
        AppLog.logInfo(TAG, "handlePermissionsRefuse");
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logInfo(TAG, "onCreate");
        setContentView(R.layout.activity_permissions);
        ReportHelper.getInstance().onEvent("permission.click", AppPageType.OTHER);

        // Get permissions information
        mCurrentPermissionList = getStringArrayListExtra("apply_permissions_name");
        // Without a list nothing can be checked, so the caller gets RESULT_CANCELED.
        if (mCurrentPermissionList == null) {
            AppLog.logWarning(TAG, "onCreate currentPermissionList is null");
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            checkPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logInfo(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logInfo(TAG, "onDestroy");
        mFlagHasChecked = false;
    }

    @Override
    public String getPageId() {
        return "empty";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.logInfo(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode
                + ", mFlagHasChecked=" + mFlagHasChecked);

        // Non-cancelled results with request code 1 are handled here: 100 finishes, 101 checks
        // again, and any other code leaves the activity open.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            if (resultCode == 100) {
                finish();
            } else if (resultCode == 101) {
                checkPermissions();
            } else {
                AppLog.logInfo(TAG, "don't do anything about resultCode");
            }
            return;
        }

        // Any other result triggers one re-check; a second such result finishes.
        if (!mFlagHasChecked) {
            mFlagHasChecked = true;
            checkPermissions();
        } else {
            finish();
        }
    }

    public class PermissionRefuseDialog extends PermissionSettingDialog {
        public PermissionRefuseDialog(Context context) {
            super(context);
        }
    }
}
