/*
 * Connects PersonalSettingActivity to its settings screen: ten views go into activity fields and
 * nine rows get a debounced click listener that forwards to the activity's single onClick. Four of
 * those rows (account centre, verify, address, push notification) are both fields and click
 * targets; the other five (back, feedback, version, about, wipe caches) only forward clicks. Every
 * clickable view is also kept in a field of this binding, because unbind must find each one again
 * to remove its listener after the activity's fields are nulled.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
    public PersonalSettingActivity target;

    /**
     * Holder fields: each keeps one clicked view only so unbind can detach its listener; none is
     * read anywhere else in this class.
     */
    public View accountCenterView;

    public View wipeCachesView;

    public View pushNotificationView;

    public View addressView;

    public View backView;

    public View aboutView;

    public View verifyView;

    public View versionView;

    public View feedbackView;

    @UiThread
    public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target,
        View source) {
        this.target = target;

        // view is reused as scratch for every clickable lookup: found once, cast into the activity
        // field if there is one, stored in its holder, then given the listener.
        View view;
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.setting_state_layout,
            "field 'mViewStateLayout'", StateLayout.class);
        view = Utils.findRequiredView(source, R.id.account_center_layout, "field 'accountCenterLayout' and method 'onClick'");
        // castView converts the view already found instead of looking it up a second time, and
        // throws if the view at that id is not a RelativeLayout.
        target.accountCenterLayout = Utils.castView(view, R.id.account_center_layout, "field 'accountCenterLayout'", RelativeLayout.class);
        accountCenterView = view;
        // The anonymous listener closes over the final target parameter, not this.target, so
        // clearing this.target in unbind does not stop clicks; only removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the clicked view lets the one shared onClick receive which of the nine
                // rows fired.
                target.onClick(clickedView);
            }
        });
        target.mViewVerifyCircle = Utils.findRequiredView(source, R.id.verify_circle, "field 'mViewVerifyCircle'");
        target.mTvVerifyDesc = Utils.findRequiredViewAsType(source, R.id.verify_desc, "field 'mTvVerifyDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_verify_layout, "field 'verifyLayout' and method 'onClick'");
        target.verifyLayout = Utils.castView(view, R.id.personal_verify_layout, "field 'verifyLayout'", RelativeLayout.class);
        verifyView = view;
        // Debouncing drops a second click that arrives before the listener re-enables itself, so a
        // quick double tap on a row calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_address_layout, "field 'addressLayout' and method 'onClick'");
        target.addressLayout = Utils.castView(view, R.id.my_address_layout, "field 'addressLayout'", RelativeLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvVersionDesc = Utils.findRequiredViewAsType(source, R.id.version_desc, "field 'mTvVersionDesc'", TextView.class);
        target.mNewVersionPointView = Utils.findRequiredView(source, R.id.new_version_point, "field 'mNewVersionPointView'");
        view = Utils.findRequiredView(source, R.id.push_notification_layout, "field 'pushNotificationLayout' and method 'onClick'");
        target.pushNotificationLayout = Utils.castView(view, R.id.push_notification_layout, "field 'pushNotificationLayout'", RelativeLayout.class);
        pushNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
        // From here on the rows have no activity field, only a holder in this binding, so the
        // lookup description names just the method.
        view = Utils.findRequiredView(source, R.id.actionbar_back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_center_feedback, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_version_layout, "method 'onClick'");
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_about_layout, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_wipe_caches_layout, "method 'onClick'");
        wipeCachesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the activity fields be cleared after this.target is
        // nulled; a second call throws at the check below.
        PersonalSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These ten lines mirror the constructor's field assignments and must stay in step with
        // them.
        target.mViewStateLayout = null;
        target.accountCenterLayout = null;
        target.mViewVerifyCircle = null;
        target.mTvVerifyDesc = null;
        target.verifyLayout = null;
        target.addressLayout = null;
        target.mTvVersionDesc = null;
        target.mNewVersionPointView = null;
        target.pushNotificationLayout = null;
        target.cacheSize = null;

        // Each listener is removed before its holder is nulled, since nulling the holder alone
        // would leave the listener, and through it the activity, attached to the view.
        accountCenterView.setOnClickListener(null);
        accountCenterView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        pushNotificationView.setOnClickListener(null);
        pushNotificationView = null;
        backView.setOnClickListener(null);
        backView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        wipeCachesView.setOnClickListener(null);
        wipeCachesView = null;
    }
}
