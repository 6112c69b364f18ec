/*
 * Hosts a code-scanning screen that checks the camera permission on creation, shows a
 * no-permission panel or launches the scan kit's scanner, and asks for the permission when it is
 * missing. Replies come back through onActivityResult, keyed by request code. A successful scanner
 * reply is handed to ActionRouter and the screen closes. An album image, picked after a storage
 * permission request, is loaded as a bitmap and scanned in photo mode. The hasCameraPermission and
 * scanStarted fields are shared by the permission refresh, onResume and startScan, so the scanner
 * is launched at most once.
 */
package com.huawei.allianceapp.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.ActionRouter;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.PermissionCallback;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.CameraUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ScanToastUtil;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.secure.android.common.activity.SafeFragmentActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.FileNotFoundException;
import java.util.List;

public class CustomScanActivity extends SafeFragmentActivity {

    private static final String TAG = "CustomScanActivity";

    /**
     * The three request codes are distinct so onActivityResult and onRequestPermissionsResult can
     * tell the scanner, album and camera-permission replies apart.
     */
    private static final int REQUEST_CODE_SCANNER = 20000;

    private static final int REQUEST_CODE_ALBUM = 10001;

    private static final int REQUEST_CODE_PERMISSION = 10002;

    /**
     * Holds the result of the last refreshCameraPermission check; startScan reads this field
     * instead of checking the permission itself.
     */
    public boolean hasCameraPermission = false;

    /**
     * Set on the first scanner launch and never cleared in this class, so later onResume refreshes
     * that find the permission held do not launch a second scanner.
     */
    private boolean scanStarted = false;

    public LinearLayout noPermissionLayout;

    public LinearLayout goToSettingsLayout;

    public ImageView backButton;

    public ImageView albumButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        // The bitwise AND with the inverted flag clears only the light-status-bar bit and keeps
        // every other flag, so the icons draw light on the black bar.
        window.getDecorView().setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_custom_scan);

        initViews();

        // Must come after initViews because refreshCameraPermission sets the visibility of
        // noPermissionLayout.
        refreshCameraPermission();
        // Asked once, here: the answer comes back under REQUEST_CODE_PERMISSION, and a refusal
        // leaves the no-permission panel.
        if (!hasCameraPermission) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * All four ids must exist in activity_custom_scan; a missing one makes findViewById return
     * null and the setOnClickListener calls below throw.
     */
    private void initViews() {
        noPermissionLayout = findViewById(R.id.no_permission_layout);
        goToSettingsLayout = findViewById(R.id.tv_go_to_settings);
        backButton = findViewById(R.id.iv_back);
        albumButton = findViewById(R.id.iv_album);

        backButton.setOnClickListener(this::onBackClicked);
        albumButton.setOnClickListener(this::onAlbumClicked);
        goToSettingsLayout.setOnClickListener(this::onSettingsClicked);
    }

    /**
     * Reads the permission fresh on each call and sets the panel's visibility from it. A call made
     * while the permission is held starts the scan, which is launched only once per screen.
     */
    public final void refreshCameraPermission() {
        hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (hasCameraPermission) {
            noPermissionLayout.setVisibility(View.GONE);
            // 有相机权限时隐藏无权限面板并启动扫码
            startScan();
        } else {
            noPermissionLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void onBackClicked(View view) {
        finish();
    }

    public final void onAlbumClicked(View view) {
        requestAlbumPermission();
    }

    /**
     * Opens this app's page in system settings so the user can grant the camera permission by
     * hand; on return, onResume refreshes the permission and starts the scan if it is now granted.
     */
    public final void onSettingsClicked(View view) {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
        IntentUtils.safeStartActivity(this, settingsIntent);
    }

    /**
     * The reply reaches PermissionManager through onRequestPermissionsResult, which forwards every
     * request code to it; a grant opens the picker and a denial shows a toast.
     */
    public final void requestAlbumPermission() {
        PermissionManager.requestStoragePermission(this, new PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                AppLog.logInfo(TAG, "Album permission granted, opening album");
                openAlbum();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                AppLog.logInfo(TAG, "Album permission denied");
                Toast.makeText(CustomScanActivity.this, R.string.storage_permission, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void openAlbum() {
        try {
            // If no app can handle the pick request, the ActivityNotFoundException is only logged
            // and the screen stays as it was.
            CameraUtil.pickImageFromGallery(this, REQUEST_CODE_ALBUM);
        } catch (ActivityNotFoundException e) {
            AppLog.logDebug(TAG, "openAlbum exception: " + e.getMessage());
        }
    }

    public final void startScan() {
        // 启动扫码服务
        if (hasCameraPermission && !scanStarted) {
            scanStarted = true;
            // Runs just before each scanner launch, so on the scanner path it precedes any
            // ActionRouter.deliverResult call.
            ActionRouter.startSession(this);
            ScanUtil.startScan(this, REQUEST_CODE_SCANNER, new HmsScanAnalyzerOptions.Creator()
                    .setErrorCheck(true)
                    .create());
        }
    }

    /**
     * Only a RESULT_OK reply whose SCAN_RESULT_CODE extra is 0 is passed on; a missing extra reads
     * as -1 and is dropped. The screen finishes in every case, so cancelling the scanner
     * (resultCode RESULT_CANCELED) also closes this screen.
     */
    public void handleScanResult(int resultCode, Intent intent) {
        // 处理扫码服务的返回值
        if (resultCode == RESULT_OK && intent != null) {
            int scanResultCode = intent.getIntExtra("SCAN_RESULT_CODE", -1);
            if (scanResultCode == 0) {
                ActionRouter.deliverResult(resultCode, intent);
            }
        }
        finish();
    }

    /**
     * Expects non-null data, which onActivityResult guarantees. A null Uri, a null bitmap, no
     * recognised code and any exception all end in the same cannot-read toast with the screen left
     * open; only a recognised code finishes it.
     */
    public final void handleAlbumResult(Intent data) {
        Uri selectedImage = data.getData();
        if (selectedImage == null) {
            AppLog.logWarning(TAG, "handleAlbumResult: selectedImage is null");
            ScanToastUtil.showCannotReadCodeToast();
            return;
        }

        try {
            // getContentResolver() 获取当前上下文的内容解析器，然后用 MediaStore.Images.Media.getBitmap 给拿到的内容解析器读取bitmap
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
            if (bitmap == null) {
                AppLog.logWarning(TAG, "handleAlbumResult: bitmap is null");
                ScanToastUtil.showCannotReadCodeToast();
                return;
            }

            // 识别图片中的码
            CustomScanActivity ctx = this;
            // Photo mode is set because the input is a single still image rather than a camera
            // stream.
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setPhotoMode(true)
                    .setErrorCheck(true)
                    .create();
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ctx, bitmap, options);
            // Only the first recognised code is used. The reply Intent mirrors the scanner's shape
            // (SCAN_RESULT plus SCAN_RESULT_CODE 0), so ActionRouter receives the same form from
            // both paths.
            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null) {
                AppLog.logInfo(TAG, "handleAlbumResult: recognized, value: " + hmsScans[0].getOriginalValue());
                Intent result = new Intent();
                result.putExtra("SCAN_RESULT", hmsScans[0]);
                result.putExtra("SCAN_RESULT_CODE", 0);
                ActionRouter.deliverResult(RESULT_OK, result);
                finish();
            } else {
                AppLog.logWarning(TAG, "handleAlbumResult: no scan result");
                ScanToastUtil.showCannotReadCodeToast();
            }
        } catch (FileNotFoundException e) {
            AppLog.logDebug(TAG, "handleAlbumResult FileNotFoundException: " + e.getMessage());
            ScanToastUtil.showCannotReadCodeToast();
        } catch (Exception e) {
            AppLog.logDebug(TAG, "handleAlbumResult Exception: " + e.getMessage());
            ScanToastUtil.showCannotReadCodeToast();
        }
    }

    /**
     * Starts this screen from any Context; the flag is carried as the boolean extra is_first_time.
     */
    public static void launch(Context context, boolean isFirstTime) {
        Intent intent = new Intent(context, CustomScanActivity.class);
        intent.putExtra("is_first_time", isFirstTime);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result goes to PermissionManager first, which is how the storage request gets its
        // answer; only the camera request code leads to a refresh.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            refreshCameraPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCANNER) {
            this.handleScanResult(resultCode, data);
        } else if (requestCode == REQUEST_CODE_ALBUM) {
            // A cancelled pick or a reply without data is ignored here, which is what lets
            // handleAlbumResult call getData without a null check.
            if (resultCode == RESULT_OK && data != null) {
                this.handleAlbumResult(data);
            }
        } else {
            AppLog.logWarning(TAG, "onActivityResult: unexpected requestCode=" + requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the permission on each return to the foreground, for example from the settings
        // page; scanStarted keeps an already launched scanner from being started again.
        refreshCameraPermission();
    }
}
