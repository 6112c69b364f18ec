/*
 * Lets the user confirm a small payment amount to verify a bank account. On view creation it reads
 * the stored user info, starts an asynchronous fetch of the latest verification bank record to
 * fill the explanatory text, shows the remaining amount attempts and wires the buttons. Confirm
 * validates the typed amount and sends it on the network executor. Back on the main thread, the
 * result either shows an error dialog, updates the attempt text, or hides this page and adds a
 * success, wrong-amount or failed page into waitingConfirmLayout.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.beans.http.GetLastestPayVerifyBankRsp;
import com.huawei.allianceapp.beans.http.VerifyPayVerifyReq;
import com.huawei.allianceapp.beans.http.VerifyPayVerifyRsp;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthFailedFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.huawei.allianceapp.ThreadPools;

public class BankAuthenticationConfirmAmountFragment extends BaseFragment {

    @BindView(R.id.enterprise_basic_back_button)
    ImageView enterprise_basic_back_button;
    @BindView(R.id.confirmAmountTip)
    TextView confirmAmountTip;
    @BindView(R.id.leftConfirmChancesTip)
    TextView leftConfirmChancesTip;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.amountInput)
    EditText amountInput;

    /**
     * Read once in onCreateView and may be null; then the initial attempt text and the account tip
     * stay unset.
     */
    private UserInfo userInfo;

    @NonNull
    @Override
    public String getPageId() {
        return "auth.enterprise.bank.confirm";
    }

    /**
     * The null click listener means the confirm button only closes the dialog.
     */
    private void showMessageDialog(String message) {
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(
                getString(R.string.verify_confirm), null).create().show();
    }

    private void loadUserInfo() {
        userInfo = UserInfoManager.getUserInfo(getActivity());
    }

    private void bindListeners() {
        enterprise_basic_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String amount = amountInput.getText().toString();
                // Invalid input, including an empty field, shows a toast and sends nothing.
                if (validateAmount(amount)) {
                    final ProgressDialog progress = ProgressDialog.show(getActivity(), null,
                            getString(R.string.pay_amount_confirming));
                    progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                    final VerifyPayVerifyReq verifyPayVerifyReq = new VerifyPayVerifyReq();
                    verifyPayVerifyReq.setPayAmount(amount);
                    // The request goes into a one-entry map under "req", which doInBackground
                    // receives as params[0] and passes on as the call's parameters.
                    final Map<String, Object> params1 = new HashMap<>(1);
                    params1.put("req", verifyPayVerifyReq);
                    new AsyncTask<Map<String, Object>, Void, VerifyPayVerifyRsp>() {
                        @Override
                        protected VerifyPayVerifyRsp doInBackground(Map<String, Object>... params) {
                            return OpenGwHandler.requestSyncDetailed(getContext(),
                                    "OpenCommon.DelegateTm.OpenUP_Server4User_verifyPayVerify", params[0],
                                    VerifyPayVerifyRsp.class);
                        }

                        @Override
                        protected void onPostExecute(VerifyPayVerifyRsp verifyPayVerifyRspres) {
                            // The page's activity may have been recreated or closed before the
                            // answer arrived; getActivity is null then.
                            if (!isAdded()) {
                                return;
                            }
                            progress.cancel();
                            // A non-empty error code overrides the match fields: its text is
                            // looked up through ErrorMessage and shown, and the page does not
                            // change.
                            if (!StringUtils.isEmpty(verifyPayVerifyRspres.getErrorCode())) {
                                showMessageDialog(ErrorMessage.getInstance().getErrorMessage(verifyPayVerifyRspres.getErrorCode()));
                                return;
                            }
                            FragmentTransaction addFragment;
                            // Only an isMatch of 1 leads to the success page; every other value is
                            // treated as a mismatch.
                            if (verifyPayVerifyRspres.getIsMatch() == 1) {
                                // This page is hidden rather than removed, so it stays in the
                                // fragment manager beneath the new one.
                                addFragment = getActivity().getSupportFragmentManager()
                                        .beginTransaction()
                                        .hide(BankAuthenticationConfirmAmountFragment.this)
                                        .add(R.id.waitingConfirmLayout, new BankAuthenticationSuccessFragment());
                            } else {
                                // While amount attempts remain, the user stays on this page: with
                                // 1 left, for example, the wrong-amount dialog appears and the
                                // attempt text is updated, with no page change.
                                if (verifyPayVerifyRspres.getLeftAmtVerifyQuantity() > 0) {
                                    String wrongAmountTip = getResources().getString(R.string.wrong_amount_tip);
                                    showMessageDialog(wrongAmountTip);
                                    showLeftConfirmChances(verifyPayVerifyRspres.getLeftAmtVerifyQuantity());
                                    return;
                                }
                                // With no amount attempts left, the next page depends on the
                                // remaining payment verifications: above 0 gives the wrong-amount
                                // page, and 0 or less gives the failed page.
                                BaseAuthFailedFragment fragment = verifyPayVerifyRspres.getLeftPayVerifyQuantity() > 0 ?
                                        new BankAuthenticationWrongAmountFragment() :
                                        new BankAuthenticationFailedFragment();
                                addFragment = getActivity().getSupportFragmentManager()
                                        .beginTransaction()
                                        .hide(BankAuthenticationConfirmAmountFragment.this)
                                        .add(R.id.waitingConfirmLayout, fragment);
                            }
                            // commitAllowingStateLoss commits even after the activity state was
                            // saved, but the change is lost if that saved state is later restored.
                            addFragment.commitAllowingStateLoss();
                        }
                    }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params1);
                } else {
                    ToastUtils2.getInstance().showToast(getActivity(), R.string.amount_required_tip);
                }
            }
        });
    }

    private void loadBankInfo() {
        new AsyncTask<Void, Void, GetLastestPayVerifyBankRsp>() {
            @Override
            protected GetLastestPayVerifyBankRsp doInBackground(Void... tr) {
                return OpenGwHandler.requestSyncDetailed(getContext(),
                        "OpenCommon.DelegateTm.OpenUP_Server4User_getLatestPayVerifyBank", null,
                        GetLastestPayVerifyBankRsp.class);
            }

            @Override
            protected void onPostExecute(GetLastestPayVerifyBankRsp getLastestPayVerifyBankRsp) {
                // The user may have left the page before the record arrived; getString needs a host.
                if (!isAdded()) {
                    return;
                }
                // The tip is filled only when both the bank record and the user info exist;
                // otherwise the layout's own text stays.
                PayVerifyBankInfo payVerifyBankInfo = getLastestPayVerifyBankRsp.getPayVerifyBankInfo();
                if ((payVerifyBankInfo != null) && (getUserInfo() != null)) {
                    // Replaces the #accountName# and #bankAccount# placeholders in the template
                    // with the login user name and the record's bank account.
                    confirmAmountTip.setText(getString(R.string.confirm_amount_detail)
                            .replace("#accountName#", getUserInfo().getLoginUserName())
                            .replace("#bankAccount#", payVerifyBankInfo.getBankAccount()));
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK));
    }

    private void showLeftConfirmChances(int leftConfirmChances) {
        // Exactly 2 selects amountTip; any other count, such as 1 or 0, selects amountTipOnce.
        leftConfirmChancesTip.setText(
                leftConfirmChances == 2 ? getString(R.string.amountTip) : getString(R.string.amountTipOnce));
    }

    /**
     * Accepts "0." followed by one or two decimals from 0.02 to 0.99. "0.05", "0.5" and "0.10"
     * pass, while "0.01", "0.00", "1.00", ".5" and "0.100" fail, since matches() must cover the
     * whole string.
     */
    private boolean validateAmount(String amount) {
        if (StringUtils.isEmpty(amount)) {
            return false;
        }
        Matcher validateAmount = Pattern.compile("0\\.0[2-9]|0\\.[1-9][0-9]|0\\.[1-9]").matcher(amount);
        return validateAmount.matches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank_authentication_confirm_amount, container, false);
        ButterKnife.bind(this, v);
        // User info is loaded before loadBankInfo and the attempt text so that both can read it;
        // the bank fetch finishes later on the main thread.
        loadUserInfo();
        loadBankInfo();
        if (userInfo != null) {
            // The first attempt text comes from the cached user info; after a wrong amount, the
            // count from the server response replaces it.
            showLeftConfirmChances(userInfo.getLeftAmtVerifyQuantity());
        }
        bindListeners();
        return v;
    }

    private UserInfo getUserInfo() {
        return userInfo;
    }
}
