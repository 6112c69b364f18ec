/*
 * Binds the three views that ArScanActivity declares with @BindView, looking each one up by id
 * under the given root view and assigning it to the activity's public field. unbind nulls those
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 增强现实扫码界面的视图绑定
 */
public class ArScanActivity_ViewBinding implements Unbinder {
    public ArScanActivity target;

    /**
     * 增强现实扫码界面视图绑定的构造函数
     *
     * @param target 增强现实扫码界面
     * @param source view
     */
    @UiThread
    public ArScanActivity_ViewBinding(ArScanActivity target, View source) {
        this.target = target;

        target.decoratedBarcodeView = Utils.findRequiredViewAsType(
                source, R.id.decoratedBarcodeView, "field 'decoratedBarcodeView'",
                DecoratedBarcodeView.class);
        target.mSelectGallery = Utils.findRequiredViewAsType(
                source, R.id.select_from_gallery, "field 'mSelectGallery'",
                ImageView.class);
        target.mArBack = Utils.findRequiredViewAsType(
                source, R.id.ar_scan_bck, "field 'mArBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind fail.
        this.target = null;

        target.decoratedBarcodeView = null;
        target.mSelectGallery = null;
        target.mArBack = null;
    }
}
