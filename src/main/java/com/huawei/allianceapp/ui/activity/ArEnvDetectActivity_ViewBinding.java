/*
 * Connects ArEnvDetectActivity's view fields to the views in its layout and sends clicks on the
 * scan image and the install text to the activity's onClick; unbind undoes all of this. The
 * constructor needs the layout in place, because each required lookup fails when its view is
 * missing, and unbind may run only once.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public class ArEnvDetectActivity_ViewBinding implements Unbinder {
    public ArEnvDetectActivity target;

    /**
     * Kept so that unbind can detach the click listener from the scan image.
     */
    public View scanIconView;

    public View installNowView;

    @UiThread
    public ArEnvDetectActivity_ViewBinding(ArEnvDetectActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source,
            R.id.detect_progressbar, "field 'progressBar'", HwProgressBar.class);
        target.detectIcon = Utils.findRequiredViewAsType(source,
            R.id.detect_img, "field 'detectIcon'", ImageView.class);
        // Looked up as a plain View first because it backs both the scanIcon field and a click
        // listener; the quoted text names both in the error if the view is missing.
        View scanView = Utils.findRequiredView(source, R.id.scan_img, "field 'scanIcon' and method 'onClick'");
        target.scanIcon = Utils.castView(scanView, R.id.scan_img, "field 'scanIcon'", ImageView.class);
        scanIconView = scanView;
        // The debouncing listener drops a click that follows another too closely, on top of the
        // activity's own isFastClick check.
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.startScan = Utils.findRequiredViewAsType(source,
            R.id.button_enter, "field 'startScan'", TextView.class);
        target.detectText = Utils.findRequiredViewAsType(source,
            R.id.xrkit_detect, "field 'detectText'", TextView.class);
        target.detecting = Utils.findRequiredViewAsType(source,
            R.id.detecting, "field 'detecting'", TextView.class);
        View installNow = Utils.findRequiredView(source, R.id.install_xrkit, "field 'installNow' and method 'onClick'");
        target.installNow = Utils.castView(installNow, R.id.install_xrkit, "field 'installNow'", TextView.class);
        installNowView = installNow;
        installNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.useDataNotice = Utils.findRequiredViewAsType(source,
            R.id.use_data_notice, "field 'useDataNotice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArEnvDetectActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
        target.detectIcon = null;
        target.scanIcon = null;
        target.startScan = null;
        target.detectText = null;
        target.detecting = null;
        target.installNow = null;
        target.useDataNotice = null;

        // Removing the listeners drops the views' references back to the activity.
        scanIconView.setOnClickListener(null);
        scanIconView = null;
        installNowView.setOnClickListener(null);
        installNowView = null;
    }
}
