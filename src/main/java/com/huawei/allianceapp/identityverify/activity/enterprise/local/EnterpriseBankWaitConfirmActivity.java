/*
 * Collects the small transfer amount and six-digit random code a user reads from a bank payment,
 * and submits them to confirm an enterprise bank account. Two text watchers keep one validity flag
 * per field and enable the submit button only while both fields match their patterns. On creation
 * the views are bound, the watchers attached, the remaining-attempts tip filled from the cached
 * user info, and the bank account tip loaded asynchronously. Submitting shows a progress dialog
 * and hands the server reply to PayVerifyResultCallback, which calls back into showMessageDialog
 * and updateLeftChancesTip.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.identityverify.watcher.EnterpriseBankTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.model.BankInfoAdapterModel;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.allianceapp.identityverify.bean.GetLastestPayVerifyBankRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyPayVerifyReq;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;

import java.util.regex.Pattern;

public class EnterpriseBankWaitConfirmActivity extends BaseAuthenActivity {
    // Amount between 0.01 and 1.00
    public static Pattern amountPattern = Pattern.compile("0\\.0[1-9]|0\\.[1-9][0-9]|0\\.[1-9]|1|1\\.0|1\\.00");

    // Six-digit random code
    public static Pattern randomCodePattern = Pattern.compile("^\\d{6}$");

    public ImageView backIcon;

    public TextView titleText;

    public EditText amountInput;

    public TextView submitButton;

    public ImageView randomCodeHelpIcon;

    public EditText randomCodeInput;

    public TextView confirmAmountTip;

    public TextView leftChancesTip;

    /**
     * Both flags start false, so a match in one field alone never enables submit; each flag is
     * written only by the watcher of its own field.
     */
    public boolean randomCodeValid;

    public boolean amountValid;

    /**
     * May be null; then the left-chances tip keeps its layout text and the bank account tip is
     * never filled.
     */
    public UserInfo userInfo;

    @Override
    public String getPageId() {
        return "auth.enterprise.bank.waitConfirm";
    }

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // FLAG_SECURE keeps the typed amount and code out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setPrivateFlag();
        setContentView(R.layout.activity_enterprise_bank_wait_confirm);
        backIcon = (ImageView) findViewById(R.id.actionbar_back_iv);
        titleText = (TextView) findViewById(R.id.actionbar_title_tv);
        amountInput = (EditText) findViewById(R.id.amountInput);
        submitButton = (TextView) findViewById(R.id.submit);
        randomCodeHelpIcon = (ImageView) findViewById(R.id.randomCodeDescription);
        randomCodeInput = (EditText) findViewById(R.id.randomCodeInput);
        confirmAmountTip = (TextView) findViewById(R.id.confirmAmountTip);
        leftChancesTip = (TextView) findViewById(R.id.leftConfirmChancesTip);
        // Views must be looked up before these calls, since the watchers, init and the load
        // callback all write to them; init also runs before the load so userInfo is already
        // assigned when the reply uses it.
        setupInputWatchers();
        init();
        loadLatestVerifyBank();
        bindClickListeners();
    }

    private void bindClickListeners() {
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        this.randomCodeHelpIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onRandomCodeHelpClick(v);
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onSubmitClick(v);
            }
        });
    }

    private void init() {
        initActionBar(getString(R.string.confirm_amount));
        userInfo = AccountManager2.getUserInfo(this);
        if (userInfo != null) {
            updateLeftChancesTip(userInfo.getLeftAmtVerifyQuantity());
        }
    }

    public final void setupInputWatchers() {
        bindInputWatcher(amountInput, amountPattern, true);
        bindInputWatcher(randomCodeInput, randomCodePattern, false);
    }

    /**
     * isAmount selects which validity flag this watcher owns, letting one anonymous watcher class
     * serve both fields.
     */
    public final void bindInputWatcher(EditText editText, Pattern pattern, boolean isAmount) {
        editText.addTextChangedListener(new EnterpriseBankTextWatcher(editText, pattern) {
            @Override
            public void onMismatch() {
                if (isAmount){
                    amountValid = false;
                }else{
                    randomCodeValid = false;
                }
                // Any mismatch disables submit at once, whatever the state of the other field.
                submitButton.setEnabled(false);
            }

            @Override
            public void onMatch() {
                if (isAmount)
                {
                    amountValid = true;
                    // Enables submit only if the other field is already valid; for example typing
                    // 0.25 after a valid code enables it, typing it before entering the code does
                    // not.
                    submitButton.setEnabled(randomCodeValid);
                }else{
                    randomCodeValid = true;
                    submitButton.setEnabled(amountValid);
                }
            }
        });
    }

    public final void onBackClick(View v) {
        this.finish();
    }

    public final void onRandomCodeHelpClick(View v) {
        showTipPopup(v, getString(R.string.bank_payment_random_code_explain));
    }

    public final void onSubmitClick(View v) {
        // Amount and code are sent as the raw typed strings, with no numeric conversion.
        String amountStr = amountInput.getText().toString();
        String randomCode = randomCodeInput.getText().toString();
        VerifyPayVerifyReq req = new VerifyPayVerifyReq();
        req.setPayAmount(amountStr);
        req.setPayRandomNum(randomCode);
        // 等待弹窗
        ProgressDialog progressDialog;
        progressDialog = ProgressDialog.show(this, null, getString(R.string.pay_amount_confirming));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The callback receives the dialog so it can cancel it when the reply arrives.
        BankInfoAdapterModel.verifyPayVerify(req, new PayVerifyResultCallback(this, progressDialog));
    }

    public void onStart() {
        super.onStart();
        // Window security hooks are paired: started here and stopped in onStop.
        WindowSecurityHelper.onWindowStart(getWindow());
    }

    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onWindowStop(getWindow());
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    public final void loadLatestVerifyBank() {
        BankInfoAdapterModel.loadLatestPayVerifyBank(new ResultCallback4<GetLastestPayVerifyBankRsp>() {
            @Override
            public void onResponse(GetLastestPayVerifyBankRsp result) {
                // The reply can arrive after the user has left the screen; view updates are then
                // skipped.
                if (EnterpriseBankWaitConfirmActivity.this.isFinishing() || EnterpriseBankWaitConfirmActivity.this.isDestroyed()) {
                    return;
                }
                PayVerifyBankInfo payVerifyBankInfo = result.getPayVerifyBankInfo();
                if (payVerifyBankInfo != null) {
                    if (userInfo == null) {
                        return;
                    }
                    // Fills the #accountName# and #bankAccount# placeholders of the resource
                    // string; if no bank info came back, the tip keeps its layout text.
                    String tip = getString(R.string.confirm_amount_detail)
                            .replace("#accountName#", userInfo.getLoginUserName())
                            .replace("#bankAccount#", payVerifyBankInfo.getBankAccount());
                    confirmAmountTip.setText(tip);
                }
            }
        });
    }

    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        String confirm = getString(R.string.verify_confirm);
        // A null listener leaves the button with its default behaviour of just dismissing the
        // dialog.
        builder.setPositiveButton(confirm, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final void updateLeftChancesTip(int leftAmtVerifyQuantity) {
        // Exactly 2 selects the general tip; every other count, including 1 and 0, selects
        // amountTipOnce. Called from init with the cached count and from PayVerifyResultCallback
        // after a wrong amount.
        if (leftAmtVerifyQuantity == 2) {
            leftChancesTip.setText(getString(R.string.amountTip));
        } else {
            leftChancesTip.setText(getString(R.string.amountTipOnce));
        }
    }
}
