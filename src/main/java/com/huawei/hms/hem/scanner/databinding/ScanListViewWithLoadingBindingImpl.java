/*
 * Implements the loading-state binding by filling the base class's view fields and four private
 * views from an array of located views. It then turns one LoadingState into view visibilities, an
 * error text and an error image. setLoadState and invalidateAll set bits in a synchronized dirty
 * mask and request a rebind. executeBindings later takes and clears that mask under the lock; when
 * either low bit is set, it recomputes every value and writes all views at once. No observable
 * fields are tracked, so only setLoadState or invalidateAll can trigger a pass.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.LoadingState;

public class ScanListViewWithLoadingBindingImpl extends ScanListViewWithLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are located by id; the guideline is placed in slot 8 of the
        // nine-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_guideline_30, 8);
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
    /**
     * Bit 0x1 means loadState changed and 0x2 means everything is stale; the higher bits only
     * record which branch a pass took. The constructor's invalidateAll replaces the initial -1
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScanListViewWithLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScanListViewWithLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.clRefresh.setTag(null);
        this.ivNetworkError.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlUploadRecord.setTag(null);
        this.srlDataList.setTag(null);
        // setRootTag links the root view to this binding so it can be found from that view later.
        // invalidateAll then schedules the first pass, and with a null state that pass hides all
        // the state views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because bit 0x2 alone makes executeBindings
                // recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.loadState, so a caller can tell this layout has no
     * such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loadState == variableId) {
            setLoadState((LoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadState(@Nullable LoadingState LoadState) {
        this.mLoadState = LoadState;
        synchronized(this) {
            // The field is written before the flag is set, so the pass started by requestRebind
            // reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the local field count is zero), so no field change can require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. A setter that runs during this pass sets
        // its bit again and starts a new pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingState loadState = mLoadState;
        boolean isNetworkError = false;
        boolean showRefresh = false;
        String errorMessage = null;
        Drawable errorDrawable = null;
        int recordVisibility = 0;
        int emptyVisibility = 0;
        int authFailedVisibility = 0;
        int loadingVisibility = 0;
        int refreshVisibility = 0;

        // Any real change (0x1 or 0x2) recomputes all values; with neither bit set, every local
        // keeps its default and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isSuccess = loadState == LoadingState.LOAD_SUCCESS;
            boolean isEmpty = loadState == LoadingState.LOAD_EMPTY;
            boolean isAuthFailed = loadState == LoadingState.AUTH_FAILED;
            boolean isLoading = loadState == LoadingState.LOADING;
            isNetworkError = loadState == LoadingState.NETWORK_ERROR;

            // remember which branch of each expression was taken
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSuccess) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAuthFailed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNetworkError) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // Each of these four views shows for exactly one state. For LOADING only mboundView1
            // is VISIBLE and the other three are GONE; a null state hides all four.
            recordVisibility = isSuccess ? View.VISIBLE : View.GONE;
            emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
            authFailedVisibility = isAuthFailed ? View.VISIBLE : View.GONE;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            // Every state other than NETWORK_ERROR, including success and null, gets the
            // server-error text and the auth-failed image.
            if (isNetworkError) {
                    errorMessage = mboundView6.getResources().getString(R.string.scan_network_error_message);
                    errorDrawable = AppCompatResources.getDrawable(ivNetworkError.getContext(), R.drawable.scan_network_error);
            }
            else {
                    errorMessage = mboundView6.getResources().getString(R.string.scan_server_error_message);
                    errorDrawable = AppCompatResources.getDrawable(ivNetworkError.getContext(), R.drawable.scan_auth_failed);
            }
        }
        // Bit 0x1000 was set above only when the state is not NETWORK_ERROR, so LOAD_FAILED is
        // checked only in that case.
        if ((dirtyFlags & 0x1000L) != 0) {
            showRefresh = loadState == LoadingState.LOAD_FAILED;
        }

        // Trace: NETWORK_ERROR sets showRefresh here, while LOAD_FAILED already got it from the
        // check above. For any other state it stays false, so clRefresh is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (isNetworkError) {
                        showRefresh = true;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (showRefresh) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if (showRefresh) {
                        refreshVisibility = View.VISIBLE;
                }
                else {
                        refreshVisibility = View.GONE;
                }
        }
        // All seven views are written in one block, so they switch together from the same snapshot
        // of the state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clRefresh.setVisibility(refreshVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivNetworkError, errorDrawable);
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(emptyVisibility);
            this.mboundView3.setVisibility(authFailedVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, errorMessage);
            this.rlUploadRecord.setVisibility(recordVisibility);
        }
    }
}
