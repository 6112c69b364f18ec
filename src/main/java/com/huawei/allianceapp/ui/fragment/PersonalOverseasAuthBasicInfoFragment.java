/*
 * Form for an overseas individual developer to enter an English name, country, state, town,
 * address, phone and email, where the email must be confirmed with an emailed code. onCreateView
 * inflates and binds the layout, covers it with a wait overlay and disabled inputs, adds
 * listeners, and prefills the fields from the stored UserInfo: effective data first, then any
 * pending update parsed from the developer's updateInfo JSON on top. It then starts loading the
 * country and provinces and registers a local broadcast receiver for the email code action.
 * showContent, from LoadingCallback, removes the overlay. The next button submits only when
 * validateInputs passes, and that requires isEmailVerified, which only verifyEmailCode sets. The
 * chosen province and city are kept across recreation through the saved instance state.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserAcctInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.beans.metadata.VerifyEmailAuthRsp;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.CityRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.AuthCodeCallback;
import com.huawei.allianceapp.EmailValidator;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.AddressNameUtils;
import com.huawei.allianceapp.LoadingCallback;
import com.huawei.allianceapp.EnglishNameValidator;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;
import com.huawei.allianceapp.ui.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.allianceapp.ThreadPools;

/**
 * 海外基本信息
 */
public class PersonalOverseasAuthBasicInfoFragment extends BaseAuthCodeFragment implements LoadingCallback {
    /**
     * Root of the inflated layout, kept so ButterKnife can bind the annotated views against it.
     */
    public View rootView;

    @BindView(R.id.individual_basic_back)
    public ImageView individual_basic_back;

    @BindView(R.id.contactName)
    public EditText contactName;
    @BindView(R.id.contactNameTip)
    public TextView contactNameTip;

    @BindView(R.id.contactCountry)
    public EditText contactCountry;
    @BindView(R.id.countryCode)
    public TextView countryCode;

    @BindView(R.id.contactState)
    public DropSelectSpinner contactState;
    @BindView(R.id.contactStateTip)
    public TextView contactStateTip;

    @BindView(R.id.contactTown)
    public DropSelectSpinner contactTown;
    @BindView(R.id.contactTownTip)
    public TextView contactTownTip;

    @BindView(R.id.contactAddress)
    public EditText contactAddress;
    @BindView(R.id.contactAddressTip)
    public TextView contactAddressTip;

    @BindView(R.id.contactPhone)
    public EditText contactPhone;
    @BindView(R.id.contactPhoneTip)
    public TextView contactPhoneTip;


    @BindView(R.id.contactEmail)
    public EditText contactEmail;
    @BindView(R.id.contactEmailTip)
    public TextView contactEmailTip;


    @BindView(R.id.imageCancle)
    public ImageView imageCancle;

    @BindView(R.id.llModify)
    public LinearLayout llModify;

    @BindView(R.id.modificationComments)
    public TextView modificationComments;

    /**
     * The spinner listeners and setCity do not use these consistently: selectedProvince holds the
     * value converted back from a state code, selectedCity holds either a name passed to setCity
     * or the value from convertCity, and selectedStateCode is set only when a state is picked in
     * the spinner.
     */
    public String selectedProvince;
    public String selectedCity;
    public String selectedStateCode;

    @BindView(R.id.nextBtn)
    public TextView nextBtn;
    @BindView(R.id.cancelBtn)
    public TextView cancelBtn;

    /**
     * Contact email taken from the developer info when its verifyRealState is not 3; both email
     * validators receive it as the account email to compare the typed address with.
     */
    public String contactEmailValue;
    @BindView(R.id.emailAuthCodeLayout)
    public EmailAuthCodeLayout emailAuthCodeLayout;
    public LocalBroadcastManager localBroadcastManager;
    public IntentFilter emailActionFilter;
    public AuthCodeReceiver authCodeReceiver;
    /**
     * Passed unchanged to verifyEmailAuthCode; no shown code changes it from 0.
     */
    public int authCodeType = 0;
    /**
     * Turns true only after a successful verifyEmailCode response; after that, setInputsEnabled
     * keeps the email field disabled even when the other inputs are enabled.
     */
    public boolean isEmailVerified = false;

    public boolean isModifyFailed;

    /**
     * Makes sure the auth code text watcher is added only once per bindListeners, however many
     * times a code is requested.
     */
    private boolean isAuthCodeWatcherAdded;

    /**
     * Runs 120 s with a tick each second and labels the send button with the whole seconds left,
     * for example 45300 ms left gives 45, while keeping the button disabled; at the end it
     * re-enables the button. verifyEmailCode and onDestroy cancel it.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String sendCode = String.format(Locale.ENGLISH, getString(R.string.email_validation_code_retry), millisUntilFinished / 1000);
            emailAuthCodeLayout.setSendCodeButtonState(sendCode, false);
        }

        @Override
        public void onFinish() {
            // 重新获取授权码。
            emailAuthCodeLayout.setSendCodeButtonState(getString(R.string.verify_send_code), true);
        }
    };

    @BindView(R.id.waitLayout)
    public LinearLayout mWaitLayout;

    @BindView(R.id.personal_auth_scrollview)
    public ScrollView mScrollView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_overseas_auth_basic_info, container, false);
        ButterKnife.bind(this, rootView);
        // The form starts faded to half opacity behind the wait layout, with inputs disabled,
        // until showContent lifts the overlay.
        mWaitLayout.setVisibility(View.VISIBLE);
        mScrollView.setAlpha(0.5f);
        setInputsEnabled(false);

        // 进行绑定事件
        bindListeners();
        // 初始化数据
        onInitData();
        // 加载并初始化用户信息
        loadUserInfo();
        registerEmailReceiver();
        return rootView;
    }

    public void onInitData() {
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // If there are no arguments or no "isFailed" key, isModifyFailed stays false and the
        // modification comments are never shown.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isModifyFailed = arguments.getBoolean("isFailed");
        }
        // 加载页面数据
        AddressNameUtils.setLoadingCallback(this);
        // 加载保存的个人信息数据
        UserInfo userInfo = UserInfoManager.getUserInfo(getActivity());
        if (userInfo != null) {
            // 邮箱地址默认使用邮箱账号
            fillEmailFromAccount(userInfo);
            // 获取开发者信息
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            DeveloperInfo developerInfoUpdatedExtracted = null;
            IndivDeveloper indivDeveloperUpdatedExtracted = null;
            if (developerInfo != null) {
                // 填充表单
                fillDeveloperInfo(developerInfo, userInfo);
                showModificationComments(developerInfo);
                // 获取修改失败的个人信息
                String updateInfo = developerInfo.getUpdateInfo();
                if (!StringUtils.isEmpty(updateInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(updateInfo);
                        if (!jsonObject.isNull("indivDeveloper")) {
                            indivDeveloperUpdatedExtracted = (IndivDeveloper) JsonUtils.
                                    fromJson(jsonObject.getString("indivDeveloper"), IndivDeveloper.class);
                        }
                        if (!jsonObject.isNull("developerInfo")) {
                            developerInfoUpdatedExtracted = (DeveloperInfo) JsonUtils.
                                    fromJson(jsonObject.getString("developerInfo"), DeveloperInfo.class);
                        }
                    } catch (JSONException e) {
                        AlianceAppLog.error("PersonalOverseasAuthBasicInfoFragment", "json exception at get updateInfo");
                    }
                }
            }

            // 如果修改后的开发者信息存在，用其覆盖表单数据
            if (null != developerInfoUpdatedExtracted) {
                fillDeveloperInfo(developerInfoUpdatedExtracted, userInfo);
            }
            // 设置地区
            IndivDeveloper indivDeveloper = userInfo.getIndivDeveloper();
            if (indivDeveloper != null) {
                // setProvince runs before setCity because setCity loads the cities for the current
                // selectedProvince.
                setProvince(indivDeveloper.getProvinceName());
                setCity(indivDeveloper.getCityName());
                // 设置联系人地址
                fillAddress(indivDeveloper);
            }
            // 如果修改信息存在，用修改信息数据覆盖生效数据
            if (indivDeveloperUpdatedExtracted != null) {
                String provinceNameUpdated = indivDeveloperUpdatedExtracted.getProvinceName();
                if (!StringUtils.isEmpty(provinceNameUpdated)) {
                    setProvince(provinceNameUpdated);
                }
                String cityNameUpdated = indivDeveloperUpdatedExtracted.getCityName();
                if (!StringUtils.isEmpty(cityNameUpdated)) {
                    setCity(cityNameUpdated);
                }
                // 设置联系人地址
                fillAddress(indivDeveloperUpdatedExtracted);
            }
        }

        AddressNameUtils.getInstance()
                .initCountry(getContext(), 1, contactCountry, countryCode);

        // Runs after every setProvince call so the list preselects the final province, whether
        // restored, effective or updated.
        AddressNameUtils.loadProvinces(getContext(), contactState, selectedProvince);
    }

    /**
     * 修改界面上地址上的城市
     *
     * @param cityName1 城市名
     */
    public final void setCity(String cityName1) {
        // When restoredFromState is set, the city from the saved state is kept and no city load
        // happens here; otherwise the city list for selectedProvince is loaded, taking the Canada
        // loader when the region country code is "CA".
        if (!this.restoredFromState) {
            this.selectedCity = cityName1;
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                AddressNameUtils.loadCanadaCities(getContext(), this.selectedProvince, contactTown, this.selectedCity);
            } else {
                AddressNameUtils.loadCities(getContext(), this.selectedProvince, contactTown, this.selectedCity);
            }
        }
    }

    /**
     * 设置界面上地址的省份
     *
     * @param provinceName 省份名
     */
    public final void setProvince(String provinceName) {
        // A restored province wins over the value from user info, in the same way as in setCity.
        if (!this.restoredFromState) {
            this.selectedProvince = provinceName;
        }
    }

    /**
     * 填充联系地址
     *
     * @param indivDeveloperUpdatedExtracted indivDeveloperUpdatedExtracted
     */
    public final void fillAddress(IndivDeveloper indivDeveloperUpdatedExtracted) {
        // An empty address leaves whatever the field already shows, which lets an update without
        // an address keep the effective one.
        if (!StringUtils.isEmpty(indivDeveloperUpdatedExtracted.getIndivAddress())) {
            contactAddress.setText(indivDeveloperUpdatedExtracted.getIndivAddress());
        }
    }

    /**
     * 填充开发者信息
     *
     * @param developerInfo developerInfo
     * @param userInfo      userInfo
     */
    public final void fillDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        if (!StringUtils.isEmpty(developerInfo.getRealNameEn())) {
            contactName.setText(developerInfo.getRealNameEn());
        }
        if (!StringUtils.isEmpty(developerInfo.getContactEmail())) {
            // The field always shows a non-empty contact email, but the comparison value is
            // recorded only when verifyRealState is not 3.
            if (3 != userInfo.getVerifyRealState()) {
                contactEmailValue = developerInfo.getContactEmail();
            }
            contactEmail.setText(developerInfo.getContactEmail());
        }
        if (!StringUtils.isEmpty(developerInfo.getContactPhone())) {
            // Only the text after the first "|" is shown, for example "1|234" becomes "234" and
            // "a|b|c" becomes "b|c"; a phone without "|" is shown whole.
            String phone = developerInfo.getContactPhone().contains("|") ? developerInfo.getContactPhone()
                    .substring(developerInfo.getContactPhone().indexOf("|") + 1) : developerInfo.getContactPhone();
            contactPhone.setText(phone);
        }
    }

    public final void showModificationComments(DeveloperInfo developerInfo) {
        // When the page was not opened after a failed modification, the comment panel's visibility
        // is left as the layout sets it.
        if (isModifyFailed) {
            if (StringUtils.isNotEmpty(developerInfo.getVerifyRealDesc())) {
                llModify.setVisibility(View.VISIBLE);
                modificationComments.setText(getResources().getString(R.string.modification_comments) + developerInfo.getVerifyRealDesc());
            } else {
                llModify.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 邮箱地址默认使用邮箱账号
     *
     * @param userInfo userInfo
     */
    public final void fillEmailFromAccount(UserInfo userInfo) {
        // Every account of type "1" writes its account into the email field, so with several such
        // accounts the last one in the list is shown.
        List<UserAcctInfo> userAcctInfoList = userInfo.getUserAcctInfoList();
        if (userAcctInfoList != null && userAcctInfoList.size() > 0) {
            for (UserAcctInfo userAcctInfo : userAcctInfoList) {
                if ("1".equals(userAcctInfo.getAccountType())) {
                    contactEmail.setText(userAcctInfo.getUserAccount());
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate, so the chosen region survives recreation.
        outState.putString("defaultProvince", selectedProvince);
        outState.putString("defaultCity", selectedCity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored values are only picked up when a saved state exists; on a first launch both
        // fields stay null until user info fills them.
        if (savedInstanceState != null) {
            selectedProvince = savedInstanceState.getString("defaultProvince");
            selectedCity = savedInstanceState.getString("defaultCity");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AlianceAppLog.info("PersonalOverseasAuthBasicInfoFragment", "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AlianceAppLog.info("PersonalOverseasAuthBasicInfoFragment", "onDetach");
    }

    public void onSubmit() {
    }

    public final void bindListeners() {
        // Reset here so that a new binding adds its own auth code watcher on the first code
        // request.
        isAuthCodeWatcherAdded = false;
        contactName.addTextChangedListener(new EnglishNameValidator(contactNameTip));
        contactAddress.addTextChangedListener(new TipTextWatcher(contactAddressTip));
        contactPhone.addTextChangedListener(new TipTextWatcher(contactPhoneTip));
        contactEmail.addTextChangedListener(new EmailTipWatcher(contactEmailTip));

        individual_basic_back.setOnClickListener(v -> {
            // 返回
            getActivity().finish();
        });
        cancelBtn.setOnClickListener(view -> {
            // 关闭当前页面
            getActivity().finish();
        });
        // validateInputs runs every check, showing all error tips at once, before onSubmit, which
        // is empty here and can be overridden.
        nextBtn.setOnClickListener(view -> {
            if (!validateInputs()) {
                return;
            }
            onSubmit();
        });
        emailAuthCodeLayout.setAuthCodeTextOnClick(v -> {
            // 判断输入框
            if (contactEmailTip.getVisibility() == View.VISIBLE) {
                return;
            }
            String authCodeEmail = contactEmail.getText().toString().trim();
            // 获取验证码
            if (StringUtils.isEmpty(authCodeEmail)) {
                contactEmailTip.setVisibility(View.VISIBLE);
                return;
            } else {
                contactEmailTip.setVisibility(View.GONE);
            }
            // The code is sent and the countdown is started again from 120 s on each accepted
            // click.
            AddressNameUtils.sendEmailAuthCode(getContext(), authCodeEmail, emailAuthCodeLayout);
            countDownTimer.start();
            if (!isAuthCodeWatcherAdded) {
                // The watcher is attached to the code input only on the first request, so typing
                // the code does not run several watchers.
                emailAuthCodeLayout.addTextWatcher(new AuthCodeRequest(emailAuthCodeLayout.getSmsAuthCodeTip(), new AuthCodeCallback(this), 0));
                isAuthCodeWatcherAdded = true;
            }
        });

        /* 省份 */
        contactState.setOnItemSelectedListener((parent, view, position, id) -> {
            // The chosen name is turned into a state code for the city lookup and later converted
            // back into selectedProvince. The overlay is shown while the cities load, and the
            // listed city preselects selectedCity.
            String namePro = parent.getAdapter().getItem(position).toString();
            //保存code,用于查找城市
            String code = AddressNameUtils.convertProvince(namePro);
            selectedStateCode = code;
            setLoading(View.VISIBLE, 0.5f, false);
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                AddressNameUtils.loadCanadaCities(getContext(), code, contactTown, selectedCity);
            } else {
                AddressNameUtils.loadCities(getContext(), code, contactTown, selectedCity);
            }
            contactStateTip.setVisibility(View.GONE);
            selectedProvince = AddressNameUtils.convertProvince(code);
        });
        /* 搜索省份 */
        contactState.setOnSearchListener(searchValue -> ThreadPools.execute(() -> {
            try {
                List<ProvinceRecord> provinceInfos = AllianceDb.getInstance(getContext()).provinceDao().queryByName(searchValue);
                List<String> provinceNameInfos = new ArrayList<>();
                for (int i = 0; i < provinceInfos.size(); i++) {
                    provinceNameInfos.add(provinceInfos.get(i).provinceName);
                }

                if (provinceNameInfos.size() > 0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.location_select_spinner, provinceNameInfos);
                    contactState.post(() -> contactState.updateData(adapter, provinceNameInfos));
                }
            } catch (Exception exception) {
                AlianceAppLog.error("PersonalOverseasAuthBasicInfoFragment", "update userInfoEntity failed, msg:" + exception.getMessage());
            }

        }));

        // Reloads the full province list on each click, which replaces any filtered search result.
        contactState.setOnClickListener(() -> AddressNameUtils.loadProvinces(getContext(), contactState, selectedProvince));

        /* 城市 */
        contactTown.setOnClickListener(() -> {
            // Nothing loads until a state has been picked in the spinner, because only that
            // listener sets selectedStateCode.
            if (StringUtils.isNotEmpty(selectedStateCode)) {
                if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                    AddressNameUtils.loadCanadaCities(getContext(), selectedStateCode, contactTown, selectedCity);
                } else {
                    AddressNameUtils.loadCities(getContext(), selectedStateCode, contactTown, selectedCity);
                }
            }
        });
        contactTown.setOnItemSelectedListener((parent, view, position, id) -> {
            String nameCity = parent.getAdapter().getItem(position).toString();
            //保存code
            String code = AddressNameUtils.convertCity(nameCity);
            // Stores the converted value in selectedCity, which later city loads use as the
            // preselection.
            selectedCity = code;
            contactTownTip.setVisibility(View.GONE);
        });

        // Same flow as the province search: query on a pool thread, then post non-empty results to
        // the town spinner.
        contactTown.setOnSearchListener(searchValue -> ThreadPools.execute(() -> {
            try {
                List<CityRecord> cityInfos = AllianceDb.getInstance(getContext()).cityDao().queryByName(searchValue);
                List<String> cityNameInfos = new ArrayList<>();
                for (int i = 0; i < cityInfos.size(); i++) {
                    cityNameInfos.add(cityInfos.get(i).cityName);
                }
                if (cityNameInfos.size() > 0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.location_select_spinner, cityNameInfos);
                    contactTown.post(() -> contactTown.updateData(adapter, cityNameInfos));
                }
            } catch (Exception exception) {
                AlianceAppLog.error("PersonalOverseasAuthBasicInfoFragment", "update userInfoEntity failed, msg:" + exception.getMessage());
            }

        }));

        imageCancle.setOnClickListener(view -> {
            // Only hides the panel for now; a later showModificationComments call can show it
            // again.
            llModify.setVisibility(View.GONE);
        });
    }

    public final void registerEmailReceiver() {
        /* 注册邮箱验证码广播监听 */
        emailActionFilter = new IntentFilter();
        emailActionFilter.addAction("com.huawei.allianceapp.EMAIL_AUTH_CODE");
        // Any receiver registered earlier is removed first, so repeated view creation leaves only
        // one registered receiver.
        if (authCodeReceiver != null && localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(authCodeReceiver);
        }
        authCodeReceiver = new AuthCodeReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this.getContext());
        localBroadcastManager.registerReceiver(authCodeReceiver, emailActionFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the email layout after the fragment
        // is destroyed.
        countDownTimer.cancel();
        localBroadcastManager.unregisterReceiver(authCodeReceiver);
    }

    public final void verifyEmailCode(CharSequence smsAuthCode) {
        String contactEmail1 = contactEmail.getText().toString().trim();
        // Any non-null error code counts as failure; on success the email field is locked and the
        // countdown stopped, and the layout tip shows the result either way.
        AddressNameUtils.verifyEmailAuthCode(getContext(), contactEmail1, smsAuthCode, authCodeType, (VerifyEmailAuthRsp rsp) -> {
            if (rsp.getErrorCode() != null) {
                isEmailVerified = false;
            } else {
                isEmailVerified = true;
            }
            if (isEmailVerified) {
                contactEmail.setEnabled(false);
                countDownTimer.cancel();
            }
            emailAuthCodeLayout.setAuthCodeTip(isEmailVerified);
        });
    }

    @Override
    public void showContent() {
        // Removes the overlay, restores full opacity and enables the inputs, leaving the email
        // disabled once verified.
        setLoading(View.GONE, 1f, true);
    }

    public final void setInputsEnabled(boolean enabled) {
        contactName.setEnabled(enabled);
        contactState.setEnabled(enabled);
        contactTown.setEnabled(enabled);
        contactAddress.setEnabled(enabled);
        contactPhone.setEnabled(enabled);
        // A verified address stays locked so the verified email cannot be changed before
        // submitting.
        contactEmail.setEnabled(enabled && !isEmailVerified);
    }

    public final void setLoading(int visibility, float alpha, boolean enabled) {
        mWaitLayout.setVisibility(visibility);
        mScrollView.setAlpha(alpha);
        setInputsEnabled(enabled);
    }

    /**
     * When the email code broadcast arrives with "isAuthCode" true or absent, the layout's code
     * text is set to the send-code string; a null intent is ignored.
     */
    public class AuthCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            SafeIntent safeIntent = new SafeIntent(intent);
            boolean isAuthCodeSuccess = safeIntent.getBooleanExtra("isAuthCode", true);
            if (isAuthCodeSuccess) {
                String defaultAuthCode = getString(R.string.verify_send_code);
                emailAuthCodeLayout.setEmailAuthCode(defaultAuthCode);
            }
        }
    }

    /**
     * Checks the email on every text change against contactEmailValue and updates the tip and code
     * layout through EmailValidator.
     */
    public class EmailTipWatcher extends TipTextWatcher {
        public EmailTipWatcher(TextView emailTip) {
            super(emailTip);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String inputEmail = s.toString();
            String hmsAccountEmail = contactEmailValue;
            EmailValidator.validate(0, inputEmail, hmsAccountEmail, super.getTipView(), emailAuthCodeLayout);
        }
    }

    /**
     * Each check runs even after an earlier one fails, so all error tips show together; the result
     * is true only when all fields pass and the email has been verified.
     */
    public final boolean validateInputs() {
        boolean validate = true;
        if (!EnglishNameValidator.validate(contactName.getText().toString(), contactNameTip)) {
            validate = false;
        }
        if (StringUtils.isEmpty(contactAddress.getText().toString())) {
            contactAddressTip.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (StringUtils.isEmpty(contactPhone.getText().toString())) {
            contactPhoneTip.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (!EmailValidator.validate(0, contactEmail.getText().toString().trim(), contactEmailValue, contactEmailTip, emailAuthCodeLayout)) {
            validate = false;
        }
        // An empty selected item's text shows the state tip and blocks submission, and the town
        // check below does the same.
        if (StringUtils.isEmpty(contactState.getSelectedItem().toString())) {
            contactStateTip.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (StringUtils.isEmpty(contactTown.getSelectedItem().toString())) {
            contactTownTip.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (StringUtils.isEmpty(emailAuthCodeLayout.getAuthCodeInput())) {
            emailAuthCodeLayout.setAuthCodeTip(false);
            validate = false;
        }
        // Entering a code is not enough: submission stays blocked until verifyEmailCode has had a
        // successful response.
        if (!isEmailVerified) {
            validate = false;
        }
        return validate;
    }
}
