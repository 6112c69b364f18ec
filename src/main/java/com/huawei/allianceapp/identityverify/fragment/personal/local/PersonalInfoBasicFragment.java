/*
 * Runs the basic-information step of personal identity verification: it collects real name, ID
 * card number, contact email and phone with their verification codes, a province/city/county area,
 * an address, learning channels and job or company. onCreateView builds the view once and caches
 * it; initData reads the bound mobile, email and failed flag from the arguments before
 * bindListeners hands them to the text watchers. The next button runs validateForm, then passes a
 * ConfirmSubmitAction to verifyCtfCode; its onConfirm copies the form into the activity's
 * DeveloperInfo and IndivDeveloper and moves to the next page. The apply methods prefill fields
 * from loaded data, and onDestroy cancels both code timers.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.huawei.allianceapp.identityverify.model.AreaAdapterModel;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;
import com.huawei.allianceapp.identityverify.watcher.AuthEmailTextWatcher;
import com.huawei.allianceapp.identityverify.fragment.common.JobAndCompanyInit;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ValidationPatterns;
import com.huawei.allianceapp.ValidationTextWatcher;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalManualCertifyActivity;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

/**
 * 个人认证填写基本信息页面
 */
public class PersonalInfoBasicFragment extends BaseAuthDialogFragment implements OnAddressSelectedListener {

    /**
     * Host activity, cast from getActivity in onCreateView; it may be null, so the save, verify
     * and navigation paths check it first.
     */
    public PersonalManualCertifyActivity activity;

    public View rootView;

    public ImageView backIcon;

    public ImageView cancelIcon;

    public TextView titleText;

    public EditText realNameInput;

    public TextView realNameTip;

    public EditText ctfCodeInput;

    public TextView ctfCodeTip;

    public EditText emailInput;

    public TextView emailTip;

    public VerificationCodeLayout emailCodeLayout;

    public ImageView emailCheckIcon;

    public EditText phoneInput;

    public TextView phoneTip;

    public VerificationCodeLayout smsCodeLayout;

    public ImageView phoneCheckIcon;

    public TextView areaInput;

    public TextView areaTip;

    public EditText addressInput;

    public TextView addressTip;

    public RecyclerView recyclerView;

    public EditText otherContactInput;

    public TextView contactChannelTip;

    public TextView nextButton;

    public TextView modifyComments;

    public RelativeLayout modifyLayout;

    public CountDownTimer emailTimer;

    public CountDownTimer smsTimer;

    public BottomSelectorDialog areaDialog;

    /**
     * Area names as stored for submission, taken from getName rather than the Chinese display
     * names; set by onCountySelected or applyIndivDeveloper and read by validateForm and both save
     * methods.
     */
    public String provinceName;

    public String cityName;

    public String countyName;

    public JobAndCompanyInit infoHelper = new JobAndCompanyInit();

    /**
     * Contact phone already bound to the account, from the "mobile" argument; a phone input equal
     * to it passes validation without an SMS code.
     */
    public String mobile;

    /**
     * Contact email already bound, from the "email" argument; an unchanged email input needs no
     * email code.
     */
    public String email;

    /**
     * From the "isFailed" argument; only when true does showModifyComments show or hide the review
     * comments.
     */
    public boolean failed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The view is inflated and wired only once; on later calls the cached rootView is
        // returned, so listeners are not added a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal_basic_info, container, false);
            backIcon = rootView.findViewById(R.id.actionbar_back_iv);
            titleText = rootView.findViewById(R.id.actionbar_title_tv);
            realNameInput = rootView.findViewById(R.id.realName);
            realNameTip = rootView.findViewById(R.id.realNameTip);
            ctfCodeInput = rootView.findViewById(R.id.ctfCode);
            ctfCodeTip = rootView.findViewById(R.id.ctfCodeTip);
            emailInput = rootView.findViewById(R.id.contactEmailInput);
            emailTip = rootView.findViewById(R.id.contactEmailTip);
            emailCodeLayout = rootView.findViewById(R.id.emailAuthCodeLayout);
            emailCheckIcon = rootView.findViewById(R.id.iv_email_is_check);
            phoneInput = rootView.findViewById(R.id.contactPhoneInput);
            phoneTip = rootView.findViewById(R.id.contactPhoneTip);
            smsCodeLayout = rootView.findViewById(R.id.smsAuthCodeLayout);
            phoneCheckIcon = rootView.findViewById(R.id.iv_phone_is_check);
            areaInput = rootView.findViewById(R.id.areaInput);
            areaTip = rootView.findViewById(R.id.areaTip);
            addressInput = rootView.findViewById(R.id.address);
            addressTip = rootView.findViewById(R.id.addressTip);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            otherContactInput = rootView.findViewById(R.id.contactOtherInput);
            contactChannelTip = rootView.findViewById(R.id.contactchannelTip);
            nextButton = rootView.findViewById(R.id.nextBtn);
            cancelIcon = rootView.findViewById(R.id.image_cancle);
            modifyComments = rootView.findViewById(R.id.modification_comments);
            modifyLayout = rootView.findViewById(R.id.rl_modify);
            // The activity is read before initData because the grid layout manager and the later
            // API calls use it.
            activity = (PersonalManualCertifyActivity) getActivity();

            // initData must run before bindListeners: it sets email, mobile and both timers, which
            // the watchers receive as constructor arguments and would otherwise get as null.
            initData();
            bindListeners();
            loadIndivDeveloperInfo();
            infoHelper.initViews(rootView);
            infoHelper.loadJobs(activity);
        }
        return rootView;
    }

    // Every check runs so that each invalid field shows its tip.
    private boolean validateForm() {
        boolean valid = true;
        if (!TextVisibilityWatcher.updateVisibility(realNameInput.getText().toString(), realNameTip)) {
            valid = false;
        }
        if (!ValidationTextWatcher.validate(ctfCodeInput.getText().toString(), ctfCodeTip,
            ValidationPatterns.ID_CARD, getString(R.string.id_card_no_required),
            getString(R.string.ctf_code_invalid))) {
            valid = false;
        }
        if (!InfoValidUtil.validateEmailInput(emailInput.getText().toString().trim(), email, emailTip,
            emailCodeLayout, emailCheckIcon, null) || (!(
            emailInput.getText().toString().equals(email) || emailCodeLayout.checkAuthCode()))) {
            valid = false;
        }
        // Same rule as email: a valid phone passes if it matches the bound mobile or its SMS code
        // was checked.
        if (!InfoValidUtil.validatePhoneInput(phoneInput.getText().toString().trim(), mobile, phoneTip,
            smsCodeLayout, phoneCheckIcon, null) || (!(
            phoneInput.getText().toString().equals(mobile) || smsCodeLayout.checkAuthCode()))) {
            valid = false;
        }
        if (StringUtils2.isBlank(addressInput.getText().toString())) {
            addressTip.setVisibility(View.VISIBLE);
            valid = false;
        }
        // Fails until an area has been picked, since cityName and countyName stay null without a
        // selection or prefill.
        if (!InfoValidUtil.validateArea(areaInput, cityName, countyName, areaTip)) {
            valid = false;
        }
        if (!validateChannels(contactChannelTip, otherContactInput)) {
            valid = false;
        }
        // A visible company tip counts as no valid selection.
        if (infoHelper.updateCompanyTipVisibility() == View.VISIBLE) {
            valid = false;
        }
        return valid;
    }

    private void initData() {
        // Learning-channel options are shown in a three-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        setupChannelAdapter(contactChannelTip, otherContactInput);
        recyclerView.setAdapter(accessAdapter);
        // Timers are created here so the same instances go to the watchers, the send-code calls
        // and onDestroy.
        emailTimer = createCodeTimer(emailCodeLayout);
        smsTimer = createCodeRetryTimer(smsCodeLayout);
        // The area dialog is created once and reused on each area click.
        if (areaDialog == null) {
            areaDialog = new BottomSelectorDialog(getContext());
        }
        smsCodeLayout.setAuthCodeInputHint(R.string.sms_auth_code_name);
        titleText.setText(R.string.personal_basic_information);
        Bundle bundle = getArguments();
        // Without arguments, mobile and email stay null and failed stays false, so every contact
        // needs a code.
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
            failed = bundle.getBoolean("isFailed");
        }
    }

    private void bindListeners() {
        realNameInput.addTextChangedListener(new TextVisibilityWatcher(realNameTip));
        addressInput.addTextChangedListener(new TextVisibilityWatcher(addressTip));
        ctfCodeInput.addTextChangedListener(new ValidationTextWatcher(
            ctfCodeTip, ValidationPatterns.ID_CARD,
            getString(R.string.id_card_no_required),
            getString(R.string.ctf_code_invalid)));
        ctfCodeInput.setOnFocusChangeListener(this::onCtfCodeFocusChanged);
        emailInput.addTextChangedListener(
            new AuthEmailTextWatcher(emailTip, email, emailCodeLayout, emailCheckIcon,
                emailTimer));
        phoneInput.addTextChangedListener(
            new PhoneTextWatcher(phoneTip, mobile,
                smsCodeLayout, phoneCheckIcon, smsTimer));
        backIcon.setOnClickListener(this::onBackClick);
        areaInput.setOnClickListener(this::onAreaClick);
        smsCodeLayout.setAuthCodeButtonOnClick(this::onSmsCodeButtonClick);
        // Only onSmsCodeEntered acts here, sending the typed code with the current phone input for
        // checking.
        smsCodeLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(smsCodeLayout.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                @Override
                public void onSmsCodeEntered(CharSequence c) {
                    verifySmsCode(c);
                }

                @Override
                public void onEmailCodeEntered(CharSequence charSequence) {
                    // NA
                }
            }, 1));
        emailCodeLayout.setAuthCodeButtonOnClick(this::onEmailCodeButtonClick);
        // Only onEmailCodeEntered acts here, sending the typed code with the trimmed email input
        // for checking.
        emailCodeLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(emailCodeLayout.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                @Override
                public void onSmsCodeEntered(CharSequence s) {
                    // NA
                }

                @Override
                public void onEmailCodeEntered(CharSequence authCode) {
                    verifyEmailCode(authCode);
                }
            }, 0));
        nextButton.setOnClickListener(this::onNextClick);
    }

    /**
     * Leaving the ID field checks the number with no callback, so nothing follows the check.
     */
    private void onCtfCodeFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            verifyCtfCode(ctfCodeInput, ctfCodeTip, null);
        }
    }

    private void onBackClick(View v) {
        if (activity != null) {
            activity.finish();
        }
    }

    private void onAreaClick(View v) {
        showAreaDialog();
    }

    private void onSmsCodeButtonClick(View view) {
        String phoneNum = phoneInput.getText().toString();
        ApiClient2.obtainInstance().sendSmsAuthCode(activity, phoneNum, smsCodeLayout, smsTimer);
    }

    private void onEmailCodeButtonClick(View view) {
        String emailContact = emailInput.getText().toString().trim();
        ApiClient2.obtainInstance().sendEmailAuthCode(activity, emailContact, emailCodeLayout, emailTimer);
    }

    /**
     * Field validation runs first; the ID number check, and through it the submit, runs only when
     * every field passes.
     */
    private void onNextClick(View v) {
        boolean formValid = validateForm();
        if (!formValid) {
            return;
        }
        verifyCtfCode(ctfCodeInput, ctfCodeTip, new ConfirmSubmitAction(this));
    }

    /**
     * Static, and holding the fragment explicitly, so the callback reaches saveBasicInfo and
     * saveIndivDeveloperInfo through that reference.
     */
    public static class ConfirmSubmitAction extends ResultCallback4 {
        /**
         * The fragment whose inputs are saved when the user confirms.
         */
        private final PersonalInfoBasicFragment fragment;

        public ConfirmSubmitAction(PersonalInfoBasicFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Saves the basic info first, then the individual-developer data, and only then moves on;
         * navigation is skipped if the activity is gone.
         */
        @Override
        public void onConfirm() {
            super.onConfirm();
            fragment.saveBasicInfo();
            fragment.saveIndivDeveloperInfo();
            if (fragment.activity != null) {
                fragment.activity.goToNextPage();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showModifyComments(DeveloperInfo info) {
        if (info == null) {
            return;
        }
        // When not in the failed state the comment layout's visibility is left as it is; in that
        // state it shows the prefix string followed by the verify description, or hides if there
        // is none.
        if (failed) {
            if (StringUtils2.hasText(info.getVerifyRealDesc())) {
                modifyLayout.setVisibility(View.VISIBLE);
                modifyComments.setText(
                    getResources().getString(
                        R.string.modification_comments)
                        + info.getVerifyRealDesc());
            } else {
                modifyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The province list is reloaded on each open, and this fragment is registered so the province,
     * city and county callbacks below drive the dialog.
     */
    private void showAreaDialog() {
        AreaAdapterModel.updateProvinceList(areaDialog);
        areaDialog.setOnAddressSelectedListener(this);
        areaDialog.show();
    }

    /**
     * The code is verified against the trimmed email currently typed, not the one the code was
     * sent to.
     */
    private void verifyEmailCode(CharSequence authCode) {
        String emailContact = emailInput.getText().toString().trim();
        if (activity != null) {
            ApiClient2.obtainInstance()
                .verifyEmailAuthCode(emailContact, authCode, 0, this::onEmailCodeChecked);
        }
    }

    private void verifySmsCode(CharSequence authCode) {
        String phoneNum = phoneInput.getText().toString().trim();
        if (activity != null) {
            ApiClient2.obtainInstance().verifyAccount(phoneNum, authCode, this::onSmsCodeChecked);
        }
    }

    /**
     * A result with a blank error code marks the code as passed; any error code marks it failed.
     */
    public final void onEmailCodeChecked(VerifyEmailAuthCodeRsp result) {
        boolean isPass = StringUtils2.isBlank(result.getErrorCode());
        emailCodeLayout.setAuthCodeCheckStatus(isPass);
    }

    public final void onSmsCodeChecked(VerifyRsp result) {
        boolean isPass = StringUtils2.isBlank(result.getErrorCode());
        smsCodeLayout.setAuthCodeCheckStatus(isPass);
    }

    /**
     * Auth codes are stored only when typed, so earlier values on the DeveloperInfo are kept when
     * a field is empty.
     */
    private void saveBasicInfo() {
        if (activity != null) {
            if (StringUtils2.hasText(smsCodeLayout.getAuthCodeInput())) {
                activity.getDeveloperInfo().setSmsAuthCode(smsCodeLayout.getAuthCodeInput());
            }
            if (StringUtils2.hasText(emailCodeLayout.getAuthCodeInput())) {
                activity.getDeveloperInfo().setEmailAuthCode(emailCodeLayout.getAuthCodeInput());
            }
            activity.getDeveloperInfo().setProvinceName(provinceName);
            activity.getDeveloperInfo().setCityName(cityName);
            activity.getDeveloperInfo().setCountyName(countyName);
            activity.getDeveloperInfo().setContactName(realNameInput.getText().toString());
            // The phone is stored with a "0086" prefix, e.g. "13812345678" becomes
            // "008613812345678"; applyDeveloperInfo strips it again.
            activity.getDeveloperInfo().setContactPhone("0086" + phoneInput.getText().toString());
            activity.getDeveloperInfo().setContactEmail(emailInput.getText().toString().trim());
            activity.getDeveloperInfo().setJobType(infoHelper.getJobType());
            activity.getDeveloperInfo().setOrgName(infoHelper.getCompanyOrSchoolName());
            saveLearnChannels(activity.getDeveloperInfo(), otherContactInput);
        }
    }

    /**
     * Writes identity fields and the same area names into the activity's IndivDeveloper; called
     * from ConfirmSubmitAction.
     */
    public final void saveIndivDeveloperInfo() {
        if (activity != null) {
            activity.getIndivDeveloper().setRealName(realNameInput.getText().toString());
            activity.getIndivDeveloper().setCtfCode(ctfCodeInput.getText().toString());
            activity.getIndivDeveloper().setIndivAddress(addressInput.getText().toString());
            activity.getIndivDeveloper().setProvinceName(provinceName);
            activity.getIndivDeveloper().setCityName(cityName);
            activity.getIndivDeveloper().setCountyName(countyName);
        }
    }

    @Override
    public void onProvinceSelected(Province province) {
        // The dialog steps province to city to county, each list looked up by Chinese names.
        AreaAdapterModel.updateCityList(province.getChineseName(), areaDialog);
    }

    @Override
    public void onCitySelected(Province province, City city) {
        AreaAdapterModel.updateCountyList(province.getChineseName(), city.getChineseName(),
            areaDialog);
    }

    @Override
    public void onCountySelected(Province province, City city, County county) {
        provinceName = province.getName();
        cityName = city.getName();
        // A county may be absent; it is saved as an empty string and adds nothing to the displayed
        // text, e.g. province "A" and city "B" show "AB".
        countyName = (county == null) ? "" : county.getName();
        String areaName =
            province.getChineseName() + city.getChineseName() + ((county == null) ? "" : county.getChineseName());
        areaInput.setText(areaName);
        // Closing the dialog and hiding the tip ends selection; the field now holds the chosen
        // area.
        areaDialog.dismiss();
        areaTip.setVisibility(View.GONE);
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != smsTimer) {
            smsTimer.cancel();
            smsTimer = null;
        }
        if (null != emailTimer) {
            emailTimer.cancel();
            emailTimer = null;
        }
    }

    /**
     * Fills the bound phone and email and shows their check icons; empty values leave the fields
     * untouched.
     */
    private void restoreContacts() {
        if (!TextUtils.isEmpty(mobile)) {
            phoneInput.setText(mobile);
            phoneCheckIcon.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(email)) {
            emailInput.setText(email);
            emailCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores clickability of the next button.
     */
    public void enableNextButton() {
        nextButton.setClickable(true);
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        // Only non-blank values are applied, so existing input is not cleared by empty data.
        if (!StringUtils2.isBlank(developerInfo.getContactName())) {
            realNameInput.setText(developerInfo.getContactName());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactEmail())) {
            emailInput.setText(developerInfo.getContactEmail());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactPhone())) {
            // Strips the "0086" prefix added by saveBasicInfo: "008613812345678" gives
            // "13812345678"; a phone without the prefix is kept as is.
            String contactPhone = developerInfo.getContactPhone().startsWith("0086")
                ? developerInfo.getContactPhone().substring(4)
                : developerInfo.getContactPhone();
            // The SMS code input is made visible only when the verify-real state is 3.
            if (3 == userInfo.getVerifyRealState()) {
                smsCodeLayout.setVisibility(View.VISIBLE);
            }
            phoneInput.setText(contactPhone);
        }
        fillLearnChannels(developerInfo, otherContactInput);
    }

    @Override
    public void applyUserInfo(UserInfo userInfo) {
        restoreContacts();
        showModifyComments(userInfo.getDeveloperInfo());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void applyIndivDeveloper(IndivDeveloper indivDeveloper) {
        if (!StringUtils2.isBlank(indivDeveloper.getCtfCode())) {
            ctfCodeInput.setText(indivDeveloper.getCtfCode());
        }
        if (!StringUtils2.isBlank(indivDeveloper.getIndivAddress())) {
            addressInput.setText(indivDeveloper.getIndivAddress());
        }
        // Area names are copied even when blank; the area text is filled only when both province
        // and city have text, with the county passed along.
        provinceName = indivDeveloper.getProvinceName();
        cityName = indivDeveloper.getCityName();
        countyName = indivDeveloper.getCountyName();
        if (!StringUtils2.isBlank(provinceName) && !StringUtils2.isBlank(cityName)) {
            AreaAdapterModel.setProvince(provinceName, cityName, countyName, areaInput);
        }
    }
}
