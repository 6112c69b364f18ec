/*
 * Collects the contact, address, job and channel details a personal developer completes after face
 * recognition, then submits them and opens a result page. onCreate takes the email and mobile from
 * the intent and either calls init() at once or waits for an account-info observable to deliver
 * them to update(). init() pre-fills the form, first from those values and then from the cached
 * UserInfo, and binds the input watchers. Submission runs validateInputs(), signs the agreement
 * through the notice fragment, and on success calls submitInfo(), whose response
 * handleRealNameResult() turns into the next activity. The activity also observes AcceptEDMModel,
 * whose response hides the state layout.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.model.GetInfoModel;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.identityverify.watcher.AuthEmailTextWatcher;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.model.AcceptEDMModel;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.beans.http.AccountInfoListRsp;
import com.huawei.allianceapp.beans.http.RealNameBaseRsp;
import com.huawei.allianceapp.identityverify.activity.AuthenticationFailedActivity;
import com.huawei.allianceapp.identityverify.activity.AuthenticationSuccessfulActivity;
import com.huawei.allianceapp.identityverify.activity.BlocklistReviewActivity;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.DeveloperAttributesAbs;
import com.huawei.allianceapp.identityverify.bean.metadata.IndivFaceVerifiedInfo;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.fragment.common.NoticeBeforeSubmitFragment;
import com.huawei.allianceapp.identityverify.widget.AccessInformationAdapter;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;
import com.huawei.allianceapp.identityverify.fragment.common.JobAndCompanyInit;
import com.huawei.allianceapp.ObserverRegistry;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.AccountInfoLoader;
import com.huawei.allianceapp.identityverify.model.AreaAdapterModel;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 人脸识别后完善个人认证信息
 */
public class FaceRecognitionPerfectAuthActivity extends BaseAuthenActivity
    implements OnAddressSelectedListener, Observer {
    /**
     * 页面上email输入框
     */
    /**
     * Set by FaceRecognitionPerfectAuthActivity_MembersInjector.
     */
    public GetInfoModel model;

    public EditText emailInput;

    public VerificationCodeLayout emailAuthCodeLayout;

    public TextView emailTip;

    public ImageView emailCheckIcon;

    /**
     * 页面上phone输入框
     */
    public EditText phoneInput;

    public VerificationCodeLayout smsAuthCodeLayout;

    public TextView phoneTip;

    public ImageView phoneCheckIcon;

    public TextView areaInput;

    // 请选择所在地区
    public TextView areaTip;

    public EditText addressInput;

    public TextView addressTip;

    public RecyclerView channelRecyclerView;

    public EditText otherChannelInput;

    public TextView channelTip;

    public TextView submitButton;

    public StateLayout stateLayout;

    public ScrollView scrollView;

    /**
     * Holds channel-list positions 0 to 5, where position 5 is the "other" entry that also needs
     * free text. The set is filled by taps and by fillDeveloperInfo, and read by validation and
     * buildVerifyInfo.
     */
    public HashSet<Integer> selectedChannels = new HashSet<>();

    /**
     * Baseline email from the intent or account info. validateInputs asks for no email code when
     * the input still equals this value.
     */
    public String email;

    /**
     * Baseline mobile, compared the same way as email: an unchanged phone input needs no SMS code.
     */
    public String mobile;

    public String provinceName;

    public String cityName;

    public String countyName;

    /**
     * Created in initFromUserInfo before bindListeners hands it to the phone watcher, and
     * cancelled in onDestroy.
     */
    public CountDownTimer smsCountDownTimer;

    public CountDownTimer emailCountDownTimer;

    public NoticeBeforeSubmitFragment noticeFragment;

    public BottomSelectorDialog areaPickerDialog;

    /**
     * Only assigned on the requestOriginEmailPhone path, which is why onDestroy null-checks it.
     */
    public AccountInfoLoader originInfoObservable;

    public AccessInformationAdapter channelAdapter;

    public JobAndCompanyInit profileHelper = new JobAndCompanyInit();

    public View rootView;

    @Override
    public String getPageId() {
        return "auth.personal.faceAuth";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays while personal
        // data is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_face_recognition_perfect_auth);
        scrollView = (ScrollView) findViewById(R.id.personal_auth_scrollview);
        emailInput = (EditText) findViewById(R.id.contactEmailInput);
        emailAuthCodeLayout = (VerificationCodeLayout) findViewById(R.id.emailAuthCodeLayout);
        emailTip = (TextView) findViewById(R.id.contactEmailTip);
        emailCheckIcon = (ImageView) findViewById(R.id.iv_email_is_check);
        phoneInput = (EditText) findViewById(R.id.contactPhoneInput);
        smsAuthCodeLayout = (VerificationCodeLayout) findViewById(R.id.smsAuthCodeLayout);
        phoneTip = (TextView) findViewById(R.id.contactPhoneTip);
        phoneCheckIcon = (ImageView) findViewById(R.id.iv_phone_is_check);
        areaInput = (TextView) findViewById(R.id.areaInput);
        areaTip = (TextView) findViewById(R.id.areaTip);
        addressInput = (EditText) findViewById(R.id.address);
        addressTip = (TextView) findViewById(R.id.addressTip);
        channelRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        otherChannelInput = (EditText) findViewById(R.id.contactOtherInput);
        channelTip = (TextView) findViewById(R.id.contactchannelTip);
        submitButton = (TextView) findViewById(R.id.submit);
        stateLayout = (StateLayout) findViewById(R.id.setting_state_layout);
        rootView = findViewById(R.id.activity_face_recognition_root);
        SafeIntent intent = new SafeIntent(getIntent());
        mobile = intent.getStringExtra("mobile");
        email = intent.getStringExtra("email");
        // Registered on every path so update() can hide stateLayout when an AcceptEDMRsp arrives.
        // It is removed in onDestroy.
        AcceptEDMModel.getInstance().addObserver(this);
        // When true, init() is deferred until update() receives an AccountInfoListRsp, so the form
        // is filled with the account's own email and phone.
        if (intent.getBooleanExtra("requestOriginEmailPhone", false)) {
            // originInfoObservable is dereferenced on the next line, so the injection has to come
            // first.
            ObserverRegistry.getInstance().inject(this);
            originInfoObservable.addObserver(this);
            originInfoObservable.loadAccountInfo(this);
        } else {
            init();
        }
    }

    private void init() {
        // initFromUserInfo must run before bindListeners. It creates the countdown timers the
        // watchers receive, and its setText calls then run before any watcher is attached.
        initFromUserInfo();
        bindListeners();
        profileHelper.initViews(rootView);
        profileHelper.loadJobs(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared AcceptEDMModel singleton so it no longer holds or notifies
        // this destroyed activity.
        AcceptEDMModel.getInstance().deleteObserver(this);
        if (originInfoObservable != null) {
            originInfoObservable.deleteObserver(this);
        }
        // Cancels running countdowns so their ticks stop touching this activity's views after
        // destroy.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
        if (emailCountDownTimer != null) {
            emailCountDownTimer.cancel();
            emailCountDownTimer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onWindowStop(getWindow());
    }

    private void bindListeners() {
        emailInput.addTextChangedListener(
            new AuthEmailTextWatcher(emailTip, email, emailAuthCodeLayout, emailCheckIcon, emailCountDownTimer));

        phoneInput.addTextChangedListener(
            new PhoneTextWatcher(phoneTip, mobile, smsAuthCodeLayout, phoneCheckIcon,
                smsCountDownTimer));
        addressInput.addTextChangedListener(new TextVisibilityWatcher(addressTip));
        areaInput.setOnClickListener(this::onAreaClick);
        smsAuthCodeLayout.setAuthCodeButtonOnClick(this::onSmsSendClick);
        // The SMS watcher reacts only through onSmsCodeEntered. It sends the entered code for
        // server verification, and the email callback is left empty.
        smsAuthCodeLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(smsAuthCodeLayout.getAuthCodeTip(),
                new SmartAuthCodeTextWatcher.OnTextWatcher() {
                    @Override
                    public void onSmsCodeEntered(CharSequence auth_code) {
                        verifySmsCode(auth_code);
                    }

                    @Override
                    public void onEmailCodeEntered(CharSequence auth_code) {
                    }
                }, 1));
        emailAuthCodeLayout.setAuthCodeButtonOnClick(this::onEmailSendClick);
        // Mirror of the SMS wiring: only onEmailCodeEntered does work, calling verifyEmailCode.
        emailAuthCodeLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(emailAuthCodeLayout.getAuthCodeTip(),
                new SmartAuthCodeTextWatcher.OnTextWatcher() {
                    @Override
                    public void onSmsCodeEntered(CharSequence auth_code) {
                    }

                    @Override
                    public void onEmailCodeEntered(CharSequence auth_code) {
                        verifyEmailCode(auth_code);
                    }
                }, 0));
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void initFromUserInfo() {
        emailInput.setText(email);
        phoneInput.setText(mobile);
        smsCountDownTimer = createCodeCountdownAlt(smsAuthCodeLayout);
        emailCountDownTimer = createCodeCountdown(emailAuthCodeLayout);
        smsAuthCodeLayout.setAuthCodeInputHint(R.string.sms_auth_code_name);
        areaPickerDialog = new BottomSelectorDialog(this);
        initActionBar(getString(R.string.face_recognition));
        // The channel adapter must exist before fillDeveloperInfo below calls setCheckedPositions
        // on it.
        initChannelList();
        noticeFragment = new NoticeBeforeSubmitFragment();
        // commitAllowingStateLoss lets the transaction go ahead even if state was already saved.
        // Any exception is only logged, and noticeFragment stays assigned either way.
        try {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.notice_layout, noticeFragment,
                    "agreementNoticeFragment").commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug("FaceRecognitionPerfectAuthFragment",
                "initFragments IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug("FaceRecognitionPerfectAuthFragment",
                "initFragments Exception");
        }
        UserInfo userInfo = AccountManager2.getUserInfo(this);
        if (userInfo != null) {
            // Fill order decides precedence, since each step overwrites the one before. It runs
            // cached extras, then stored DeveloperInfo, then the pending DeveloperInfo from
            // updateInfo, then IndivDeveloper, then the pending IndivDeveloper.
            fillCachedInfo();
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            DeveloperInfo changedDeveloperInfo = null;
            IndivDeveloper changedIndivDeveloper = null;
            if (developerInfo != null) {
                fillDeveloperInfo(developerInfo);
                // updateInfo is a JSON object whose "indivDeveloper" and "developerInfo" members
                // hold pending changes. getString returns each member's JSON text, which JsonUtils
                // maps to a bean.
                if (!StringUtils2.isBlank(developerInfo.getUpdateInfo())) {
                    try {
                        JSONObject updateInfoJson =
                            new JSONObject(developerInfo.getUpdateInfo());
                        if (!updateInfoJson.isNull("indivDeveloper")) {
                            changedIndivDeveloper =
                                JsonUtils.fromJson(updateInfoJson.getString("indivDeveloper"),
                                    IndivDeveloper.class);
                        }
                        if (!updateInfoJson.isNull("developerInfo")) {
                            changedDeveloperInfo =
                                JsonUtils.fromJson(updateInfoJson.getString("developerInfo"),
                                    DeveloperInfo.class);
                        }
                    } catch (JSONException e) {
                        AppLog.logDebug("FaceRecognitionPerfectAuthFragment",
                            "json exception at get updateInfo");
                    }
                }
            }
            if (changedDeveloperInfo != null) {
                fillDeveloperInfo(changedDeveloperInfo);
            }
            IndivDeveloper indivDeveloper = userInfo.getIndivDeveloper();
            if (indivDeveloper != null) {
                fillIndivDeveloper(indivDeveloper);
            }
            if (changedIndivDeveloper != null) {
                fillIndivDeveloper(changedIndivDeveloper);
            }
        }
    }

    /**
     * Besides setting the text, this shows the check icon, but only for a non-empty value. An
     * empty extra leaves the icon as it is.
     */
    public final void fillCachedInfo() {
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
     * @param province province
     */
    @Override
    public void onProvinceSelected(Province province) {
        // First step of the cascading picker: choosing a province reloads the dialog with that
        // province's cities, looked up by Chinese name.
        AreaAdapterModel.updateCityList(province.getChineseName(), areaPickerDialog);
    }

    /**
     * @param province province
     * @param city     city
     */
    @Override
    public void onCitySelected(Province province, City city) {
        AreaAdapterModel.updateCountyList(province.getChineseName(), city.getChineseName(), areaPickerDialog);
    }

    /**
     * @param province province
     * @param city     city
     * @param county   城区  可能为null
     */
    @Override
    public void onCountySelected(Province province, City city, County county) {
        // getName() values are what gets submitted, while the Chinese names are only displayed. A
        // null county gives an empty countyName and a display of province plus city alone.
        provinceName = province.getName();
        cityName = city.getName();
        countyName = (county == null) ? "" : county.getName();
        String areaCn = "";
        if (county != null) {
            areaCn = county.getChineseName();
        }
        String cacheStr = (province.getChineseName() + city.getChineseName()) + areaCn;
        areaInput.setText(cacheStr);
        // Closing the dialog and hiding the tip here makes a completed selection clear the "select
        // area" error right away.
        areaPickerDialog.dismiss();
        areaTip.setVisibility(View.GONE);
    }

    private void onAreaClick(View view) {
        showAreaDialog();
    }

    private void onSmsSendClick(View view) {
        // The phone text is sent untrimmed, while onEmailSendClick trims the email.
        String phone = phoneInput.getText().toString();
        ApiClient2.obtainInstance().sendSmsAuthCode(this, phone, smsAuthCodeLayout,
            smsCountDownTimer);
    }

    private void onEmailSendClick(View view) {
        String email01 = emailInput.getText().toString().trim();
        ApiClient2.obtainInstance().sendEmailAuthCode(this, email01, emailAuthCodeLayout,
            emailCountDownTimer);
    }

    public final void initChannelList() {
        List<String> channels = new ArrayList<>();
        channels.add(getString(R.string.channel_wx));
        channels.add(getString(R.string.channel_wb));
        channels.add(getString(R.string.channel_forum));
        channels.add(getString(R.string.channel_salon));
        channels.add(getString(R.string.channel_developer));
        channels.add(getString(R.string.channel_other));
        // Three columns make two rows for the six channels. Position 5 is the last one, "other".
        channelRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        channelAdapter =
            new AccessInformationAdapter(this, channels,
                this::onChannelChecked);
        channelRecyclerView.setAdapter(channelAdapter);
    }

    /**
     * Position 5 also toggles the free-text field. Unchecking it hides the field but keeps its
     * text, and that text is submitted only while 5 is selected.
     */
    public final void onChannelChecked(View view, int position, boolean checked) {
        if (checked) {
            channelTip.setVisibility(View.GONE);
            selectedChannels.add(position);
            if (position == 5) {
                otherChannelInput.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectedChannels.contains(position)) {
                // The int argument is autoboxed, so this removes the value, not an index.
                selectedChannels.remove(position);
            }
            if (position == 5) {
                otherChannelInput.setVisibility(View.GONE);
            }
        }
    }

    public final void onSubmitClick(View view) {
        if (!validateInputs()) {
            return;
        }
        // Signing is asynchronous, and submitInfo runs only from the callback's onSuccess. A
        // failed signing shows a generic error and submits nothing.
        noticeFragment.signAgreement(new SignAgreementCallback(this));
    }

    /**
     * Static nested class holding an explicit activity reference instead of the implicit
     * outer-class one.
     */
    private static class SignAgreementCallback extends ResultCallback4 {
        private final FaceRecognitionPerfectAuthActivity activity;

        SignAgreementCallback(FaceRecognitionPerfectAuthActivity tActivity) {
            activity = tActivity;
        }

        @Override
        public void onFailure(int errCode) {
            AppLog.logDebug("FaceRecognitionPerfectAuthFragment",
                "signAgreement errCode:" + errCode);
            ApiClient2.obtainInstance()
                .showMessage(activity, activity.getString(R.string.error_99999));
        }

        @Override
        public void onSuccess() {
            activity.submitInfo();
        }
    }

    public final boolean validateInputs() {
        // Every check runs, with no early return, so all invalid fields show their tips at once.
        boolean allValid = true;
        if (StringUtils2.isBlank(areaInput.getText().toString())) {
            areaTip.setVisibility(View.VISIBLE);
            allValid = false;
        }
        if (StringUtils2.isBlank(addressInput.getText().toString())) {
            addressTip.setVisibility(View.VISIBLE);
            allValid = false;
        }
        // A visible company tip counts as invalid; any other visibility passes.
        if (!(profileHelper.updateCompanyTipVisibility() != View.VISIBLE)) {
            allValid = false;
        }
        // validate sms
        boolean smsValid = InfoValidUtil.validatePhoneInput(phoneInput.getText().toString().trim(),
            mobile, phoneTip, smsAuthCodeLayout, phoneCheckIcon, null);
        // The phone passes only if its format is valid and either it still equals mobile or the
        // SMS code check passes. For example, an unchanged pre-filled number needs no code. The
        // equality test uses the untrimmed text.
        if (!smsValid || (!phoneInput.getText().toString().equals(mobile) && !smsAuthCodeLayout.checkAuthCode())) {
            allValid = false;
        }
        // validate email
        boolean emailValid = InfoValidUtil.validateEmailInput(emailInput.getText().toString().trim(),
            email, emailTip, emailAuthCodeLayout, null, null);
        if (!emailValid || (!emailInput.getText().toString().equals(email) && !emailAuthCodeLayout.checkAuthCode())) {
            allValid = false;
        }
        // No channel gives the "required" tip. Position 5 with blank free text gives the "other"
        // hint instead.
        if (selectedChannels == null || selectedChannels.size() == 0) {
            channelTip.setText(R.string.access_to_info_required);
            channelTip.setVisibility(View.VISIBLE);
            allValid = false;
        } else {
            if (selectedChannels.contains(5) && StringUtils2.isBlank(otherChannelInput.getText().toString())) {
                channelTip.setText(R.string.channel_other_hint);
                channelTip.setVisibility(View.VISIBLE);
                allValid = false;
            }
        }
        // The agreement tip is reset to GONE when the box is checked, clearing an earlier error.
        if (!noticeFragment.isAgreementChecked()) {
            noticeFragment.setAgreementTipVisibility(View.VISIBLE);
            allValid = false;
        } else {
            noticeFragment.setAgreementTipVisibility(View.GONE);
        }
        return allValid;
    }

    /**
     * The server result comes back through handleEmailCodeResult, which marks the code layout as
     * passed or failed.
     */
    public final void verifyEmailCode(CharSequence authVerifyCode) {
        String account = emailInput.getText().toString().trim();
        ApiClient2.obtainInstance().verifyEmailAuthCode(account, authVerifyCode, 0,
            this::handleEmailCodeResult);
    }

    public final void verifySmsCode(CharSequence authVerifyCode) {
        String mobileNo = phoneInput.getText().toString().trim();
        ApiClient2.obtainInstance().verifyAccount(mobileNo, authVerifyCode,
            this::handleSmsCodeResult);
    }

    public final void showAreaDialog() {
        AreaAdapterModel.updateProvinceList(areaPickerDialog);
        areaPickerDialog.setOnAddressSelectedListener(this);
        areaPickerDialog.show();
    }

    public final void handleEmailCodeResult(VerifyEmailAuthCodeRsp result) {
        // A blank errorCode counts as success, and any non-blank code marks the auth code as
        // failed.
        boolean isSuccess = StringUtils2.isBlank(result.getErrorCode());
        emailAuthCodeLayout.setAuthCodeCheckStatus(isSuccess);
    }

    public final void handleSmsCodeResult(VerifyRsp result) {
        boolean isSuccess = StringUtils2.isBlank(result.getErrorCode());
        smsAuthCodeLayout.setAuthCodeCheckStatus(isSuccess);
    }

    public final void handleRealNameResult(RealNameBaseRsp result) {
        // Asynchronous responses can arrive after the user has left, and starting activities or
        // finishing then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Intent intent;
        // 使用errorCode判断成功和失败
        if (StringUtils2.isBlank(result.getErrorCode()) && result.getVerifyRealState() != null) {
            if (result.getVerifyRealState() == 1) {
                intent = new Intent(this, BlocklistReviewActivity.class);
            } else {
                intent = new Intent(this, AuthenticationSuccessfulActivity.class);
            }
        } else {
            intent = new Intent(this, AuthenticationFailedActivity.class);
        }
        IntentUtils.safeStartActivity(this, intent);
        // finish() takes the form off the back stack, so Back does not return to an already
        // submitted form.
        finish();
    }

    public final void submitInfo() {
        IndivFaceVerifiedInfo indivInfo = buildVerifyInfo();
        ApiClient2.obtainInstance()
            .updateFaceVerifiedDeveloper(indivInfo, this::handleRealNameResult);
    }

    public final IndivFaceVerifiedInfo buildVerifyInfo() {
        IndivFaceVerifiedInfo indivFaceVerifiedInfo = new IndivFaceVerifiedInfo();
        DeveloperAttributesAbs developerAttributes = new DeveloperAttributesAbs();
        developerAttributes.setJobType(profileHelper.getJobType());
        developerAttributes.setOrgName(profileHelper.getCompanyOrSchoolName());
        indivFaceVerifiedInfo.setContactEmail(emailInput.getText().toString().trim());
        // The phone is stored with a "0086" prefix, for example "13800000000" becomes
        // "008613800000000". fillDeveloperInfo strips that prefix again when pre-filling.
        indivFaceVerifiedInfo.setContactPhone("0086" + phoneInput.getText().toString());
        indivFaceVerifiedInfo.setProvinceName(provinceName);
        indivFaceVerifiedInfo.setCityName(cityName);
        indivFaceVerifiedInfo.setCountyName(countyName);
        indivFaceVerifiedInfo.setAddress(addressInput.getText().toString());
        // Job and organisation are attached only when a job type was chosen.
        if (profileHelper.getJobType() != null) {
            indivFaceVerifiedInfo.setDeveloperAttributesAbs(developerAttributes);
        }
        // Each position becomes a code with a trailing ";", and the last ";" is cut off. For
        // example, positions {0, 2, 5} give "1;3;0;" and then "1;3;0". Order follows HashSet
        // iteration, not the order of selection.
        if (selectedChannels != null && selectedChannels.size() > 0) {
            StringBuffer sb = new StringBuffer();
            selectedChannels.stream().forEach(i -> appendChannelCode(sb, i));
            indivFaceVerifiedInfo.setLearnchannels(sb.substring(0, sb.length() - 1));
            if (selectedChannels.contains(5)) {
                indivFaceVerifiedInfo
                    .setLearnchannelsOther(otherChannelInput.getText().toString());
            }
        }
        indivFaceVerifiedInfo.setCountry("CN");
        boolean checkedEdm = noticeFragment.isEdmChecked();
        // EDM consent is sent as 1 when checked and 2 otherwise.
        if (checkedEdm) {
            indivFaceVerifiedInfo.setAcceptEDM(Integer.parseInt("1"));
        } else {
            indivFaceVerifiedInfo.setAcceptEDM(Integer.parseInt("2"));
        }
        // Auth codes are sent only when entered, since unchanged email or phone values need none.
        if (!StringUtils2.isBlank(emailAuthCodeLayout.getAuthCodeInput())) {
            indivFaceVerifiedInfo.setVerEmailCode(emailAuthCodeLayout.getAuthCodeInput());
        }
        if (!StringUtils2.isBlank(smsAuthCodeLayout.getAuthCodeInput())) {
            indivFaceVerifiedInfo.setSmsAuthCode(smsAuthCodeLayout.getAuthCodeInput());
        }
        indivFaceVerifiedInfo.setSupportBlockNewFlow(1);
        return indivFaceVerifiedInfo;
    }

    // 渠道位置5（其他）对应编码"0"，其余位置编码为位置加1
    public static void appendChannelCode(StringBuffer sb, Integer item) {
        // Every code ends with ";", which buildVerifyInfo trims from the last one.
        sb.append((item == 5 ? "0" : item + 1) + ";");
    }

    /**
     * Fields with blank values leave the current input unchanged, so an earlier fill wins unless
     * this info has a value.
     */
    private void fillDeveloperInfo(DeveloperInfo info) {
        if (!StringUtils2.isBlank(info.getContactEmail())) {
            emailInput.setText(info.getContactEmail());
        }
        if (!StringUtils2.isBlank(info.getContactPhone())) {
            String phoneOfDeveloper = info.getContactPhone();
            // Removes the "0086" that buildVerifyInfo adds, so "008613800000000" shows as
            // "13800000000".
            if (phoneOfDeveloper.startsWith("0086")) {
                phoneOfDeveloper = phoneOfDeveloper.substring(4);
            }
            phoneInput.setText(phoneOfDeveloper);
        }

        String learnchannels = info.getLearnchannels();
        if (!StringUtils2.isBlank(learnchannels)) {
            // Decodes codes back to positions, the inverse of appendChannelCode. For example,
            // "1;3;0" gives {0, 2, 5} and shows the "other" input. A non-numeric code makes
            // Integer.parseInt throw NumberFormatException, which is not caught here.
            selectedChannels.clear();
            String[] split = learnchannels.split(";");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("0")) {
                    otherChannelInput.setVisibility(View.VISIBLE);
                    selectedChannels.add(5);
                } else {
                    selectedChannels.add(Integer.parseInt(split[i]) - 1);
                }
            }
            channelAdapter.setCheckedPositions(selectedChannels);
            channelAdapter.notifyDataSetChanged();
        }
        String learnchannelsOther = info.getLearnchannelsOther();
        if (!StringUtils2.isBlank(learnchannelsOther)) {
            otherChannelInput.setText(learnchannelsOther);
        }
    }

    @SuppressLint("SetTextI18n")
    private void fillIndivDeveloper(IndivDeveloper indivDeveloper) {
        if (!StringUtils2.isBlank(indivDeveloper.getIndivAddress())) {
            addressInput.setText(indivDeveloper.getIndivAddress());
        }
        String provinceName = indivDeveloper.getProvinceName();
        String cityName = indivDeveloper.getCityName();
        String countyName = indivDeveloper.getCountyName();

        // The area is shown only when both province and city are present. The county may be blank.
        if (!StringUtils2.isBlank(provinceName) && !StringUtils2
            .isBlank(cityName)) {
            AreaAdapterModel.setProvince(provinceName, cityName,
                countyName, areaInput);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // On an error code the intent values of mobile and email are kept. init() runs in either
        // case, so the form still appears.
        if (arg instanceof AccountInfoListRsp) {
            AccountInfoListRsp accountInfoListRsp = (AccountInfoListRsp) arg;
            if (StringUtils2.hasText(accountInfoListRsp.getErrorCode())) {
                AppLog.logDebug("FaceRecognitionPerfectAuthFragment",
                    "get accountInfoListRsp error: " + accountInfoListRsp.getErrorCode());
            } else {
                mobile = accountInfoListRsp.getMobile();
                email = accountInfoListRsp.getEmail();
            }
            init();
        }
        if (o == AcceptEDMModel.getInstance() && arg instanceof AcceptEDMRsp) {
            stateLayout.setVisibility(View.GONE);
        }
    }
}
