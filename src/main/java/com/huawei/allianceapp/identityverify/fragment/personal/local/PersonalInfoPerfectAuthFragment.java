/*
 * Runs the personal bank-card detail form. onCreateView inflates the layout once, binds the views,
 * loads saved card, developer and job data, and shows a wait layout that delayedTask hides after
 * AcceptEDMModel reports an AcceptEDMRsp. Click and text listeners are bound only after the
 * card-info request returns, so the phone watcher gets the saved phone. A phone or email that
 * differs from the saved one needs an SMS or email code, checked through ApiClient2 as it is
 * typed. Submit validates the whole form and has the notice child fragment sign the agreement; on
 * success AgreementSignCallback calls requestSubmit, which sends a GetUserInfoCardReq and opens a
 * result screen.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.identityverify.model.AreaAdapterModel;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;
import com.huawei.allianceapp.identityverify.watcher.CountdownWatcher;
import com.huawei.allianceapp.identityverify.model.AcceptEDMModel;
import com.huawei.allianceapp.identityverify.watcher.AuthEmailTextWatcher;
import com.huawei.allianceapp.IdentityVerifyApi;
import com.huawei.allianceapp.identityverify.model.PersonalAuthModel;
import com.huawei.allianceapp.identityverify.fragment.common.JobAndCompanyInit;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.beans.http.RealNameBaseRsp;
import com.huawei.allianceapp.identityverify.activity.AuthenticationFailedActivity;
import com.huawei.allianceapp.identityverify.activity.AuthenticationSuccessfulActivity;
import com.huawei.allianceapp.identityverify.activity.BlocklistReviewActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalBankCardAuthenticationActivity;
import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;
import com.huawei.allianceapp.identityverify.bean.GetUserInfoCardListRsp;
import com.huawei.allianceapp.identityverify.bean.GetUserInfoCardReq;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.DeveloperAttributesAbs;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.bean.metadata.UserInfo4Card;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.fragment.common.NoticeBeforeSubmitFragment;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the address dialog's listener for the province, city and county steps, and observes
 * AcceptEDMModel from initData until onDestroy.
 */
public class PersonalInfoPerfectAuthFragment extends BaseAuthDialogFragment implements OnAddressSelectedListener,
        Observer {
    private static final String TAG = "PersonalInfoPerfectAuthFragment";

    private ImageView ivActionBarBack;
    private TextView actionBarTitle;

    private View rootView;
    private EditText etRealName;
    private EditText etIdCard;
    private EditText etBankCardNumber;
    private EditText etPhoneInput;
    private TextView tvContactPhoneTip;
    private VerificationCodeLayout vclSmsAuthCode;

    private ImageView ivPhoneIsCheck;
    private EditText etContactEmail;
    private TextView tvEmailTip;
    private VerificationCodeLayout vclEmailAuthCode;
    private ImageView ivEmailIsCheck;

    private EditText etAddress;
    private TextView tvAddressTip;
    private TextView tvBtnSubmit;
    private TextView tvArea;
    private TextView tvAreaTip;
    private RecyclerView rvContactChannel;
    private EditText etContactOther;
    private TextView tvContactChannelTip;

    /**
     * Baseline email from the "email" argument: an entered email equal to it needs no email code.
     * It stays "" when getArguments returns null.
     */
    private String userName = "";
    /**
     * Area names sent in the request. Only onCountySelected assigns them, so they are null until
     * the user picks an area in the dialog, and county is "" when no county was chosen.
     */
    private String province;
    private String city;
    private String county;
    private Context context;
    private BottomSelectorDialog addressDialog;

    /**
     * Saved phone from the card info with any leading "0086" removed. It stays null when the card
     * has no phone, so any typed phone then differs from it and needs a verified SMS code.
     */
    private String serverPhone;

    private CountDownTimer mEmailCountDownTimer;

    private CountDownTimer mSmsCountDownTimer;

    private PersonalBankCardAuthenticationActivity personalBankCardAuthenticationActivity;

    private LinearLayout rootLayout;

    private NoticeBeforeSubmitFragment agreementNoticeFragment;

    /**
     * Built in initData with hideWaitLayout as its callback; update starts its countdown.
     */
    private CountdownWatcher delayedTask;

    private static final int EDM_CALL_BACK = 1;

    private final JobAndCompanyInit infoFormHelper = new JobAndCompanyInit();

    /**
     * Gives AgreementSignCallback the private host activity; it is null until initData has run.
     */
    public static PersonalBankCardAuthenticationActivity getBankCardActivity(PersonalInfoPerfectAuthFragment fragment) {
        return fragment.personalBankCardAuthenticationActivity;
    }

    /**
     * Lets AgreementSignCallback start the submission once the agreement is signed; onSubmitClick
     * has already run the form checks by then.
     */
    public static void triggerSubmit(PersonalInfoPerfectAuthFragment fragment) {
        fragment.requestSubmit();
    }

    /**
     * Adds the notice fragment, which later signs the agreement and reports the EDM choice, under
     * notice_layout. commitAllowingStateLoss lets the add go through even after state was saved.
     * An exception is only logged, leaving agreementNoticeFragment created but not added.
     */
    private void initFragments() {
        agreementNoticeFragment = new NoticeBeforeSubmitFragment();
        try {
            getChildFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.notice_layout, agreementNoticeFragment, "agreementNoticeFragment")
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Logger.logDebug(TAG, "initFragments IllegalStateException");
        } catch (Exception e) {
            Logger.logDebug(TAG, "initFragments Exception");
        }
    }

    /**
     * Fills the address and area text from saved developer data. Area text is set only when both
     * province and city names are non-blank. The province, city and county fields used in the
     * request are assigned only in onCountySelected.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void applyIndivDeveloper(IndivDeveloper indivDeveloper) {
        if (StringUtils3.isBlank(indivDeveloper.getIndivAddress()) == false) {
            etAddress.setText(indivDeveloper.getIndivAddress());
        }

        String provinceCn = indivDeveloper.getProvinceName();
        String cityCn = indivDeveloper.getCityName();
        String countyCn = indivDeveloper.getCountyName();

        if (StringUtils3.isBlank(provinceCn) == false && StringUtils3.isBlank(cityCn) == false) {
            AreaAdapterModel.setProvince(provinceCn, cityCn, countyCn, tvArea);
        }
    }

    /**
     * Prefills the contact email only when the saved one is non-blank, then hands the developer
     * info and the other-channel field to fillLearnChannels; userInfo is not used here.
     */
    @Override
    public void applyDeveloperInfo(final DeveloperInfo developerInfo, UserInfo userInfo) {
        if (StringUtils3.isBlank(developerInfo.getContactEmail()) == false) {
            etContactEmail.setText(developerInfo.getContactEmail());
        }
        fillLearnChannels(developerInfo, etContactOther);
    }

    /**
     * Ignores userInfo and puts the email argument into the contact email field instead.
     */
    @Override
    public void applyUserInfo(UserInfo userInfo) {
        fillSavedEmail();
    }

    /**
     * Called from initView after every view is found, since it sets up the code layouts, action
     * bar and channel grid. Both countdown timers are created here, before bindListeners hands
     * them to the watchers.
     */
    private void initData() {
        delayedTask = new CountdownWatcher(EDM_CALL_BACK, () -> hideWaitLayout());
        personalBankCardAuthenticationActivity = (PersonalBankCardAuthenticationActivity) getActivity();
        // mSmsCountDownTimer is built on the SMS layout and is the one passed to the SMS send
        // and PhoneTextWatcher. mEmailCountDownTimer likewise drives the email layout. Keep
        // these pairings together.
        mEmailCountDownTimer = createCodeTimer(vclEmailAuthCode);
        mSmsCountDownTimer = createCodeRetryTimer(vclSmsAuthCode);
        vclSmsAuthCode.setAuthCodeInputHint(R.string.sms_auth_code_name);

        addressDialog = new BottomSelectorDialog(context);
        actionBarTitle.setText(R.string.personal_banking_information);

        // The "email" argument becomes the baseline for email validation and is what
        // fillSavedEmail shows.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userName = bundle.getString("email");
        }

        // Learn channels are laid out in a three-column grid, and the grid takes no part in nested
        // scrolling.
        rvContactChannel.setLayoutManager(new GridLayoutManager(getContext(), 3));
        setupChannelAdapter(tvContactChannelTip, etContactOther);
        rvContactChannel.setAdapter(accessAdapter);
        rvContactChannel.setNestedScrollingEnabled(false);

        // The card-info request is asynchronous. Until onInfoReceived runs, no listeners are
        // bound, so the back, area, submit and code buttons do nothing.
        PersonalAuthModel.getUserInfoCardList(this::onInfoReceived);
        // Registers for the EDM responses that start delayedTask; onDestroy removes the
        // registration.
        AcceptEDMModel.getInstance().addObserver(this);
        initFragments();
    }

    private void hideWaitLayout() {
        rootLayout.setVisibility(View.GONE);
    }

    private void onInfoReceived(GetUserInfoCardListRsp response) {
        // With a null response or no card, fillUserInfoCard is skipped, so bindListeners runs here.
        if (response == null) {
            bindListeners();
            return;
        }
        if (response.getUserInfo4Card() != null) {
            fillUserInfoCard(response.getUserInfo4Card());
        } else {
            bindListeners();
        }
    }

    private void onBackClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void onAreaClick(View view) {
        showAddressDialog();
    }

    /**
     * Only a form that passes every check reaches signing. The signing result goes to
     * AgreementSignCallback, which either shows an error or calls requestSubmit.
     */
    private void onSubmitClick(View view) {
        if (isFormInvalid()) {
            return;
        }
        agreementNoticeFragment.signAgreement(new AgreementSignCallback(this));
    }

    /**
     * The phone is read untrimmed, the same way buildSubmitRequest and the changed-phone checks
     * read it. mSmsCountDownTimer is passed along with the SMS layout.
     */
    private void onSmsAuthButtonClick(View view) {
        String phone = etPhoneInput.getText().toString();
        ApiClient2.obtainInstance()
                .sendSmsAuthCode(personalBankCardAuthenticationActivity, phone, vclSmsAuthCode, mSmsCountDownTimer);
    }

    /**
     * The email is trimmed, matching verifyEmailAuthCode and the request.
     */
    private void onEmailAuthButtonClick(View view) {
        String email = etContactEmail.getText().toString().trim();
        ApiClient2.obtainInstance()
                .sendEmailAuthCode(personalBankCardAuthenticationActivity, email, vclEmailAuthCode,
                        mEmailCountDownTimer);
    }

    /**
     * Opens the result screen for the submit response, then finishes the activity in every branch.
     * A blank error code with a non-null state is success: state 1 opens BlocklistReviewActivity
     * and any other state, such as 0, opens AuthenticationSuccessfulActivity. Anything else opens
     * AuthenticationFailedActivity. Nothing happens if the activity is already finishing or
     * destroyed.
     */
    private void onRealNameResult(RealNameBaseRsp rsp) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (StringUtils3.isBlank(rsp.getErrorCode()) && rsp.getVerifyRealState() != null) {
            Intent successIntent = new Intent(activity, rsp.getVerifyRealState() == 1 ?
                    BlocklistReviewActivity.class : AuthenticationSuccessfulActivity.class);
            IntentUtils.safeStartActivity(activity, successIntent);
        } else {
            Intent errorIntent = new Intent(activity, AuthenticationFailedActivity.class);
            IntentUtils.safeStartActivity(activity, errorIntent);
        }
        activity.finish();
    }

    /**
     * Called by the email SmartAuthCodeTextWatcher with the entered code. The account is the
     * trimmed email field as it is at that moment.
     */
    private void verifyEmailAuthCode(CharSequence authCode) {
        String accountName = etContactEmail.getText().toString().trim();
        ApiClient2.obtainInstance().verifyEmailAuthCode(accountName, authCode, 0, this::onEmailCodeVerified);
    }

    /**
     * A blank error code means the code matched. The status is set on the email layout, and
     * isFormInvalid later asks that layout through checkAuthCode.
     */
    private void onEmailCodeVerified(final VerifyEmailAuthCodeRsp rsp) {
        boolean isCodeVerified = StringUtils3.isBlank(rsp.getErrorCode());
        vclEmailAuthCode.setAuthCodeCheckStatus(isCodeVerified);
    }

    /**
     * Same flow as the email check, but for the trimmed phone, using verifyAccount and the SMS
     * layout.
     */
    private void verifySmsAuthCode(CharSequence authCode) {
        String accountName = etPhoneInput.getText().toString().trim();
        ApiClient2.obtainInstance().verifyAccount(accountName, authCode, this::onSmsCodeVerified);
    }

    private void onSmsCodeVerified(final VerifyRsp rsp) {
        boolean isCodeVerified = StringUtils3.isBlank(rsp.getErrorCode());
        vclSmsAuthCode.setAuthCodeCheckStatus(isCodeVerified);
    }

    /**
     * Puts the email argument in the field and shows the email check icon. Nothing happens when
     * the argument is empty.
     */
    private void fillSavedEmail() {
        if (!TextUtils.isEmpty(userName)) {
            etContactEmail.setText(userName);
            ivEmailIsCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when any check fails. Each line calls its check before reading isError, so
     * every check runs and shows its tip even after an earlier failure. With an empty address, for
     * example, isError becomes true, and the phone, email, channel, area, notice and company
     * checks still run.
     */
    private boolean isFormInvalid() {
        boolean isError = false;
        isError = !TextVisibilityWatcher.updateVisibility(etAddress.getText().toString(), tvAddressTip) || isError;
        // Because && binds tighter than ||, the phone fails when it is invalid, or when it differs
        // from serverPhone and the SMS layout reports no checked code. With serverPhone null,
        // equals is false, so any phone needs a code.
        boolean isPhoneValid = InfoValidUtil.validatePhoneInput(etPhoneInput.getText().toString().trim(), this.serverPhone,
                tvContactPhoneTip, vclSmsAuthCode, ivPhoneIsCheck, null);
        // a changed phone number needs a checked SMS code
        if (!isPhoneValid
                || !etPhoneInput.getText().toString().equals(this.serverPhone) && !vclSmsAuthCode.checkAuthCode()) {
            isError = true;
        }

        // Same rule for email, with userName as the baseline: an unchanged email needs no email
        // code.
        boolean isEmailValid = InfoValidUtil.validateEmailInput(etContactEmail.getText().toString().trim(), userName,
                tvEmailTip, vclEmailAuthCode, null, null);
        if (!isEmailValid
                || !etContactEmail.getText().toString().equals(userName) && !vclEmailAuthCode.checkAuthCode()) {
            isError = true;
        }

        isError = !validateChannels(tvContactChannelTip, etContactOther) || isError;
        
        // The area text comes from onCountySelected or applyIndivDeveloper; onCountySelected hides
        // this tip again.
        if (StringUtils3.isBlank(tvArea.getText().toString())) {
            tvAreaTip.setVisibility(View.VISIBLE);
            isError = true;
        }

        // The notice fragment's check is combined like the others, so it runs even when earlier
        // fields failed.
        isError = !handleNoticeBeforeSubmit(agreementNoticeFragment) || isError;
        // A visible company tip counts as a failure.
        isError = infoFormHelper.updateCompanyTipVisibility() == View.VISIBLE || isError;
        return isError;
    }

    /**
     * Prefills the non-empty card fields, then binds listeners. A saved phone such as "0086123" is
     * shown as "123", and buildSubmitRequest adds "0086" back.
     */
    private void fillUserInfoCard(UserInfo4Card userInfo4Card) {
        if (StringUtils3.hasText(userInfo4Card.getRealName())) {
            etRealName.setText(userInfo4Card.getRealName());
        }
        if (StringUtils3.hasText(userInfo4Card.getIdCard())) {
            etIdCard.setText(userInfo4Card.getIdCard());
        }
        if (StringUtils3.hasText(userInfo4Card.getBankAccNo())) {
            etBankCardNumber.setText(userInfo4Card.getBankAccNo());
        }

        if (StringUtils3.hasText(userInfo4Card.getCellPhone())) {
            String phone;
            if (userInfo4Card.getCellPhone().startsWith("0086")) {
                phone = userInfo4Card.getCellPhone().substring(4);
            } else {
                phone = userInfo4Card.getCellPhone();
            }
            // This must be set before bindListeners, because PhoneTextWatcher receives the value
            // of serverPhone when it is built.
            this.serverPhone = phone;
            etPhoneInput.setText(phone);
        }
        // Runs whether or not the card has a phone, so listeners are bound once per response.
        bindListeners();
    }

    @Override
    public String getPageId() {
        return "auth.personal.bank.card.fillDetail";
    }

    /**
     * Must run only once, because each call adds new text watchers and a second call would stack
     * duplicates. The watchers receive serverPhone and userName as they are at this point.
     */
    private void bindListeners() {
        etPhoneInput.addTextChangedListener(
                new PhoneTextWatcher(tvContactPhoneTip, serverPhone, vclSmsAuthCode, ivPhoneIsCheck, mSmsCountDownTimer));

        etContactEmail.addTextChangedListener(
                new AuthEmailTextWatcher(tvEmailTip, userName, vclEmailAuthCode, null, mEmailCountDownTimer));

        etAddress.addTextChangedListener(new TextVisibilityWatcher(tvAddressTip));

        ivActionBarBack.setOnClickListener(this::onBackClick);
        tvArea.setOnClickListener(this::onAreaClick);
        tvBtnSubmit.setOnClickListener(this::onSubmitClick);
        vclSmsAuthCode.setAuthCodeButtonOnClick(this::onSmsAuthButtonClick);
        // Only the SMS callback does work in this watcher, so a code entered here goes to
        // verifySmsAuthCode.
        vclSmsAuthCode.addAuthCodeTextWatcher(
                new SmartAuthCodeTextWatcher(vclSmsAuthCode.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                    @Override
                    public void onSmsCodeEntered(CharSequence sequence) {
                        verifySmsAuthCode(sequence);
                    }

                    @Override
                    public void onEmailCodeEntered(CharSequence sequence) {
                    }
                }, 1));

        vclEmailAuthCode.setAuthCodeButtonOnClick(this::onEmailAuthButtonClick);
        // Mirrors the SMS setup: only the email callback acts, sending the code to
        // verifyEmailAuthCode.
        vclEmailAuthCode.addAuthCodeTextWatcher(
                new SmartAuthCodeTextWatcher(vclEmailAuthCode.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                    @Override
                    public void onSmsCodeEntered(CharSequence sequence) {
                    }

                    @Override
                    public void onEmailCodeEntered(CharSequence sequence) {
                        verifyEmailAuthCode(sequence);
                    }
                }, 0));

    }

    /**
     * Finds every view before initData, which uses them, and shows the wait layout that
     * hideWaitLayout later hides. Saved developer data and the job list are loaded after that.
     */
    private void initView() {
        ivActionBarBack = rootView.findViewById(R.id.actionbar_back_iv);
        actionBarTitle = rootView.findViewById(R.id.actionbar_title_tv);

        etRealName = rootView.findViewById(R.id.realName);
        etIdCard = rootView.findViewById(R.id.ctfCode);
        etBankCardNumber = rootView.findViewById(R.id.bankCardNum);
        etPhoneInput = rootView.findViewById(R.id.contactPhoneInput);
        tvContactPhoneTip = rootView.findViewById(R.id.contactPhoneTip);
        vclSmsAuthCode = rootView.findViewById(R.id.smsAuthCodeLayout);
        ivPhoneIsCheck = rootView.findViewById(R.id.iv_phone_is_check);

        etContactEmail = rootView.findViewById(R.id.contactEmail);
        tvEmailTip = rootView.findViewById(R.id.contactEmailTip);
        vclEmailAuthCode = rootView.findViewById(R.id.emailAuthCodeLayout);
        ivEmailIsCheck = rootView.findViewById(R.id.iv_email_is_check);
        tvArea = rootView.findViewById(R.id.areaInput);
        tvAreaTip = rootView.findViewById(R.id.areaTip);
        etAddress = rootView.findViewById(R.id.address);
        tvAddressTip = rootView.findViewById(R.id.addressTip);

        rvContactChannel = rootView.findViewById(R.id.recycler_view);
        etContactOther = rootView.findViewById(R.id.contactOtherInput);
        tvContactChannelTip = rootView.findViewById(R.id.contactchannelTip);
        tvBtnSubmit = rootView.findViewById(R.id.submit);
        rootLayout = rootView.findViewById(R.id.waitLayout);
        rootLayout.setVisibility(View.VISIBLE);

        initData();
        loadIndivDeveloperInfo();

        infoFormHelper.initViews(rootView);
        infoFormHelper.loadJobs(getActivity());
    }

    /**
     * Sends the form as built from the current field values; the response goes to
     * onRealNameResult.
     */
    private void requestSubmit() {
        IdentityVerifyApi.updateUserInfoCard(buildSubmitRequest(), this::onRealNameResult);
    }

    // index 5 is sent as "0", every other index as index + 1
    private static void appendLearnChannel(StringBuffer channelsInput, Integer integer) {
        // For example, selections 0, 2 and 5 append "1;3;0;".
        channelsInput.append((integer == 5 ? "0" : String.valueOf(integer + 1)) + ";");
    }

    /**
     * Reads every field at submit time. The phone gets "0086" in front, so "123" becomes
     * "0086123", and the country is fixed to "CN". Developer attributes are attached only when a
     * job type was chosen.
     */
    private GetUserInfoCardReq buildSubmitRequest() {
        GetUserInfoCardReq getUserInfoCardReq = new GetUserInfoCardReq();
        DeveloperAttributesAbs developerAttributesAbs = new DeveloperAttributesAbs();
        developerAttributesAbs.setJobType(infoFormHelper.getJobType());
        developerAttributesAbs.setOrgName(infoFormHelper.getCompanyOrSchoolName());

        getUserInfoCardReq.setRealName(etRealName.getText().toString());
        getUserInfoCardReq.setCtfCode(etIdCard.getText().toString());
        getUserInfoCardReq.setCountry("CN");
        getUserInfoCardReq.setProvince(province);
        getUserInfoCardReq.setCity(city);
        getUserInfoCardReq.setCountyName(county);
        getUserInfoCardReq.setContactEmail(etContactEmail.getText().toString().trim());
        getUserInfoCardReq.setContactPhone("0086" + etPhoneInput.getText().toString());

        if (infoFormHelper.getJobType() != null) {
            getUserInfoCardReq.setDeveloperAttributesAbs(developerAttributesAbs);
        }

        if(selectedChannels != null && selectedChannels.size() > 0) {
            StringBuffer channelsInput = new StringBuffer();
            // Because size() > 0, the buffer holds at least one "x;" pair, so it is never empty
            // when its last character is cut below: "1;3;0;" becomes "1;3;0".
            selectedChannels.stream().forEach(integer -> appendLearnChannel(channelsInput, integer));
            // do not send the last ';'
            getUserInfoCardReq.setLearnchannels(
                    channelsInput.substring(0, channelsInput.length() - 1));
            // The free-text channel is sent only when index 5, the one mapped to "0", is selected.
            if (selectedChannels.contains(5)) {
                getUserInfoCardReq.setLearnchannelsOther(etContactOther.getText().toString());
            }
        }

        getUserInfoCardReq.setAddress(etAddress.getText().toString());

        // The EDM choice is sent as "1" when checked and "2" otherwise.
        if (agreementNoticeFragment.isEdmChecked()) {
            getUserInfoCardReq.setAcceptEDM("1");
        } else {
            getUserInfoCardReq.setAcceptEDM("2");
        }

        // The email code is sent every time, even when the email is unchanged. The SMS code below
        // is sent only when the phone differs from serverPhone, the same test isFormInvalid uses.
        getUserInfoCardReq.setVerEmailCode(vclEmailAuthCode.getAuthCodeInput());

        if (!etPhoneInput.getText().toString().equals(this.serverPhone)) {
            getUserInfoCardReq.setSmsAuthCode(vclSmsAuthCode.getAuthCodeInput());
        }
        getUserInfoCardReq.setSourceType("DPRM0001");
        getUserInfoCardReq.setSupportBlockNewFlow(1);

        return getUserInfoCardReq;
    }

    /**
     * Reloads the province list each time the dialog opens. Selections come back through the three
     * listener methods below.
     */
    private void showAddressDialog() {
        AreaAdapterModel.updateProvinceList(addressDialog);
        addressDialog.setOnAddressSelectedListener(this);
        addressDialog.show();
    }

    /**
     * Stores the names that go into the request and shows the Chinese names joined without
     * separators. A null county stores "" and shows only province plus city.
     */
    @Override
    public void onCountySelected(Province province, City city, County county) {
        this.province = province.getName();
        this.city = city.getName();
        this.county = county == null ? "" : county.getName();

        String areaChineseName = county == null ? "" : county.getChineseName();
        String address = province.getChineseName() + city.getChineseName() + areaChineseName;

        tvArea.setText(address);
        addressDialog.dismiss();
        tvAreaTip.setVisibility(View.GONE);
    }

    /**
     * Fills the dialog's city level for the chosen province, looked up by its Chinese name.
     */
    @Override
    public void onProvinceSelected(Province province) {
        AreaAdapterModel.updateCityList(province.getChineseName(), addressDialog);
    }

    /**
     * Fills the dialog's county level, looked up by the Chinese province and city names.
     */
    @Override
    public void onCitySelected(Province province, City city) {
        AreaAdapterModel.updateCountyList(province.getChineseName(), city.getChineseName(), addressDialog);
    }

    /**
     * Keeps the context that initData uses to build the address dialog; onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Logger.logInfo(TAG, "onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The view is inflated and set up only on the first call. Later calls return the same
        // view, so requests are not sent and listeners are not bound a second time.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_personal_info_perfect_auth, container, false);
            initView();
        }
        return rootView;
    }

    /**
     * Only an AcceptEDMRsp from the shared AcceptEDMModel starts the countdown that hides the wait
     * layout; other notifications are ignored.
     */
    @Override
    public void update(Observable observable, Object obj) {
        if (observable == AcceptEDMModel.getInstance() && obj instanceof AcceptEDMRsp) {
            delayedTask.startCountdown();
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * Stops observing and cancels both code timers so they stop once the fragment is destroyed.
     * Setting them to null makes a repeated call skip the cancel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AcceptEDMModel.getInstance().deleteObserver(this);
        if (mSmsCountDownTimer != null) {
            mSmsCountDownTimer.cancel();
            mSmsCountDownTimer = null;
        }
        if (mEmailCountDownTimer != null) {
            mEmailCountDownTimer.cancel();
            mEmailCountDownTimer = null;
        }
    }

    /**
     * Drops the context stored in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        Logger.logInfo(TAG, "onDetach");
    }

}
