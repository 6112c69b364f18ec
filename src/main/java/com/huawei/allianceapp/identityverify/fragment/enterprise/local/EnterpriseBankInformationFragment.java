/*
 * Collects a company's bank account, branch and contact details, validates them, has the embedded
 * agreement notice signed, and then submits everything through BankInfoAdapterModel. Picking a
 * bank clears the area and branch. The area picker goes from province to city to county before the
 * branch list loads, and picking a branch fills its number from BankInfoAdapterModel's branch map.
 * A phone or email that differs from the value passed in the arguments needs a code, which is sent
 * and checked through ApiClient2, with the result shown on the matching VerificationCodeLayout. A
 * wait layout covers the form and is hidden by waitTask, a CountdownWatcher built with a count of
 * two and started from both the bank-list callback and the AcceptEDMModel notification. The
 * entered values are written into the host activity's shared DeveloperInfo and PayVerifyBankInfo,
 * and those same objects are sent.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;
import com.huawei.allianceapp.identityverify.watcher.CountdownWatcher;
import com.huawei.allianceapp.identityverify.model.AcceptEDMModel;
import com.huawei.allianceapp.identityverify.watcher.AuthEmailTextWatcher;
import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.model.BankInfoAdapterModel;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.ValidationPatterns;
import com.huawei.allianceapp.ValidationTextWatcher;
import com.huawei.allianceapp.identityverify.activity.SubmittedSuccessfullyActivity;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;
import com.huawei.allianceapp.identityverify.bean.SubmitPayVerifyRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.fragment.common.NoticeBeforeSubmitFragment;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * This is the bank and contact step of enterprise verification. A changed phone or email must pass
 * a code check, the agreement must be signed, and then the data is submitted. It observes
 * AcceptEDMModel for the wait task.
 */
public class EnterpriseBankInformationFragment extends BaseAuthDialogFragment implements OnAddressSelectedListener, Observer {

    private static final String TAG = "EnterpriseBankInfoFragment";

    /**
     * Argument key whose value becomes contactMobileLast4No, which prefills the phone field and
     * lets an unchanged phone pass without an SMS code.
     */
    public static final String ARGS_MOBILE_LAST_4_NO = "mobile";

    /**
     * Argument key whose value becomes defaultEmail, which prefills the email field and lets an
     * unchanged email pass without an email code.
     */
    public static final String ARGS_EMAIL = "email";

    /**
     * Count passed to waitTask; startCountdown is called from two places, the bank-list result and
     * update.
     */
    private static final int CONST_TWO = 2;

    /**
     * Set in setupViews by casting getActivity(); it owns the DeveloperInfo, CorpDeveloper and
     * PayVerifyBankInfo that submitInfo fills and sends.
     */
    public EnterpriseAuthenticationBaseActivity hostActivity;

    /**
     * Read from the arguments in setupViews. validateInputs compares the typed phone with it to
     * decide whether a verified SMS code is required.
     */
    public String contactMobileLast4No;

    /**
     * Cached so that a second onCreateView returns the same view instead of building views,
     * listeners and the agreement child fragment again.
     */
    public View rootView;

    /**
     * Its callback hides waitLayout; it is started once per bank-list result and once per matching
     * AcceptEDMModel notification.
     */
    public CountdownWatcher waitTask;

    // 银行信息标题框
    public ImageView backImageView;

    public TextView titleTextView;

    // 银行信息编辑框
    public ImageView iconBankImageView;

    public DropdownSpinner bankDropdownSpinner;

    public TextView bankTipTextView;

    public TextView bankAreaTextView;

    public TextView bankAreaTipTextView;

    public DropdownSpinner branchBankSpinner;

    public TextView branchBankTipTextView;

    public EditText businessAccountInputEditText;

    public TextView businessAccountTipTextView;

    public ImageView contactNameImageView;

    public EditText contactNameEditText;

    public TextView contactNameTipTextView;

    public ImageView contactCtfCodeImageView;

    public EditText contactCtfCodeEditText;

    public TextView contactCtfCodeTipTextView;

    public ImageView contactPhoneImageView;

    public EditText contactPhoneEditText;

    public TextView contactPhoneTipTextView;

    public ImageView contactEmailImageView;

    public EditText contactEmailEditText;

    public TextView contactEmailTipTextView;

    public EditText otherContactEditText;

    public TextView otherContactTipTextView;

    public TextView nextBtn;

    public TextView bankNoTitleTextView;

    public EditText bankNoInputEditText;

    public EditText bankAccountNameEditText;

    /**
     * Created in setupViews and shared by the phone watcher and the send-code call; cancelled and
     * set to null in onDestroy.
     */
    public CountDownTimer phoneAuthCodeTimer;

    /**
     * Created in setupViews and shared by the email watcher and the send-code call; cancelled and
     * set to null in onDestroy.
     */
    public CountDownTimer emailAuthCodeTimer;

    /**
     * Read from the arguments; validateInputs compares the typed email with it to decide whether a
     * verified email code is required.
     */
    public String defaultEmail;

    public VerificationCodeLayout phoneAuthCodeLayout;

    public VerificationCodeLayout emailAuthCodeLayout;

    public RecyclerView channelRecyclerView;

    /**
     * Child fragment placed under notice_layout. It signs the agreement, reports the EDM checkbox
     * used in submitInfo, and is checked by handleNoticeBeforeSubmit.
     */
    public NoticeBeforeSubmitFragment agreementFragment;

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        fillLearnChannels(developerInfo, otherContactEditText);
    }

    @Override
    public void applyUserInfo(UserInfo userInfo) {
        fillDefaultContacts();
    }

    @Override
    public void applyCorpDeveloper(CorpDeveloper developer) {
        // no op
    }

    /**
     * Account name always comes from the company name; phone and email are only set when the
     * arguments supplied them, so an empty default leaves the field as it is.
     */
    private void fillDefaultContacts() {
        bankAccountNameEditText.setText(hostActivity.getCorpDeveloper().getCorpName());
        if (!TextUtils.isEmpty(defaultEmail)) {
            contactEmailEditText.setText(defaultEmail);
        }
        if (!TextUtils.isEmpty(contactMobileLast4No)) {
            contactPhoneEditText.setText(contactMobileLast4No);
        }
    }

    /**
     * Shared by all three picker steps; this fragment registers itself as its listener each time
     * it is shown.
     */
    public BottomSelectorDialog areaPickerDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The cached view skips all setup below, so listeners and the agreement fragment are added
        // only once.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_enterprise_bank_informatioin, container, false);
        backImageView = rootView.findViewById(R.id.actionbar_back_iv);
        titleTextView = rootView.findViewById(R.id.actionbar_title_tv);
        iconBankImageView = rootView.findViewById(R.id.bank);
        bankDropdownSpinner = rootView.findViewById(R.id.bankSpinner);
        bankTipTextView = rootView.findViewById(R.id.bankSpinnerTip);
        bankAreaTextView = rootView.findViewById(R.id.areaInput);
        bankAreaTipTextView = rootView.findViewById(R.id.areaTip);
        branchBankSpinner = rootView.findViewById(R.id.branchBankSpinner);
        branchBankTipTextView = rootView.findViewById(R.id.branchBankSpinnerTip);
        businessAccountInputEditText = rootView.findViewById(R.id.businessAccountInput);
        contactNameImageView = rootView.findViewById(R.id.contactName);
        contactNameEditText = rootView.findViewById(R.id.contactNameInput);
        contactNameTipTextView = rootView.findViewById(R.id.contactNameTip);
        contactCtfCodeImageView = rootView.findViewById(R.id.contactCtfCode);
        contactCtfCodeEditText = rootView.findViewById(R.id.contactCtfCodeInput);
        contactCtfCodeTipTextView = rootView.findViewById(R.id.contactCtfCodeTip);
        contactPhoneImageView = rootView.findViewById(R.id.contactPhone);
        contactPhoneEditText = rootView.findViewById(R.id.contactPhoneInput);
        contactPhoneTipTextView = rootView.findViewById(R.id.contactPhoneTip);
        phoneAuthCodeLayout = rootView.findViewById(R.id.smsAuthCodeLayout);
        contactEmailImageView = rootView.findViewById(R.id.contactEmail);
        contactEmailEditText = rootView.findViewById(R.id.contactEmailInput);
        contactEmailTipTextView = rootView.findViewById(R.id.contactEmailTip);
        emailAuthCodeLayout = rootView.findViewById(R.id.emailAuthCodeLayout);
        channelRecyclerView = rootView.findViewById(R.id.recycler_view);
        otherContactEditText = rootView.findViewById(R.id.contactOtherInput);
        otherContactTipTextView = rootView.findViewById(R.id.contactchannelTip);
        nextBtn = rootView.findViewById(R.id.nextBtn);
        bankNoTitleTextView = rootView.findViewById(R.id.bankNoTitle);
        bankNoInputEditText = rootView.findViewById(R.id.bankNoInput);
        bankAccountNameEditText = rootView.findViewById(R.id.bankAccountNameInput);
        businessAccountTipTextView = rootView.findViewById(R.id.businessAccountTip);
        waitLayout = rootView.findViewById(R.id.waitLayout);
        businessInformation = rootView.findViewById(R.id.enterprise_basic_information);
        // The form stays hidden behind the wait layout until the bank-list callback reveals it.
        waitLayout.setVisibility(View.VISIBLE);
        businessInformation.setVisibility(View.GONE);
        // setupViews must run before bindListeners, because it reads the arguments and creates the
        // two timers that the watchers in bindListeners receive.
        setupViews();
        bindListeners();
        loadCorpDeveloperInfo();
        return rootView;
    }

    private void setupViews() {
        // Hides the wait layout once the countdown finishes.
        waitTask = new CountdownWatcher(CONST_TWO, () -> {
            hideWaitLayout();
        });
        // Channel options are laid out in three columns.
        channelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        setupChannelAdapter(otherContactTipTextView, otherContactEditText);
        channelRecyclerView.setAdapter(accessAdapter);
        emailAuthCodeTimer = createCodeTimer(emailAuthCodeLayout);
        phoneAuthCodeTimer = createCodeRetryTimer(phoneAuthCodeLayout);
        titleTextView.setText(R.string.enterprise_bank_information);
        areaPickerDialog = new BottomSelectorDialog(getContext());
        phoneAuthCodeLayout.setAuthCodeInputHint(R.string.sms_auth_code_name);
        Bundle bundle = getArguments();
        if (bundle != null) {
            contactMobileLast4No = bundle.getString(ARGS_MOBILE_LAST_4_NO);
            defaultEmail = bundle.getString(ARGS_EMAIL);
        }
        // The cast requires the host to be an EnterpriseAuthenticationBaseActivity; any other host
        // throws ClassCastException.
        hostActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        BankInfoAdapterModel.loadBankList(getContext(), bankDropdownSpinner, new ResultCallback4() {
            @Override
            public void onFailure(String errorCode) {
                // Success and failure both start the countdown and reveal the form, so the page
                // never stays fully blocked on a failed load.
                waitTask.startCountdown();
                businessInformation.setVisibility(View.VISIBLE);
                // An empty error code is handled as no network: a toast is shown and the flow
                // steps back, but only while the activity is alive. A non-empty code shows its
                // mapped message and stays on this page.
                if (TextUtils.isEmpty(errorCode)) {
                    ToastManager.getInstance().showToast(getContext(), R.string.error_auth_no_network);
                    if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                        hostActivity.goToPreviousPage();
                    }
                } else {
                    ToastManager.getInstance().showToastText(getContext(),
                        ErrorCodeMessages.getInstance().getErrorMessage(errorCode));
                }
            }

            @Override
            public void onSuccess() {
                waitTask.startCountdown();
                businessInformation.setVisibility(View.VISIBLE);
            }
        });
        // 初始化fragment
        AcceptEDMModel.getInstance().addObserver(this);
        agreementFragment = new NoticeBeforeSubmitFragment();
        try {
            // commitAllowingStateLoss lets the add proceed even after state was saved; any
            // exception is only logged, so onCreateView still returns the view.
            getChildFragmentManager().beginTransaction().addToBackStack(null).add(R.id.notice_layout, agreementFragment,
                "agreementNoticeFragment").commitAllowingStateLoss();
        } catch (IllegalStateException e1) {
            AppLog.logDebug(TAG, "initFragments IllegalStateException");
        } catch (Exception e2) {
            AppLog.logDebug(TAG, "initFragments Exception");
        }
    }

    private void bindListeners() {
        // Live feedback uses the same patterns and messages that validateInputs applies when Next
        // is pressed.
        businessAccountInputEditText.addTextChangedListener(
            new ValidationTextWatcher(businessAccountTipTextView, ValidationPatterns.BUSINESS_ACCOUNT,
                getString(R.string.business_account_required), getString(R.string.business_account_invalid)));
        contactNameEditText.addTextChangedListener(
            new TextVisibilityWatcher(contactNameTipTextView));
        contactCtfCodeEditText.addTextChangedListener(
            new ValidationTextWatcher(contactCtfCodeTipTextView, ValidationPatterns.ID_CARD,
                getString(R.string.id_card_no_required), getString(R.string.ctf_code_invalid)));
        // The email and phone watchers receive the prefilled value together with its code layout
        // and timer, the same value that validateInputs compares against.
        contactEmailEditText.addTextChangedListener(
            new AuthEmailTextWatcher(contactEmailTipTextView, defaultEmail, emailAuthCodeLayout, null,
                emailAuthCodeTimer));
        contactPhoneEditText.addTextChangedListener(
            new PhoneTextWatcher(contactPhoneTipTextView, contactMobileLast4No, phoneAuthCodeLayout,
                null, phoneAuthCodeTimer));
        backImageView.setOnClickListener(view -> onBackClick(view));
        bankDropdownSpinner.setOnItemSelectedListener((adapterView, view, i, l) -> onBankSelected(adapterView, view, i, l));
        bankAreaTextView.setOnClickListener(view -> onAreaClick(view));
        branchBankSpinner.setOnItemSelectedListener((adapterView, view, i, l) -> onBranchBankSelected(adapterView, view, i, l));
        nextBtn.setOnClickListener(view -> onNextClick(view));
        phoneAuthCodeLayout.setAuthCodeButtonOnClick(view -> onPhoneAuthCodeClick(view));
        // The phone watcher is built with 1 and only its onSmsCodeEntered does work; the email
        // watcher below uses 0 and only its onEmailCodeEntered does work. Each one checks the
        // entered code with the server.
        phoneAuthCodeLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(phoneAuthCodeLayout.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                @Override
                public void onSmsCodeEntered(CharSequence s) {
                    checkSmsAuthCode(s);

                }

                @Override
                public void onEmailCodeEntered(CharSequence s) {
                }
            }, 1));
        emailAuthCodeLayout.setAuthCodeButtonOnClick(view -> onEmailAuthCodeClick(view));
        emailAuthCodeLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(emailAuthCodeLayout.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                @Override
                public void onSmsCodeEntered(CharSequence s) {
                }

                @Override
                public void onEmailCodeEntered(CharSequence s) {
                    checkEmailAuthCode(s);
                }
            }, 0));
        iconBankImageView.setOnClickListener(view -> onBankTipClick(view));
        contactNameImageView.setOnClickListener(view -> onContactNameTipClick(view));
        contactCtfCodeImageView.setOnClickListener(view -> onCtfCodeTipClick(view));
        contactPhoneImageView.setOnClickListener(view -> onPhoneTipClick(view));
        contactEmailImageView.setOnClickListener(view -> onEmailTipClick(view));
    }

    /**
     * Built on hostActivity; the listener runs when the confirm button is pressed.
     */
    public final void showErrorDialog(String errorReason, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(hostActivity).setMessage(errorReason).setPositiveButton(getString(R.string.confirm),
            listener).create().show();
    }

    /**
     * Area, branch and branch number all depend on the bank, so they are cleared here. The branch
     * spinner drops to its single placeholder entry until an area is picked, and validateInputs
     * rejects that placeholder.
     */
    public final void onBankSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mBankName = adapterView.getAdapter().getItem(i).toString();
        bankTipTextView.setVisibility(View.GONE);
        bankAreaTextView.setText("");
        branchBankSpinner.setText("");
        bankNoInputEditText.setText("");
        bankNoTitleTextView.setVisibility(View.GONE);
        bankNoInputEditText.setVisibility(View.GONE);
        // Copied into a LinkedList because Arrays.asList returns a fixed-size list.
        List<String> branchBankList = new LinkedList<>(
            Arrays.asList(AllianceApplication.getInstance().getApplicationContext().getString(
                R.string.please_select_branch_bank)));
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(
            AllianceApplication.getInstance().getApplicationContext(), R.layout.location_spinner, branchBankList);
        branchBankSpinner.setAdapter(arrayAdapter, branchBankList);
    }

    /**
     * Finds the branch number by branch name. Picking a branch that has a number fills and shows
     * the number field and hides the branch tip. Picking the placeholder or a name with no entry
     * clears and hides the number and shows the tip.
     */
    public final void onBranchBankSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String selectedItem = adapterView.getAdapter().getItem(i).toString();
        // 根据支行名称填写支行行号
        String bankNo = (String) BankInfoAdapterModel.getBranchNumberMap().get(selectedItem);
        if (!TextUtils.isEmpty(bankNo)) {
            bankNoInputEditText.setText(bankNo);
            bankNoTitleTextView.setVisibility(View.VISIBLE);
            bankNoInputEditText.setVisibility(View.VISIBLE);
            branchBankTipTextView.setVisibility(View.GONE);
        } else {
            bankNoInputEditText.setText("");
            bankNoTitleTextView.setVisibility(View.GONE);
            bankNoInputEditText.setVisibility(View.GONE);
            branchBankTipTextView.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View view) {
        hostActivity.goToPreviousPage();
    }

    /**
     * The agreement is signed only when every check passes; SignAgreementCallback calls submitInfo
     * when signing succeeds.
     */
    private void onNextClick(View view) {
        if (validateInputs()) {
            // 开始签署协议，成功后自动提交
            agreementFragment.signAgreement(new SignAgreementCallback(this));
        }
    }

    public final void onCtfCodeTipClick(View view) {
        showTipPopup(view, getString(R.string.contact_enterprise_ctfcode_tips));
    }

    public final void onPhoneTipClick(View view) {
        showTipPopup(view, getString(R.string.contact_enterprise_phone_tips));
    }

    /**
     * Sends a code to the typed phone; the layout and timer are passed so the send call can update
     * them.
     */
    private void onPhoneAuthCodeClick(View view) {
        String mobile = contactPhoneEditText.getText().toString();
        ApiClient2.obtainInstance().sendSmsAuthCode(hostActivity, mobile, phoneAuthCodeLayout,
            phoneAuthCodeTimer);
    }

    /**
     * Called by the SMS code watcher; the server result is passed to onPhoneCodeChecked.
     */
    private void checkSmsAuthCode(CharSequence code) {
        String mobile = contactPhoneEditText.getText().toString().trim();
        ApiClient2.obtainInstance().verifyAccount(mobile, code, result -> {
            onPhoneCodeChecked(result);
        });
    }

    private void onEmailTipClick(View view) {
        showTipPopup(view, getString(R.string.contact_enterprise_email_tips));
    }

    /**
     * Sends a code to the trimmed email; the layout and timer are passed so the send call can
     * update them.
     */
    public final void onEmailAuthCodeClick(View view) {
        String email = contactEmailEditText.getText().toString().trim();
        ApiClient2.obtainInstance().sendEmailAuthCode(hostActivity, email, emailAuthCodeLayout,
            emailAuthCodeTimer);
    }

    /**
     * Called by the email code watcher; the server result is passed to onEmailCodeChecked.
     */
    private void checkEmailAuthCode(CharSequence code) {
        String email = contactEmailEditText.getText().toString().trim();
        ApiClient2.obtainInstance().verifyEmailAuthCode(email, code, 0, result -> {
            onEmailCodeChecked(result);
        });
    }

    // 银行信息标题框点击响应
    private void onBankTipClick(View view) {
        String tip = getString(R.string.bank_infor_mation_tips1);
        showTipPopup(view, tip);
    }

    public final void onContactNameTipClick(View view) {
        String tip = getString(R.string.bank_infor_mation_tips2);
        showTipPopup(view, tip);
    }

    private void onAreaClick(View view) {
        showAreaPicker();
    }

    /**
     * With no bank chosen there is nothing to query, so the click does nothing. Otherwise that
     * bank's provinces are loaded into the dialog, and this fragment receives the province, city
     * and county picks.
     */
    private void showAreaPicker() {
        if (!TextUtils.isEmpty(mBankName)) {
            BankInfoAdapterModel.loadProvinceList(mBankName, areaPickerDialog);
            areaPickerDialog.setOnAddressSelectedListener(this);
            areaPickerDialog.show();
        }
    }

    public final void onEmailCodeChecked(VerifyEmailAuthCodeRsp result) {
        // An empty error code counts as a passed check: no code gives true, and any code gives
        // false.
        boolean checkResult = TextUtils.isEmpty(result.getErrorCode());
        emailAuthCodeLayout.setAuthCodeCheckStatus(checkResult);
    }

    public final void onPhoneCodeChecked(VerifyRsp result) {
        boolean checkResult = TextUtils.isEmpty(result.getErrorCode());
        phoneAuthCodeLayout.setAuthCodeCheckStatus(checkResult);
    }

    @Override
    public void onProvinceSelected(Province province) {
        // Loads the chosen province's cities for the current bank, using the province's short
        // Chinese name.
        BankInfoAdapterModel.loadCityList(mBankName, province.getShortNameCn(), areaPickerDialog, null);
    }

    @Override
    public void onCitySelected(Province province, City city) {
        // Picking a city only refreshes the selector; nothing is stored until a county is picked.
        BankInfoAdapterModel.refreshBankSelector(areaPickerDialog, null);
    }

    /**
     * Only province and city are stored and shown; the county is not used. The text joins the two
     * names with no separator, and the branch list for bank, province and city is loaded into the
     * branch spinner.
     */
    @Override
    public void onCountySelected(Province province, City city, County county) {
        mProvince = province.getShortNameCn();
        mCity = city.getChineseName();
        // 省市地区
        String areaText = province.getShortNameCn() + city.getChineseName();
        bankAreaTextView.setText(areaText);
        areaPickerDialog.dismiss();
        BankInfoAdapterModel.loadBranchBankList(mBankName, province.getShortNameCn(), city.getChineseName(),
            branchBankSpinner, null);
        bankAreaTipTextView.setVisibility(View.GONE);
    }

    /**
     * Every check runs even after an earlier one fails, because each &= evaluates its right side,
     * so all error tips show at once. The result is true only if all checks pass, including the
     * agreement.
     */
    public final boolean validateInputs() {
        // Phone passes when its format is valid and either it equals contactMobileLast4No or
        // phoneAuthCodeLayout.checkAuthCode() is true; email follows the same rule against
        // defaultEmail. Because of &&, the code check is skipped when the format already fails.
        // Leaving the prefilled phone untouched therefore needs no code.
        boolean result = true;

        // 检查银行名称是否选择, 未选择则给出错误提示
        if (TextUtils.isEmpty(mBankName)) {
            bankTipTextView.setVisibility(View.VISIBLE);
            result = false;
        }

        // 检查开户省市是否选择, 未选择则给出错误提示
        if (TextUtils.isEmpty(bankAreaTextView.getText().toString())) {
            bankAreaTipTextView.setVisibility(View.VISIBLE);
            result = false;
        }
        // 检查开户支行是否选择, 未选择则给出错误提示
        if (TextUtils.isEmpty(branchBankSpinner.getText().toString())
            || branchBankSpinner.getText().toString().equals(getString(R.string.please_select_branch_bank))) {
            // Also reached when the spinner still shows the placeholder that onBankSelected
            // inserted.
            branchBankTipTextView.setVisibility(View.VISIBLE);
            result = false;
        }
        // 企业银行账号不能为空
        result &= ValidationTextWatcher.validate(businessAccountInputEditText.getText().toString(),
            businessAccountTipTextView, ValidationPatterns.BUSINESS_ACCOUNT,
            getString(R.string.business_account_required), getString(R.string.business_account_invalid));
        // 企业联系人不能为空
        result &= TextVisibilityWatcher.updateVisibility(contactNameEditText.getText().toString(),
            contactNameTipTextView);
        // 证件号不能为空
        result &= ValidationTextWatcher.validate(contactCtfCodeEditText.getText().toString(),
            contactCtfCodeTipTextView, ValidationPatterns.ID_CARD, getString(R.string.id_card_no_required),
            getString(R.string.ctf_code_invalid));
        // 校验电话号码合法性
        result &= InfoValidUtil.validatePhoneInput(contactPhoneEditText.getText().toString().trim(),
            contactMobileLast4No, contactPhoneTipTextView, phoneAuthCodeLayout, null, null)
            && (contactPhoneEditText.getText().toString().equals(contactMobileLast4No)
            || phoneAuthCodeLayout.checkAuthCode());
        // 校验邮箱合法性
        result &= InfoValidUtil.validateEmailInput(contactEmailEditText.getText().toString().trim(),
            defaultEmail, contactEmailTipTextView, emailAuthCodeLayout, null, null)
            && (contactEmailEditText.getText().toString().equals(defaultEmail)
            || emailAuthCodeLayout.checkAuthCode());
        result &= validateChannels(otherContactTipTextView, otherContactEditText);
        // 检查是否勾选协议
        result &= handleNoticeBeforeSubmit(agreementFragment);

        return result;
    }

    /**
     * Runs only after the agreement is signed. It writes into the host's shared objects and then
     * sends those same objects, read back from hostActivity.
     */
    public final void submitInfo() {
        // 保存银行信息数据
        PayVerifyBankInfo bankInfo = hostActivity.getPayVerifyBankInfo();
        bankInfo.setCountry("CN");
        bankInfo.setBankName(mBankName);
        // The branch name comes from the spinner's selected item, while the branch number comes
        // from the field that onBranchBankSelected filled.
        bankInfo.setBranchName(branchBankSpinner.getSelectedItem().toString());
        bankInfo.setBankAcctName(bankAccountNameEditText.getText().toString());
        bankInfo.setBankAccount(businessAccountInputEditText.getText().toString());
        bankInfo.setBranchNumber(bankNoInputEditText.getText().toString());
        bankInfo.setProvince(mProvince);
        bankInfo.setCity(mCity);

        // 保存联系人数据
        DeveloperInfo developerInfo = hostActivity.getDeveloperInfo();
        developerInfo.setContactName(contactNameEditText.getText().toString());
        developerInfo.setContactIdCard(contactCtfCodeEditText.getText().toString());
        // A fixed prefix is added to the typed digits before they are stored.
        developerInfo.setContactPhone("0086" + contactPhoneEditText.getText().toString());
        // A code is stored only when one was typed; an empty input leaves developerInfo's current
        // code as it was.
        if (!TextUtils.isEmpty(phoneAuthCodeLayout.getAuthCodeInput())) {
            developerInfo.setSmsAuthCode(phoneAuthCodeLayout.getAuthCodeInput());
        }
        developerInfo.setContactEmail(contactEmailEditText.getText().toString().trim());
        if (!TextUtils.isEmpty(emailAuthCodeLayout.getAuthCodeInput())) {
            developerInfo.setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        }
        // 保存EDM信息数据
        developerInfo.setAcceptEDM(agreementFragment.isEdmChecked() ? "1" : "2");
        // 保存联络渠道数据
        saveLearnChannels(developerInfo, otherContactEditText);
        // Shown before the request and cancelled in the response handler.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.real_name_info_submiting));
        // 提交数据到服务器
        BankInfoAdapterModel.submitPayVerify(hostActivity.getDeveloperInfo(), hostActivity.getCorpDeveloper(),
                hostActivity.getPayVerifyBankInfo(), new ResultCallback4<SubmitPayVerifyRsp>() {
                    @Override
                    public void onResponse(SubmitPayVerifyRsp result) {
                        // Nothing happens when the activity is finishing or destroyed, so no
                        // dialog or screen is opened on it.
                        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                            progressDialog.cancel();
                            final String errorCode = result.getErrorCode();
                            // A non-empty error code shows its mapped message. For code 70009006,
                            // confirming clears the phone, shows the phone hint and hides the SMS
                            // code layout.
                            if (!TextUtils.isEmpty(errorCode)) {
                                showErrorDialog(ErrorCodeMessages.getInstance().getErrorMessage(errorCode),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int i) {
                                                if ("70009006".equals(errorCode)) {
                                                    contactPhoneTipTextView.setText(R.string.contact_phone_hint);
                                                    contactPhoneTipTextView.setVisibility(View.VISIBLE);
                                                    contactPhoneEditText.setText("");
                                                    phoneAuthCodeLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                            } else {
                                // Success opens the confirmation screen and finishes the host,
                                // which ends this flow.
                                Intent intent = new Intent(hostActivity, SubmittedSuccessfullyActivity.class);
                                IntentUtils.safeStartActivity(hostActivity, intent);
                                hostActivity.finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further AcceptEDMModel notifications and countdown ticks once the fragment is
        // destroyed.
        AcceptEDMModel.getInstance().deleteObserver(this);
        if (phoneAuthCodeTimer != null) {
            phoneAuthCodeTimer.cancel();
            phoneAuthCodeTimer = null;
        }
        if (emailAuthCodeTimer != null) {
            emailAuthCodeTimer.cancel();
            emailAuthCodeTimer = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            return;
        }

        // On being shown again, the account name is reset from the company name and the company
        // info is reloaded.
        bankAccountNameEditText.setText(hostActivity.getCorpDeveloper().getCorpName());
        loadCorpDeveloperInfo();
    }

    /**
     * Set only when a county is picked; submitInfo sends it as the account's province.
     */
    public String mProvince;

    /**
     * Set only when a county is picked; submitInfo sends it as the account's city.
     */
    public String mCity;

    /**
     * Set by onBankSelected from the adapter item. While empty, the area picker does not open and
     * validation fails.
     */
    public String mBankName;

    public LinearLayout waitLayout;

    public ScrollView businessInformation;

    @Override
    public void update(Observable observable, Object data) {
        // Only a notification from the AcceptEDMModel singleton that carries an AcceptEDMRsp
        // advances waitTask; anything else is ignored.
        if (observable == AcceptEDMModel.getInstance() && data instanceof AcceptEDMRsp) {
            waitTask.startCountdown();
        }
    }

    /**
     * Runs as waitTask's callback.
     */
    public final void hideWaitLayout() {
        waitLayout.setVisibility(View.GONE);
    }
}
