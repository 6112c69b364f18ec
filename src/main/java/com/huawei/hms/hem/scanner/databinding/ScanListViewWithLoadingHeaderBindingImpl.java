/*
 * Binds six values (equipment, load state, batch status, note, update time, device count) onto a
 * list header layout that switches between loading, empty, auth-failed, error-with-refresh and
 * success panes. Each setter stores its value, sets its own bit in mDirtyFlags under a lock on
 * this, and asks for a rebind. executeBindings later takes and clears those bits, works out
 * derived values only for the groups whose bits are set, and writes them to the views. Load state
 * decides which pane is visible, and batch status decides whether the rejection note shows.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;

public class ScanListViewWithLoadingHeaderBindingImpl extends ScanListViewWithLoadingHeaderBinding {

    /**
     * No included layouts are used, so this stays null when the view tree is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 15 to 18 of the binding array. These views carry ids but have no
        // bound expressions, and the constructor reads them from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_guideline_30, 15);
        sViewsWithIds.put(R.id.tv_batch_number, 16);
        sViewsWithIds.put(R.id.create_time_text, 17);
        sViewsWithIds.put(R.id.tv_equipment_text, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ScanListViewWithLoadingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 19-slot array. Slot 0 holds the root itself,
        // which the superclass receives as srlDataList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ScanListViewWithLoadingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, and the order must match the superclass
        // constructor's parameters. The local field count is 0 because no observable fields are
        // watched, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that marked these views for lookup while the tree was mapped, now that
        // the views are held as fields.
        this.batchDetailHead.setTag(null);
        this.clRefresh.setTag(null);
        this.currentState.setTag(null);
        this.ivNetworkError.setTag(null);
        // These bound views have no field in the superclass, so this class keeps its own
        // references to them.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.noteDetail.setTag(null);
        this.rejectNote.setTag(null);
        this.rlUploadRecord.setTag(null);
        this.snCountText.setTag(null);
        this.srlDataList.setTag(null);
        this.time.setTag(null);
        this.tvEquipment.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to no setter, but every group mask in executeBindings includes it
                // (0x41, 0x42, 0x44, 0x48, 0x50, 0x60), so every group runs. Plain assignment is
                // enough because all groups are recomputed anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows this binding has no such variable. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.equipment == variableId) {
            setEquipment((String) variable);
        }
        else if (BR.loadState == variableId) {
            setLoadState((com.huawei.hms.hem.scanner.data.LoadingState) variable);
        }
        else if (BR.type == variableId) {
            setType((com.huawei.hms.hem.scanner.data.BatchStatus) variable);
        }
        else if (BR.note == variableId) {
            setNote((String) variable);
        }
        else if (BR.updateTime == variableId) {
            setUpdateTime((java.lang.Long) variable);
        }
        else if (BR.deviceCount == variableId) {
            setDeviceCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquipment(@Nullable String Equipment) {
        // The value is stored before its bit is set, so a pass that sees the bit reads the new
        // value.
        this.mEquipment = Equipment;
        synchronized(this) {
            // Bit map: equipment 0x1, loadState 0x2, type 0x4, note 0x8, updateTime 0x10,
            // deviceCount 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.equipment);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }
    @Override
    public void setLoadState(@Nullable com.huawei.hms.hem.scanner.data.LoadingState LoadState) {
        this.mLoadState = LoadState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadState);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable com.huawei.hms.hem.scanner.data.BatchStatus Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    @Override
    public void setUpdateTime(@Nullable java.lang.Long UpdateTime) {
        this.mUpdateTime = UpdateTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.updateTime);
        super.requestRebind();
    }
    @Override
    public void setDeviceCount(@Nullable String DeviceCount) {
        this.mDeviceCount = DeviceCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.deviceCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. A setter call made during this pass then
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that the whole pass uses one consistent set of
        // values.
        java.lang.String equipment = mEquipment;
        com.huawei.hms.hem.scanner.data.LoadingState loadState = mLoadState;
        com.huawei.hms.hem.scanner.data.BatchStatus type = mType;
        java.lang.String note = mNote;
        java.lang.Long updateTime = mUpdateTime;
        java.lang.String deviceCount = mDeviceCount;
        java.lang.String loadFailedMessage = null;
        android.graphics.drawable.Drawable loadFailedDrawable = null;
        int loadSuccessVisibility = 0;
        int loadEmptyVisibility = 0;
        int authFailedVisibility = 0;
        int loadingVisibility = 0;
        boolean loadStateNetworkError = false;
        int typeREJECTEDInt = 0;
        boolean noteIsNull = false;
        long updateTimeValue = 0;
        java.lang.String snCountTextValue = null;
        java.lang.String noteDetailText = null;
        boolean loadStateLoadFailed = false;
        int refreshVisibility = 0;

        // Load-state group, run on bit 0x2 or on a full refresh. A null loadState matches no
        // constant, so every pane goes GONE, the message is the server-error text and the drawable
        // is the auth-failed image.
        if ((dirtyFlags & 0x42L) != 0) {
            boolean loadStateSuccess = loadState == com.huawei.hms.hem.scanner.data.LoadingState.LOAD_SUCCESS;
            boolean loadStateEmpty = loadState == com.huawei.hms.hem.scanner.data.LoadingState.LOAD_EMPTY;
            boolean loadStateAuthFailed = loadState == com.huawei.hms.hem.scanner.data.LoadingState.AUTH_FAILED;
            boolean loadStateLoading = loadState == com.huawei.hms.hem.scanner.data.LoadingState.LOADING;
            loadStateNetworkError = loadState == com.huawei.hms.hem.scanner.data.LoadingState.NETWORK_ERROR;
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= loadStateSuccess ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= loadStateEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= loadStateAuthFailed ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= loadStateLoading ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // Any state other than NETWORK_ERROR sets 0x2000000 (part of 0x2000880). That bit
                // gates the LOAD_FAILED check further down.
                dirtyFlags |= loadStateNetworkError ? 0x4001100L : 0x2000880L;
            }

            loadSuccessVisibility = loadStateSuccess ? android.view.View.VISIBLE : android.view.View.GONE;
            loadEmptyVisibility = loadStateEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            authFailedVisibility = loadStateAuthFailed ? android.view.View.VISIBLE : android.view.View.GONE;
            loadingVisibility = loadStateLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            // Message and image depend only on whether the state is a network error. Every other
            // state, including LOAD_FAILED, gets the server-error text and the auth-failed image.
            loadFailedMessage = this.mboundView6.getResources().getString(loadStateNetworkError
                    ? R.string.scan_network_error_message : R.string.scan_server_error_message);
            if (loadStateNetworkError) {
                loadFailedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivNetworkError.getContext(), R.drawable.scan_network_error);
            } else {
                loadFailedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivNetworkError.getContext(), R.drawable.scan_auth_failed);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            boolean typeREJECTED = type == com.huawei.hms.hem.scanner.data.BatchStatus.REJECTED;
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= typeREJECTED ? 0x4000L : 0x2000L;
            }
            typeREJECTEDInt = typeREJECTED ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null note is later shown as a single space rather than as empty text.
            noteIsNull = note == null;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= noteIsNull ? 0x100000L : 0x80000L;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox turns a null Long into 0, so a missing update time is formatted as 0.
            updateTimeValue = ViewDataBinding.safeUnbox(updateTime);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Example: deviceCount "12" gives the label text followed by "  (12)". A null
            // deviceCount gives "  (null)", because Java string concatenation writes null that
            // way.
            snCountTextValue = (snCountText.getResources().getString(R.string.scan_batch_count_label)) + ("  (") + (deviceCount);
            snCountTextValue = (snCountTextValue) + (")");
        }
        if ((dirtyFlags & 0x48L) != 0) {
            noteDetailText = noteIsNull ? " " : note;
        }
        // evaluated only when the state is not a network error
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Example: with LOAD_FAILED, the network check is false, bit 0x2000000 is set, and
            // this comparison yields true.
            loadStateLoadFailed = loadState == com.huawei.hms.hem.scanner.data.LoadingState.LOAD_FAILED;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Example: NETWORK_ERROR makes this true directly, and LOAD_FAILED makes it true
            // through the check above. LOADING leaves both false, so the refresh pane is GONE.
            boolean showRefresh = loadStateNetworkError || loadStateLoadFailed;
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= showRefresh ? 0x1000000L : 0x800000L;
            }
            refreshVisibility = showRefresh ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if((dirtyFlags & 0x42L) != 0) {
            // The batch header and the upload record share the success visibility, so both show
            // only for LOAD_SUCCESS.
            this.batchDetailHead.setVisibility(loadSuccessVisibility);
            this.clRefresh.setVisibility(refreshVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNetworkError, loadFailedDrawable);
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(loadEmptyVisibility);
            this.mboundView3.setVisibility(authFailedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, loadFailedMessage);
            this.rlUploadRecord.setVisibility(loadSuccessVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The status label text comes from the shared adapter. The note and its label are
            // VISIBLE only for REJECTED and GONE for every other status, including null.
            com.huawei.hms.hem.scanner.ui.adapter.CommonBindingAdapter.bindingAuditStatusTextLabel(this.currentState, type);
            this.noteDetail.setVisibility(typeREJECTEDInt);
            this.rejectNote.setVisibility(typeREJECTEDInt);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteDetail, noteDetailText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snCountText, snCountTextValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The time text is formatted by the shared adapter from the unboxed value, which is 0
            // when no time was set.
            com.huawei.hms.hem.scanner.ui.adapter.CommonBindingAdapter.bindingTimestampToLocalTimeString(this.time, updateTimeValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null equipment value is passed on as is to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipment, equipment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
