/*
 * Sets the seven view fields of a CorporateIDCardFragment from a source view by id, with each
 * lookup required and type-checked by ButterKnife's Utils, and clears the fields again in unbind.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

/**
 *  企业实名信息界面-法人身份证照片类 - 视图绑定器
 *
 */
public class CorporateIDCardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public CorporateIDCardFragment target;

    @UiThread
    public CorporateIDCardFragment_ViewBinding(CorporateIDCardFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that error text.
        target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);
        target.addCorporateIDCardFrontPic = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardFrontPic, "field 'addCorporateIDCardFrontPic'", UploadPhotosView.class);
        target.addCorporateIDCardBackPic = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardBackPic, "field 'addCorporateIDCardBackPic'", UploadPhotosView.class);
        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
        target.addCorporateIDCardFrontPicTip = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardFrontPicTip, "field 'addCorporateIDCardFrontPicTip'", TextView.class);
        target.addCorporateIDCardBackPicTip = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardBackPicTip, "field 'addCorporateIDCardBackPicTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CorporateIDCardFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder lets go of the fragment first, then the fragment lets go of its views.
        this.target = null;

        // Nulling these fields stops the fragment from holding views of a layout it no longer
        // shows.
        target.previousBtn = null;
        target.nextBtn = null;
        target.addCorporateIDCardFrontPic = null;
        target.addCorporateIDCardBackPic = null;
        target.enterpriseBasicBackButton = null;
        target.addCorporateIDCardFrontPicTip = null;
        target.addCorporateIDCardBackPicTip = null;
    }
}
