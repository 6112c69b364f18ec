/*
 * Concrete action-bar binding driven by a dirty-flag bitmask. setProject and invalidateAll set
 * bits and ask for a rebind. executeBindings then reads and clears the mask under the lock and
 * writes the project name into the title view when a relevant bit is set. Only the title depends
 * on data; the back button and record link are just looked up by id.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.Project;

/**
 * Binds scan_action_bar of the scan screen: back button, the name of the project being scanned and
 * the link to the upload records.
 */
public class ScanActionBarBindingImpl extends ScanActionBarBinding {
    /**
     * No included layouts, so every slot comes from plain view ids.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the three
        // views take slots 1 to 3, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_project_title, 2);
        sViewsWithIds.put(R.id.tv_to_record_fragment, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 0x1 = project, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ScanActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScanActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the Project is a plain variable and not an observable; that
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[2],
            (TextView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the title even if setProject is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x2 alone already satisfies the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the field starts at -1
            // and invalidateAll sets 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the project id is accepted; any other id returns false to say the variable was not
        // used.
        if (BR.project == variableId) {
            setProject((Project) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProject(@Nullable Project project) {
        this.mProject = project;
        // The bit is ORed in, so a pending full rebind is kept.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.project);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask in one locked step means a setProject that races with
            // this pass sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        Project project = mProject;
        // For example, after setProject alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // title updates; a full invalidate's 0x2 passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null project clears the title.
            TextViewBindingAdapter.setText(this.tvProjectTitle, project == null ? null : project.getProjectName());
        }
    }
}
