/*
 * Abstract data-binding holder with direct references to five views: a back icon, a title, a tab
 * strip, a fixed view pager and a state layout. It declares no bindable variables. The generated
 * subclass looks the views up and passes them to the constructor, which only stores them.
 */
package com.huawei.allianceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.huawei.alliance.base.ui.view.FixedViewPager;
import com.huawei.allianceapp.StateLayout;

/**
 * ActivityMessageCenterBinding
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionbarBackIcon;

    @NonNull
    public final TextView actionbarTitle;

    @NonNull
    public final TabLayout messageTab;

    @NonNull
    public final FixedViewPager messageViewPager;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * component, root and localFieldCount go to ViewDataBinding unchanged; each view is stored in
     * its matching final field.
     */
    public ActivityMessageCenterBinding(Object component, View root, int localFieldCount,
            ImageView actionbarBackIcon, TextView actionbarTitle, TabLayout messageTab, FixedViewPager messageViewPager,
            StateLayout stateLayout) {
        super(component, root, localFieldCount);
        this.actionbarBackIcon = actionbarBackIcon;
        this.actionbarTitle = actionbarTitle;
        this.messageTab = messageTab;
        this.messageViewPager = messageViewPager;
        this.stateLayout = stateLayout;
    }
}
