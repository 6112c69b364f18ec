/*
 * Declares the binding for the scan page layout. It holds final references to the page's buttons,
 * lists, text views and guidelines, the included action-bar binding, and four nullable bindable
 * state values: checked count, deletable, device count and expanding. Every static inflate and
 * bind overload passes the scan_fragment layout to inflateInternal or ViewDataBinding.bind, and
 * uses the default binding component when none is given. The abstract setters are left to a
 * subclass, which writes the protected fields and refreshes the views. The getters here only read
 * those fields back.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.ui.view.ScanMaskView;

@SuppressWarnings("ALL")
public abstract class ScanFragmentBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can write it from setCheckedCount. It stays null
     * until that setter runs, and getCheckedCount returns it boxed, so callers must handle null.
     */
    @Nullable
    @Bindable
    protected Integer mCheckedCount;
    @Nullable
    @Bindable
    protected Boolean mDeletable;
    /**
     * These fields are plain storage. Assigning one directly sets no dirty bit and refreshes no
     * view, so updates go through the abstract setters.
     */
    @Nullable
    @Bindable
    protected Integer mDeviceCount;
    @Nullable
    @Bindable
    protected Boolean mExpanding;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnUpload;
    @NonNull
    public final CheckBox cbSelectAllRecord;
    @NonNull
    public final ConstraintLayout clDevices;
    @NonNull
    public final ConstraintLayout clScanPage;
    @NonNull
    public final ImageView laserImg;
    @NonNull
    public final LinearLayout llUpward;
    @NonNull
    public final FrameLayout remoteViewContainer;
    @NonNull
    public final RecyclerView rlDevice;
    @NonNull
    public final Guideline scanGuideline49;
    @NonNull
    public final Guideline scanGuideline51;
    @NonNull
    public final LinearLayout scanWindow;
    @NonNull
    public final TextView scannedDeviceTv;
    @NonNull
    public final TextView tvEquipmentType;
    @NonNull
    public final TextView tvManagement;
    @NonNull
    public final TextView tvTypeTips;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ScanMaskView viewScan;
    /**
     * This is the binding of the included action-bar layout, not a view. The subclass forwards its
     * lifecycle owner, invalidation and pending-binding checks to it.
     */
    @NonNull
    public final ScanActionBarBinding viewScanActionBar;

    /**
     * Takes the root, every child view already resolved by the caller, and the number of locally
     * observed fields, then stores them in the final fields. No view lookup happens here.
     */
    public ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelete,
        Button btnUpload, CheckBox cbSelectAllRecord, ConstraintLayout clDevices, ConstraintLayout clScanPage,
        ImageView laserImg, LinearLayout llUpward, FrameLayout remoteViewContainer, RecyclerView rlDevice,
        Guideline scanGuideline49, Guideline scanGuideline51, LinearLayout scanWindow, TextView scannedDeviceTv,
        TextView tvEquipmentType, TextView tvManagement, TextView tvTypeTips, View viewLine, ScanMaskView viewScan,
        ScanActionBarBinding viewScanActionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnUpload = btnUpload;
        this.cbSelectAllRecord = cbSelectAllRecord;
        this.clDevices = clDevices;
        this.clScanPage = clScanPage;
        this.laserImg = laserImg;
        this.llUpward = llUpward;
        this.remoteViewContainer = remoteViewContainer;
        this.rlDevice = rlDevice;
        this.scanGuideline49 = scanGuideline49;
        this.scanGuideline51 = scanGuideline51;
        this.scanWindow = scanWindow;
        this.scannedDeviceTv = scannedDeviceTv;
        this.tvEquipmentType = tvEquipmentType;
        this.tvManagement = tvManagement;
        this.tvTypeTips = tvTypeTips;
        this.viewLine = viewLine;
        this.viewScan = viewScan;
        this.viewScanActionBar = viewScanActionBar;
    }

    /**
     * Implementations store the value and schedule a rebind. The getters below only return the
     * stored field.
     */
    public abstract void setCheckedCount(@Nullable Integer checkedCount);

    public abstract void setDeletable(@Nullable Boolean deletable);

    public abstract void setDeviceCount(@Nullable Integer deviceCount);

    public abstract void setExpanding(@Nullable Boolean expanding);

    @Nullable
    public Integer getCheckedCount() {
        return mCheckedCount;
    }

    @Nullable
    public Boolean getDeletable() {
        return mDeletable;
    }

    @Nullable
    public Integer getDeviceCount() {
        return mDeviceCount;
    }

    @Nullable
    public Boolean getExpanding() {
        return mExpanding;
    }

    /**
     * Inflates scan_fragment with the default component. When attachToRoot is true, the inflated
     * tree is added to root.
     */
    @NonNull
    public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching to one.
     */
    @NonNull
    @Deprecated
    public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    /**
     * Binds an existing view tree of the scan_fragment layout, using the default component.
     */
    public static ScanFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.scan_fragment, root, attachToRoot, component);
    }

    @Deprecated
    public static ScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, hence the cast to this class.
        return (ScanFragmentBinding) bind(component, view, R.layout.scan_fragment);
    }
}
