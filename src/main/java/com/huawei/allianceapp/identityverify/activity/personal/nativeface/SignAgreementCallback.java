/*
 * Turns the sign-agreement outcome into UI: a code of 0 moves the fragment on to the next step,
 * and any other code is logged and a generic error toast is shown.
 */
package com.huawei.allianceapp.identityverify.activity.personal.nativeface;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.PhotoCallback;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastManager;

public class SignAgreementCallback extends PhotoCallback {
    /**
     * Fragment whose proceedToNextStep is called on success.
     */
    private final AccountConfirmFragment fragment;

    public SignAgreementCallback(AccountConfirmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Receives -1 or the server code from signAgreement; the page stays where it is.
     */
    @Override
    public void onError(int code) {
        Logger.logDebug("AccountConfirmFragment", "signAgreement errCode:" + code);
        ToastManager.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(),
                R.string.IDS_toast_common_error);
    }

    /**
     * Lets the hosting activity show its next fragment through the fragment's weak reference.
     */
    @Override
    public void onSuccess() {
        fragment.proceedToNextStep();
    }
}
