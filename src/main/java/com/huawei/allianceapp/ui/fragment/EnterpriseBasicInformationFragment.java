/*
 * Collects and checks the enterprise basic-information step of real-name authentication. It fills
 * the inputs from stored user info and, on Next, writes them into the host activity's developer
 * and corp objects. onCreateView inflates the layout once, shows a wait overlay with inputs
 * disabled, wires the listeners, then calls loadInitialData, which reads the arguments and user
 * info and starts loading provinces; onDataLoaded, the LoadStateView callback registered with
 * AreaDataUtils, removes the overlay. Choosing a province loads its cities, and choosing a city
 * records defaultCity. A changed phone or email must be confirmed by a code; one countdown timer
 * serves both code layouts, and currentAuthCodeType picks which one it updates.
 */
package com.huawei.allianceapp.ui.fragment;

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

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.AreaDataUtils;
import com.huawei.allianceapp.EmailValidator;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.LoadStateView;
import com.huawei.allianceapp.CtfCodeValidator;
import com.huawei.allianceapp.EnterpriseNameValidator;
import com.huawei.allianceapp.ResponseCallback;
import com.huawei.allianceapp.EnglishNameValidator2;
import com.huawei.allianceapp.beans.http.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.beans.http.VerifyRsp;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;
import com.huawei.allianceapp.ui.widget.AuthCodeLayout;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证企业基本信息页面
 */
@SuppressWarnings({"PMD.AvoidDuplicateLiterals", "PMD.UnusedPrivateField", "PMD.ExcessiveImports"})
public class EnterpriseBasicInformationFragment extends BaseAuthCodeFragment implements LoadStateView {
    @BindView(R.id.et_contact_name)
    EditText contactNameInput;

    @BindView(R.id.et_enterprise_name)
    EditText enterpriseNameInput;

    @BindView(R.id.et_enterprise_name_en)
    EditText enterpriseNameEn;

    @BindView(R.id.et_business_license_label)
    EditText businessLicenseLabelInput;

    @BindView(R.id.et_address)
    EditText addressInput;

    @BindView(R.id.et_contact_qq)
    EditText contactQQInput;

    @BindView(R.id.tv_enterprise_basic_info_tip)
    TextView enterpriseBasicInfoTip;

    @BindView(R.id.tv_area_tip)
    TextView areaTip;

    @BindView(R.id.tv_enterprise_name_tip)
    TextView enterpriseNameTip;

    @BindView(R.id.tv_enterprise_name_en_tip)
    TextView enterpriseNameEnTip;

    // Hidden along with the other business-licence views by hideBasicInfoFields when the "hide"
    // argument is set.
    @BindView(R.id.tv_business_license_label_required)
    TextView businessLicenseLabelRequired;

    @BindView(R.id.tv_business_license_label_tip)
    TextView businessLicenseLabelTip;

    @BindView(R.id.tv_business_license_label_title)
    TextView businessLicenseLabelTitle;

    @BindView(R.id.tv_contact_name_tip)
    TextView contactNameTip;

    @BindView(R.id.tv_address_tip)
    TextView addressTip;

    @BindView(R.id.tv_contact_phone_tip)
    TextView contactPhoneTip;

    @BindView(R.id.et_contact_phone)
    EditText contactPhoneInput;

    @BindView(R.id.et_contact_email)
    EditText contactEmailInput;

    @BindView(R.id.tv_contact_email_tip)
    TextView contactEmailTip;

    @BindView(R.id.edit_remark)
    EditText remarkInput;

    @BindView(R.id.checkbox_accept_edm)
    CheckBox acceptEDMCheckBox;

    // Selecting a real province here reloads sp_city, so the two spinners are only consistent once
    // the city load has finished.
    @BindView(R.id.sp_province)
    DropdownSpinner sp_province;

    @BindView(R.id.sp_city)
    DropdownSpinner sp_city;

    @BindView(R.id.btn_previous)
    LinearLayout previousBtn;

    @BindView(R.id.btn_next)
    LinearLayout nextBtn;

    @BindView(R.id.enterpriseBasicInformation)
    ScrollView enterpriseBasicInformation;

    @BindView(R.id.legalManRequired)
    TextView legalManRequired;

    @BindView(R.id.legalMan)
    EditText legalManInput;

    @BindView(R.id.legalManTip)
    TextView legalManTip;

    @BindView(R.id.legalManTitle)
    TextView legalManTitle;

    @BindView(R.id.legalManCtfCode)
    EditText legalManCtfCodeInput;

    @BindView(R.id.legalManCtfCodeRequired)
    TextView legalManCtfCodeRequired;

    @BindView(R.id.legalManCtfCodeTip)
    TextView legalManCtfCodeTip;

    @BindView(R.id.legalManCtfCodeTitle)
    TextView legalManCtfCodeTitle;

    @BindView(R.id.legalManCtfCodeHint)
    TextView legalManCtfCodeHint;

    @BindView(R.id.enterprise_basic_back)
    ImageView enterpriseBasicBackButton;

    // 验证通过手机
    @BindView(R.id.auth_code_layout_phone)
    AuthCodeLayout smsAuthCodeLayout;

    @BindView(R.id.auth_code_layout_email)
    AuthCodeLayout emailAuthCodeLayout;

    // 修改意见
    @BindView(R.id.img_cancle)
    ImageView imageCancle;
    @BindView(R.id.modification_comments)
    TextView modificationComments;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;

    // Passed to EmailValidator.checkPhone on every phone edit and on Next, together with the SMS
    // code layout.
    @BindView(R.id.iv_phone_is_check)
    ImageView mIvPhoneIsCheck;

    @BindView(R.id.iv_email_is_check)
    ImageView mEmailValid;

    /**
     * 等待布局
     */
    @BindView(R.id.wait_layout)
    LinearLayout mWaitLayout;

    // Kept across view recreation so onCreateView inflates, binds and loads data only once and
    // later returns the same view.
    @SuppressWarnings("checkstyle:all")
    private View rootView;
    // Set only when the host is an EnterpriseAuthenticationBaseActivity; the navigation buttons
    // and fillDeveloperInfo dereference it directly.
    private EnterpriseAuthenticationBaseActivity activity;

    // Province and city names passed to AreaDataUtils as the initial selection; they are saved in
    // onSaveInstanceState and overwritten by the spinner listeners whenever the user selects an
    // item.
    private String defaultProvince;
    private String defaultCity;

    /**
     * 获取验证码类型
     */
    private int defaultAuthType = 0;

    /**
     * 短信验证码
     */
    private boolean smsAuthCodeValid = false;

    /**
     * 邮件验证码
     */
    private boolean emailAuthCodeValid = false;

    // The first province selection loads cities with defaultCity preselected, so a stored or
    // restored city is shown; later selections pass null and the city starts unselected.
    private boolean firstProvinceSelection = true;

    // Lets the first city selection, made while the spinners are being filled, pass without
    // showing or hiding areaTip; every later selection refreshes the tip.
    private boolean ignoreCityChange = true;

    // Taken from the "isFailed" argument; only when true does showModifyComments show or hide the
    // comment box.
    private boolean modifyFailed;

    // Preset phone and email from the arguments; validateInputs requires a confirmed code only
    // when the current input differs from these.
    private String mobile;
    private String email;

    // Countdown of 120000 ms ticking every 1000 ms, shared by the SMS and email code buttons and
    // cancelled in onDestroy.
    private CountDownTimer authCodeTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds left come from integer division, e.g. 119400 ms gives 119 and 999 ms gives
            // 0.
            String label = String.format(
                    Locale.ENGLISH,
                    getString(R.string.validation_code_retry),
                    millisUntilFinished / 1000);

            // The layout is chosen on each tick from currentAuthCodeType, the value set by the
            // last code button pressed.
            if (currentAuthCodeType == AUTH_CODE_SMS) {
                smsAuthCodeLayout.setAuthCodeButtonState(label, false, R.drawable.disabled_auth_code_background);
            } else if (currentAuthCodeType == AUTH_CODE_EMAIL) {
                emailAuthCodeLayout.setAuthCodeButtonState(label, false, R.drawable.disabled_auth_code_background);
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the code button is enabled again with its normal label and
            // background.
            if (currentAuthCodeType == AUTH_CODE_SMS) {
                smsAuthCodeLayout.setAuthCodeButtonState(getString(R.string.get_validation_code), true,
                        R.drawable.get_auth_code_background);
            } else if (currentAuthCodeType == AUTH_CODE_EMAIL) {
                emailAuthCodeLayout.setAuthCodeButtonState(getString(R.string.get_validation_code), true,
                        R.drawable.get_auth_code_background);
            }
        }
    };

    /**
     * 是否显示法人信息
     */
    private boolean isLegalManRequired = false;

    /**
     * 邮箱验证码
     */
    private static final int AUTH_CODE_EMAIL = 0;
    /**
     * 短信验证码
     */
    private static final int AUTH_CODE_SMS = 1;

    /**
     * 当前验证码类型
     */
    private int currentAuthCodeType = AUTH_CODE_SMS;
    // Each code button adds its AuthCodeRequest watcher on its first press only, because the click
    // handler runs on every resend; setupListeners clears both flags.
    private boolean emailAuthCodeLayoutWatcherAdded;
    private boolean smsAuthCodeLayoutWatcherAdded;

    // Set to false when the "hide" argument is present; it then decides whether the
    // business-licence input is watched and required.
    @SuppressWarnings("checkstyle:all")
    private boolean checkCorpIdInput = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only these four values are restored; emailAuthCodeValid and the other flags start from
        // their field initialisers.
        if (savedInstanceState != null) {
            checkCorpIdInput = savedInstanceState.getBoolean("checkCorpIDInput");
            defaultProvince = savedInstanceState.getString("defaultProvince");
            defaultCity = savedInstanceState.getString("defaultCity");
            smsAuthCodeValid = savedInstanceState.getBoolean("smsAuthCodeValid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_enterprise_information, container, false);
            ButterKnife.bind(this, rootView);
            // Inputs stay dimmed and disabled until onDataLoaded; the overlay is shown again while
            // cities load.
            mWaitLayout.setVisibility(View.VISIBLE);
            enterpriseBasicInformation.setAlpha(0.5F);
            setInputsEnabled(false);
            setupListeners();
            loadInitialData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared timer so its callbacks do not keep updating the code layouts after the
        // fragment is destroyed.
        authCodeTimer.cancel();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "checkCorpIDInput" must match the one read in onCreate; the field name differs
        // in case.
        outState.putBoolean("checkCorpIDInput", checkCorpIdInput);
        outState.putString("defaultProvince", defaultProvince);
        outState.putString("defaultCity", defaultCity);
        outState.putBoolean("smsAuthCodeValid", smsAuthCodeValid);
    }

    /**
     * Set default values for contact phone and email.
     */
    private void restoreContactInputs() {
        // Empty preset values leave whatever the inputs already hold.
        if (!TextUtils.isEmpty(mobile)) {
            contactPhoneInput.setText(mobile);
        }
        if (!TextUtils.isEmpty(email)) {
            contactEmailInput.setText(email);
        }
    }

    /**
     * Hide the basic info tip and the business license inputs.
     */
    public void hideBasicInfoFields() {
        // Called from loadInitialData when the "hide" argument is true, together with disabling
        // the business-licence check.
        enterpriseBasicInfoTip.setVisibility(View.GONE);
        businessLicenseLabelRequired.setVisibility(View.GONE);
        businessLicenseLabelTitle.setVisibility(View.GONE);
        businessLicenseLabelInput.setVisibility(View.GONE);
    }

    /**
     * Load data for selection inside fragment.
     */
    private void loadInitialData() {
        // Registers this fragment as the load listener before province loading starts at the end
        // of this method.
        AreaDataUtils.setLoadStateView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean hide = bundle.getBoolean("hide");
            if (hide) {
                hideBasicInfoFields();
                checkCorpIdInput = false;
            }
            isLegalManRequired = bundle.getBoolean("legalManRequired");
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
            modifyFailed = bundle.getBoolean("isFailed");
        }
        setLegalManVisible(isLegalManRequired);
        // The legal-man name accepts 1 to 64 characters of any kind, including line breaks; the
        // certificate code accepts 1 to 18 ASCII letters or digits, so "AB12" passes and "AB-12"
        // fails. The same patterns are repeated in validateInputs.
        legalManInput.addTextChangedListener(new CtfCodeValidator(legalManTip, "^[\\s\\S]{1,64}$",
                getResources().getString(R.string.enterprise_leagal_man_required),
                getResources().getString(R.string.enterprise_leagal_man_illegal)));
        legalManCtfCodeInput.addTextChangedListener(new CtfCodeValidator(legalManCtfCodeTip, "^[a-zA-Z0-9]{1,18}$",
                getResources().getString(R.string.enterprise_leagal_man_ctf_code_required),
                getResources().getString(R.string.enterprise_leagal_man_ctf_code_illegal)));

        // If the host is of another type, activity stays null and is passed as such to
        // getUserInfo.
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            activity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        UserInfo userInfo = UserInfoManager.getUserInfo(activity);
        if (userInfo != null) {
            // Contact phone and email are filled from the arguments first, so stored developer
            // values applied below can overwrite them.
            restoreContactInputs();
            CorpDeveloper cd = null;
            DeveloperInfo updateInfo = null;
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            if (null != developerInfo) {
                // updateInfo is a JSON string that may hold pending edits under "corpDeveloper"
                // and "developerInfo". On a JSONException the error is logged and parsing stops;
                // anything already parsed is kept.
                if (!StringUtils.isEmpty(developerInfo.getUpdateInfo())) {
                    try {
                        JSONObject jo = new JSONObject(developerInfo.getUpdateInfo());
                        if (!jo.isNull("corpDeveloper")) {
                            cd = JsonUtils.fromJson(jo.getString("corpDeveloper"), CorpDeveloper.class);
                        }
                        if (!jo.isNull("developerInfo")) {
                            updateInfo = JsonUtils.fromJson(jo.getString("developerInfo"), DeveloperInfo.class);
                        }
                    } catch (JSONException e) {
                        AlianceAppLog.error("EnterpriseBasicInformationFragment", "json exception at get updateInfo");
                    }
                }
                // Stored developer values are applied first, then updateInfo overlays them, so a
                // pending value wins wherever it is non-empty.
                fillDeveloperFields(developerInfo, userInfo);
                showModifyComments(developerInfo);
            }
            if (updateInfo != null) {
                fillDeveloperFields(updateInfo, userInfo);
            }

            // The same precedence holds for corp data: stored names are applied even when empty,
            // while names from the pending corp object are applied only when non-empty.
            CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();
            if (null != corpDeveloper) {
                applyProvinceName(corpDeveloper.getProvinceName());
                applyCityName(corpDeveloper.getCityName());
                fillCorpFields(corpDeveloper);
            }
            if (null != cd) {
                String provinceName = cd.getProvinceName();
                if (!StringUtils.isEmpty(provinceName)) {
                    applyProvinceName(provinceName);
                }
                String cityName = cd.getCityName();
                if (!StringUtils.isEmpty(cityName)) {
                    applyCityName(cityName);
                }
                fillCorpFields(cd);
            }
        }
        // Starts loading provinces with the chosen province and city as defaults; the spinner
        // listeners take over from here.
        AreaDataUtils.loadProvinces(getContext(), sp_province, defaultProvince, sp_city, defaultCity);
    }

    // When restoredFromState is set, the province name restored in onCreate is kept instead of the
    // stored one.
    private void applyProvinceName(String provinceName) {
        if (!restoredFromState) {
            defaultProvince = provinceName;
        }
    }

    // Same rule as applyProvinceName, for the city name.
    private void applyCityName(String cityName) {
        if (!restoredFromState) {
            defaultCity = cityName;
        }
    }

    /**
     * 设置法人信息可见性
     */
    private void setLegalManVisible(boolean isVisible) {
        // Both branches hide the two tip views; the validators show them when input is missing or
        // malformed.
        if (isVisible) {
            legalManInput.setVisibility(View.VISIBLE);
            legalManRequired.setVisibility(View.VISIBLE);
            legalManTitle.setVisibility(View.VISIBLE);
            legalManTip.setVisibility(View.GONE);
            legalManCtfCodeInput.setVisibility(View.VISIBLE);
            legalManCtfCodeRequired.setVisibility(View.VISIBLE);
            legalManCtfCodeTitle.setVisibility(View.VISIBLE);
            legalManCtfCodeTip.setVisibility(View.GONE);
            legalManCtfCodeHint.setVisibility(View.VISIBLE);
        } else {
            legalManInput.setVisibility(View.GONE);
            legalManRequired.setVisibility(View.GONE);
            legalManTitle.setVisibility(View.GONE);
            legalManTip.setVisibility(View.GONE);
            legalManCtfCodeInput.setVisibility(View.GONE);
            legalManCtfCodeRequired.setVisibility(View.GONE);
            legalManCtfCodeTitle.setVisibility(View.GONE);
            legalManCtfCodeTip.setVisibility(View.GONE);
            legalManCtfCodeHint.setVisibility(View.GONE);
        }
    }

    // True when either spinner has no selection or still shows its placeholder "province" or
    // "city" text.
    private boolean isAreaNotSelected() {
        return sp_province.getSelectedItem() == null
                || sp_city.getSelectedItem() == null
                || getString(R.string.province).equals(sp_province.getSelectedItem().toString())
                || getString(R.string.city).equals(sp_city.getSelectedItem().toString());
    }

    private void setupListeners() {
        // Resetting the flags means the code buttons add their watchers again on first press.
        emailAuthCodeLayoutWatcherAdded = false;
        smsAuthCodeLayoutWatcherAdded = false;

        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goPreviousPage();
            }
        });

        enterpriseBasicBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goPreviousPage();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the host's data objects are only written after every check
                // passes, and only then does the page advance.
                if (validateInputs()) {
                    fillDeveloperInfo();
                    activity.goNextPage();
                }
            }
        });

        enterpriseNameInput.addTextChangedListener(new EnterpriseNameValidator(enterpriseNameTip));
        // The business-licence watcher is added only while the field is required.
        if (checkCorpIdInput) {
            businessLicenseLabelInput.addTextChangedListener(new TipTextWatcher(businessLicenseLabelTip));
        }
        addressInput.addTextChangedListener(new TipTextWatcher(addressTip));
        contactNameInput.addTextChangedListener(new TipTextWatcher(contactNameTip));
        contactPhoneInput.addTextChangedListener(new PhoneTextWatcher(contactPhoneTip));
        contactEmailInput.addTextChangedListener(new EmailTextWatcher(contactEmailTip));
        enterpriseNameEn.addTextChangedListener(new EnglishNameValidator2(enterpriseNameEnTip));

        sp_province.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, final int position, long id) {
                // Selecting the placeholder returns early, so no city load starts and the overlay
                // is not shown.
                final String province = parent.getAdapter().getItem(position).toString();
                if (getActivity().getString(R.string.province).equals(province)) {
                    return;
                }
                if (!TextUtils.isEmpty(province)) {
                    if (areaTip.getVisibility() == View.VISIBLE) {
                        areaTip.setVisibility(View.GONE);
                    }
                }
                // The overlay covers the city load; onDataLoaded removes it.
                mWaitLayout.setVisibility(View.VISIBLE);
                enterpriseBasicInformation.setAlpha(0.5F);
                setInputsEnabled(false);

                if (firstProvinceSelection) {
                    AreaDataUtils.loadCities(getContext(), province, sp_city, defaultCity);
                    firstProvinceSelection = false;
                } else {
                    AreaDataUtils.loadCities(getContext(), province, sp_city, null);
                }
                // Stores the name that AreaDataUtils maps the selected item to, so a recreated
                // fragment reselects it.
                defaultProvince = AreaDataUtils.getProvinceName(province);
            }
        });

        sp_city.setOnItemSelectedListener(new DropdownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // On later selections the tip appears if either spinner still shows its
                // placeholder.
                if (!ignoreCityChange) {
                    if (getString(R.string.province).equals(sp_province.getSelectedItem().toString())
                            || getString(R.string.city).equals(sp_city.getSelectedItem().toString())) {
                        areaTip.setVisibility(View.VISIBLE);
                    } else {
                        areaTip.setVisibility(View.GONE);
                    }
                }
                ignoreCityChange = false;
                String cityCode = parent.getAdapter().getItem(position).toString();
                // Stores the city by name, mirroring the province handling above.
                defaultCity = AreaDataUtils.getCityName(cityCode);
            }
        });

        emailAuthCodeLayout.setAuthCodeButtonOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is set before sending so timer ticks drive the email layout; the
                // watcher created below is also built with this value.
                currentAuthCodeType = AUTH_CODE_EMAIL;
                String email = contactEmailInput.getText().toString().trim();
                sendEmailAuthCode(email, emailAuthCodeLayout, null, authCodeTimer);
                // On a resend the code is sent again, but no second watcher is attached.
                if (emailAuthCodeLayoutWatcherAdded) {
                    return;
                }
                emailAuthCodeLayoutWatcherAdded = true;
                emailAuthCodeLayout.addTextWatcher(new AuthCodeRequest(emailAuthCodeLayout.getAuthCodeTip(),
                        new AuthCodeRequest.Callback() {
                            @Override
                            public void onSmsCodeEntered(CharSequence s) {
                            }

                            @Override
                            public void onEmailCodeEntered(CharSequence s) {
                                // Only the email callback is active on this layout; the SMS
                                // callback is left empty.
                                checkEmailAuthCode(s);
                            }
                        }, currentAuthCodeType));
            }
        });

        smsAuthCodeLayout.setAuthCodeButtonOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentAuthCodeType = AUTH_CODE_SMS;
                String phoneNumber = contactPhoneInput.getText().toString().trim();
                sendSmsAuthCode(phoneNumber, smsAuthCodeLayout, null, authCodeTimer);
                if (smsAuthCodeLayoutWatcherAdded) {
                    return;
                }
                smsAuthCodeLayoutWatcherAdded = true;
                smsAuthCodeLayout.addTextWatcher(new AuthCodeRequest(smsAuthCodeLayout.getAuthCodeTip(),
                        new AuthCodeRequest.Callback() {
                            @Override
                            public void onSmsCodeEntered(CharSequence s) {
                                // Mirror of the email handler: only the SMS callback does work
                                // here.
                                checkPhoneAuthCode(s);
                            }

                            @Override
                            public void onEmailCodeEntered(CharSequence s) {
                            }
                        }, currentAuthCodeType));
            }
        });

        // Closing the modification-comment box only hides it; the comment text is left unchanged.
        imageCancle.setOnClickListener(v -> llModify.setVisibility(View.GONE));

    }

    // The legal-man inputs and code layouts are not toggled here and stay editable during loading.
    private void setInputsEnabled(boolean isEnable) {
        enterpriseNameInput.setEnabled(isEnable);
        enterpriseNameEn.setEnabled(isEnable);
        businessLicenseLabelInput.setEnabled(isEnable);
        sp_city.setEnabled(isEnable);
        sp_province.setEnabled(isEnable);
        addressInput.setEnabled(isEnable);
        contactNameInput.setEnabled(isEnable);
        contactEmailInput.setEnabled(isEnable);
        contactPhoneInput.setEnabled(isEnable);
        contactQQInput.setEnabled(isEnable);
        remarkInput.setEnabled(isEnable);
        acceptEDMCheckBox.setEnabled(isEnable);
    }

    //检查手机验证码
    private void checkPhoneAuthCode(CharSequence authCode) {
        // Checks the code against the phone as currently typed. On success the phone input is
        // disabled, so the confirmed number cannot be edited afterwards.
        final String phone = contactPhoneInput.getText().toString().trim();
        verifySmsAuthCode(phone, authCode, new ResponseCallback<VerifyRsp>() {
            @Override
            public void onResult(VerifyRsp result) {
                // An empty error code counts as success; any error code clears an earlier success.
                if (StringUtils.isEmpty(result.getErrorCode())) {
                    smsAuthCodeValid = true;
                } else {
                    smsAuthCodeValid = false;
                }
                if (smsAuthCodeValid) {
                    contactPhoneInput.setEnabled(false);
                }
                //设置验证码
                smsAuthCodeLayout.setAuthCodeTip(smsAuthCodeValid);
            }
        });
    }

    //检查邮件验证码
    private void checkEmailAuthCode(CharSequence authCode) {
        // Same flow as checkPhoneAuthCode, for email, passing defaultAuthType unchanged.
        final String email = contactEmailInput.getText().toString().trim();
        verifyEmailAuthCode(email, authCode, defaultAuthType, new ResponseCallback<VerifyEmailAuthCodeRsp>() {
            @Override
            public void onResult(VerifyEmailAuthCodeRsp result) {
                if (StringUtils.isEmpty(result.getErrorCode())) {
                    emailAuthCodeValid = true;
                } else {
                    emailAuthCodeValid = false;
                }
                if (emailAuthCodeValid) {
                    contactEmailInput.setEnabled(false);
                }
                //设置验证码
                emailAuthCodeLayout.setAuthCodeTip(emailAuthCodeValid);
            }
        });
    }

    // Every check runs even after one fails, so each invalid field shows its tip at once; the
    // result is only the combined flag.
    private boolean validateInputs() {
        boolean valid = true;

        if (!EnterpriseNameValidator.validate(enterpriseNameInput.getText().toString(), enterpriseNameTip)) {
            valid = false;
        }
        if (checkCorpIdInput) {
            if (StringUtils.isEmpty(businessLicenseLabelInput.getText().toString())) {
                businessLicenseLabelTip.setVisibility(View.VISIBLE);
                valid = false;
            }
        }
        if (StringUtils.isEmpty(addressInput.getText().toString())) {
            addressTip.setVisibility(View.VISIBLE);
            valid = false;
        }
        if (StringUtils.isEmpty(contactNameInput.getText().toString())) {
            contactNameTip.setVisibility(View.VISIBLE);
            valid = false;
        }

        //手机验证码验证
        if (!contactPhoneInput.getText().toString().equals(mobile)) {
            // Runs only when the phone differs from the preset mobile. The code input must pass
            // the layout's own check, and then the server must have confirmed it through
            // smsAuthCodeValid.
            if (smsAuthCodeLayout.validateAuthCodeInput()) {
                if (smsAuthCodeValid) {
                    AlianceAppLog.info("EnterpriseBasicInformationFragment", "unChecked checkResult");
                } else {
                    // The typed code is well formed but not confirmed, so an invalid-code tip is
                    // shown.
                    smsAuthCodeLayout.setAuthCodeTipText(R.string.sms_auth_code_invalid, 0);
                    valid = false;
                }
            } else {
                valid = false;
            }
        }

        // 邮箱验证码验证
        if (!contactEmailInput.getText().toString().equals(email)) {
            // Same rule as for the phone: a changed email needs a confirmed email code. The tip
            // uses the same invalid-code string as SMS.
            if (emailAuthCodeLayout.validateAuthCodeInput()) {
                if (emailAuthCodeValid) {
                    AlianceAppLog.info("EnterpriseBasicInformationFragment", "unChecked checkResult");
                } else {
                    emailAuthCodeLayout.setAuthCodeTipText(R.string.sms_auth_code_invalid, 0);
                    valid = false;
                }
            } else {
                valid = false;
            }
        }

        // The format checks run regardless of the code checks above and also receive the code
        // layouts and check icons.
        if (!EmailValidator.checkPhone(contactPhoneInput.getText().toString().trim(),
                mobile, contactPhoneTip, smsAuthCodeLayout, mIvPhoneIsCheck)) {
            valid = false;
        }

        if (!EmailValidator.checkEmail(contactEmailInput.getText().toString().trim(),
                email, contactEmailTip, emailAuthCodeLayout, mEmailValid)) {
            valid = false;
        }

        if (!EnglishNameValidator2.validate(enterpriseNameEn.getText().toString(), enterpriseNameEnTip)) {
            valid = false;
        }

        // Legal-man fields are checked only when required, using the same patterns as the live
        // watchers.
        if (isLegalManRequired) {
            if (!CtfCodeValidator.validate(legalManInput.getText().toString().trim(), legalManTip,
                    "^[\\s\\S]{1,64}$",
                    getResources().getString(R.string.enterprise_leagal_man_required),
                    getResources().getString(R.string.enterprise_leagal_man_illegal))) {
                valid = false;
            }
            if (!CtfCodeValidator.validate(legalManCtfCodeInput.getText().toString().trim(), legalManCtfCodeTip,
                    "^[a-zA-Z0-9]{1,18}$",
                    getResources().getString(R.string.enterprise_leagal_man_ctf_code_required),
                    getResources().getString(R.string.enterprise_leagal_man_ctf_code_illegal))) {
                valid = false;
            }
        }

        // Covers both an unselected spinner and one left on its placeholder.
        if (isAreaNotSelected()) {
            areaTip.setVisibility(View.VISIBLE);
            valid = false;
        }

        return valid;
    }

    // Writes into objects owned by the activity, so later pages see these values. The phone gets a
    // "0086" prefix, e.g. input "12345" becomes "0086" followed by "12345", which
    // fillDeveloperFields strips again. acceptEDM becomes "1" when checked and "2" otherwise.
    private void fillDeveloperInfo() {
        DeveloperInfo developerInfo = activity.getDeveloperInfo();

        developerInfo.setCityName(AreaDataUtils.getCityName(sp_city.getSelectedItem().toString()));
        developerInfo.setContactEmail(contactEmailInput.getText().toString());
        developerInfo.setContactPhone("0086" + contactPhoneInput.getText().toString());
        developerInfo.setContactName(contactNameInput.getText().toString());
        developerInfo.setLearnchannels("0");
        developerInfo.setLearnchannelsOther(getString(R.string.alliance_app));
        developerInfo.setProvinceName(AreaDataUtils.getProvinceName(sp_province.getSelectedItem().toString()));
        developerInfo.setVerifyRealType(0);
        developerInfo.setCountry("CN");
        developerInfo.setContactQQ(contactQQInput.getText().toString());
        developerInfo.setRemark4userinfo(remarkInput.getText().toString());
        developerInfo.setRealNameEn(enterpriseNameEn.getText().toString());
        developerInfo.setAcceptEDM(acceptEDMCheckBox.isChecked() ? "1" : "2");

        // Codes are written only when entered, so any earlier values on the activity's object are
        // left as they were.
        if (StringUtils.isNotEmpty(smsAuthCodeLayout.getAuthCodeInput())) {
            developerInfo.setSmsAuthCode(smsAuthCodeLayout.getAuthCodeInput());
        }
        if (StringUtils.isNotEmpty(emailAuthCodeLayout.getAuthCodeInput())) {
            developerInfo.setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        }
        CorpDeveloper corpDeveloper = activity.getCorpDeveloper();
        corpDeveloper.setCorpName(enterpriseNameInput.getText().toString());
        corpDeveloper.setCorpNameEn(enterpriseNameEn.getText().toString());
        corpDeveloper.setCityName(AreaDataUtils.getCityName(sp_city.getSelectedItem().toString()));
        corpDeveloper.setProvinceName(AreaDataUtils.getProvinceName(sp_province.getSelectedItem().toString()));
        corpDeveloper.setCorpAddress(addressInput.getText().toString());
        corpDeveloper.setCorpBsLicID(businessLicenseLabelInput.getText().toString());
        // Legal-man values are written only when the fields are shown.
        if (isLegalManRequired) {
            corpDeveloper.setLegalMan(legalManInput.getText().toString().trim());
            corpDeveloper.setlegalManCtfCode(legalManCtfCodeInput.getText().toString().trim());
        }
    }

    // Each field is overwritten only by a non-empty value, which lets loadInitialData call this
    // twice so pending values overlay stored ones. acceptEDM only ever checks the box; it never
    // unchecks it.
    private void fillDeveloperFields(DeveloperInfo developerInfo, UserInfo userInfo) {

        if (!StringUtils.isEmpty(developerInfo.getContactName())) {
            contactNameInput.setText(developerInfo.getContactName());
        }

        if (!StringUtils.isEmpty(developerInfo.getRealNameEn())) {
            enterpriseNameEn.setText(developerInfo.getRealNameEn());
        }

        if (!StringUtils.isEmpty(developerInfo.getContactQQ())) {
            contactQQInput.setText(developerInfo.getContactQQ());
        }

        if (!StringUtils.isEmpty(developerInfo.getRemark4userinfo())) {
            remarkInput.setText(developerInfo.getRemark4userinfo());
        }

        if ("1".equals(developerInfo.getAcceptEDM())) {
            acceptEDMCheckBox.setChecked(true);
        }

        if (!StringUtils.isEmpty(developerInfo.getContactEmail())) {
            contactEmailInput.setText(developerInfo.getContactEmail());
        }

        if (!StringUtils.isEmpty(developerInfo.getContactPhone())) {

            String phoneNumber = developerInfo.getContactPhone();
            // Removes the four-character prefix added in fillDeveloperInfo, e.g. "0086" followed
            // by "12345" becomes "12345"; numbers without it are used as they are.
            if (developerInfo.getContactPhone().startsWith("0086")) {
                phoneNumber = phoneNumber.substring(4);
            }
            // When the verification state is 3, the SMS code layout is made visible before the
            // phone is filled.
            if (3 == userInfo.getVerifyRealState()) {
                smsAuthCodeLayout.setVisibility(View.VISIBLE);
            }
            contactPhoneInput.setText(phoneNumber);
        }

    }

    private void showModifyComments(DeveloperInfo developerInfo) {
        // Nothing changes unless the "isFailed" argument was set; the box then shows the prefixed
        // reason, or is hidden when the reason is empty.
        if (modifyFailed) {
            if (StringUtils.isNotEmpty(developerInfo.getVerifyRealDesc())) {
                llModify.setVisibility(View.VISIBLE);
                modificationComments.setText(getResources().getString(R.string.modification_comments)
                        + developerInfo.getVerifyRealDesc());
            } else { // 如果vfy_desc信息为空，则隐藏修改意见框，展示正常页面
                llModify.setVisibility(View.GONE);
            }
        }
    }

    // Like fillDeveloperFields, only non-empty values replace the inputs.
    private void fillCorpFields(CorpDeveloper corpDeveloper) {

        if (!StringUtils.isEmpty(corpDeveloper.getCorpName())) {
            enterpriseNameInput.setText(corpDeveloper.getCorpName());
        }

        if (!StringUtils.isEmpty(corpDeveloper.getCorpAddress())) {
            addressInput.setText(corpDeveloper.getCorpAddress());
        }
        if (!StringUtils.isEmpty(corpDeveloper.getCorpBsLicID())) {
            businessLicenseLabelInput.setText(corpDeveloper.getCorpBsLicID());
        }

    }

    @Override
    public void onDataLoaded() {
        mWaitLayout.setVisibility(View.GONE);
        enterpriseBasicInformation.setAlpha(1F);
        setInputsEnabled(true);
    }

    @NonNull
    @Override
    public String getPageId() {
        return "auth.enterprise.basicInfo";
    }

    /**
     * 手机号输入监听器
     */
    class PhoneTextWatcher extends TipTextWatcher {
        /**
         * 构造函数
         */
        public PhoneTextWatcher(TextView tipTextView) {
            super(tipTextView);
        }

        /**
         * Checks the phone on every keystroke against the preset mobile. The result is ignored
         * here and only the tip, code layout and icon are updated; the code layout title is reset
         * each time.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = s.toString();
            EmailValidator.checkPhone(phone, mobile, super.getTipView(), smsAuthCodeLayout, mIvPhoneIsCheck);
            //设置验证码标题
            smsAuthCodeLayout.setAuthCodeTitle(getResources().getString(R.string.sms_auth_code_name));
        }
    }

    /**
     * 邮箱输入监听器
     */
    class EmailTextWatcher extends TipTextWatcher {
        /**
         * 构造函数
         */
        public EmailTextWatcher(TextView tipTextView) {
            super(tipTextView);
        }

        /**
         * Email counterpart of PhoneTextWatcher, comparing against the preset email and resetting
         * the email code title on each change.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String newEmail = s.toString();
            EmailValidator.checkEmail(newEmail, email, super.getTipView(), emailAuthCodeLayout, mEmailValid);
            //设置验证码标题
            emailAuthCodeLayout.setAuthCodeTitle(getResources().getString(R.string.email_auth_code_name));
        }
    }
}
