/*
 * Drives a personal identity-verification form. It prefills name, ID, bank card and phone from a
 * fetched user card, and fills contact details, learning channels, area and address from the
 * stored developer profile. It then validates and submits the form. Setup runs once from
 * onCreateView through initData, and listeners are bound only after the card fetch returns. A
 * changed phone or email must be confirmed by an SMS or email code, and one CountDownTimer serves
 * both code buttons, switched by authCodeType. checkInputValid gates submitAuth, whose result
 * opens a success or failure screen.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.adapter.AccessInformationAdapter;
import com.huawei.allianceapp.beans.http.GetUserInfoCardReq;
import com.huawei.allianceapp.beans.metadata.UserInfo4Card;
import com.huawei.allianceapp.EmailVerifyCallback;
import com.huawei.allianceapp.SmsVerifyCallback;
import com.huawei.allianceapp.EmailValidator;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.LoadStateView;
import com.huawei.allianceapp.EmailTextWatcher;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.AuthStateFetcher;
import com.huawei.allianceapp.QqTextWatcher;
import com.huawei.allianceapp.AreaDataUtils;
import com.huawei.allianceapp.ui.activity.AuthenticationFailedActivity;
import com.huawei.allianceapp.ui.activity.AuthenticationSuccessfulActivity;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;
import com.huawei.allianceapp.ui.widget.VerificationCodeLayout;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoadStateView and registers itself through AreaDataUtils.bindLoadStateView, so the
 * area loading code can clear the wait overlay through hideLoading.
 */
public class PersonalInfoPerfectAuthFragment extends BaseAuthCodeFragment implements LoadStateView {
    private static final String TAG = "PersonalInfoPerfectAuthFragment";

    /**
     * Inflated once and kept, so later onCreateView calls return the same view instead of binding
     * views and loading data again.
     */
    public View rootView;

    /**
     * Set in onAttach and cleared in onDetach. The code verification callbacks check it for null
     * and drop any result that arrives after detach.
     */
    public Context context;

    @BindView(R2.id.et_real_name)
    public EditText realName;

    @BindView(R2.id.et_ctf_code)
    public EditText ctfCode;

    @BindView(R2.id.et_bank_card_num)
    public EditText bankCardNum;

    @BindView(R2.id.ll_wait)
    public LinearLayout mWaitLayout;

    @BindView(R2.id.sv)
    public ScrollView mScrollView;

    @BindView(R2.id.sp_province)
    public DropdownSpinner sp_province;

    @BindView(R2.id.sp_city)
    public DropdownSpinner sp_city;

    @BindView(R2.id.et_address)
    public EditText address;

    @BindView(R2.id.tv_aera_tip)
    public TextView aeraTip;

    @BindView(R2.id.tv_address_tip)
    public TextView addressTip;

    @BindView(R2.id.et_contact_email)
    public EditText contactEmail;
    @BindView(R2.id.et_contact_other)
    public EditText contactOtherInput;
    @BindView(R2.id.et_contact_QQ)
    public EditText contactQQ;
    @BindView(R2.id.et_remark)
    public EditText remark;
    @BindView(R2.id.rv_user)
    public RecyclerView recyclerView;
    @BindView(R2.id.cb_accept_edm)
    public CheckBox acceptEDMCheckBox;
    @BindView(R2.id.tv_contact_phone)
    public TextView contactPhoneTip;
    @BindView(R2.id.tv_email_tip)
    public TextView contactEmailTip;
    @BindView(R2.id.tv_qq_tip)
    public TextView contactQQTip;
    @BindView(R2.id.et_contact_phone)
    public EditText contactPhoneInput;
    @BindView(R2.id.iv_phone_is_check)
    public ImageView mIvPhoneIsCheck;
    @BindView(R2.id.tv_contact_channel)
    public TextView contactchannelTip;
    @BindView(R2.id.email_auth_code_layout)
    public VerificationCodeLayout emailAuthCodeLayout;
    @BindView(R2.id.sms_auth_code_layout)
    public VerificationCodeLayout smsAuthCodeLayout;
    @BindView(R2.id.iv_back)
    public ImageView backButton;
    @BindView(R2.id.ll_next_btn)
    public LinearLayout nextBtn;

    @BindView(R2.id.ll_previous_btn)
    public LinearLayout previousBtn;

    /**
     * Which code button owns the shared countdown: 1 is SMS and 0 is email. Each button handler
     * sets it before sending a code.
     */
    public int authCodeType = 1;

    /**
     * Channel codes the user has picked, as sent in learnchannels. Adapter position p maps to code
     * p+1, except the other slot, which maps to "0".
     */
    public List<String> selectedChannels;
    /**
     * Adapter positions decoded from saved channel codes, handed to the adapter so those boxes
     * start checked.
     */
    public List<String> channelValues;

    public int verifyCount = 0;
    /**
     * Province and city to preselect. They are set from the saved profile, then overwritten by
     * each spinner selection with the name AreaDataUtils derives from the item text.
     */
    public String cityName;
    public String provinceName;
    /**
     * Email the form opened with, taken from the "email" argument. A contact email that differs
     * from it needs an email code.
     */
    public String boundEmail = "";
    /**
     * Phone from the user card with a leading 0086 removed. It stays null when the card has none,
     * and then String.equals makes any phone text count as changed.
     */
    public String boundPhone;


    /**
     * Set by the verification callbacks. checkInputValid requires the matching flag whenever the
     * phone or email differs from its bound value.
     */
    public boolean smsVerified = false;
    public boolean emailVerified = false;


    /**
     * The spinner listeners fire once on their own when the area spinners are filled. These flags
     * let that first call keep the saved city and leave the area tip alone.
     */
    public boolean firstCitySelect = true;
    public boolean firstProvinceSelect = true;


    /**
     * 倒计时总时长
     */
    public long countDownMillis = 120 * 1000L;

    /**
     * 倒计时间隔
     */
    public long tickIntervalMillis = 1000L;


    /**
     * Field initializers run in textual order, so countDownMillis and tickIntervalMillis must stay
     * declared above this line or the timer would be built with zeros. One timer serves both code
     * buttons: authCodeType picks which layout it updates, and any other value leaves both
     * untouched.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(countDownMillis, tickIntervalMillis) {
        @Override
        public void onFinish() {
            // Re-enables the button of whichever channel started the countdown and restores its
            // normal label.
            if (authCodeType == 1) {
                smsAuthCodeLayout.setAuthCodeButtonState(getString(R.string.get_validation_code), true);
            } else if (authCodeType == 0) {
                emailAuthCodeLayout.setAuthCodeButtonState(getString(R.string.get_validation_code), true);
            } else {
                return;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: with 119500 ms remaining and a 1000 ms tick,
            // the label shows 119.
            String text = String.format(Locale.ENGLISH, getString(R.string.validation_code_retry),
                    millisUntilFinished / tickIntervalMillis);
            if (authCodeType == 1) {
                smsAuthCodeLayout.setAuthCodeButtonState(text, false);
            } else if (authCodeType == 0) {
                emailAuthCodeLayout.setAuthCodeButtonState(text, false);
            } else {
                return;
            }
        }
    };

    /**
     * Adapter position of the "other" channel, the sixth of the six entries built in
     * initChannelList. It is coded as otherChannelValue instead of position+1.
     */
    public int otherChannelIndex = 5;
    /**
     * Three columns, so the six channels fill two rows.
     */
    public int gridSpanCount = 3;
    public String otherChannelValue = "0";
    public String sourceType = "DPRM0001";
    /**
     * Ensures each code layout gets its AuthCodeRequest watcher only once per bindListeners call,
     * however often its button is pressed.
     */
    private boolean smsAuthCodeLayoutWatcherAdded;
    private boolean emailAuthCodeLayoutWatcherAdded;

    public AccessInformationAdapter channelAdapter;

    /**
     * Static accessors that forward to the given fragment's own field and verify methods.
     */
    public static long getTickInterval(PersonalInfoPerfectAuthFragment fragment) {
        return fragment.tickIntervalMillis;
    }

    public static void requestEmailCodeVerify(PersonalInfoPerfectAuthFragment fragment, CharSequence input) {
        fragment.verifyEmailCode(input);
    }

    public static void requestSmsCodeVerify(PersonalInfoPerfectAuthFragment fragment, CharSequence input) {
        fragment.verifySmsCode(input);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        AlianceAppLog.info(TAG, "onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the view, binds it, shows the dimmed wait overlay and loads
        // data. hideLoading later lifts the overlay.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal_info_perfect_auth, container, false);
            ButterKnife.bind(this, rootView);
            mWaitLayout.setVisibility(View.VISIBLE);
            mScrollView.setAlpha(0.5f);
            initData();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick or finish touches the code layouts after the
        // fragment is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        AlianceAppLog.info(TAG, "onDetach");
    }

    /**
     * Order matters: initChannelList must run before fillDeveloperInfo, which adds to
     * selectedChannels and calls channelAdapter. The user card fetch is asynchronous and its
     * callback binds the listeners, so the form stays inert until it returns. Saved profile values
     * load first, and pending update values then replace the non-empty ones. Last, the area
     * spinners are filled with the chosen province and city.
     */
    public final void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString gives null for a missing key, which replaces the default empty
            // string.
            boundEmail = args.getString("email");
        }
        contactEmail.setText(boundEmail);
        AreaDataUtils.bindLoadStateView(this);

        initChannelList();


        // Either branch ends in bindListeners. fillUserCard calls it only after setting
        // boundPhone, so the phone watcher is built with the bound number.
        AuthStateFetcher.getUserInfoCard(getContext(), result -> {
            mWaitLayout.setVisibility(View.GONE);
            if (result != null && result.getUserInfo4Card() != null) {
                fillUserCard(result.getUserInfo4Card());
            } else {
                bindListeners();
            }
        });
        DeveloperInfo updateDeveloperInfo = null;
        IndivDeveloper updateIndivDeveloper = null;
        UserInfo userInfo = UserInfoManager.getUserInfo(getActivity());
        if (userInfo != null) {
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            if (developerInfo != null) {
                fillDeveloperInfo(developerInfo, userInfo);
                // updateInfo holds pending edits as JSON with optional indivDeveloper and
                // developerInfo objects. A parse failure is logged, and the saved values stand.
                String updateInfoStr = developerInfo.getUpdateInfo();
                if (!StringUtils.isEmpty(updateInfoStr)){
                    try {
                        JSONObject updateInfo = new JSONObject(updateInfoStr);
                        if (!updateInfo.isNull("indivDeveloper")){
                            updateIndivDeveloper = JsonUtils.fromJson(updateInfo.getString("indivDeveloper"),IndivDeveloper.class);
                        }
                        if (!updateInfo.isNull("developerInfo")){
                            updateDeveloperInfo = JsonUtils.fromJson(updateInfo.getString("developerInfo"),DeveloperInfo.class);
                        }
                    } catch (JSONException e) {
                        AlianceAppLog.error(TAG, "json exception at get updateInfo");
                    }
                }
            }
            // Applied after the saved info, so its non-empty fields replace the saved ones.
            // fillDeveloperInfo skips channels that are already selected.
            if (updateDeveloperInfo != null){
                fillDeveloperInfo(updateDeveloperInfo, userInfo);
            }
            IndivDeveloper indivDeveloper = userInfo.getIndivDeveloper();
            if (indivDeveloper != null) {
                setProvinceName(indivDeveloper.getProvinceName());
                setCityName(indivDeveloper.getCityName());
                fillAddress(indivDeveloper);
            }
            // An empty pending province or city name keeps the saved one.
            if (updateIndivDeveloper != null){
                String provinceName = updateIndivDeveloper.getProvinceName();
                if (!StringUtils.isEmpty(provinceName)){
                    setProvinceName(provinceName);
                }
                String cityName = updateIndivDeveloper.getCityName();
                if (!StringUtils.isEmpty(cityName)){
                    setCityName(cityName);
                }
                fillAddress(updateIndivDeveloper);
            }
        }

        // Runs even when no user info exists, in which case provinceName and cityName are still
        // null.
        AreaDataUtils.initAreaSpinners(getContext(), sp_province, provinceName, sp_city, cityName);
    }

    /**
     * Builds the six channel entries. Checking a box adds its coded value to selectedChannels and
     * unchecking removes it; the other entry also shows or hides its free-text field.
     */
    public final void initChannelList() {
        List<String> mChannelDatas = new ArrayList<>();
        selectedChannels = new ArrayList<>();
        channelValues = new ArrayList<>();

        mChannelDatas.add(getString(R.string.channel_wx));
        mChannelDatas.add(getString(R.string.channel_wb));
        mChannelDatas.add(getString(R.string.channel_forum));
        mChannelDatas.add(getString(R.string.channel_salon));
        mChannelDatas.add(getString(R.string.channel_developer));
        mChannelDatas.add(getString(R.string.channel_other));

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridSpanCount));

        channelAdapter = new AccessInformationAdapter(getContext(), mChannelDatas, (button, position, isChecked) -> {
            if (isChecked) {
                selectedChannels.add(channelCode(position));
                if (position == otherChannelIndex) {
                    contactOtherInput.setVisibility(View.VISIBLE);
                }
                // Any checked box clears the missing-channel tip.
                contactchannelTip.setVisibility(View.GONE);
            } else {
                // List.remove(Object) removes by value, so the String code is removed rather than
                // an index.
                selectedChannels.remove(channelCode(position));
                if (position == otherChannelIndex) {
                    contactOtherInput.setVisibility(View.GONE);
                }
            }
        });
        recyclerView.setAdapter(channelAdapter);
        emailAuthCodeLayout.setAuthCodeTitleText(R.string.email_auth_code_name, View.VISIBLE);
        smsAuthCodeLayout.setAuthCodeTitleText(R.string.sms_auth_code_name, View.VISIBLE);
    }

    /**
     * Example: position 2 gives "3", and position 5 gives "0".
     */
    private String channelCode(int position) {
        return position == otherChannelIndex ? otherChannelValue : String.valueOf(position + 1);
    }

    /**
     * 判断省市名称是否有未选择的
     */
    public final boolean isAreaUnselected() {
        // Treats a missing selection, or either spinner showing its placeholder label, as
        // unselected. Short-circuiting keeps toString from being called on null.
        return sp_province.getSelectedItem() == null || sp_city.getSelectedItem() == null ||
                getString(R.string.province).equals(sp_province.getSelectedItem().toString()) ||
                getString(R.string.city).equals(sp_city.getSelectedItem().toString());
    }

    @Override
    public void hideLoading() {
        mWaitLayout.setVisibility(View.GONE);
        mScrollView.setAlpha(1f);
    }

    /**
     * Resets the once-only watcher flags, then attaches the field watchers and the navigation,
     * submit, code and area listeners. addTextChangedListener adds rather than replaces, so a
     * second call stacks another set of field watchers.
     */
    public final void bindListeners() {
        smsAuthCodeLayoutWatcherAdded = false;
        emailAuthCodeLayoutWatcherAdded = false;
        contactPhoneInput.addTextChangedListener(
                new PhoneTextWatcher(contactPhoneTip, boundPhone, smsAuthCodeLayout, mIvPhoneIsCheck, true));
        contactEmail
                .addTextChangedListener(new EmailTextWatcher(contactEmailTip, boundEmail, emailAuthCodeLayout, null));
        contactQQ.addTextChangedListener(new QqTextWatcher(contactQQTip));
        address.addTextChangedListener(new TipTextWatcher(addressTip));
        backButton.setOnClickListener(l ->
            getActivity().finish()
        );
        previousBtn.setOnClickListener(view ->
            getActivity().finish()
        );
        nextBtn.setOnClickListener(l -> {
            if (!checkInputValid()) {
                return;
            }
            submitAuth();
        });
        // Sending an SMS code claims the shared timer first. The watcher is created with the
        // authCodeType value at that moment, which is 1 here.
        smsAuthCodeLayout.setAuthCodeButtonOnClick(l -> {
            authCodeType = 1;
            sendSmsAuthCode(contactPhoneInput.getText().toString(), null, smsAuthCodeLayout, countDownTimer);
            if (smsAuthCodeLayoutWatcherAdded) {
                return;
            }
            smsAuthCodeLayoutWatcherAdded = true;
            smsAuthCodeLayout.addTextWatcher(
                    new AuthCodeRequest(smsAuthCodeLayout.getAuthCodeTip(), new SmsVerifyCallback(this),
                            authCodeType));
        });
        // Same flow for email, with type 0 and a trimmed address.
        emailAuthCodeLayout.setAuthCodeButtonOnClick(l -> {
            authCodeType = 0;
            sendEmailAuthCode(contactEmail.getText().toString().trim(), null, emailAuthCodeLayout, countDownTimer);
            if (emailAuthCodeLayoutWatcherAdded) {
                return;
            }
            emailAuthCodeLayoutWatcherAdded = true;
            emailAuthCodeLayout.addTextWatcher(
                    new AuthCodeRequest(emailAuthCodeLayout.getAuthCodeTip(), new EmailVerifyCallback(this),
                            authCodeType));
        });
        // A placeholder selection is ignored. The first real pick reloads cities with the saved
        // cityName so it stays selected; later picks load cities with no preset. The wait overlay
        // is shown while the cities load.
        sp_province.setOnItemSelectedListener((parent, view, position, mRowid) -> {
            String strProvinceName = parent.getAdapter().getItem(position).toString();

            if (getActivity().getString(R.string.province).equals(strProvinceName)) {
                return;
            }
            if (!TextUtils.isEmpty(strProvinceName) && aeraTip.getVisibility() == View.VISIBLE) {
                aeraTip.setVisibility(View.GONE);
            }
            mWaitLayout.setVisibility(View.VISIBLE);
            mScrollView.setAlpha(0.5f);
            //进入修改页面时切换界面，会自动走一遍所有监听器，将第一次自动切换时的城市名称赋值为未修改时的城市名称
            if (firstProvinceSelect) {
                AreaDataUtils.loadCities(getContext(), strProvinceName, sp_city, cityName);
                firstProvinceSelect = false;
            } else {
                AreaDataUtils.loadCities(getContext(), strProvinceName, sp_city, null);
            }
            provinceName = AreaDataUtils.getProvinceName(strProvinceName);
        });
        sp_city.setOnItemSelectedListener((parent, view, position, id) -> {
            // The first call comes from filling the spinner, so the tip is left as is. After that,
            // the tip shows while either spinner holds its placeholder label.
            if (!firstCitySelect) {
                if (!getString(R.string.province).equals(sp_province.getSelectedItem().toString()) &&
                        !getString(R.string.city).equals(sp_city.getSelectedItem().toString())) {
                    aeraTip.setVisibility(View.GONE);
                } else {
                    aeraTip.setVisibility(View.VISIBLE);
                }
            }
            firstCitySelect = false;
            cityName = AreaDataUtils.getCityName(parent.getAdapter().getItem(position).toString());
        });
    }

    /**
     * Only non-empty values overwrite fields, so a second call with pending updates leaves
     * everything else in place. Saved channels are semicolon-separated codes. Each new code is
     * added to selectedChannels and decoded to an adapter position: "0" plus 5 gives 5, and any
     * other code minus 1. So "1;3;0" checks positions 0, 2 and 5.
     */
    public final void fillDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        if (!StringUtils.isEmpty(developerInfo.getContactQQ())) {
            contactQQ.setText(developerInfo.getContactQQ());
        }
        if (!StringUtils.isEmpty(developerInfo.getRemark4userinfo())) {
            remark.setText(developerInfo.getRemark4userinfo());
        }
        // "1" means accepted, matching the "1"/"2" encoding in buildAuthRequest. Any other value
        // leaves the box as it is.
        if ("1".equals(developerInfo.getAcceptEDM())) {
            acceptEDMCheckBox.setChecked(true);
        }
        if (!StringUtils.isEmpty(developerInfo.getContactEmail())) {
            contactEmail.setText(developerInfo.getContactEmail());
        }

        String learnChannels = developerInfo.getLearnchannels();
        if (!StringUtils.isEmpty(learnChannels)) {
            String[] items = learnChannels.split(";");
            for (int i = 0; i < items.length; i++) {
                if (selectedChannels.contains(items[i])) {
                    continue;
                }
                selectedChannels.add(items[i]);
                if (items[i].equals(otherChannelValue)) {
                    contactOtherInput.setVisibility(View.VISIBLE);
                    items[i] = (new BigDecimal(items[i]).add(BigDecimal.valueOf(5))).toString();
                } else {
                    items[i] = (new BigDecimal(items[i]).subtract(BigDecimal.valueOf(1))).toString();
                }
                channelValues.add(items[i]);
            }
            channelAdapter.setSelection(true, channelValues);
        }

        String learnChannelsOther = developerInfo.getLearnchannelsOther();
        if (!StringUtils.isEmpty(learnChannelsOther)) {
            contactOtherInput.setText(learnChannelsOther);
        }
    }

    public final void fillAddress(IndivDeveloper indivDeveloper) {
        if (!StringUtils.isEmpty(indivDeveloper.getIndivAddress())) {
            address.setText(indivDeveloper.getIndivAddress());
        }
    }

    /**
     * Both setters keep the current value once restoredFromState is set, so restored selections
     * are not replaced by profile data.
     */
    public final void setCityName(String cityName) {
        if (!restoredFromState) {
            this.cityName = cityName;
        }
    }

    public final void setProvinceName(String provinceName) {
        if (!restoredFromState) {
            this.provinceName = provinceName;
        }
    }

    /**
     * 非法参数检查
     *
     * @return 如果为true则所有入参都合法，没有为false则有非法参数；
     */
    public final boolean checkInputValid() {
        // Runs every check without returning early, so all failing fields show their tips at once.
        boolean result = true;
        //地址不用验证码，检测为空就行
        if (StringUtils.isEmpty(address.getText().toString())) {
            addressTip.setVisibility(View.VISIBLE);
            result = false;
        }
        //手机号有修改时才需要检查验证码
        if (!contactPhoneInput.getText().toString().equals(boundPhone)) {
            if (smsAuthCodeLayout.validateAuthCodeInput()) {
                if (smsVerified) {
                    AlianceAppLog.info(TAG, "unChecked checkResult");
                } else {
                    result = false;
                    smsAuthCodeLayout.setAuthCodeTipText(R.string.sms_auth_code_invalid, View.VISIBLE);
                }
            } else {
                result = false;
            }
        }
        //邮箱有修改时才做验证
        if (!contactEmail.getText().toString().equals(boundEmail)) {
            if (emailAuthCodeLayout.validateAuthCodeInput()) {
                if (emailVerified) {
                    AlianceAppLog.info(TAG, "unChecked checkResult");
                } else {
                    result = false;
                    emailAuthCodeLayout.setAuthCodeTipText(R.string.sms_auth_code_invalid, View.VISIBLE);
                }
            } else {
                result = false;
            }
        }

        // Format checks run for phone and email whether or not they changed.
        if (!EmailValidator.checkPhone(contactPhoneInput.getText().toString().trim(), boundPhone, contactPhoneTip,
                smsAuthCodeLayout, mIvPhoneIsCheck)) {
            result = false;
        }

        if (!EmailValidator
                .checkEmail(contactEmail.getText().toString().trim(), boundEmail, contactEmailTip, emailAuthCodeLayout,
                        null)) {
            result = false;
        }
        if (!QqTextWatcher.checkQq(contactQQ.getText().toString(), contactQQTip)) {
            result = false;
        }

        // The other channel "0" also needs free text. When that text is empty, the tip is switched
        // to the other-channel hint.
        if (selectedChannels == null || selectedChannels.size() == 0) {
            contactchannelTip.setVisibility(View.VISIBLE);
            result = false;
        } else if (selectedChannels.contains("0")) {
            if (StringUtils.isEmpty(contactOtherInput.getText().toString())) {
                contactchannelTip.setText(R.string.channel_other_hint);
                contactchannelTip.setVisibility(View.VISIBLE);
                result = false;
            }
        }

        if (isAreaUnselected()) {
            aeraTip.setVisibility(View.VISIBLE);
            result = false;
        }
        return result;
    }

    /**
     * 填充信息，并注册监听器
     */
    public final void fillUserCard(UserInfo4Card infoCard) {
        // Fills each identity field only when the card value is non-empty.
        if (StringUtils.isNotEmpty(infoCard.getRealName())) {
            realName.setText(infoCard.getRealName());
        }
        if (StringUtils.isNotEmpty(infoCard.getIdCard())) {
            ctfCode.setText(infoCard.getIdCard());
        }
        if (StringUtils.isNotEmpty(infoCard.getBankAccNo())) {
            bankCardNum.setText(infoCard.getBankAccNo());
        }
        if (StringUtils.isNotEmpty(infoCard.getCellPhone())) {
            String phoneStr = infoCard.getCellPhone();
            // Stored numbers carry the 0086 prefix that buildAuthRequest adds. Stripping it lets
            // the field and boundPhone compare against what the user types.
            if (phoneStr.startsWith("0086")) {
                phoneStr = phoneStr.substring(4);
            }
            boundPhone = phoneStr;
            contactPhoneInput.setText(phoneStr);
        }
        // Listeners are bound after boundPhone is set, because PhoneTextWatcher receives it at
        // construction.
        bindListeners();
    }

    public final void submitAuth() {
        // Finishes the host activity first. It then opens the failure screen when the result has
        // an error code, and the success screen otherwise.
        AuthStateFetcher.submitUserInfoCard(getContext(), buildAuthRequest(), result -> {
            getActivity().finish();

            Intent intent;
            if (!StringUtils.isEmpty(result.getErrorCode())) {
                intent = new Intent(getContext(), AuthenticationFailedActivity.class);
            } else {
                intent = new Intent(getContext(), AuthenticationSuccessfulActivity.class);
            }

            ActivityNavigator.startActivity(getContext(), intent);
        });
    }

    /**
     * Province and city are read from the spinners' current items, not from provinceName and
     * cityName.
     */
    public final GetUserInfoCardReq buildAuthRequest() {
        GetUserInfoCardReq request = new GetUserInfoCardReq();
        request.setRealName(realName.getText().toString());
        request.setCtfCode(ctfCode.getText().toString());
        request.setCountry("CN");
        request.setProvince(AreaDataUtils.getProvinceName(sp_province.getSelectedItem().toString()));
        request.setCity(AreaDataUtils.getCityName(sp_city.getSelectedItem().toString()));

        request.setContactEmail(contactEmail.getText().toString());
        // The field holds the number without a country prefix, so 0086 is added here.
        request.setContactPhone("0086" + contactPhoneInput.getText().toString());
        if (selectedChannels != null && selectedChannels.size() > 0) {
            // Joins the codes with ';' and drops the trailing separator: ["2","0"] gives "2;0;"
            // and then "2;0".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selectedChannels.size(); i++) {
                sb.append(selectedChannels.get(i) + ";");
            }
            request.setLearnchannels(sb.substring(0, sb.length() - 1));
            if (selectedChannels.contains(otherChannelValue)) {
                request.setLearnchannelsOther(contactOtherInput.getText().toString());
            }
        }
        request.setContactQQ(contactQQ.getText().toString());

        request.setRemark4userinfo(remark.getText().toString());
        request.setAddress(address.getText().toString());
        request.setAcceptEDM(acceptEDMCheckBox.isChecked() ? "1" : "2");

        // The email code is always sent, but the SMS code only when the phone differs from
        // boundPhone.
        request.setVerEmailCode(emailAuthCodeLayout.getAuthCodeInput());
        if (!contactPhoneInput.getText().toString().equals(boundPhone)) {
            request.setSmsAuthCode(smsAuthCodeLayout.getAuthCodeInput());
        }

        request.setSourceType(sourceType);
        return request;
    }

    /**
     * 校验邮箱验证码
     *
     * @param input 验证码
     */
    public final void verifyEmailCode(CharSequence input) {
        // A result with an empty error code counts as verified. A verified email field is disabled
        // so the checked address cannot change before submit.
        verifyEmailAuthCode(contactEmail.getText().toString().trim(), input, verifyCount, result -> {
            if (context == null) {
                AlianceAppLog.warn(TAG, "verifyEmailAuthCode fragment has detached, return");
                return;
            }
            if (!StringUtils.isEmpty(result.getErrorCode())) {
                emailVerified = false;
            } else {
                emailVerified = true;
            }

            if (emailVerified) {
                contactEmail.setEnabled(false);
            }

            emailAuthCodeLayout.setAuthCodeTip(emailVerified);
        });
    }

    /**
     * 短信验证码校验
     *
     * @param input 验证码
     */
    public final void verifySmsCode(CharSequence input) {
        // Same flow for the phone: success disables the phone field, and the layout tip reflects
        // the outcome.
        verifySmsAuthCode(contactPhoneInput.getText().toString().trim(), input, result -> {
            if (context == null) {
                AlianceAppLog.warn(TAG, "verifySmsAuthCode fragment has detached, return");
                return;
            }
            if (!StringUtils.isEmpty(result.getErrorCode())) {
                smsVerified = false;
            } else {
                smsVerified = true;
            }
            if (smsVerified) {
                contactPhoneInput.setEnabled(false);
            }
            smsAuthCodeLayout.setAuthCodeTip(smsVerified);
        });
    }
}
