/*
 * Checks whether the device can run the AR feature and whether the xrkit package is installed,
 * then either offers the scan page or downloads and installs xrkit. The install path goes from
 * requestInstallXrKit to presenter.requestDownloadUrl; the response arrives in onSourceUrlSuccess,
 * which calls checkAndDownload, and that either installs a verified file through startInstall or
 * starts a download through startDownloadRequest. Progress and completion come back through the
 * DownloadCallback methods and drive the download dialog. xrKitUrlResponse and apkPath are set in
 * onSourceUrlSuccess, and checkAndDownload, verifyApkFile and startInstall do nothing useful until
 * then. onResume redraws the page state, and a connectivity receiver reruns the check while the
 * dialog is visible.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ActivityLaunchBuilder;
import com.huawei.allianceapp.ApkFileUtils;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ArEnvDetectPresenter;
import com.huawei.allianceapp.ArEnvDetectView;

import com.huawei.allianceapp.DownloadCallback;
import com.huawei.allianceapp.DownloadPathUtils;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.LaunchConstants;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.PackageUtils;
import com.huawei.allianceapp.PermissionListener;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.beans.http.GetXrKitDownloadUrlResponse;
import com.huawei.allianceapp.ui.dialog.BaseDownloadDialog;
import com.huawei.allianceapp.ui.dialog.XrKitDownloadDialog;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.io.File;
import java.util.List;

/**
 * Serves both as the MVP view of ArEnvDetectPresenter and as the callback object passed to
 * presenter.startDownload and cancelDownload, so URL and download results come straight back to
 * this activity.
 */
public class ArEnvDetectActivity extends
    BaseMVPActivity<ArEnvDetectView, ArEnvDetectPresenter> implements ArEnvDetectView, DownloadCallback {
    private static final String TAG = "ArEnvDetectActivity";
    private static final String DOWNLOAD_DIALOG_TAG = "ArEnvDetectActivity";

    @BindView(R2.id.detect_progressbar)
    public HwProgressBar progressBar;

    @BindView(R2.id.detect_img)
    public ImageView detectIcon;

    @BindView(R2.id.scan_img)
    public ImageView scanIcon;

    @BindView(R2.id.button_enter)
    public TextView startScan;

    @BindView(R2.id.xrkit_detect)
    public TextView detectText;

    @BindView(R2.id.detecting)
    public TextView detecting;

    @BindView(R2.id.install_xrkit)
    public TextView installNow;

    @BindView(R2.id.use_data_notice)
    public TextView useDataNotice;

    /**
     * Download metadata from the last successful URL request; checkAndDownload refuses to go on
     * while it is null, and verifyApkFile reads the expected hash and size from it.
     */
    public GetXrKitDownloadUrlResponse xrKitUrlResponse;

    /**
     * Local file for the xrkit package, derived from the download URL in onSourceUrlSuccess; it
     * stays null until then, which makes startInstall return early.
     */
    public String apkPath;

    /**
     * Despite its name, it holds the Wi-Fi state last seen by networkReceiver. It starts true, so
     * the first switch to a non-Wi-Fi network shows the mobile data notice.
     */
    public boolean dataConnected = true;

    /**
     * Created lazily by showDownloadDialog and reused afterwards, so its cancel listener is
     * attached once.
     */
    public XrKitDownloadDialog downloadDialog;

    /**
     * Passed to PermissionManager.requestCamera; only a grant with request code 0 opens the scan
     * page, and a denial does nothing.
     */
    public PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onGranted(int requestCode) {
            if (requestCode == 0) {
                startScanPage();
            }
        }

        @Override
        public void onDenied(List<String> deniedList) {
        }
    };

    /**
     * Gets the connectivity action in onCreate, before the receiver is registered with it.
     */
    public IntentFilter connectivityFilter = new IntentFilter();

    /**
     * While the download dialog is visible, each reconnect reruns checkAndDownload, so an
     * interrupted download restarts or a finished file installs. Example: on Wi-Fi dataConnected
     * is true; switching to mobile data gives currentState false, so the notice toast shows and
     * dataConnected becomes false; a later mobile reconnect shows no toast.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is wrapped in SafeIntent before its action is read, and anything other
            // than a connectivity change is ignored.
            if (!TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, new SafeIntent(intent).getAction())) {
                return;
            }
            ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
            if (systemService == null) {
                return;
            }
            NetworkInfo activeNetwork = systemService.getActiveNetworkInfo();
            // Disconnect events are ignored, so dataConnected keeps the last connected state.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                boolean currentState = NetworkUtils.isWifiConnected(context);
                if (downloadDialog != null && downloadDialog.isVisible()) {
                    checkAndDownload();
                    if (!currentState && dataConnected) {
                        ToastUtils2.getInstance().showToast(context, R.string.ar_use_data_notice);
                    }
                }
                dataConnected = currentState;
            }
        }
    };

    @Override
    @NonNull
    public ArEnvDetectPresenter createPresenter() {
        return new ArEnvDetectPresenter(this, this);
    }

    @Override
    @NonNull
    public String getPageId() {
        return "ar.env.detect";
    }

    @OnClick({R2.id.scan_img, R2.id.install_xrkit})
    public void onClick(View view) {
        // Returns early when isFastClick reports a rapid repeat, so the permission request or the
        // URL request is not started twice.
        if (isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.scan_img) {
            ReportHelper.getInstance().reportEvent("startScanClick", TagType.AR, null);
            // The scan page opens only from the permission callback, after the camera permission
            // is granted.
            PermissionManager.requestCamera(this, permissionCallback);
        } else if (viewId == R.id.install_xrkit) {
            ReportHelper.getInstance().reportEvent("installXrKitClick", TagType.AR, null);
            requestInstallXrKit();
        } else {
            AlianceAppLog.error(TAG, "unknown resource id");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_env_detect_layout);
        setupActionBar(getString(R.string.ar_ads));
        ButterKnife.bind(this);
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered with a broadcast permission, so only broadcasts from senders holding that
        // permission are delivered; onDestroy unregisters it.
        registerReceiver(networkReceiver, connectivityFilter, "com.huawei.allianceapp.permission.networkchanged",
            null);

        // finish() does not stop onCreate itself; the method simply ends after it and the activity
        // closes.
        if (!isArSupported()) {
            AlianceAppLog.info(TAG, "mobile not support ar display");
            ToastUtils2.getInstance().showToast(this, R.string.not_support_ar_display);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AlianceAppLog.info(TAG, "onDestroy");
        // Setting the receiver to null after unregistering means a repeated onDestroy call cannot
        // unregister it twice.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionManager in addition to the default handling.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        AlianceAppLog.info(TAG, "onResume");
        // Runs on every resume, so coming back from the package installer switches the page to the
        // installed state.
        refreshDetectState();
    }

    @Override
    public void onSourceUrlSuccess(GetXrKitDownloadUrlResponse response) {
        AlianceAppLog.info(TAG, "request xrkit source success.");
        xrKitUrlResponse = response;
        // apkPath must be set before checkAndDownload runs, because that method uses it to look
        // for a file already on disk.
        apkPath = DownloadPathUtils.getDownloadPath(this, response.getDownloadUrl());
        checkAndDownload();
    }

    @Override
    public void onSourceUrlFailed() {
        // Only the no-network case gets a toast; any other failure is only logged.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils2.getInstance().showToast(this, R.string.ar_no_network);
        }
        AlianceAppLog.error(TAG, "download xr kit failed.");
    }

    @Override
    public void onDownloadProgress(final int progress) {
        // Progress may arrive off the main thread, so the dialog update is posted to the UI
        // thread, and it is skipped while the dialog is not attached.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (downloadDialog != null && downloadDialog.isAdded()) {
                    downloadDialog.setProgress(progress);
                }
            }
        });
    }

    @Override
    public void onDownloadSuccess() {
        AlianceAppLog.info(TAG, "download xr kit success.");
        // The dialog is dismissed before startInstall hands the file to the installer.
        dismissDownloadDialog();
        startInstall();
    }

    @Override
    public void onDownloadFailed() {
        AlianceAppLog.error(TAG, "request xrkit source failed.");
        ToastUtils2.getInstance().showToast(this, R.string.ar_operate_failed);
    }

    @Override
    public void showDownloadProgress() {
        showDownloadDialog();
    }

    public final void dismissDownloadDialog() {
        if (downloadDialog == null) {
            return;
        }
        // dismissAllowingStateLoss still works after the activity state has been saved, where a
        // plain dismiss would throw.
        downloadDialog.dismissAllowingStateLoss();
    }

    public final void refreshDetectState() {
        progressBar.setVisibility(View.GONE);
        detecting.setVisibility(View.GONE);
        // A null version name is taken to mean the xrkit package is absent.
        if (PackageUtils.getVersionName(this, "com.huawei.featurelayer.sharedfeature.xrkit") == null) {
            // xrkit is not installed
            detectIcon.setVisibility(View.VISIBLE);
            detectText.setText(R.string.xrkit_not_installed);
            installNow.setVisibility(View.VISIBLE);
            scanIcon.setVisibility(View.GONE);
            startScan.setVisibility(View.GONE);
            useDataNotice.setVisibility(View.GONE);
        } else {
            // xrkit is installed
            installNow.setVisibility(View.GONE);
            detectText.setText(R.string.xrkit_installed);
            detectIcon.setImageResource(R.drawable.detect_installed);
            detectIcon.setVisibility(View.VISIBLE);
            scanIcon.setVisibility(View.VISIBLE);
            startScan.setVisibility(View.VISIBLE);
            useDataNotice.setVisibility(View.VISIBLE);
            // Once xrkit is installed, the downloaded package is no longer needed, so it is
            // removed.
            ApkFileUtils.deleteFile(apkPath);
        }
    }

    public final void startDownloadRequest() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils2.getInstance().showToast(this, R.string.ar_no_network);
            return;
        }
        // On a non-Wi-Fi connection the user is warned, but the download still starts.
        if (!NetworkUtils.isWifiConnected(this)) {
            ToastUtils2.getInstance().showToast(this, R.string.ar_use_data_notice);
        }
        // The instanceof test also guards against a null presenter.
        if (presenter instanceof ArEnvDetectPresenter) {
            presenter.startDownload(xrKitUrlResponse, this);
        }
    }

    public final void requestInstallXrKit() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils2.getInstance().showToast(this, R.string.ar_no_network);
            return;
        }
        if (presenter instanceof ArEnvDetectPresenter) {
            // This only fetches the download URL; the download itself starts later from
            // onSourceUrlSuccess through checkAndDownload.
            presenter.requestDownloadUrl();
        }
    }

    public final void startInstall() {
        // apkPath stays null until onSourceUrlSuccess has run, and a missing file means nothing
        // has been downloaded yet.
        if (apkPath == null) {
            AlianceAppLog.debug(TAG, "apk path is null");
            return;
        }
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            AlianceAppLog.debug(TAG, "apk file not exist");
            return;
        }
        String action = "startInstall Exception";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // File to Uri offer Uri encode
                uri = FileProvider.getUriForFile(getApplicationContext(), "com.huawei.allianceapp.provider", apkFile);
            } else {
                uri = Uri.parse("file://" + apkFile.toString());
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            ActivityNavigator.startActivity(this, intent);
            return;
        } catch (RuntimeException e) {
            action = "startInstall RuntimeException";
        } catch (Exception e) {
        }
        AlianceAppLog.error(TAG, action);
    }

    public final void showDownloadDialog() {
        // The first call creates the dialog and its cancel listener. Later calls reuse the dialog
        // and return early if it is already added, so it is never shown twice.
        if (downloadDialog == null) {
            downloadDialog = new XrKitDownloadDialog();
            downloadDialog.setCancelListener(new BaseDownloadDialog.CancelListener() {
                @Override
                public void onCancel() {
                    // Cancelling stops the presenter's download before the dialog is closed.
                    if (presenter instanceof ArEnvDetectPresenter) {
                        presenter.cancelDownload(ArEnvDetectActivity.this);
                    }
                    dismissDownloadDialog();
                }
            });
        } else if (downloadDialog.isAdded()) {
            // dialog is shown
            AlianceAppLog.info(TAG, "download ar dialog is added");
            return;
        }
        // show can throw IllegalStateException once the fragment manager has saved its state; that
        // case is only logged, and the dialog stays hidden.
        try {
            downloadDialog.show(getSupportFragmentManager(), DOWNLOAD_DIALOG_TAG);
            downloadDialog.setProgress((int) new File(apkPath).length());
        } catch (IllegalStateException exception) {
            // show download apk dialog crash
            AlianceAppLog.info(TAG, "show download apk dialog IllegalStateException");
        }
    }

    /**
     * Decides between installing and downloading from the file at apkPath. If there is no file, a
     * download starts. A file that passes verifyApkFile goes straight to startInstall, and one
     * that fails it goes back through startDownloadRequest. Called from onSourceUrlSuccess and
     * from networkReceiver.
     */
    public final void checkAndDownload() {
        String action = "";
        if (xrKitUrlResponse == null) {
            AlianceAppLog.error(TAG, "request xrkit download rsp is null");
            ToastUtils2.getInstance().showToast(this, R.string.ar_operate_failed);
            return;
        }
        if (StringUtils.isEmpty(apkPath)) {
            AlianceAppLog.error(TAG, "request xrkit download url is null");
            ToastUtils2.getInstance().showToast(this, R.string.ar_operate_failed);
            return;
        }
        File downloadFile = new File(apkPath);
        if (!downloadFile.exists()) {
            action = "start new download";
        } else if (verifyApkFile(downloadFile)) {
            AlianceAppLog.debug(TAG, "download success, start install");
            startInstall();
            return;
        } else {
            action = "download not complete, resume download";
        }
        AlianceAppLog.debug(TAG, action);
        startDownloadRequest();
    }

    /**
     * Accepts the file only when its hash matches getPkgHashValue and its byte length equals
     * getPkgSize parsed as an int. Example: with a size of "1048576", a 1048576-byte file with a
     * matching hash passes, a 524288-byte file fails, and a non-numeric size logs the
     * NumberFormatException text and returns false.
     */
    public final boolean verifyApkFile(File apkFile) {
        String action = "checkApkIntegrity Exception";
        try {
            // check the hash value of the apk
            if (ApkFileUtils.checkHash(xrKitUrlResponse.getPkgHashValue(), apkFile)) {
                if (apkFile.length() == Integer.parseInt(xrKitUrlResponse.getPkgSize())) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (NumberFormatException e) {
            action = "checkApkIntegrity NumberFormatException";
        } catch (Exception e) {
        }
        AlianceAppLog.error(TAG, action);
        return false;
    }

    /**
     * The device must be a Huawei phone and have com.huawei.arengine.service installed. Without
     * xrkit, it is accepted only when PackageUtils.getVersionCode returns at least 10.
     */
    public final boolean isArSupported() {
        if (!SystemUtil.isHuaweiPhone(this)) {
            return false;
        }

        String arkPackageName = PackageUtils.getVersionName(this, "com.huawei.arengine.service");
        if (StringUtils.isEmpty(arkPackageName)) {
            return false;
        }
        String kitPackageName = PackageUtils.getVersionName(this, "com.huawei.featurelayer.sharedfeature.xrkit");
        if (StringUtils.isEmpty(kitPackageName)) {
            return PackageUtils.getVersionCode(this) >= 10;
        }
        return true;
    }

    /**
     * Uses the same request code 0 that permissionCallback checks for.
     */
    public final void startScanPage() {
        ActivityLaunchBuilder builder = new ActivityLaunchBuilder(this);
        builder.setPermissions(LaunchConstants.SCAN_PERMISSIONS);
        builder.setRequestCode(0);
        builder.setNeedCheck(true);
        builder.setTargetActivity(ArScanActivity.class);
        builder.start();
    }
}
