/*
 * Binds the four views that ArSourceDownloadActivity declares with @BindView: the progress bar,
 * the failure image and text, and the retry button. Each is looked up by id under the given root
 * view and assigned to the activity's public field. unbind nulls those fields and drops the
 * target, so calling it twice throws IllegalStateException.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * 增强现实资源下载界面的视图绑定
 */
public class ArSourceDownloadActivity_ViewBinding implements Unbinder {
    public ArSourceDownloadActivity target;

    /**
     * 增强现实资源下载界面视图绑定的构造函数
     *
     * @param target 增强现实资源下载界面
     * @param source view
     */
    @UiThread
    public ArSourceDownloadActivity_ViewBinding(ArSourceDownloadActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(
                source, R.id.progressBar_line, "field 'progressBar'",
                ProgressBar.class);
        target.downloadFailImg = Utils.findRequiredViewAsType(
                source, R.id.download_fail_img, "field 'downloadFailImg'",
                ImageView.class);
        target.downloadFailText = Utils.findRequiredViewAsType(
                source, R.id.download_fail_text, "field 'downloadFailText'",
                TextView.class);
        target.refreshButton = Utils.findRequiredViewAsType(
                source, R.id.refresh_download, "field 'refreshButton'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArSourceDownloadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind fail.
        this.target = null;

        target.progressBar = null;
        target.downloadFailImg = null;
        target.downloadFailText = null;
        target.refreshButton = null;
    }
}
