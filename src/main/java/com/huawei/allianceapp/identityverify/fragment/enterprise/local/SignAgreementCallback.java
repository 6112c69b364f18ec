/*
 * Passes the agreement-signing result back to the bank information fragment. Success calls
 * submitInfo, and failure logs the code and shows a generic error message.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;

public class SignAgreementCallback extends ResultCallback4 {

    public final EnterpriseBankInformationFragment fragment;

    public SignAgreementCallback(EnterpriseBankInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.submitInfo();
    }

    @Override
    public void onFailure(int errCode) {
        AppLog.logDebug("EnterpriseBankInfoFragment", "signAgreement errCode:" + errCode);
        // The message is shown only while the host activity is neither finishing nor destroyed.
        if (!fragment.hostActivity.isFinishing() && !fragment.hostActivity.isDestroyed()) {
            ApiClient2.obtainInstance().showMessage(fragment.hostActivity,
                fragment.hostActivity.getString(R.string.error_99999));
        }
    }
}
