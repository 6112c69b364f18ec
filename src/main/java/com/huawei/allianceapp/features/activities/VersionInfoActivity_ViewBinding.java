/*
 * Binds sixteen views of an app detail screen into a VersionInfoActivity: icon, name, id,
 * category, compatible devices, language and introduction texts, the version list and its
 * containers, a state layout, a back control and a fast-app image. The constructor resolves every
 * id against the given root and fails fast if any is missing; unbind nulls the same fields and may
 * only be called once.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * Version_Info
 */
public class VersionInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind and null afterwards, which is how a second
     * unbind is detected.
     */
    public VersionInfoActivity target;

    /**
     * VersionInfoActivity_ViewBinding
     *
     * @param target target
     * @param source source
     */
    @UiThread
    public VersionInfoActivity_ViewBinding(VersionInfoActivity target, View source) {
        this.target = target;

        // Any missing id or mismatched widget class throws during construction, so the layout in
        // source must contain every id below with the stated type.
        target.appIconIm = Utils.findRequiredViewAsType(source, R.id.app_icon_image, "field 'appIconIm'", ImageView.class);
        target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_text, "field 'appNameTv'", TextView.class);
        target.appIdTv = Utils.findRequiredViewAsType(source, R.id.app_id_text, "field 'appIdTv'", TextView.class);
        target.appDetail = Utils.findRequiredViewAsType(source, R.id.app_detail, "field 'appDetail'", LinearLayout.class);
        target.remoteConfigListContainer = Utils.findRequiredViewAsType(source, R.id.remote_config_container, "field 'remoteConfigListContainer'", LinearLayout.class);
        target.appCategoryTv = Utils.findRequiredViewAsType(source, R.id.app_category_text, "field 'appCategoryTv'", TextView.class);
        target.compatibleDeviceTv = Utils.findRequiredViewAsType(source, R.id.compatible_device_text, "field 'compatibleDeviceTv'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        // The version list is a RecyclerView while applicationVersionLayout further down is a
        // LinearLayout; changing either widget type in the layout requires changing the class
        // argument here.
        target.versionListLayout = Utils.findRequiredViewAsType(source, R.id.version_list, "field 'versionListLayout'", RecyclerView.class);
        target.detailLanguageTv = Utils.findRequiredViewAsType(source, R.id.app_info_detail_language, "field 'detailLanguageTv'", TextView.class);
        target.detailIntroduceTv = Utils.findRequiredViewAsType(source, R.id.app_info_detail_application_introduction, "field 'detailIntroduceTv'", TextView.class);
        target.applicationDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ll_application_details, "field 'applicationDetailsLayout'", LinearLayout.class);
        // back uses the untyped lookup, so any View subclass with this id satisfies it.
        target.back = Utils.findRequiredView(source, R.id.individual_basic_back_button, "field 'back'");
        target.allVersionText = Utils.findRequiredViewAsType(source, R.id.go_all_version_text, "field 'allVersionText'", TextView.class);
        target.fastApplication = Utils.findRequiredViewAsType(source, R.id.iv_fast_application, "field 'fastApplication'", ImageView.class);
        target.applicationVersionLayout = Utils.findRequiredViewAsType(source, R.id.app_version_list, "field 'applicationVersionLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionInfoActivity target = this.target;
        if (target == null) {
            // Guards against a double unbind; the message reports that the fields were already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is reset here; a field added above must also be
        // added to this list, or the activity keeps that view after unbinding.
        target.appIconIm = null;
        target.appNameTv = null;
        target.appIdTv = null;
        target.appDetail = null;
        target.remoteConfigListContainer = null;
        target.appCategoryTv = null;
        target.compatibleDeviceTv = null;
        target.stateLayout = null;
        target.versionListLayout = null;
        target.detailLanguageTv = null;
        target.detailIntroduceTv = null;
        target.applicationDetailsLayout = null;
        target.back = null;
        target.allVersionText = null;
        target.fastApplication = null;
        target.applicationVersionLayout = null;
    }
}
