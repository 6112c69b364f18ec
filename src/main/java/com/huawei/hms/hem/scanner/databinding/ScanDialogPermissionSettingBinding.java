package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * This class is used for settings of binding mechanism for ScanDialogPermissionSettingBinding
 */
public abstract class ScanDialogPermissionSettingBinding extends ViewDataBinding {

    /**
     * constructor for ScanDialogPermissionSettingBinding
     *
     * @param dataBindingComponent dataBindingComponent
     * @param rootView view
     * @param localFieldCount local field count
     * @param permissionSettingCancel cancel setting button
     * @param permissionSettingGo go to setting button
     * @param permissionSettingLv list view for permission setting
     * @param permissionSettingTitle title of permission setting
     */
    public ScanDialogPermissionSettingBinding(Object dataBindingComponent, View rootView, int localFieldCount, TextView permissionSettingCancel, TextView permissionSettingGo, ListView permissionSettingLv, TextView permissionSettingTitle) {
        // localFieldCount is the number of observable fields tracked. The implementation passes 0,
        // since this layout binds no variables.
        super(dataBindingComponent, rootView, localFieldCount);
        this.permissionSettingCancel = permissionSettingCancel;
        this.permissionSettingGo = permissionSettingGo;
        this.permissionSettingLv = permissionSettingLv;
        this.permissionSettingTitle = permissionSettingTitle;
    }

    /**
     * bind method of ScanDialogPermissionSettingBinding
     *
     * @param view view
     * @return ScanDialogPermissionSettingBinding
     */
    public static ScanDialogPermissionSettingBinding bind(@NonNull View view) {
        // Uses whatever default DataBindingComponent has been registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate method of binding
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @return ScanDialogPermissionSettingBinding object
     */
    @NonNull
    public static ScanDialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot) {
        // With attachToRoot true, the root is added to viewgroup. The returned binding still
        // refers to the inflated layout root.
        return inflate(inflater, viewgroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * binding ScanDialogPermissionSettingBinding with view
     *
     * @param view view
     * @param obj obj
     * @return ScanDialogPermissionSettingBinding object
     */
    @Deprecated
    public static ScanDialogPermissionSettingBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an inflated scan_dialog_permission_setting layout. obj is
        // passed on as the DataBindingComponent.
        return (ScanDialogPermissionSettingBinding)bind(obj, view, R.layout.scan_dialog_permission_setting);
    }

    /**
     * Inflate the data to binding
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @param obj obj
     * @return ScanDialogPermissionSettingBinding object
     */
    @Deprecated
    @NonNull
    public static ScanDialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot, @Nullable Object obj) {
        // Same as the three-argument overload, with an explicit component that may be null.
        return (ScanDialogPermissionSettingBinding)inflateInternal(inflater, R.layout.scan_dialog_permission_setting, viewgroup, attachToRoot, obj);
    }

    /**
     * LayoutInflater method for ScanDialogPermissionSettingBinding.
     *
     * @param layoutInflater layoutInflater
     * @return ScanDialogPermissionSettingBinding object
     */
    @NonNull
    public static ScanDialogPermissionSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached with the default component. The caller adds the root to a dialog or
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * LayoutInflater method for ScanDialogPermissionSettingBinding.
     *
     * @param layoutInflater layoutInflater
     * @param obj obj
     * @return ScanDialogPermissionSettingBinding object
     */
    @Deprecated
    @NonNull
    public static ScanDialogPermissionSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and no attach, so the root's layout params are not resolved against a
        // container.
        return (ScanDialogPermissionSettingBinding)inflateInternal(layoutInflater, R.layout.scan_dialog_permission_setting, null, false, obj);
    }

    /**
     * Cancel setting button
     */
    @NonNull
    public final TextView permissionSettingCancel;
    /**
     * Go to setting
     */
    @NonNull
    public final TextView permissionSettingGo;
    /**
     * List view for Permission setting
     */
    @NonNull
    public final ListView permissionSettingLv;
    /**
     * title of Permission setting
     */
    @NonNull
    public final TextView permissionSettingTitle;
}
