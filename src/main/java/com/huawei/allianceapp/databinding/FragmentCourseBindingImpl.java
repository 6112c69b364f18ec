/*
 * Binds the course page: the only expression sets item spacing on the course list from two
 * dimension resources, and it runs only on a full invalidate. The view model is stored when set
 * but marks nothing dirty, so setting it does not by itself cause a rebind. The state layout is
 * found by id, and the list and root by tags.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.course.viewmodel.CoursePageViewModel;

public class FragmentCourseBindingImpl extends FragmentCourseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // state_layout has an id but no expression, so it takes slot 2 after the tagged root (0)
        // and list (1).
        sViewsWithIds.put(R.id.state_layout, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PullToRefreshXRecyclerView) bindings[1]
            , (StateLayout) bindings[2]
            );
        // Tags are cleared only on the list and the root, the two views found by tag.
        this.courseList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class raises, and executeBindings acts only on it.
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((CoursePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoursePageViewModel ViewModel) {
        // No dirty bit is raised and no rebind requested, since no expression here depends on the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int alianceapp42Dp = 0;
        int alianceapp19Dp = 0;

        if ((dirtyFlags & 0x2L) != 0) {
                // dimension resource ids, not pixel values
                alianceapp42Dp = R.dimen.alianceapp_42_dp;
                alianceapp19Dp = R.dimen.alianceapp_19_dp;
        }
        // The 19 dp id is passed before the 42 dp id; CourseViewAdapter decides what each spacing
        // controls.
        if ((dirtyFlags & 0x2L) != 0) {
            CourseViewAdapter.bindItemSpacing(this.courseList, alianceapp19Dp, alianceapp42Dp);
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces them with 0x2, so the first
     * pass applies the spacing.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
