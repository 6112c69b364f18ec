/*
 * Receives the result of the agreement signing that the fragment's submit click starts. On success
 * it lets the fragment send the form through triggerSubmit. On failure it logs the error code and
 * shows a generic error message.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;

public class AgreementSignCallback extends ResultCallback4 {
    private final PersonalInfoPerfectAuthFragment fragment;

    public AgreementSignCallback(PersonalInfoPerfectAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode) {
        Logger.logDebug("PersonalInfoPerfectAuthFragment", "signAgreement errCode:" + errorCode);
        // The message is shown only while the bank-card activity is neither finishing nor
        // destroyed; otherwise the failure is only logged.
        if (!PersonalInfoPerfectAuthFragment.getBankCardActivity(fragment).isFinishing()
                && !PersonalInfoPerfectAuthFragment.getBankCardActivity(fragment).isDestroyed()) {
            ApiClient2.obtainInstance().showMessage(PersonalInfoPerfectAuthFragment.getBankCardActivity(fragment),
                    PersonalInfoPerfectAuthFragment.getBankCardActivity(fragment).getString(R.string.error_99999));
        }
    }

    @Override
    public void onSuccess() {
        PersonalInfoPerfectAuthFragment.triggerSubmit(fragment);
    }
}
