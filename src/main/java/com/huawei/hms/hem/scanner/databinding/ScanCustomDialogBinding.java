package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * This class is used for settings of binding viewholder in databinding mechanism.
 */
public abstract class ScanCustomDialogBinding extends ViewDataBinding {

    /**
     * Whether the dialog is shown as a note
     */
    @Bindable
    protected Boolean mIsNote;

    /**
     * Title of dialog
     */
    @Bindable
    protected String mTitle;

    /**
     * Cancel button
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * Confirm button
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * Message of dialog
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * Title of dialog
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * constructor for ScanCustomDialogBinding
     *
     * @param dataBindingComponent dataBindingComponent
     * @param rootView view
     * @param localFieldCount local field count
     * @param tvCancel tvCancel
     * @param tvConfirm tvConfirm
     * @param tvMessage tvMessage
     * @param tvTitle tvTitle
     */
    public ScanCustomDialogBinding(Object dataBindingComponent, View rootView, int localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvTitle) {
        // localFieldCount is the number of observable fields the subclass tracks. The
        // implementation passes 0, so only the setters trigger a rebind, never a field change.
        super(dataBindingComponent, rootView, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * bind method of binding
     *
     * @param view view
     * @return ScanCustomDialogBinding object
     */
    public static ScanCustomDialogBinding bind(@NonNull View view) {
        // Uses whatever default DataBindingComponent has been registered with DataBindingUtil for
        // the app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate method of binding
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @return ScanCustomDialogBinding object
     */
    @NonNull
    public static ScanCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot) {
        // With attachToRoot true, the root is added to viewgroup. The returned binding still
        // refers to the inflated layout root, not to viewgroup.
        return inflate(inflater, viewgroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Get whether the dialog is shown as a note
     *
     * @return Boolean
     */
    @Nullable
    public Boolean getIsNote() {
        // Holds the last value passed to setIsNote. The views reflect it only after the next
        // binding pass has run.
        return mIsNote;
    }

    /**
     * Get Title of dialog
     *
     * @return String
     */
    @Nullable
    public String getTitle() {
        // Same as getIsNote: the value given to setTitle, possibly not yet shown in tvTitle.
        return mTitle;
    }

    /**
     * binding data from view
     *
     * @param view view
     * @param obj obj
     * @return ScanCustomDialogBinding object
     */
    @Deprecated
    public static ScanCustomDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an inflated scan_custom_dialog layout. obj is passed on as
        // the DataBindingComponent.
        return (ScanCustomDialogBinding)bind(obj, view, R.layout.scan_custom_dialog);
    }

    /**
     * inflate data from view
     *
     * @param inflater inflater
     * @param viewgroup viewgroup
     * @param attachToRoot attachToRoot
     * @param obj obj
     * @return ScanCustomDialogBinding object
     */
    @Deprecated
    @NonNull
    public static ScanCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewgroup, boolean attachToRoot, @Nullable Object obj) {
        // Same as the three-argument overload, but with an explicit component. obj may be null.
        return (ScanCustomDialogBinding)inflateInternal(inflater, R.layout.scan_custom_dialog, viewgroup, attachToRoot, obj);
    }

    /**
     * inflate data from view
     * @param layoutInflater layoutInflater
     * @return ScanCustomDialogBinding object
     */
    @NonNull
    public static ScanCustomDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate data from view
     * @param layoutInflater layoutInflater
     * @param obj obj
     * @return ScanCustomDialogBinding object
     */
    @Deprecated
    @NonNull
    public static ScanCustomDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and does not attach, so the caller must add the root to a window
        // or container itself.
        return (ScanCustomDialogBinding)inflateInternal(layoutInflater, R.layout.scan_custom_dialog, null, false, obj);
    }

    /**
     * Set whether the dialog is shown as a note
     * @param isNote isNote
     */
    public abstract void setIsNote(@Nullable Boolean isNote);

    /**
     * Title of dialog
     * @param title title of dialog
     */
    public abstract void setTitle(@Nullable String title);
}
