/*
 * Drives the bank-account step of enterprise real-name authentication: it loads a bank list, lets
 * the user narrow bank, province, city and branch in turn, fills the branch number, and submits
 * the collected data. Each dropdown choice starts a BankDataLoader call for the next level, which
 * uses the names stored earlier in bankName and provinceName. While a load runs, the form is
 * dimmed and its inputs are locked. Next checks network and the business account, copies the form
 * into the host activity's shared bank-info object, and sends it on a background executor. A reply
 * with no error code moves the activity to its next page.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.BankDataLoader;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.beans.http.SubmitPayVerifyReq;
import com.huawei.allianceapp.beans.http.SubmitPayVerifyRsp;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

import java.util.HashMap;
import java.util.Map;
import com.huawei.allianceapp.ThreadPools;

public class EnterpriseBankInformationFragment extends BaseFragment {
    /**
     * Message code for the no-network case, and the only value handleMessage reacts to; any other
     * what is ignored.
     */
    private static int noNetworkWhat = 1;

    private Context context;

    private EnterpriseAuthenticationBaseActivity activity;

    @BindView(R.id.businessAccountTip)
    TextView businessAccountTip;

    @BindView(R.id.bankAccountNameInput)
    EditText bankAccountNameInput;

    @BindView(R.id.bankNoInput)
    EditText bankNoInput;

    @BindView(R.id.city)
    DropdownSpinner city;

    @BindView(R.id.branchBankSpinner)
    DropdownSpinner branchBankSpinner;

    @BindView(R.id.businessAccountInput)
    EditText businessAccountInput;

    @BindView(R.id.province)
    DropdownSpinner province;

    @BindView(R.id.bankSpinner)
    DropdownSpinner bankSpinner;

    @BindView(R.id.enterprise_basic_back_button)
    ImageView enterpriseBasicBackButton;

    @BindView(R.id.previousBtn)
    LinearLayout previousBtn;

    @BindView(R.id.nextBtn)
    LinearLayout nextBtn;

    @BindView(R.id.waitLayout)
    LinearLayout mWaitLayout;

    @BindView(R.id.enterprise_basic_information)
    ScrollView enterpriseBasicInformation;

    private String provinceName;

    private String bankName;

    /**
     * Handles the no-network message sent by loadBankList: hides the wait layer, shows a toast and
     * returns the activity to the previous page.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == noNetworkWhat) {
                mWaitLayout.setVisibility(View.GONE);
                ToastUtils2.getInstance().showToast(getContext(), R.string.no_network);
                activity.goPreviousPage();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_bank_informatioin, container, false);
        // Fills every @BindView field from the inflated view; every statement below reads those
        // fields, so this must come first.
        ButterKnife.bind(this, view);

        // The form starts at half opacity with its inputs locked, and only a successful bank load
        // restores full opacity and enables it.
        enterpriseBasicInformation.setAlpha(0.5f);
        setInputsEnabled(false);

        loadBankList();

        bindListeners();

        return view;
    }

    /**
     * Runs each time the fragment is shown again; hiding returns early, and showing refreshes the
     * account name and reloads the bank list.
     */
    @Override
    public void onHiddenChanged(boolean isHide) {
        if (isHide) {
            return;
        }
        bankAccountNameInput.setText(activity.getCorpDeveloper().getCorpName());
        loadBankList();
    }

    @NonNull
    @Override
    public String getPageTag() {
        return "auth.enterprise.bank.accountInfo";
    }

    /**
     * Shows the wait layer, then either posts the no-network message or prefills the account name
     * from the corp developer and loads banks into bankSpinner.
     */
    private void loadBankList() {
        boolean isNetworkConnect = NetworkUtils.isNetworkConnected(getActivity());
        mWaitLayout.setVisibility(View.VISIBLE);

        // Sets the activity field every listener and the handler rely on; onCreateView calls this
        // before bindListeners, so clicks see it assigned. A host of another type throws
        // ClassCastException here.
        activity = (EnterpriseAuthenticationBaseActivity) getActivity();

        // Without a network the form stays dimmed and locked, since only the loader's onSuccess
        // unlocks it.
        if (!isNetworkConnect) {
            handler.sendEmptyMessage(noNetworkWhat);
            return;
        }
        bankAccountNameInput.setText(activity.getCorpDeveloper().getCorpName());
        BankDataLoader.loadBanks(context, bankSpinner, new ActionCallback() {
            @Override
            public void onSuccess() {
                mWaitLayout.setVisibility(View.GONE);
                enterpriseBasicInformation.setAlpha(1.0f);
                setInputsEnabled(true);
            }

            @Override
            public void onError(String code) {
                // On failure the form keeps its dimmed, disabled state.
                mWaitLayout.setVisibility(View.GONE);
                // An empty code is handled as a lost connection and sends the user back a page.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils2.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                    activity.goPreviousPage();
                } else {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils2.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                    } else {
                        // A non-empty code is turned into readable text through ErrorMessage, and
                        // the user stays on this page.
                        ToastUtils2.getInstance().showTextToast(getContext(), ErrorMessage.getInstance().getErrorMessage(code));
                    }
                }
            }
        });
    }

    private void bindListeners() {
        previousBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.goPreviousPage();
            }
        });
        // Cascade of lookups: bank leads to provinces, province to cities, city to branches. Each
        // stage locks the form while loading and unlocks it on success and error alike, so a
        // failed level still leaves the form usable.
        bankSpinner.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept in a field because the province, city and branch lookups and the final
                // submit all need it.
                bankName = parent.getAdapter().getItem(position).toString();
                mWaitLayout.setVisibility(View.VISIBLE);
                enterpriseBasicInformation.setAlpha(0.5f);
                setInputsEnabled(false);

                BankDataLoader.loadProvinces(context, bankName, province, new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        mWaitLayout.setVisibility(View.GONE);
                        enterpriseBasicInformation.setAlpha(1.0f);
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onError(String code) {
                        mWaitLayout.setVisibility(View.GONE);
                        enterpriseBasicInformation.setAlpha(1.0f);
                        setInputsEnabled(true);
                    }
                });
            }
        });
        province.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept for the branch lookup triggered by a later city choice.
                provinceName = parent.getAdapter().getItem(position).toString();
                mWaitLayout.setVisibility(View.VISIBLE);
                enterpriseBasicInformation.setAlpha(0.5f);
                setInputsEnabled(false);

                BankDataLoader.loadCities(context, bankName, provinceName, city, new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        mWaitLayout.setVisibility(View.GONE);
                        enterpriseBasicInformation.setAlpha(1.0f);
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onError(String code) {
                        mWaitLayout.setVisibility(View.GONE);
                        enterpriseBasicInformation.setAlpha(1.0f);
                        setInputsEnabled(true);
                    }
                });
            }
        });
        city.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Local only, since nothing after the branch query needs the city.
                String cityName = parent.getAdapter().getItem(position).toString();
                mWaitLayout.setVisibility(View.VISIBLE);
                enterpriseBasicInformation.setAlpha(0.5f);
                setInputsEnabled(false);

                BankDataLoader.loadBranches(context, bankName, provinceName, cityName, branchBankSpinner,
                        new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        mWaitLayout.setVisibility(View.GONE);
                        enterpriseBasicInformation.setAlpha(1.0f);
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onError(String code) {
                        mWaitLayout.setVisibility(View.GONE);
                        enterpriseBasicInformation.setAlpha(1.0f);
                        setInputsEnabled(true);
                    }
                });
            }
        });
        branchBankSpinner.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String branch = parent.getAdapter().getItem(position).toString();
                // The branch number comes from BankDataLoader given the selected branch text; the
                // field stays editable afterwards.
                bankNoInput.setText(BankDataLoader.getBranchNumber(branch));
            }
        });
        enterpriseBasicBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.goPreviousPage();
            }
        });
        // Checks run in order: network, then a filled business account, then submit; a failed
        // check returns before any request is made.
        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils2.getInstance().makeToast(getContext(), R.string.error_auth_no_network);
                    return;
                }
                // The helper returns true when the account is filled, so this stops only on an
                // empty account, after the tip is shown.
                if (!isBusinessAccountInvalid()) {
                    return;
                }
                submitPayVerify();
            }
        });
        businessAccountInput.addTextChangedListener(new TipTextWatcher(businessAccountTip));
    }

    /**
     * Toggles the seven input widgets together; the back, previous and next buttons are not
     * included and stay clickable while loads run.
     */
    private void setInputsEnabled(boolean enabled) {
        bankSpinner.setEnabled(enabled);
        province.setEnabled(enabled);
        city.setEnabled(enabled);
        branchBankSpinner.setEnabled(enabled);
        bankNoInput.setEnabled(enabled);
        bankAccountNameInput.setEnabled(enabled);
        businessAccountInput.setEnabled(enabled);
    }

    // Returns true when the business account is filled in; otherwise shows the tip.
    private boolean isBusinessAccountInvalid() {
        // Example: "" makes the tip visible and returns false, "6222" returns true. The tip is
        // never hidden here.
        boolean isCorpNameEmpty = StringUtils.isEmpty(businessAccountInput.getText().toString());
        boolean validInput = true;
        if (isCorpNameEmpty) {
            businessAccountTip.setVisibility(View.VISIBLE);
            validInput = false;
        }
        return validInput;
    }

    /**
     * Writes the form values into the activity's shared bank-info object, builds the request
     * around it, and blocks the screen with a progress dialog while the request runs on the
     * network executor.
     */
    private void submitPayVerify() {
        // Country is fixed to "CN" for every submission.
        activity.getPayVerifyBankInfo().setCountry("CN");
        activity.getPayVerifyBankInfo().setBankName(bankName);
        activity.getPayVerifyBankInfo().setBranchName(branchBankSpinner.getSelectedItem().toString());
        activity.getPayVerifyBankInfo().setBankAcctName(bankAccountNameInput.getText().toString());
        activity.getPayVerifyBankInfo().setBankAccount(businessAccountInput.getText().toString());
        activity.getPayVerifyBankInfo().setBranchNumber(bankNoInput.getText().toString());

        // The request carries the activity's own developer and bank-info objects, so it reflects
        // the values set just above.
        final SubmitPayVerifyReq submitPayVerifyReq = new SubmitPayVerifyReq();
        submitPayVerifyReq.setCorpDeveloper(activity.getCorpDeveloper());
        submitPayVerifyReq.setDeveloperInfo(activity.getDeveloperInfo());
        submitPayVerifyReq.setPayVerifyBankInfo(activity.getPayVerifyBankInfo());
        submitPayVerifyReq.setUserType(2);
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.real_name_info_submiting));
        new AsyncTask<SubmitPayVerifyReq, Void, SubmitPayVerifyRsp>() {
            @Override
            protected SubmitPayVerifyRsp doInBackground(SubmitPayVerifyReq... params) {
                // Holds the single entry "req", hence capacity 1.
                Map<String, Object> httpParams = new HashMap<String, Object>(1);
                httpParams.put("req", params[0]);
                // Runs synchronously, which is fine because doInBackground is off the main thread;
                // the result is passed to onPostExecute.
                return OpenGwHandler.requestSyncDetailed(context, "OpenCommon.DelegateTm.OpenUP_Server4User_submitPayVerify",
                        httpParams, SubmitPayVerifyRsp.class);
            }

            @Override
            protected void onPostExecute(SubmitPayVerifyRsp submitPayVerifyRsp) {
                // Closed first so that neither outcome leaves the dialog on screen.
                progressDialog.cancel();

                // A non-empty error code shows a dialog and keeps the user here; an empty code
                // counts as success.
                if (!StringUtils.isEmpty(submitPayVerifyRsp.getErrorCode())) {
                    showMessageDialog(ErrorMessage.getInstance().getErrorMessage(submitPayVerifyRsp.getErrorCode()));
                    return;
                }

                activity.goNextPage();
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK),
                submitPayVerifyReq);
    }

    private void showMessageDialog(String msg) {
        // A confirm button with a null listener just dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(msg)
                .setPositiveButton(getString(R.string.confirm), null)
                .create();
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreateView, so the loaders and the submit call receive a non-null context.
        super.onAttach(context);
        // This context is the one passed to BankDataLoader and OpenGwHandler.
        this.context=context;
    }

}
