/*
 * Downloads the AR resources for a scanned code, then opens the AR screen. onCreate reads the
 * XRInfo list and download tasks from the launching intent, sums the expected size and has the
 * presenter start downloading with this activity as callback. onProgress advances a percentage
 * bar, onSuccess checks the model files on disk and launches ArActivity, and onFailure shows retry
 * views. isDownloadSuccess and isExiting are shared between these callbacks and the exit paths,
 * which cancel any unfinished download.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ArSourceDownloadPresenter;
import com.huawei.allianceapp.ArSourceDownloadView;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.DownloadCallback;
import com.huawei.allianceapp.DownloadPathUtils;
import com.huawei.allianceapp.DownloadTask;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.beans.metadata.XRInfo;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.File;
import java.util.ArrayList;

public class ArSourceDownloadActivity
    extends BaseMVPActivity<ArSourceDownloadView, ArSourceDownloadPresenter>
    implements ArSourceDownloadView, DownloadCallback {
    private static final String TAG = "ArSourceDownloadActivity";

    @BindView(R.id.progressBar_line)
    public ProgressBar progressBar;

    @BindView(R.id.download_fail_img)
    public ImageView downloadFailImg;

    @BindView(R.id.download_fail_text)
    public TextView downloadFailText;

    @BindView(R.id.refresh_download)
    public TextView refreshButton;

    private ArrayList<DownloadTask> downloadTasks = new ArrayList<>();

    public ArrayList<XRInfo> xrInfos;

    /**
     * Sum of task file sizes, computed once in onCreate and kept across retries; it is the
     * denominator of the progress percentage.
     */
    private int totalSize = 0;

    /**
     * Running total of reported sizes; reset to zero on retry.
     */
    private int downloadedSize = 0;

    /**
     * Set on destroy or back press so onFailure no longer shows the retry views.
     */
    public boolean isExiting = false;

    /**
     * Cleared when a download starts and set on success; exit paths cancel only while it is false.
     */
    public boolean isDownloadSuccess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.debug(TAG, "onCreate");
        setContentView(R.layout.activity_ar_download_layout);
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.scan_result));
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            xrInfos = (ArrayList<XRInfo>) safeIntent.getSerializableExtra("xrInfos");
            downloadTasks = (ArrayList<DownloadTask>) safeIntent.getSerializableExtra("downloadTask");
            // Without XRInfo entries there is nothing to show, so the failure views appear. With
            // entries but no tasks the download step is skipped, and the model folders are checked
            // as they are on disk.
            if (CollectionUtils.isEmpty(xrInfos)) {
                onFailure();
                return;
            }
            if (CollectionUtils.isEmpty(downloadTasks)) {
                displayArActivity();
                return;
            }
            totalSize = calculateTotalSize();

            if (presenter instanceof ArSourceDownloadPresenter) {
                presenter.startDownload(downloadTasks, ArSourceDownloadActivity.this);
            }

            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry restarts the same task list from zero progress, while totalSize stays
                    // as first computed.
                    downloadedSize = 0;
                    downloadFailImg.setVisibility(View.GONE);
                    downloadFailText.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.GONE);
                    if (presenter instanceof ArSourceDownloadPresenter) {
                        presenter.startDownload(
                            downloadTasks, ArSourceDownloadActivity.this);
                    }
                }
            });
        } else {
            onFailure();
        }
    }

    @Override
    public void onDestroy() {
        AlianceAppLog.debug(TAG, "onDestroy");
        super.onDestroy();
        isExiting = true;
        // A finished download is left in place; anything else is cancelled for the current
        // xrInfos.
        if (!isDownloadSuccess) {
            if (presenter != null && presenter instanceof ArSourceDownloadPresenter) {
                presenter.cancelDownload(ArSourceDownloadActivity.this, xrInfos);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlianceAppLog.debug(TAG, "onBackPressed");
        super.onBackPressed();
        isExiting = true;
        if (!isDownloadSuccess) {
            if (presenter != null && presenter instanceof ArSourceDownloadPresenter) {
                presenter.cancelDownload(ArSourceDownloadActivity.this, xrInfos);
            }
        }
    }

    @NonNull
    @Override
    public ArSourceDownloadPresenter createPresenter() {
        return new ArSourceDownloadPresenter(this, this);
    }

    @Override
    public void onDownloadStart() {
        isDownloadSuccess = false;
        AlianceAppLog.debug(TAG, "downloading ar source");
    }

    @Override
    public void onSuccess() {
        isDownloadSuccess = true;
        AlianceAppLog.info(TAG, "download ar source success.");
        displayArActivity();
    }

    @NonNull
    @Override
    public String getPageId() {
        return "ar.download";
    }

    @Override
    public void onProgress(final int size) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadedSize = downloadedSize + size;
                progressBar.setProgress(
                    (int) ((float) downloadedSize / totalSize * 100));
            }
        });
    }

    /**
     * Shows the retry views only when not exiting, posting them via UiExec. The current
     * download for xrInfos is always cancelled.
     */
    @Override
    public void onFailure() {
        AlianceAppLog.error(TAG, "download ar source failed.");
        if (!isExiting) {
            UiExec.post(new Runnable() {
                @Override
                public void run() {
                    downloadFailImg.setVisibility(View.VISIBLE);
                    downloadFailText.setVisibility(View.VISIBLE);
                    refreshButton.setVisibility(View.VISIBLE);
                }
            });
        }
        if (presenter != null && presenter instanceof ArSourceDownloadPresenter) {
            presenter.cancelDownload(ArSourceDownloadActivity.this, xrInfos);
        }
    }

    /**
     * Adds each task's file size as an int and skips tasks whose size is null; sizes 1000, null
     * and 500 give 1500.
     */
    public final int calculateTotalSize() {
        int result = 0;
        for (DownloadTask task : downloadTasks) {
            if (task.getFileSize() != null) {
                result = result + task.getFileSize().intValue();
            }
        }
        return result;
    }

    /**
     * For each entry the model folder must be non-blank and hold files, and the first listed file
     * ending in glb or gltf must have exactly the model file name. A folder with no such file
     * leaves the result unchanged, and the first mismatch stops the loop. With model name
     * 'chair.glb', a folder holding 'tex.png' and 'chair.glb' passes, and one holding 'table.gltf'
     * fails.
     */
    public final boolean isModelFilesReady() {
        boolean result = true;
        for (XRInfo xrInfo : xrInfos) {
            if (!result) {
                break;
            }
            String modelName = StringUtils.safeString(xrInfo.getMfn());
            String filePath = DownloadPathUtils.getModelFolder(this, xrInfo);
            if (StringUtils.isBlank(filePath)) {
                AlianceAppLog.error(TAG, "modelFolder is blank");
                return false;
            }
            File filePathDir = new File(filePath);
            File[] files = filePathDir.listFiles();
            if (files == null || files.length == 0) {
                AlianceAppLog.error(TAG, "file list is null or empty");
                return false;
            }
            for (File file : files) {
                if (file.getName().endsWith("glb") || file.getName().endsWith("gltf")) {
                    result = modelName.equals(file.getName());
                    break;
                }
            }
        }
        AlianceAppLog.debug(TAG, "check model file success: " + result);
        return result;
    }

    /**
     * On a passing check, opens ArActivity with the list and finishes, logging any exception from
     * the launch. On a failing check, deletes the model files of every entry, shows a toast and
     * finishes.
     */
    public final void displayArActivity() {
        if (isModelFilesReady()) {
            try {
                AlianceAppLog.debug(TAG, "jump to ArActivity");
                Intent intent = new Intent(ArSourceDownloadActivity.this, ArActivity.class);
                if (xrInfos != null && xrInfos.size() > 0) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("xrInfos", xrInfos);
                    ActivityNavigator.startActivity(ArSourceDownloadActivity.this, intent);
                    finish();
                }
            } catch (RuntimeException e) {
                AlianceAppLog.warn(TAG, "RuntimeException: error occurs in displayArActivity");
            } catch (Exception e) {
                AlianceAppLog.warn(TAG, "Exception: error occurs in displayArActivity");
            }
        } else {
            AlianceAppLog.error(TAG, "check model name failed");
            for (XRInfo xrInfo : xrInfos) {
                DownloadPathUtils.deleteModelFiles(ArSourceDownloadActivity.this, xrInfo);
            }
            ToastUtils2.getInstance().showToast(ArSourceDownloadActivity.this, R.string.ar_operate_failed);
            finish();
        }
    }

}
