/*
 * Scans a QR code with the camera, or decodes one from a gallery image, and turns it into AR
 * content to open. A scanned or decoded URL goes through handleQrCode, which checks the network
 * and an HTTPS allow-list before asking the presenter for the AR source list. onSourceSuccess
 * validates that list, stores it in xrInfos and asks the presenter to build download tasks.
 * onBuildTaskSuccess then opens either the download screen or the AR screen and finishes this one.
 * Every rejection goes through showError, which pauses the camera and shows one shared error
 * dialog for the given code.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.huawei.allianceapp.ActivityLaunchBuilder;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ArErrorListener;
import com.huawei.allianceapp.ArScanPresenter;
import com.huawei.allianceapp.ArScanView;
import com.huawei.allianceapp.DownloadTask;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.PermissionListener;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RedirectUrls;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.ScanCaptureManager;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.UrlValidator;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.beans.metadata.XRInfo;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.allianceapp.ui.dialog.ArErrorMsgDialog;
import com.huawei.hms.ui.SafeIntent;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;
import java.util.List;

public class ArScanActivity
    extends BaseMVPActivity<ArScanView, ArScanPresenter>
    implements ArScanView, ArErrorListener, DecoratedBarcodeView.TorchListener {
    private static final String TAG = "ArScanActivity";

    private static final String ERROR_CODE_01 = "ar000";

    private static final String ERROR_CODE_02 = "ar001";

    private static final int REQUEST_IMAGE = 300;

    private static final int MAX_FILE_NUM = 10;

    /**
     * Set only after every entry of a source list passes validation in onSourceSuccess; read when
     * building download tasks and when handing the list to the next screen.
     */
    public ArrayList<XRInfo> xrInfos;

    /**
     * Replaced with the presenter's result in onBuildTaskSuccess; a non-empty list leads to the
     * download screen, and an empty or null one leads straight to the AR screen.
     */
    public ArrayList<DownloadTask> downloadTasks = new ArrayList<>();

    @BindView(R.id.decoratedBarcodeView)
    public DecoratedBarcodeView decoratedBarcodeView;

    @BindView(R.id.select_from_gallery)
    public ImageView mSelectGallery;

    @BindView(R.id.ar_scan_bck)
    public ImageView mArBack;

    public ScanCaptureManager scanManager;

    /**
     * Receives the outcome of requestFilePermission; only request code 1 opens the image picker.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onGranted(int requestCode) {
            if (requestCode == 1) {
                Intent intent = new Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picker starts only if some app can handle ACTION_PICK on external images;
                // otherwise the click has no visible effect.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    ActivityNavigator.startActivityForResult(ArScanActivity.this, intent, REQUEST_IMAGE);
                }
            }
        }

        @Override
        public void onDenied(List<String> list) {
            // Without file permission the whole scan screen closes instead of returning to the
            // camera.
            finish();
        }
    };

    public ArErrorMsgDialog errorMsgDialog;

    @NonNull
    @Override
    public ArScanPresenter createPresenter() {
        return new ArScanPresenter(this, this);
    }

    /**
     * Parses a scanner result delivered through an intent: null contents close the screen,
     * non-null contents go to handleQrCode, and an intent that is not a scanner result falls
     * through to the framework's onActivityResult.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult scanResult = IntentIntegrator.parseActivityResult(
            requestCode, resultCode, new SafeIntent(data));
        if (scanResult != null) {
            String url = scanResult.getContents();
            if (url == null) {
                finish();
            } else {
                handleQrCode(url);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Restarts the camera decoding that showError paused.
     */
    @Override
    public void resumeScanning() {
        decoratedBarcodeView.resume();
    }

    /**
     * Takes the text after the last dot of the model file name and accepts only exactly glb or
     * gltf; the match is case-sensitive, so 'chair.GLB' fails, and a name with no dot is compared
     * whole.
     */
    public final boolean isGltfModel(XRInfo xrInfo) {
        String lowerSuffix = StringUtils.safeString(xrInfo.getMfn());
        int start = lowerSuffix.lastIndexOf('.');
        String suffix = lowerSuffix.substring(start + 1).trim();
        return suffix.equals("glb") || suffix.equals("gltf");
    }

    public final boolean isZipFile(XRInfo xrInfo) {
        String xrInfoUrl = xrInfo.getXrFile().getUrl();
        int start = xrInfoUrl.lastIndexOf('.');
        String suffix = xrInfoUrl.length() > (start + 1) ? xrInfoUrl.substring(start + 1).trim() : "";
        return suffix.equals("zip");
    }

    /**
     * Needs a file object, a non-blank model file name and a non-blank file URL; the suffix checks
     * in onSourceSuccess dereference these, so this check must run before them.
     */
    public final boolean isValidXrInfo(XRInfo xrInfo) {
        if (xrInfo == null) {
            return false;
        }
        if (xrInfo.getXrFile() == null) {
            return false;
        }
        if (StringUtils.isBlank(StringUtils.safeString(xrInfo.getMfn()))) {
            return false;
        }
        if (StringUtils.isBlank(xrInfo.getXrFile().getUrl())) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.debug(TAG, "onCreate");
        setContentView(R.layout.activity_ar_scan_layout);
        ButterKnife.bind(this);

        // The capture manager needs the bound view, so this must come after ButterKnife.bind;
        // decode starts scanning straight away.
        scanManager = new ScanCaptureManager(this, decoratedBarcodeView);
        scanManager.initializeFromIntent(getIntent(), savedInstanceState);
        scanManager.decode();
        decoratedBarcodeView.setTorchListener(this);
        setupListeners();
    }

    public final void setupListeners() {
        mSelectGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportHelper.getInstance().reportEvent("selectFromGalleryClick", TagType.AR, null);
                PermissionManager.requestFilePermission(ArScanActivity.this, permissionListener);
            }
        });

        mArBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArScanActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        scanManager.reset();
        scanManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanManager.reset();
        scanManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        scanManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at each key; only keys it does not consume reach
        // the default handling.
        return decoratedBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(
            keyCode, event);
    }

    /**
     * The network check comes first (error ar006); then the URL must be HTTPS with a host and path
     * on the trusted lists, or ar003 is shown. The empty string passed when a gallery image holds
     * no code fails the HTTPS test and shows ar003.
     */
    public final void handleQrCode(String url) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AlianceAppLog.debug(TAG, "network is not available");
            showError("ar006");
            return;
        }
        if (URLUtil.isHttpsUrl(url)
            && UrlValidator.isAllowedUrl(this, url, RedirectUrls.getTrustedHosts(), RedirectUrls.getTrustedPaths())) {
            if (presenter instanceof ArScanPresenter) {
                presenter.requestArSource(url);
            }
        } else {
            AlianceAppLog.debug(TAG, "invalid qr code");
            showError("ar003");
        }
    }

    public final void showError(String errorCode) {
        // Pausing first stops new scans from arriving while the dialog is up.
        decoratedBarcodeView.pause();
        if (errorMsgDialog == null) {
            errorMsgDialog = new ArErrorMsgDialog(ArScanActivity.this, this);
        }
        errorMsgDialog.showError(errorCode);
    }

    @Override
    public void onSourceSuccess(ArrayList<XRInfo> xrInfoList) {
        AlianceAppLog.info(TAG, "request ar source success.");
        if (xrInfoList != null && !xrInfoList.isEmpty()) {
            if (xrInfoList.size() > MAX_FILE_NUM) {
                showError("ar004");
                return;
            } else {
                for (XRInfo xrInfo : xrInfoList) {
                    if (!isValidXrInfo(xrInfo)) {
                        showError("ar005");
                        return;
                    }
                    if (!isZipFile(xrInfo)) {
                        showError(ERROR_CODE_02);
                        return;
                    }
                    if (!isGltfModel(xrInfo)) {
                        showError("ar002");
                        return;
                    }
                }
                // Stored before buildDownloadTask so onBuildTaskSuccess reads the validated list.
                this.xrInfos = xrInfoList;
                if (presenter instanceof ArScanPresenter) {
                    presenter.buildDownloadTask();
                }
            }
        } else {
            onSourceFailure(ERROR_CODE_01);
        }
    }

    @Override
    public void onBuildTaskSuccess() {
        if (presenter instanceof ArScanPresenter) {
            downloadTasks = presenter.getDownloadTasks(xrInfos);
        }
        if (downloadTasks != null && !downloadTasks.isEmpty()) {
            startDownloadActivity();
        } else {
            startArActivity();
        }
    }

    @Override
    public void onBuildTaskFailed() {
        AlianceAppLog.error(TAG, "build download task failed.");
        showError(ERROR_CODE_01);
    }

    @Override
    public void onSourceFailure(String resultCode) {
        AlianceAppLog.error(TAG, "request ar source failed. resultCode: " + resultCode);
        showError(resultCode);
        if (resultCode.equals("91120088")
            && UserInfoManager.getUserInfo(this) != null) {
            UserInfoManager.refreshToken(this, false, new ResultCallback() {
                @Override
                public void onSuccess() {
                    AlianceAppLog.info(TAG, "refresh token success.");
                }

                @Override
                public void onFailure(int errorCode) {
                    AlianceAppLog.info(TAG, "refresh token failed.");
                }
            });
        }
    }

    /**
     * Passes both lists to the download screen as extras and finishes, so back navigation does not
     * return to the scanner.
     */
    public final void startDownloadActivity() {
        Intent intent = new Intent(ArScanActivity.this, ArSourceDownloadActivity.class);
        intent.putExtra("downloadTask", downloadTasks);
        intent.putExtra("xrInfos", xrInfos);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.startActivity(ArScanActivity.this, intent);
        finish();
    }

    public final void startArActivity() {
        Intent intent = new Intent(this, ArActivity.class);
        // With a null or empty xrInfos nothing starts and this screen stays open.
        if (xrInfos != null && xrInfos.size() > 0) {
            intent.putExtra("xrInfos", xrInfos);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(this, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            String imagePath = getLocalImagePath(data);
            Bitmap bitmap = StringUtils.isEmpty(imagePath) ? null : BitmapFactory.decodeFile(imagePath);
            HmsScan[] result = bitmap == null ? null : ScanUtil.decodeWithBitmap(this, bitmap, null);
            String url = "";
            if (result != null && result.length > 0) {
                url = result[0].getOriginalValue();
            }
            handleQrCode(url);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the picked content URI to a file path through the media DATA column, reading only
     * the first row; a null intent, a missing resolver, a failed query or an empty cursor all give
     * an empty string.
     */
    public final String getLocalImagePath(Intent data) {
        String res = "";
        if (data == null) {
            return "";
        }
        ContentResolver contentResolver = getContentResolver();
        if (contentResolver == null) {
            return "";
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Query exceptions are logged and leave cursor null, which the next check turns into
            // an empty result.
            cursor = contentResolver.query(data.getData(), proj, null, null, null);
        } catch (IllegalArgumentException e) {
            AlianceAppLog.error(TAG, "getLocalImagePath IllegalArgumentException");
        } catch (Exception e) {
            AlianceAppLog.error(TAG, "getLocalImagePath Exception");
        }
        if (cursor == null) {
            return "";
        }
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(columnIndex);
        }
        cursor.close();
        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets PermissionManager call back into permissionListener.
        PermissionManager.getInstance()
            .onRequestPermissionsResult(ArScanActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    public void onTorchOn() {
        AlianceAppLog.debug(TAG, "onTorchOn");
    }

    @Override
    public void onTorchOff() {
        AlianceAppLog.debug(TAG, "onTorchOff");
    }

    @NonNull
    @Override
    public String getPageId() {
        return "ar.scan";
    }
}
