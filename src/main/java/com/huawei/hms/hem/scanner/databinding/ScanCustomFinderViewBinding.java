package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.ui.view.CustomViewfinderView;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * ScanCustomFinderViewBinding
 */
public abstract class ScanCustomFinderViewBinding extends ViewDataBinding {

    /** zxingBarcodeSurface */
    @NonNull
    public final BarcodeView zxingBarcodeSurface;

    /** zxingViewfinderView */
    @NonNull
    public final CustomViewfinderView zxingViewfinderView;

    /**
     * ScanCustomFinderViewBinding
     *
     * @param obj bindingComponent
     * @param view root view
     * @param intValue localFieldCount
     * @param zxingBarcodeSurface zxingBarcodeSurface
     * @param zxingViewfinderView zxingViewfinderView
     */
    public ScanCustomFinderViewBinding(Object obj, View view, int intValue, BarcodeView zxingBarcodeSurface, CustomViewfinderView zxingViewfinderView) {
        // The third argument is the number of observed fields; the generated subclass passes 0.
        super(obj, view, intValue);
        this.zxingBarcodeSurface = zxingBarcodeSurface;
        this.zxingViewfinderView = zxingViewfinderView;
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @return ScanCustomFinderViewBinding
     */
    @NonNull
    public static ScanCustomFinderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the app-wide default binding component set through DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param isAttachToParent isAttachToParent
     * @return ScanCustomFinderViewBinding
     */
    @NonNull
    public static ScanCustomFinderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean isAttachToParent) {
        return inflate(layoutInflater, viewGroup, isAttachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param isAttachToParent isAttachToParent
     * @param interfaceVar interfaceVar
     * @return ScanCustomFinderViewBinding
     */
    @NonNull
    @Deprecated
    public static ScanCustomFinderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean isAttachToParent, @Nullable Object interfaceVar) {
        // The cast holds only while scan_custom_finder_view generates this binding class; binding
        // another layout's root fails here.
        return (ScanCustomFinderViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.scan_custom_finder_view, viewGroup, isAttachToParent, interfaceVar);
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param interfaceVar interfaceVar
     * @return ScanCustomFinderViewBinding
     */
    @NonNull
    @Deprecated
    public static ScanCustomFinderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object interfaceVar) {
        // With no parent, the root is returned detached and its own layout_ attributes are not
        // applied, so the caller must supply layout params when adding it.
        return (ScanCustomFinderViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.scan_custom_finder_view, null, false, interfaceVar);
    }

    /**
     * bind
     *
     * @param view view
     * @return ScanCustomFinderViewBinding
     */
    public static ScanCustomFinderViewBinding bind(@NonNull View view) {
        // The view must be the root of scan_custom_finder_view, or the cast in bind fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view
     * @param interfaceVar interfaceVar
     * @return ScanCustomFinderViewBinding
     */
    @Deprecated
    public static ScanCustomFinderViewBinding bind(@NonNull View view, @Nullable Object interfaceVar) {
        // Pulls the binding component from the interfaceVar argument; a null value leaves it
        // without a component.
        return (ScanCustomFinderViewBinding) ViewDataBinding.bind(interfaceVar, view, R.layout.scan_custom_finder_view);
    }
}
