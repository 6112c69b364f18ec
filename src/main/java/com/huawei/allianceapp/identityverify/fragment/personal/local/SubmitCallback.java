/*
 * Links the ID check started by Next to submission: onConfirm runs the inherited behaviour and
 * then submits the held fragment's card form.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import com.huawei.allianceapp.ResultCallback4;

public class SubmitCallback extends ResultCallback4 {
    private final PersonalInfoBankCardAuthFragment fragment;

    public SubmitCallback(PersonalInfoBankCardAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        fragment.submitCard();
    }
}
