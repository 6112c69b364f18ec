/*
 * Fills a project list row from a Project. setProject stores the object and sets dirty bit 0x1,
 * and executeBindings copies the project's id, customer name, name and updated time into four
 * views. The constructor maps seven views, hands five to the parent and keeps two privately, then
 * calls invalidateAll so that the first pass writes every view. The bits live in mDirtyFlags under
 * synchronized(this). The Project is read once per pass, so a later change inside the same object
 * appears only after another setProject or invalidateAll.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hem.scanner.BR;

public class ScanProjectListItemViewBindingImpl extends ScanProjectListItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two title views carry no expressions, so they are located by id at slots 5 and 6
        // instead of by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.huawei.hms.hem.scanner.R.id.tv_project_id_title, 5);
        sViewsWithIds.put(com.huawei.hms.hem.scanner.R.id.tv_company_name_title, 6);
    }

    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ScanProjectListItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are 0 for the root, 1 to 4 for the bound views, and 5 and 6 for the id-only
        // title views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScanProjectListItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields: Project is held as a plain object, so changes inside
        // it never trigger onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags after mapping removes the binding markers used to locate the views.
        this.clProjectItem.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvProjectTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-variable bit; it falls inside the 0x3 mask, so all four views are
                // rewritten.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.project, telling the caller this layout has no
        // such variable.
        if (BR.project == variableId) {
            setProject((com.huawei.hms.hem.scanner.data.Project) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProject(@Nullable com.huawei.hms.hem.scanner.data.Project Project) {
        // The value is stored before the bit is set, so the next executeBindings reads the new
        // project.
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.project);
        // requestRebind schedules executeBindings instead of writing the views here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setProject arriving mid-pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the values consistent even if setProject replaces mProject during
        // this pass.
        com.huawei.hms.hem.scanner.data.Project project = mProject;
        long projectUpdatedTime = 0;
        java.lang.String projectName = null;
        java.lang.String projectCustomerName = null;
        java.lang.String projectId = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null project the defaults stay in place: the three text views get null,
                // and the time adapter gets 0.
                if (project != null) {
                    // read project.projectName
                    projectName = project.getProjectName();
                    // read project.customerName
                    projectCustomerName = project.getCustomerName();
                    // read project.updatedTime
                    projectUpdatedTime = project.getUpdatedTime();
                    // read project.projectId
                    projectId = project.getProjectId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, projectId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, projectCustomerName);
            // The only view routed through the app's CommonBindingAdapter; it receives the raw
            // long updated time.
            com.huawei.hms.hem.scanner.ui.adapter.CommonBindingAdapter.bindingTimestampToLocalTimeString(this.tvCreateTime, projectUpdatedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectTitle, projectName);
        }
    }
    /**
     * Starts with every bit set, so it is dirty before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): project
        flag 1 (0x2L): null
    flag mapping end*/
}
