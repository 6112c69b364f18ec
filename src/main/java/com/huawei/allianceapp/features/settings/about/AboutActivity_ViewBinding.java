/*
 * Looks up twelve views of AboutActivity in a source view and assigns each to the activity. They
 * include the statement texts, the analytics checkbox and its layout, and the info, hotline,
 * SDK-list and data-sharing rows. Every lookup is required and type-checked, so a layout that
 * lacks any id, or has another class there, stops construction with an error naming the field.
 * unbind reverses the assignments in the same grouping and leaves the activity without view
 * references.
 */
package com.huawei.allianceapp.features.settings.about;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;

/**
 * ButterKnife ViewBinding for AboutActivity
 */
public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * AboutActivity the holder
     */
    public AboutActivity target;

    /**
     * AboutActivity_ViewBinding the Unbinder
     *
     * @param target AboutActivity the holder
     * @param source AboutActivity the View
     */
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // statementText must be a ClickableRichTextView, while statementTextEn at the neighbouring
        // id only needs to be a TextView.
        target.statementText = Utils.findRequiredViewAsType(source, R.id.open_source_and_statement, "field 'statementText'", ClickableRichTextView.class);
        target.copyRight = Utils.findRequiredViewAsType(source, R.id.copy_right, "field 'copyRight'", TextView.class);
        target.statementTextEn = Utils.findRequiredViewAsType(source, R.id.open_source_and_statement_en, "field 'statementTextEn'", TextView.class);
        target.logoName = Utils.findRequiredViewAsType(source, R.id.logo_name, "field 'logoName'", TextView.class);
        target.appDesc = Utils.findRequiredViewAsType(source, R.id.app_desc, "field 'appDesc'", TextView.class);
        target.mHianalyticsSwitch = Utils.findRequiredViewAsType(source, R.id.hianalytics_switch_rbt, "field 'mHianalyticsSwitch'", CheckBox.class);
        target.mHianalyticsLayout = Utils.findRequiredViewAsType(source, R.id.hianalytics_switch_layout, "field 'mHianalyticsLayout'", RelativeLayout.class);

        target.llDetailedContent = Utils.findRequiredViewAsType(source, R.id.ll_detailed_content, "field 'llDetailedContent'", LinearLayout.class);
        // A RelativeLayout is required for these rows. A LinearLayout or any other container at
        // these ids fails the type check.
        target.rlAboutInfoList = Utils.findRequiredViewAsType(source, R.id.about_rl_info_list, "field 'rlAboutInfoList'", RelativeLayout.class);
        target.rlAboutHotLine = Utils.findRequiredViewAsType(source, R.id.about_rl_hotline, "field 'rlAboutHotLine'", RelativeLayout.class);
        target.rlAboutSdkList = Utils.findRequiredViewAsType(source, R.id.about_rl_sdk_list, "field 'rlAboutSdkList'", RelativeLayout.class);
        target.thirdDataSharing = Utils.findRequiredViewAsType(source, R.id.third_data_sharing, "field 'thirdDataSharing'", RelativeLayout.class);
    }

    /**
     * clear the target
     */
    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before its fields so that a repeated unbind throws at the check above
        // instead of nulling the fields again.
        this.target = null;

        target.statementText = null;
        target.copyRight = null;
        target.statementTextEn = null;
        target.logoName = null;
        target.appDesc = null;
        target.mHianalyticsSwitch = null;
        target.mHianalyticsLayout = null;

        // The second group is cleared after the first to mirror the constructor. The order has no
        // effect, since each assignment is independent.
        target.llDetailedContent = null;
        target.rlAboutInfoList = null;
        target.rlAboutHotLine = null;
        target.rlAboutSdkList = null;
        target.thirdDataSharing = null;
    }
}
