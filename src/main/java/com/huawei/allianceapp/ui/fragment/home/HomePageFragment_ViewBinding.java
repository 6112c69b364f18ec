/*
 * Connects a HomePageFragment to views found under a given root view and later disconnects it. The
 * constructor looks up five required views by id, casts each to its expected type and stores it in
 * the fragment's fields. unbind nulls those same fields, and it works only once per binding
 * because the first call makes the binding forget its target.
 */
package com.huawei.allianceapp.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    public HomePageFragment target;

    @UiThread
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type; the quoted text only names the field in that message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.recommend_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.recommend_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        target.messageCircle = Utils.findRequiredViewAsType(source, R.id.message_circle, "field 'messageCircle'", ImageView.class);
        target.messageCenter = Utils.findRequiredViewAsType(source, R.id.message_center, "field 'messageCenter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mViewStateLayout = null;
        target.messageCircle = null;
        target.messageCenter = null;
    }
}
