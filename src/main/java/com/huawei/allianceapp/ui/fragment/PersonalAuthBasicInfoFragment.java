/*
 * Backs the personal developer basic-info form: real name, English name, certificate code,
 * address, province and city, contact phone and email with auth codes, QQ, remark and the EDM
 * opt-in. onCreateView binds the views, puts the form in a disabled loading state, then runs
 * bindListeners, initData and the onPostCreateView hook; onLoadFinished, reached through the
 * LoadStateView registration with AreaDataUtils, lifts that state. initData fills the form from
 * the stored UserInfo and then lays any pending update JSON over it. The Next button runs
 * validateForm, which reads state written by server callbacks (smsChecked, emailChecked,
 * ctfCodeValid), before calling the onNextClicked hook. A single CountDownTimer drives whichever
 * auth code button authCodeType selects.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AreaDataUtils;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.allianceapp.CtfCodeValidator;
import com.huawei.allianceapp.EmailValidator;
import com.huawei.allianceapp.EnglishNameValidator2;
import com.huawei.allianceapp.FastClickGuard;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.LoadStateView;
import com.huawei.allianceapp.QqTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.ResponseCallback;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.beans.http.CheckUserRsp;
import com.huawei.allianceapp.beans.http.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.beans.http.VerifyRsp;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;
import com.huawei.allianceapp.ui.widget.AuthCodeLayout;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;
import com.huawei.allianceapp.ui.widget.VerificationCodeLayout;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, with empty onNextClicked and onPostCreateView hooks; implements LoadStateView so
 * AreaDataUtils can report when area data has finished loading.
 */
public abstract class PersonalAuthBasicInfoFragment extends BaseAuthCodeFragment implements LoadStateView {

    private static final String TAG = "PersonalAuthBasicInfoFragment";

    /**
     * 2 * 60 * 1000 = 120000 ms. With 1000 ms ticks, the button counts down in whole seconds for
     * two minutes.
     */
    private static final int COUNT_DOWN_MILLISECONDS = 2 * 60 * 1000;

    /**
     * Stored in authCodeType and handed to AuthCodeRequest when a layout's watcher is created.
     */
    private static final int AUTH_CODE_TYPE_EMAIL = 0;

    private static final int AUTH_CODE_TYPE_SMS = 1;

    @BindView(R2.id.frame_layout_certification_container)
    public ScrollView mScrollView;

    @BindView(R2.id.real_name)
    public EditText realName;

    @BindView(R2.id.real_name_tip)
    public TextView realNameTip;

    @BindView(R2.id.real_name_en)
    public EditText realNameEn;

    @BindView(R2.id.tv_real_name_en_tip)
    public TextView realNameEnTip;

    @BindView(R2.id.address)
    public EditText address;

    @BindView(R2.id.address_tip)
    public TextView addressTip;

    @BindView(R2.id.ctf_code)
    public EditText ctfCode;

    @BindView(R2.id.ctf_code_tip)
    public TextView ctfCodeTip;

    @BindView(R2.id.area_tip)
    public TextView areaTip;

    @BindView(R2.id.contact_email)
    public EditText contactEmail;

    @BindView(R2.id.contact_QQ_tip)
    public TextView contactQQTip;

    @BindView(R2.id.contact_QQ)
    public EditText contactQQ;

    @BindView(R2.id.contact_email_tip)
    public TextView contactEmailTip;

    @BindView(R2.id.contact_phone_input)
    public EditText contactPhoneInput;

    /**
     * Handed to EmailValidator.validatePhone together with the tip and SMS layout, both from
     * validateForm and from PhoneTextWatcher.
     */
    @BindView(R2.id.iv_contact_phone_tip)
    public ImageView mIvPhoneIsCheck;

    @BindView(R2.id.iv_contact_email_tip)
    public ImageView mEmailValid;

    @BindView(R2.id.contact_phone_tip)
    public TextView contactPhoneTip;

    @BindView(R2.id.sp_province)
    public DropdownSpinner sp_province;

    @BindView(R2.id.sp_city)
    public DropdownSpinner sp_city;

    @BindView(R2.id.remark)
    public EditText remark;

    @BindView(R2.id.email_auth_code_layout)
    public AuthCodeLayout emailAuthCodeLayout;

    @BindView(R2.id.sms_auth_code_layout)
    public AuthCodeLayout smsAuthCodeLayout;

    @BindView(R2.id.accept_edm_check_box)
    public CheckBox acceptEDMCheckBox;

    @BindView(R2.id.btn_next_background)
    public LinearLayout nextBtn;

    @BindView(R2.id.previous_btn)
    public LinearLayout previousBtn;

    @BindView(R2.id.wait_layout)
    public LinearLayout mWaitLayout;

    @BindView(R2.id.individual_basic_back)
    public ImageView individual_basic_back;

    /**
     * Shown only by showModificationComments when the submission failed and a reason exists; the
     * cancel icon hides it again.
     */
    @BindView(R2.id.ll_modify)
    public LinearLayout llModify;
    @BindView(R2.id.modification_comments)
    public TextView modificationComments;

    @BindView(R2.id.iv_cancel)
    public ImageView imageCancle;

    public View rootView;


    /**
     * Set in onAttach and cleared in onDetach. Network callbacks test it for null so they drop
     * responses that arrive after the fragment has left its activity.
     */
    public Context attachedContext;

    // Which auth code layout the countdown currently updates
    public int authCodeType = AUTH_CODE_TYPE_SMS;
    /**
     * These flags make sure each auth code layout gets at most one AuthCodeRequest watcher,
     * however many times its button is pressed. bindListeners resets them for each new view.
     */
    private boolean emailAuthCodeLayoutWatcherAdded;
    private boolean smsAuthCodeLayoutWatcherAdded;

    /**
     * Sent with every email code verification. Nothing in this class changes it from 0.
     */
    public int emailAuthScene = 0;

    /**
     * Set only from server verification results. validateForm requires the matching flag once a
     * contact differs from its initial value, and onLoadFinished keeps a verified field locked.
     */
    public boolean smsChecked = false;
    public boolean emailChecked = false;

    /**
     * Preselection values for the area spinners. They are saved and restored across instance
     * state, and spinner selections update them so the saved state follows the user's choice.
     */
    public String defaultCity;
    public String defaultProvince;
    /**
     * The first city callback skips the area tip check, and the first province callback loads
     * cities with defaultCity preselected. Later callbacks do neither.
     */
    public boolean isFirstCityCallback = true;
    public boolean isFirstProvinceCallback = true;

    /**
     * Becomes true only when the server reports the certificate code is not a repeat, or when
     * fillIndivDeveloper prefills the code. Focusing the field resets it to false.
     */
    public boolean ctfCodeValid = false;

    /**
     * Read from the "isFailed" argument; it gates showModificationComments.
     */
    public boolean isFailed;

    /**
     * One timer serves both auth code layouts: 120000 ms in 1000 ms ticks. authCodeType is read on
     * every tick, so starting the other kind of code mid-countdown moves the remaining ticks to
     * that layout, and the first one is reset to its enabled state before the switch.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_MILLISECONDS, 1000) {
        // Formats the remaining whole seconds into validation_code_retry and keeps the button
        // disabled. For example, 45000 ms left gives 45 in the text.
        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.format(Locale.ENGLISH, getString(R.string.validation_code_retry),
                    millisUntilFinished / 1000);

            if (authCodeType == AUTH_CODE_TYPE_SMS) {
                smsAuthCodeLayout.setAuthCodeButtonState(time, false,
                        R.drawable.disabled_auth_code_background);
            } else if (authCodeType == AUTH_CODE_TYPE_EMAIL) {
                emailAuthCodeLayout.setAuthCodeButtonState(time, false,
                        R.drawable.disabled_auth_code_background);
            }
        }

        // Re-enables the current layout's button. The click handlers also call this directly to
        // reset a layout before switching authCodeType.
        @Override
        public void onFinish() {
            if (authCodeType == AUTH_CODE_TYPE_SMS) {
                smsAuthCodeLayout.setAuthCodeButtonState(getString(R.string.get_validation_code), true,
                        R.drawable.get_auth_code_background);
            } else if (authCodeType == AUTH_CODE_TYPE_EMAIL) {
                emailAuthCodeLayout.setAuthCodeButtonState(getString(R.string.get_validation_code), true,
                        R.drawable.get_auth_code_background);
            }
        }
    };

    /**
     * Taken from the "mobile" argument. A phone number equal to this needs no SMS code in
     * validateForm.
     */
    public String initialMobile;

    /**
     * Taken from the "email" argument. An email equal to this needs no email code in validateForm.
     */
    public String initialEmail;

    /**
     * Does nothing unless the fragment was opened for a failed submission. An empty verify
     * description hides the box; otherwise the text is the modification_comments prefix followed
     * by the description.
     */
    public final void showModificationComments(DeveloperInfo developerInfo) {
        if (!isFailed) {
            return;
        }
        if (StringUtils.isNotEmpty(developerInfo.getVerifyRealDesc())) {
            llModify.setVisibility(View.VISIBLE);
            modificationComments.setText(getResources().getString(R.string.modification_comments) + developerInfo.getVerifyRealDesc());
        } else {
            llModify.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored once restoredFromState is true, so a city restored in onCreate is not overwritten by
     * profile data applied in initData.
     */
    public final void setDefaultCity(String city) {
        if (!restoredFromState) {
            defaultCity = city;
        }
    }

    /**
     * Same guard as setDefaultCity: a restored province wins over values from initData.
     */
    public final void setDefaultProvince(String province) {
        if (!restoredFromState) {
            defaultProvince = province;
        }
    }

    /**
     * Only ever sets clickable to true; nothing in this class sets it to false.
     */
    public void enableNextButton() {
        nextBtn.setClickable(true);
    }

    /**
     * Covers the input fields and spinners but not the auth code layouts or the navigation
     * buttons.
     */
    public final void setFormEnabled(boolean enabled) {
        realName.setEnabled(enabled);
        realNameEn.setEnabled(enabled);
        sp_city.setEnabled(enabled);
        sp_province.setEnabled(enabled);
        address.setEnabled(enabled);
        contactEmail.setEnabled(enabled);
        contactPhoneInput.setEnabled(enabled);
        ctfCode.setEnabled(enabled);
        contactQQ.setEnabled(enabled);
        remark.setEnabled(enabled);
        acceptEDMCheckBox.setEnabled(enabled);
    }

    /**
     * Sends the trimmed email, the typed code and emailAuthScene. An empty error code in the
     * response counts as verified; the email field is then locked so the verified address cannot
     * change, and the layout tip shows the outcome either way.
     */
    public final void verifyEmailCode(CharSequence authCode) {
        String email = contactEmail.getText().toString().trim();
        verifyEmailAuthCode(email, authCode, emailAuthScene, new ResponseCallback<VerifyEmailAuthCodeRsp>() {
            @Override
            public void onResponse(VerifyEmailAuthCodeRsp response) {
                // The response can arrive after onDetach, when getString and view updates would no
                // longer be usable.
                boolean isFragmentDettached = attachedContext == null;
                if (isFragmentDettached) {
                    AlianceAppLog.warn(TAG, "verifyEmailAuthCode fragment has detached, return");
                    return;
                }

                if (!StringUtils.isEmpty(response.getErrorCode())) {
                    emailChecked = false;
                } else {
                    emailChecked = true;
                }
                if (emailChecked) {
                    contactEmail.setEnabled(false);
                }
                emailAuthCodeLayout.setAuthCodeTip(emailChecked);
            }
        });
    }

    /**
     * Same flow as verifyEmailCode, for the trimmed phone number. Success sets smsChecked and
     * locks the phone field.
     */
    public final void verifySmsCode(CharSequence authCode) {
        String mobile = contactPhoneInput.getText().toString().trim();
        verifySmsAuthCode(mobile, authCode, new ResponseCallback<VerifyRsp>() {

            @Override
            public void onResponse(VerifyRsp response) {
                boolean isFragmentDettached = attachedContext == null;
                if (isFragmentDettached) {
                    AlianceAppLog.warn(TAG, "verifySmsAuthCode fragment has detached, return");
                    return;
                }
                if (!StringUtils.isEmpty(response.getErrorCode())) {
                    smsChecked = false;
                } else {
                    smsChecked = true;
                }
                if (smsChecked) {
                    contactPhoneInput.setEnabled(false);
                }
                smsAuthCodeLayout.setAuthCodeTip(smsChecked);
            }
        });
    }

    /**
     * Removes the overlay and re-enables the form. It then re-locks verified contacts, because
     * setFormEnabled(true) has just enabled them.
     */
    @Override
    public void onLoadFinished() {
        mWaitLayout.setVisibility(View.GONE);
        mScrollView.setAlpha(1);
        setFormEnabled(true);
        if (emailChecked) {
            contactEmail.setEnabled(false);
        }
        if (smsChecked) {
            contactPhoneInput.setEnabled(false);
        }
    }

    /**
     * Every check runs, with no early return, so all failing tips become visible at once. For
     * example, an empty real name plus a bad QQ number shows both tips and returns false.
     */
    public final boolean validateForm() {
        boolean validateResult = true;
        if (StringUtils.isEmpty(realName.getText().toString())) {
            realNameTip.setVisibility(View.VISIBLE);
            validateResult = false;
        }
        if (StringUtils.isEmpty(ctfCode.getText().toString())) {
            ctfCodeTip.setVisibility(View.VISIBLE);
            validateResult = false;
        }
        if (StringUtils.isEmpty(address.getText().toString())) {
            addressTip.setVisibility(View.VISIBLE);
            validateResult = false;
        }

        // A phone number differing from initialMobile needs a code entered in the layout and then
        // accepted by the server. When initialMobile is null, equals is false for any text, so
        // this branch always applies.
        if (!(contactPhoneInput.getText().toString().equals(initialMobile))) {
            if (smsAuthCodeLayout.validateAuthCodeInput()) {
                if (smsChecked) {
                    AlianceAppLog.info(TAG, "unChecked checkResult");
                } else {
                    smsAuthCodeLayout.setAuthCodeTipText(R.string.sms_auth_code_invalid, 0);
                    validateResult = false;
                }
            } else {
                validateResult = false;
            }
        }
        // The same rule for email: a changed address needs both an entered code and emailChecked.
        if (!(contactEmail.getText().toString().equals(initialEmail))) {
            if (emailAuthCodeLayout.validateAuthCodeInput()) {
                if (emailChecked) {
                    AlianceAppLog.info(TAG, "unChecked checkResult");
                } else {
                    emailAuthCodeLayout.setAuthCodeTipText(R.string.sms_auth_code_invalid, 0);
                    validateResult = false;
                }
            } else {
                validateResult = false;
            }
        }

        // The validators get the trimmed text, the initial value, and the views they may update.
        String phone = contactPhoneInput.getText().toString().trim();
        if (!EmailValidator.validatePhone(phone, initialMobile, contactPhoneTip, smsAuthCodeLayout, mIvPhoneIsCheck)) {
            validateResult = false;
        }

        String email = contactEmail.getText().toString().trim();
        if (!EmailValidator.validateEmail(email, initialEmail, contactEmailTip, emailAuthCodeLayout, mEmailValid)) {
            validateResult = false;
        }
        if (isAreaEmpty()) {
            areaTip.setVisibility(View.VISIBLE);
            validateResult = false;
        }
        if (!CtfCodeValidator.validate(ctfCode.getText().toString(), ctfCodeTip)) {
            validateResult = false;
        }
        if (!QqTextWatcher.validate(contactQQ.getText().toString(), contactQQTip)) {
            validateResult = false;
        }
        if (!EnglishNameValidator2.validate(realNameEn.getText().toString(), realNameEnTip)) {
            validateResult = false;
        }
        return validateResult;
    }

    /**
     * Reached only from the Next button, and only after the fast-click guard and validateForm have
     * both passed.
     */
    public void onNextClicked() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
        AlianceAppLog.info(TAG, "onAttach");
    }

    /**
     * Reads back the three values that onSaveInstanceState writes, using the same keys. Changing a
     * key on one side silently loses that value.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ctfCodeValid = savedInstanceState.getBoolean("ctfCodeValid");
            defaultProvince = savedInstanceState.getString("defaultProvince");
            defaultCity = savedInstanceState.getString("defaultCity");
        }
    }

    /**
     * bindListeners runs before initData, so the text watchers already fire on prefilled values,
     * and the spinner listeners are in place before initAreaSpinners populates the spinners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_auth_basic_info, container, false);
        ButterKnife.bind(this, rootView);
        mWaitLayout.setVisibility(View.VISIBLE);
        mScrollView.setAlpha(0.5f);
        setFormEnabled(false);
        bindListeners();
        initData();
        onPostCreateView();
        return rootView;
    }

    public void onPostCreateView() {
    }

    /**
     * Cancelling here stops onTick from updating views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachedContext = null;
        AlianceAppLog.info(TAG, "onDetach");
    }

    /**
     * Saves only certificate validity and the area preselection; the other fields are not written
     * here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("ctfCodeValid", ctfCodeValid);
        outState.putString("defaultProvince", defaultProvince);
        outState.putString("defaultCity", defaultCity);
    }

    /**
     * Asks the server only when the local format check passes. An isRepeat of 1 marks the code
     * invalid and shows the repeated-code tip; any other value hides the tip and marks it valid.
     */
    public final void checkCtfCodeRepeat() {
        if (CtfCodeValidator.validate(ctfCode.getText().toString(), ctfCodeTip)) {
            checkUser(ctfCode.getText().toString().trim(), new ResponseCallback<CheckUserRsp>() {

                @Override
                public void onResponse(CheckUserRsp response) {
                    boolean isFragmentDettached = attachedContext == null;
                    if (isFragmentDettached) {
                        AlianceAppLog.warn(TAG, "checkUser fragment has detached, return");
                        return;
                    }
                    if (response.getIsRepeat() == 1) {
                        ctfCodeValid = false;
                        ctfCodeTip.setText(getString(R.string.repeated_ctf_code_full_tip));
                        ctfCodeTip.setVisibility(View.VISIBLE);
                    } else {
                        ctfCodeTip.setVisibility(View.GONE);
                        ctfCodeValid = true;
                    }
                }
            });
        }
    }

    /**
     * Empty or null arguments leave the fields untouched, so fillDeveloperInfo may still fill them
     * afterwards.
     */
    public final void fillContactFromArguments() {
        if (!TextUtils.isEmpty(initialMobile)) {
            contactPhoneInput.setText(initialMobile);
        }
        if (!TextUtils.isEmpty(initialEmail)) {
            contactEmail.setText(initialEmail);
        }
    }

    /**
     * Later fills overwrite earlier ones, in this order: argument contacts, stored DeveloperInfo,
     * its pending update, stored IndivDeveloper, then the pending IndivDeveloper. Pending province
     * and city override the stored ones only when non-empty. The area spinners are initialized
     * even when no UserInfo exists.
     */
    public final void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            initialMobile = arguments.getString("mobile");
            initialEmail = arguments.getString("email");
            isFailed = arguments.getBoolean("isFailed");
        }
        // Registers this fragment as the LoadStateView so onLoadFinished can lift the loading
        // state.
        AreaDataUtils.registerLoadStateView(this);

        UserInfo userInfo = UserInfoManager.getUserInfo(getActivity());
        DeveloperInfo devInfo = null;
        DeveloperInfo updatedDevInfo = null;
        IndivDeveloper devIndiv = null;
        if (userInfo != null) {
            fillContactFromArguments();
            devInfo = userInfo.getDeveloperInfo();
            if (devInfo != null) {
                fillDeveloperInfo(devInfo, userInfo);
                showModificationComments(devInfo);

                // Pending changes are applied on top of the current data
                if (!StringUtils.isEmpty(devInfo.getUpdateInfo())) {
                    // On a JSONException, any object parsed before the failure is kept and still
                    // applied below.
                    try {
                        JSONObject jsonObject = new JSONObject(devInfo.getUpdateInfo());
                        if (!jsonObject.isNull("indivDeveloper")) {
                            String jsonString = jsonObject.getString("indivDeveloper");
                            devIndiv = JsonUtils.fromJson(jsonString, IndivDeveloper.class);
                        }
                        if (!jsonObject.isNull("developerInfo")) {
                            String jsonString = jsonObject.getString("developerInfo");
                            updatedDevInfo = JsonUtils.fromJson(jsonString, DeveloperInfo.class);
                        }
                    } catch (JSONException jsonException) {
                        AlianceAppLog.error(TAG, "json exception at get updateInfo");
                    }
                }
            }
            if (updatedDevInfo != null) {
                fillDeveloperInfo(updatedDevInfo, userInfo);
            }
            IndivDeveloper indivDeveloper = userInfo.getIndivDeveloper();
            if (indivDeveloper != null) {
                setDefaultProvince(indivDeveloper.getProvinceName());
                setDefaultCity(indivDeveloper.getCityName());
                fillIndivDeveloper(indivDeveloper);
            }
            if (devIndiv != null) {
                String provinceName = devIndiv.getProvinceName();
                if (!StringUtils.isEmpty(provinceName)) {
                    setDefaultProvince(provinceName);
                }
                String cityName = devIndiv.getCityName();
                if (!StringUtils.isEmpty(cityName)) {
                    setDefaultCity(cityName);
                }
                fillIndivDeveloper(devIndiv);
            }
        }
        AreaDataUtils.initAreaSpinners(getContext(), sp_province, defaultProvince, sp_city, defaultCity);
    }

    /**
     * The null tests come first, so the || short-circuit prevents toString on a missing selection.
     * A placeholder still selected also counts as empty.
     */
    public final boolean isAreaEmpty() {
        return sp_province.getSelectedItem() == null || sp_city.getSelectedItem() == null
                || getString(R.string.province).equals(sp_province.getSelectedItem().toString())
                || getString(R.string.city).equals(sp_city.getSelectedItem().toString());
    }

    public boolean isCtfCodeValid() {
        return ctfCodeValid;
    }

    /**
     * The watcher flags are reset because a new view means new auth code layouts with no watchers
     * yet.
     */
    public final void bindListeners() {
        emailAuthCodeLayoutWatcherAdded = false;
        smsAuthCodeLayoutWatcherAdded = false;
        realName.addTextChangedListener(new TipTextWatcher(realNameTip));
        address.addTextChangedListener(new TipTextWatcher(addressTip));
        ctfCode.addTextChangedListener(new CtfCodeValidator(ctfCodeTip));
        contactPhoneInput.addTextChangedListener(new PhoneTextWatcher(contactPhoneTip));
        contactEmail.addTextChangedListener(new EmailTextWatcher(contactEmailTip));
        realNameEn.addTextChangedListener(new EnglishNameValidator2(realNameEnTip));
        contactQQ.addTextChangedListener(new QqTextWatcher(contactQQTip));

        // Losing focus triggers the server repeat check. Gaining focus clears validity, so any
        // edit must be checked again.
        ctfCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    checkCtfCodeRepeat();
                } else {
                    ctfCodeValid = false;
                }
            }
        });

        // Both the back icon and the Previous button simply finish the hosting activity.
        individual_basic_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FastClickGuard.isFastClick(v)) {
                    return;
                }
                if (!validateForm()) {
                    return;
                }
                onNextClicked();
            }
        });

        // onFinish resets whichever layout the timer currently drives before authCodeType switches
        // to email. The code is sent along with the shared timer, and the verifying watcher is
        // attached only on the first press.
        emailAuthCodeLayout.setAuthCodeButtonOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                countDownTimer.onFinish();
                authCodeType = AUTH_CODE_TYPE_EMAIL;
                String email = contactEmail.getText().toString().trim();
                sendEmailAuthCode(email, emailAuthCodeLayout, null, countDownTimer);
                if (emailAuthCodeLayoutWatcherAdded) {
                    return;
                }
                emailAuthCodeLayoutWatcherAdded = true;
                emailAuthCodeLayout.addTextWatcher(new AuthCodeRequest(emailAuthCodeLayout.getAuthCodeTip(),
                        new AuthCodeRequest.Listener() {

                            @Override
                            public void onComplete(CharSequence authCode) {
                                verifyEmailCode(authCode);
                            }

                            @Override
                            public void onStart(CharSequence authCode) {
                            }
                        },
                        authCodeType));
            }
        });

        // Mirrors the email handler for SMS. It resets the previous layout, switches authCodeType,
        // sends the code to the trimmed phone number, and attaches the watcher once.
        smsAuthCodeLayout.setAuthCodeButtonOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                countDownTimer.onFinish();
                authCodeType = AUTH_CODE_TYPE_SMS;
                String phone = contactPhoneInput.getText().toString().trim();
                sendSmsAuthCode(phone, smsAuthCodeLayout, null, countDownTimer);
                if (smsAuthCodeLayoutWatcherAdded) {
                    return;
                }
                smsAuthCodeLayoutWatcherAdded = true;
                smsAuthCodeLayout.addTextWatcher(new AuthCodeRequest(smsAuthCodeLayout.getAuthCodeTip(),
                        new AuthCodeRequest.Listener() {

                            @Override
                            public void onStart(CharSequence authCode) {
                            }

                            @Override
                            public void onComplete(CharSequence authCode) {
                                verifySmsCode(authCode);
                            }
                        },
                        authCodeType));
            }
        });

        // Selecting the placeholder is ignored. Any real province disables the form behind the
        // overlay while cities load; only onLoadFinished re-enables it here.
        sp_province.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                String selectItem = adapter.getAdapter().getItem(position).toString();
                if (getActivity().getString(R.string.province).equals(selectItem)) {
                    return;
                }

                if (!TextUtils.isEmpty(selectItem) && areaTip.getVisibility() == View.VISIBLE) {
                    areaTip.setVisibility(View.GONE);
                }
                mWaitLayout.setVisibility(View.VISIBLE);
                mScrollView.setAlpha(0.5f);
                setFormEnabled(false);
                // Only the first province callback passes defaultCity, so a restored or profile
                // city is preselected once. After the user picks another province, the city list
                // has no preselection.
                if (isFirstProvinceCallback) {
                    AreaDataUtils.loadCities(getContext(), selectItem, sp_city, defaultCity);
                    isFirstProvinceCallback = false;
                } else {
                    AreaDataUtils.loadCities(getContext(), selectItem, sp_city, null);
                }
                // Keeps defaultProvince in step with the selection so onSaveInstanceState saves
                // the current choice.
                defaultProvince = AreaDataUtils.parseProvinceName(selectItem);
            }
        });

        sp_city.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // The first callback comes from the initial population, so it leaves the area tip
                // alone. Later ones show the tip while either spinner still holds its placeholder.
                if (!isFirstCityCallback) {
                    if (getString(R.string.province)
                            .equals(sp_province.getSelectedItem().toString())
                            || getString(R.string.city)
                            .equals(sp_city.getSelectedItem().toString())) {
                        areaTip.setVisibility(View.VISIBLE);
                    } else {
                        areaTip.setVisibility(View.GONE);
                    }
                }
                isFirstCityCallback = false;
                String selectItem = adapter.getAdapter().getItem(position).toString();

                defaultCity = AreaDataUtils.parseCityName(selectItem);
            }
        });

        // Hides the modification comments box without clearing its text.
        imageCancle.setOnClickListener(view -> llModify.setVisibility(View.GONE));

    }

    /**
     * Runs the email validator on every change and resets the email layout's title.
     */
    public class EmailTextWatcher extends TipTextWatcher {

        public EmailTextWatcher(TextView tipView) {
            super(tipView);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String toEmailValidate = s.toString();
            EmailValidator.validateEmail(toEmailValidate, initialEmail, getTipView(), emailAuthCodeLayout, mEmailValid);
            emailAuthCodeLayout.setAuthCodeTitle(getResources().getString(R.string.email_auth_code_name));
        }
    }

    /**
     * The phone counterpart of EmailTextWatcher, validating against initialMobile and updating the
     * SMS layout.
     */
    public class PhoneTextWatcher extends TipTextWatcher {

        public PhoneTextWatcher(TextView tipView) {
            super(tipView);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String toEmailValidate = s.toString();
            EmailValidator.validatePhone(toEmailValidate, initialMobile, getTipView(), smsAuthCodeLayout, mIvPhoneIsCheck);
            smsAuthCodeLayout.setAuthCodeTitle(getResources().getString(R.string.sms_auth_code_name));
        }
    }

    /**
     * Only non-empty values overwrite fields, so when a pending update is applied, its empty
     * fields keep the stored values. acceptEDM can only check the box, never clear it.
     */
    public final void fillDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        if (!StringUtils.isEmpty(developerInfo.getContactName())) {
            realName.setText(developerInfo.getContactName());
        }
        if (!StringUtils.isEmpty(developerInfo.getRealNameEn())) {
            realNameEn.setText(developerInfo.getRealNameEn());
        }
        if (!StringUtils.isEmpty(developerInfo.getContactQQ())) {
            contactQQ.setText(developerInfo.getContactQQ());
        }
        if (!StringUtils.isEmpty(developerInfo.getRemark4userinfo())) {
            remark.setText(developerInfo.getRemark4userinfo());
        }
        if ("1".equals(developerInfo.getAcceptEDM())) {
            acceptEDMCheckBox.setChecked(true);
        }
        if (!StringUtils.isEmpty(developerInfo.getContactEmail())) {
            contactEmail.setText(developerInfo.getContactEmail());
        }

        if (!StringUtils.isEmpty(developerInfo.getContactPhone())) {
            String mobile = developerInfo.getContactPhone();
            // Strip the international prefix of Chinese numbers
            if (mobile.startsWith("0086")) {
                // For example, "0086" followed by "12345" becomes "12345".
                mobile = mobile.substring(4);
            }
            // A verify state of 3 makes the SMS auth code layout visible.
            if (3 == userInfo.getVerifyRealState()) {
                smsAuthCodeLayout.setVisibility(View.VISIBLE);
            }
            contactPhoneInput.setText(mobile);
        }
    }

    /**
     * A certificate code taken from the profile is marked valid without the server repeat check;
     * only focusing the field clears that.
     */
    public final void fillIndivDeveloper(IndivDeveloper indivDeveloper) {
        if (!StringUtils.isEmpty(indivDeveloper.getCtfCode())) {
            ctfCode.setText(indivDeveloper.getCtfCode());
            ctfCodeValid = true;
        }
        if (!StringUtils.isEmpty(indivDeveloper.getIndivAddress())) {
            address.setText(indivDeveloper.getIndivAddress());
        }
    }

}
