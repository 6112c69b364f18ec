/*
 * ButterKnife binding for the certification-way screen: the constructor looks up both option
 * buttons as RelativeLayouts in the given root and stores them in the activity, and unbind clears
 * them.
 */
package com.huawei.allianceapp.features.realnameauthentication.personal;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PersonalCertifyWayChosenActivity_ViewBinding implements Unbinder {
    public PersonalCertifyWayChosenActivity target;

    @UiThread
    public PersonalCertifyWayChosenActivity_ViewBinding(PersonalCertifyWayChosenActivity target, View source) {
        this.target = target;

        target.idcardAuthenBtn = Utils.findRequiredViewAsType(source, R.id.idcard_personal_authentication_btn,
                "field 'idcardAuthenBtn'", RelativeLayout.class);
        // Throws if the id is missing or the view is not a RelativeLayout, and names the field in
        // the error message.
        target.bankCardlAuthenBtn = Utils.findRequiredViewAsType(source, R.id.bank_card_personal_authentication_btn,
                "field 'bankCardlAuthenBtn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCertifyWayChosenActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw instead of running a second time.
        this.target = null;

        target.idcardAuthenBtn = null;
        target.bankCardlAuthenBtn = null;
    }
}
