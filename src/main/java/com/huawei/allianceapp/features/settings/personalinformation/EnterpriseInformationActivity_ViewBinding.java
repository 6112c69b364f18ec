/*
 * Binds the views of the enterprise information screen onto fields of
 * EnterpriseInformationActivity and later releases them. The constructor looks up each view in
 * source by resource id, checks its class, and stores it on the target. unbind reverses this by
 * nulling every field the constructor set. Construction comes first and unbind may run only once,
 * because a second call finds target null and throws. No click handlers are attached here, so this
 * binding holds only view references.
 */
package com.huawei.allianceapp.features.settings.personalinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class EnterpriseInformationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it stays set until unbind, which treats null here as
     * the sign that the bindings are already cleared.
     */
    public EnterpriseInformationActivity target;

    /**
     * Runs on the UI thread once source holds the inflated layout. Each required lookup throws an
     * IllegalStateException naming the quoted field if the id is absent, so a layout missing any
     * of these views fails at binding time rather than later with a null field.
     */
    @UiThread
    public EnterpriseInformationActivity_ViewBinding(EnterpriseInformationActivity target, View source) {
        this.target = target;

        // The quoted string only feeds the error message when a view is missing or of the wrong
        // class, so it should follow the field name if fields are renamed.
        target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
        target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", TextView.class);
        target.engName = Utils.findRequiredViewAsType(source, R.id.eng_name, "field 'engName'", TextView.class);

        //公司地址
        target.exactAddr = Utils.findRequiredViewAsType(source, R.id.exact_addr, "field 'exactAddr'", TextView.class);

        //联系人
        target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
        target.emailAddr = Utils.findRequiredViewAsType(source, R.id.email_addr, "field 'emailAddr'", TextView.class);
        target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobilePhone'", TextView.class);
        target.qqId = Utils.findRequiredViewAsType(source, R.id.qq_id, "field 'qqId'", TextView.class);
        target.enterpriseRemark = Utils.findRequiredViewAsType(source, R.id.enterprise_remark, "field 'enterpriseRemark'", TextView.class);
        // The six photo slots are bound one by one as ImageViews, while their enclosing
        // enterprisePhoto row is bound separately as a LinearLayout.
        target.enterprisePhoto1 = Utils.findRequiredViewAsType(source, R.id.enterprise_photo1, "field 'enterprisePhoto1'", ImageView.class);
        target.enterprisePhoto2 = Utils.findRequiredViewAsType(source, R.id.enterprise_photo2, "field 'enterprisePhoto2'", ImageView.class);
        target.enterprisePhoto3 = Utils.findRequiredViewAsType(source, R.id.enterprise_photo3, "field 'enterprisePhoto3'", ImageView.class);
        target.enterprisePhoto4 = Utils.findRequiredViewAsType(source, R.id.enterprise_photo4, "field 'enterprisePhoto4'", ImageView.class);

        target.enterprisePhoto5 = Utils.findRequiredViewAsType(source, R.id.enterprise_photo5, "field 'enterprisePhoto5'", ImageView.class);
        target.enterprisePhoto6 = Utils.findRequiredViewAsType(source, R.id.enterprise_photo6, "field 'enterprisePhoto6'", ImageView.class);
        target.enterpriseThreeinone = Utils.findRequiredViewAsType(source, R.id.enterprise_threeinone, "field 'enterpriseThreeinone'", TextView.class);
        target.enterprisePhoto = Utils.findRequiredViewAsType(source, R.id.enterprise_photo, "field 'enterprisePhoto'", LinearLayout.class);
        target.enterpriseJigou = Utils.findRequiredViewAsType(source, R.id.enterprise_jigou, "field 'enterpriseJigou'", TextView.class);
        target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        // The field personalCheckbox is filled from the id personanlcheckbox; the spellings
        // differ, so renaming either side means updating this line by hand.
        target.personalCheckbox = Utils.findRequiredViewAsType(source, R.id.personanlcheckbox, "field 'personalCheckbox'", ImageView.class);
        target.enterpriseVerify = Utils.findRequiredViewAsType(source, R.id.enterprise_verify, "field 'enterpriseVerify'", TextView.class);
        // enterpriseSplash and enterpriseBasicLayout use the untyped lookup, so any View class at
        // these ids is accepted and the fields offer only View methods.
        target.enterpriseSplash = Utils.findRequiredView(source, R.id.enterprise_splash, "field 'enterpriseSplash'");
        target.enterpriseIdLayer = Utils.findRequiredViewAsType(source, R.id.enterprise_id_layer, "field 'enterpriseIdLayer'", LinearLayout.class);
        target.enterpriseId = Utils.findRequiredViewAsType(source, R.id.enterprise_id, "field 'enterpriseId'", TextView.class);
        target.enterpriseBasicLayout = Utils.findRequiredView(source, R.id.enterprise_basic_layout, "field 'enterpriseBasicLayout'");
        target.llEnterpriseVerify = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_verify, "field 'llEnterpriseVerify'", LinearLayout.class);

        target.enterpriseDuns = Utils.findRequiredViewAsType(source, R.id.enterprise_duns, "field 'enterpriseDuns'", TextView.class);
        target.enterpriseTax = Utils.findRequiredViewAsType(source, R.id.enterprise_tax, "field 'enterpriseTax'", TextView.class);
        target.enterpriseBusiness = Utils.findRequiredViewAsType(source, R.id.enterprise_business, "field 'enterpriseBusiness'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before anything else, so the null
        // check also guards against a second unbind.
        EnterpriseInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to its view tree; this list must
        // match the constructor, since a field set there but missed here would keep its view.
        target.accountType = null;
        target.enterpriseName = null;
        target.engName = null;

        target.exactAddr = null;

        target.personName = null;
        target.emailAddr = null;
        target.mobilePhone = null;
        target.qqId = null;
        target.enterpriseRemark = null;
        target.enterprisePhoto1 = null;
        target.enterprisePhoto2 = null;
        target.enterprisePhoto3 = null;
        target.enterprisePhoto4 = null;

        target.enterprisePhoto5 = null;
        target.enterprisePhoto6 = null;
        target.enterpriseThreeinone = null;
        target.enterprisePhoto = null;
        target.enterpriseJigou = null;
        target.province = null;
        target.city = null;
        target.personalCheckbox = null;
        target.enterpriseVerify = null;
        target.enterpriseSplash = null;
        target.enterpriseIdLayer = null;
        target.enterpriseId = null;
        target.enterpriseBasicLayout = null;
        target.llEnterpriseVerify = null;
        target.enterpriseDuns = null;
        target.enterpriseTax = null;
        target.enterpriseBusiness = null;
    }
}
