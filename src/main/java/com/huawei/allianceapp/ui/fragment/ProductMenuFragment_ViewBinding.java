/*
 * Connects a ProductMenuFragment to its inflated layout. The constructor looks up four required
 * views and stores them in the fragment's fields. It then attaches click listeners to the back
 * icon and the drop-down menu layout, and both forward to the fragment's onClick. Those two
 * clickable views are kept in fields so that unbind can detach their listeners later. unbind
 * clears every injected field and listener, and a second call throws because target is already
 * null.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ui.widget.DropDownMenu;

public class ProductMenuFragment_ViewBinding implements Unbinder {
    public ProductMenuFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    public View actionbarBackView;

    public View dropDownMenuLayout;

    @UiThread
    public ProductMenuFragment_ViewBinding(ProductMenuFragment targetRef, View sourceView) {
        this.target = targetRef;

        // mDropDownMenu和@BindView注入
        targetRef.mDropDownMenu = Utils.findRequiredViewAsType(sourceView, R.id.dropDownMenu, "field 'mDropDownMenu'",
            DropDownMenu.class);

        // mXRecyclerView和@BindView注入
        targetRef.mXRecyclerView = Utils.findRequiredViewAsType(sourceView, R.id.xrv_content, "field 'mXRecyclerView'",
            XRecyclerView.class);

        // mProductName和@BindView注入
        targetRef.mProductName = Utils.findRequiredViewAsType(sourceView, R.id.tv_actionbar_title, "field 'mProductName'",
            TextView.class);

        // mViewStateLayout和@BindView注入
        targetRef.mViewStateLayout = Utils.findRequiredViewAsType(sourceView, R.id.stateLayout, "field 'mViewStateLayout'",
            StateLayout.class);

        // actionbarBackView和@OnClick注入
        View viewRef = Utils.findRequiredView(sourceView, R.id.actionbar_back_iv, "method 'onClick'");
        actionbarBackView = viewRef;
        // DebouncingOnClickListener calls doClick only for clicks that pass its debouncing, so
        // rapid repeated taps don't each reach the fragment.
        viewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View targetView) {
                targetRef.onClick(targetView);
            }
        });

        // dropDownMenuLayout和@OnClick注入
        viewRef = Utils.findRequiredView(sourceView, R.id.dropDownMenu_layout, "method 'onClick'");
        dropDownMenuLayout = viewRef;
        viewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View targetView) {
                targetRef.onClick(targetView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductMenuFragment targetRef = target;
        if (targetRef == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind call hits the IllegalStateException above
        // instead of clearing the fields twice.
        target = null;

        // 将mDropDownMenu与@BindView取消注入
        targetRef.mDropDownMenu = null;

        // 将mXRecyclerView与@BindView取消注入
        targetRef.mXRecyclerView = null;

        // 将mProductName与@BindView取消注入
        targetRef.mProductName = null;

        // 将mViewStateLayout与@BindView取消注入
        targetRef.mViewStateLayout = null;
        // Removing the listeners drops the anonymous classes that hold targetRef, so the views no
        // longer reference the fragment.
        actionbarBackView.setOnClickListener(null);
        actionbarBackView = null;
        dropDownMenuLayout.setOnClickListener(null);
        dropDownMenuLayout = null;
    }
}
