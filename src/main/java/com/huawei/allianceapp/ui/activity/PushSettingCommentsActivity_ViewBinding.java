/*
 * Binds the comments push-setting screen: nine views from the given tree go into
 * PushSettingCommentsActivity fields, among them five StarLayout rows for one to five stars, and
 * unbind nulls those nine fields again. No listeners are set, so unbind only has fields to clear.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ui.widget.StarLayout;

public class PushSettingCommentsActivity_ViewBinding implements Unbinder {
    public PushSettingCommentsActivity target;

    @UiThread
    public PushSettingCommentsActivity_ViewBinding(PushSettingCommentsActivity target,
        View source) {
        this.target = target;

        // dividerLine and backButton are taken as plain View without a cast; all other lookups
        // also check the view's class, and every lookup throws on a missing id.
        target.dividerLine = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.setting_state_layout,
            "field 'mViewStateLayout'", StateLayout.class);
        target.backButton = Utils.findRequiredView(source, R.id.actionbar_back_iv, "field 'back'");
        target.titleText = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'title'",
            TextView.class);
        target.oneStar = Utils.findRequiredViewAsType(source, R.id.one_star, "field 'oneStar'",
            StarLayout.class);
        target.twoStars = Utils.findRequiredViewAsType(source, R.id.two_stars, "field 'twoStars'",
            StarLayout.class);
        target.threeStars = Utils.findRequiredViewAsType(source, R.id.three_stars, "field 'threeStars'",
            StarLayout.class);
        target.fourStars = Utils.findRequiredViewAsType(source, R.id.four_stars, "field 'fourStars'",
            StarLayout.class);
        target.fiveStars = Utils.findRequiredViewAsType(source, R.id.five_stars, "field 'fiveStars'",
            StarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for the clears below after this.target is
        // nulled, and a repeated unbind throws instead of clearing twice.
        PushSettingCommentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dividerLine = null;
        target.stateLayout = null;
        target.backButton = null;
        target.titleText = null;
        target.oneStar = null;
        target.twoStars = null;
        target.threeStars = null;
        target.fourStars = null;
        target.fiveStars = null;
    }
}
