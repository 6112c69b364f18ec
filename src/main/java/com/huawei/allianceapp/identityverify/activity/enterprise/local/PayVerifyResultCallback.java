/*
 * Turns the server reply to the amount-and-code check into one of three outcomes on
 * EnterpriseBankWaitConfirmActivity. These are an error dialog, a move to the success or failure
 * screen, or a wrong-amount dialog with the remaining-attempts tip refreshed. It also cancels the
 * progress dialog opened on submit.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.app.ProgressDialog;
import android.content.Intent;

import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.identityverify.activity.AuthenticationFailedActivity;
import com.huawei.allianceapp.identityverify.activity.AuthenticationSuccessfulActivity;
import com.huawei.allianceapp.identityverify.bean.VerifyPayVerifyRsp;
import com.huawei.secure.android.common.intent.IntentUtils;

class PayVerifyResultCallback extends ResultCallback4<VerifyPayVerifyRsp> {
    private final EnterpriseBankWaitConfirmActivity activity;

    private final ProgressDialog progressDialog;

    PayVerifyResultCallback(EnterpriseBankWaitConfirmActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(VerifyPayVerifyRsp result) {
        // A reply for a finished or destroyed screen is dropped before any UI work.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        progressDialog.cancel();
        // A nonblank error code takes precedence over the match flag and shows the message mapped
        // from that code.
        if (!StringUtils2.isBlank(result.getErrorCode())) {
            // 失败动作
            String message = ErrorCodeMessages.getInstance().getErrorMessage(result.getErrorCode());
            activity.showMessageDialog(message);
        } else if (result.getIsMatch() == 1) {
            Intent intent = new Intent(activity, AuthenticationSuccessfulActivity.class);
            IntentUtils.safeStartActivity(activity, intent);
            activity.finish();
        }else {
            // With attempts left, for example 1, the user stays to retry and the tip switches to
            // amountTipOnce; at 0 or below, the failure screen replaces this one.
            if(result.getLeftAmtVerifyQuantity()>0)
            {
                // 失败动作
                String message = activity.getResources().getString(R.string.wrong_amount_tip);
                activity.showMessageDialog(message);
                activity.updateLeftChancesTip(result.getLeftAmtVerifyQuantity());
                return;
            }
            Intent intent = new Intent(activity, AuthenticationFailedActivity.class);
            IntentUtils.safeStartActivity(activity, intent);
            activity.finish();
        }
    }
}
