/*
 * Starts a camera code scan and routes its result to the scan processors. startScan stores the
 * activity weakly in a static field and asks for camera permission. The shared listener's
 * onGranted reads that field back and launches the scan for a result, while onDenied only logs.
 * handleScanResult checks the result code and intent, pulls the HmsScan parcelable, wraps its
 * type, form and raw text, and hands it to the processor chain, or else shows a cannot-read toast.
 * The static reference is the only state linking these calls, so startScan must run before the
 * permission callback fires or a result is handled.
 */
package com.huawei.allianceapp.hmsscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.PermissionListener;
import com.huawei.allianceapp.business.common.permission.PermissionUtil;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * wrapper of scan kit
 */
public class HmsScanKitWrapper {

    /**
     * Held weakly so the static field does not keep a finished activity alive. It is overwritten
     * on each startScan call, so only the latest caller receives the permission callback and the
     * scan result.
     */
    public static WeakReference<Activity> currentActivity;

    public static final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onGranted(int requestCode) {
            Activity activity = (Activity) getCurrentActivity().get();
            // Returns without scanning if the activity was collected while the permission prompt
            // was open.
            if (activity == null) {
                return;
            }
            // Launches the scan screen for a result on the remembered activity. handleScanResult
            // expects that result to carry the scan under the SCAN_RESULT extra.
            ScanUtil.startScan(activity, 20000, new HmsScanAnalyzerOptions.Creator()
                    .setErrorCheck(true)
                    .create());
        }

        @Override
        public void onDenied(List<String> permissions) {
            AlianceAppLog.logError("HmsScanKitWrapper", "permission is denied");
        }
    };

    /**
     * start scan
     *
     * @param activity activity
     */
    public static void startScan(Activity activity) {
        currentActivity = new WeakReference<>(activity);

        PermissionUtil.requestCameraPermission(activity, permissionListener);
    }

    /**
     * handle scan result
     *
     * @param resultCode resultCode
     * @param data data
     */
    public static void handleScanResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            AlianceAppLog.logWarning("HmsScanKitWrapper", "resultCode no Ok, or data is null");
            return;
        }

        // If startScan has not run in this process, or the activity has been collected since, the
        // result is dropped without any toast.
        Activity activity = currentActivity == null ? null : currentActivity.get();
        if (activity != null) {
            Parcelable obj = new SafeIntent(data).getParcelableExtra("SCAN_RESULT");
            // instanceof is also false for null, so a missing extra and a wrong type both end in
            // the cannot-read toast.
            if (obj instanceof HmsScan) {
                ScanResultProcessChain.process(activity, new HmsScanResultWrapper((HmsScan) obj));

            } else {
                AlianceAppLog.logWarning("HmsScanKitWrapper", "scan result obj null or not HmsScan");

                HmsScanUtil.showCannotReadCodeToast();
            }
        }
    }

    public static WeakReference getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Wrapper for huawei scan result
     */
    public static class HmsScanResultWrapper {
        public static final int articleNumberForm = HmsScan.ARTICLE_NUMBER_FORM;
        public static final int pureTextForm = HmsScan.PURE_TEXT_FORM;
        public static final int isbnNumberForm = HmsScan.ISBN_NUMBER_FORM;
        public static final int contactDetailForm = HmsScan.CONTACT_DETAIL_FORM;
        public static final int eventInfoForm = HmsScan.EVENT_INFO_FORM;
        public static final int driverInfoForm = HmsScan.DRIVER_INFO_FORM;
        public static final int emailContentForm = HmsScan.EMAIL_CONTENT_FORM;
        public static final int locationCoordinateForm = HmsScan.LOCATION_COORDINATE_FORM;
        public static final int telPhoneNumberForm = HmsScan.TEL_PHONE_NUMBER_FORM;
        public static final int smsForm = HmsScan.SMS_FORM;
        public static final int urlForm = HmsScan.URL_FORM;
        public static final int wifiConnectInfoForm = HmsScan.WIFI_CONNECT_INFO_FORM;

        public int scanType;
        public int scanTypeForm;
        public String originalValue;
        /**
         * Copies the three values once, so processors work on this snapshot rather than on the
         * HmsScan object.
         */
        public HmsScanResultWrapper(HmsScan scanResult) {
            this.scanType = scanResult.getScanType();
            this.scanTypeForm = scanResult.getScanTypeForm();
            this.originalValue = scanResult.getOriginalValue();
        }

        public String getOriginalValue() {
            return originalValue;
        }

        public int getScanTypeForm() {
            return scanTypeForm;
        }
    }
}
