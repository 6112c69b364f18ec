/*
 * Injects the six required views of the real-name verification layout into the fragment's fields
 * when constructed, and sets each of them back to null in unbind. No click listeners are attached
 * here, because the fragment sets its own in code. unbind may run only once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class RealNameAuthenticationFragment_ViewBinding implements Unbinder {
    public RealNameAuthenticationFragment target;

    @UiThread
    public RealNameAuthenticationFragment_ViewBinding(RealNameAuthenticationFragment targetRef, View sourceView) {
        // target is what unbind later uses to find the fields it must clear.
        this.target = targetRef;

        // backButton和@BindView注入
        targetRef.backButton = Utils.findRequiredViewAsType(sourceView, R.id.actionbar_back_iv, "field 'backButton'",
            ImageView.class);

        // titleTv和@BindView注入
        targetRef.titleTv = Utils.findRequiredViewAsType(sourceView, R.id.actionbar_title_tv, "field 'titleTv'",
            TextView.class);

        // individualLayout和@BindView注入
        targetRef.individualLayout = Utils.findRequiredViewAsType(sourceView, R.id.individual, "field 'individualLayout'",
            RelativeLayout.class);

        // enterpriseLayout和@BindView注入
        targetRef.enterpriseLayout = Utils.findRequiredViewAsType(sourceView, R.id.enterprise, "field 'enterpriseLayout'",
            RelativeLayout.class);

        // mStateLayout和@BindView注入
        targetRef.mStateLayout = Utils.findRequiredViewAsType(sourceView, R.id.state_layout, "field 'mStateLayout'",
            StateLayout.class);

        // mRealNameLayout和@BindView注入
        targetRef.mRealNameLayout = Utils.findRequiredViewAsType(sourceView, R.id.realName_layout, "field 'mRealNameLayout'",
            LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthenticationFragment targetRef = this.target;
        if (targetRef == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail fast instead of
        // running again.
        this.target = null;

        // 将backButton与@BindView取消注入
        targetRef.backButton = null;

        // 将titleTv与@BindView取消注入
        targetRef.titleTv = null;

        // 将individualLayout与@BindView取消注入
        targetRef.individualLayout = null;

        // 将enterpriseLayout与@BindView取消注入
        targetRef.enterpriseLayout = null;

        // 将mStateLayout与@BindView取消注入
        targetRef.mStateLayout = null;

        // 将mRealNameLayout与@BindView取消注入
        targetRef.mRealNameLayout = null;

    }
}
