package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * This class is used for settings of binding viewholder in databinding mechanism.
 */
public abstract class ScanCustomProgressBarDialogViewBinding extends ViewDataBinding {

    /**
     * constructor for ScanCustomProgressBarDialogViewBinding
     *
     * @param dataBindingComponent dataBindingComponent
     * @param rootView view
     * @param localFieldCount local field count
     * @param pbCustomDialog progress bar of dialog
     * @param tvProgressBarDialogText text of dialog
     */
    public ScanCustomProgressBarDialogViewBinding(Object dataBindingComponent, View rootView, int localFieldCount, ProgressBar pbCustomDialog, TextView tvProgressBarDialogText) {
        // localFieldCount is the number of observable fields tracked. The implementation passes 0,
        // since this layout binds no variables.
        super(dataBindingComponent, rootView, localFieldCount);
        this.pbCustomDialog = pbCustomDialog;
        this.tvProgressBarDialogText = tvProgressBarDialogText;
    }

    /**
     * bind method of binding
     *
     * @param view view
     * @return ScanCustomProgressBarDialogViewBinding object
     */
    public static ScanCustomProgressBarDialogViewBinding bind(@NonNull View view) {
        // Uses whatever default DataBindingComponent has been registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate method of binding
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @return ScanCustomProgressBarDialogViewBinding object
     */
    @NonNull
    public static ScanCustomProgressBarDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot) {
        // With attachToRoot true, the root is added to viewgroup. The returned binding still
        // refers to the inflated layout root.
        return inflate(inflater, viewgroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * binding data to view
     *
     * @param view view
     * @param obj obj
     * @return ScanCustomProgressBarDialogViewBinding object
     */
    @Deprecated
    public static ScanCustomProgressBarDialogViewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an inflated scan_custom_progress_bar_dialog_view layout.
        // obj is passed on as the DataBindingComponent.
        return (ScanCustomProgressBarDialogViewBinding)bind(obj, view, R.layout.scan_custom_progress_bar_dialog_view);
    }

    /**
     * inflate data to view
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @param obj obj
     * @return ScanCustomProgressBarDialogViewBinding object
     */
    @Deprecated
    @NonNull
    public static ScanCustomProgressBarDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot, @Nullable Object obj) {
        // Same as the three-argument overload, with an explicit component that may be null.
        return (ScanCustomProgressBarDialogViewBinding)inflateInternal(inflater, R.layout.scan_custom_progress_bar_dialog_view, viewgroup, attachToRoot, obj);
    }

    /**
     * inflate the data to viewInflater
     *
     * @param layoutInflater layoutInflater
     * @return ScanCustomProgressBarDialogViewBinding object
     */
    @NonNull
    public static ScanCustomProgressBarDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the caller adds the root itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate the data to view
     *
     * @param layoutInflater layoutInflater
     * @param obj obj
     * @return ScanCustomProgressBarDialogViewBinding object
     */
    @Deprecated
    @NonNull
    public static ScanCustomProgressBarDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passing a null parent means the root's layout params are not resolved against any
        // container.
        return (ScanCustomProgressBarDialogViewBinding)inflateInternal(layoutInflater, R.layout.scan_custom_progress_bar_dialog_view, null, false, obj);
    }

    /**
     * Dialog Progress bar View
     */
    @NonNull
    public final ProgressBar pbCustomDialog;

    /**
     * Progress bar Dialog text View
     */
    @NonNull
    public final TextView tvProgressBarDialogText;
}
