package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * This class is used for settings of ScanDialogPermissionReasonBinding in databinding mechanism.
 */
public abstract class ScanDialogPermissionReasonBinding extends ViewDataBinding {

    /**
     * TextView for the permission reason content
     */
    @NonNull
    public final TextView permissionReasonContent;

    /**
     * constructor for ScanDialogPermissionReasonBinding
     *
     * @param dataBindingComponent dataBindingComponent
     * @param rootView view
     * @param localFieldCount local field count
     * @param permissionReasonContent content of permission reason
     * @param permissionReasonTitle title of permission reason
     */
    public ScanDialogPermissionReasonBinding(Object dataBindingComponent, View rootView, int localFieldCount, TextView permissionReasonContent, TextView permissionReasonTitle) {
        // The parameters run content then title, while the layout slots run title 1, content 2.
        // Keep both orders in mind when adding views.
        super(dataBindingComponent, rootView, localFieldCount);
        this.permissionReasonContent = permissionReasonContent;
        this.permissionReasonTitle = permissionReasonTitle;
    }

    /**
     * bind method of binding
     *
     * @param view view
     * @return ScanDialogPermissionReasonBinding
     */
    public static ScanDialogPermissionReasonBinding bind(@NonNull View view) {
        // Uses whatever default DataBindingComponent has been registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate method of binding
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @return ScanDialogPermissionReasonBinding object
     */
    @NonNull
    public static ScanDialogPermissionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot) {
        // With attachToRoot true, the root is added to viewgroup. The returned binding still
        // refers to the inflated layout root.
        return inflate(inflater, viewgroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * binding data and view
     *
     * @param view view
     * @param obj obj
     * @return ScanDialogPermissionReasonBinding object
     */
    @Deprecated
    public static ScanDialogPermissionReasonBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an inflated scan_dialog_permission_reason layout. obj is
        // passed on as the DataBindingComponent.
        return (ScanDialogPermissionReasonBinding)bind(obj, view, R.layout.scan_dialog_permission_reason);
    }

    /**
     * inflate the data to view
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @param obj obj
     * @return ScanDialogPermissionReasonBinding object
     */
    @Deprecated
    @NonNull
    public static ScanDialogPermissionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot, @Nullable Object obj) {
        // Same as the three-argument overload, with an explicit component that may be null.
        return (ScanDialogPermissionReasonBinding)inflateInternal(inflater, R.layout.scan_dialog_permission_reason, viewgroup, attachToRoot, obj);
    }

    /**
     * LayoutInflater for ScanDialogPermissionReasonBinding method .
     *
     * @param layoutInflater layoutInflater
     * @return ScanDialogPermissionReasonBinding object
     */
    @NonNull
    public static ScanDialogPermissionReasonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached with the default component. The caller adds the root to a dialog or
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * LayoutInflater for ScanDialogPermissionReasonBinding method .
     *
     * @param layoutInflater layoutInflater
     * @param obj obj
     * @return ScanDialogPermissionReasonBinding object
     */
    @Deprecated
    @NonNull
    public static ScanDialogPermissionReasonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and no attach, so the root's layout params are not resolved against a
        // container.
        return (ScanDialogPermissionReasonBinding)inflateInternal(layoutInflater, R.layout.scan_dialog_permission_reason, null, false, obj);
    }

    /**
     * TextView for the permission reason title
     */
    @NonNull
    public final TextView permissionReasonTitle;
}
