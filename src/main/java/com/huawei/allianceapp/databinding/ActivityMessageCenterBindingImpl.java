/*
 * Finds the five views by id and hands them to ActivityMessageCenterBinding. The static viewIdMap
 * gives each id a slot in the binds array that mapBindings fills, with slot 0 holding the root
 * LinearLayout. There are no variables or observable fields, so dirtyFlags is the only state.
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it, after which
 * hasPendingBindings reports false.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.huawei.alliance.base.ui.view.FixedViewPager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * ActivityMessageCenterBindingImpl
 */
public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 5 match the casts in the three-argument constructor; the 6 passed to
        // mapBindings covers slots 0 to 5.
        viewIdMap.put(R.id.actionbar_back_iv, 1);
        viewIdMap.put(R.id.actionbar_title_tv, 2);
        viewIdMap.put(R.id.message_tab, 3);
        viewIdMap.put(R.id.message_viewpager, 4);
        viewIdMap.put(R.id.state_layout, 5);
    }

    /**
     * All bits start set, so a pass counts as pending even before the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    // CHECKSTYLE:OFF
    public ActivityMessageCenterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIdMap));
    }
    // CHECKSTYLE:ON

    public ActivityMessageCenterBindingImpl(DataBindingComponent component, View root, Object[] binds) {
        super(component, root, 0, (ImageView) binds[1], (TextView) binds[2], (TabLayout) binds[3],
                (FixedViewPager) binds[4], (StateLayout) binds[5]);
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables; every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
