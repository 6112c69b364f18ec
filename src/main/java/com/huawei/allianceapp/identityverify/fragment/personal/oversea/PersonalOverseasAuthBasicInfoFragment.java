/*
 * A dialog-style form for overseas personal identity verification that gathers a contact's name,
 * region, state, town, address, phone and email, and proves the email with a code. onCreateView
 * inflates the form, shows a loading overlay with inputs disabled, binds listeners and then starts
 * the country, province and developer-info loads; execute() later clears that overlay. Picking a
 * state loads towns for it, and typing in either spinner searches the local database on a worker
 * thread. Subclasses supply onActivityAttached, which is called during onCreateView, and
 * onSubmitData, which runs only after validateInputs passes and the email code has been verified.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserAcctInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.identityverify.util.OverseasBaseUtil;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.NameInputWatcher;
import com.huawei.allianceapp.OverseasAddressHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionChecker;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.CityRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthRsp;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;
import com.huawei.allianceapp.Action3;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Provides form interactions for PersonalOverseasAuthBasicInfo.
 * Template method: onSubmitData/onActivityAttached overridden by Activity-specific subclasses.
 */
public abstract class PersonalOverseasAuthBasicInfoFragment extends BaseAuthDialogFragment implements Action3 {

    private static final String TAG = "PersonalOverseasAuthBasicInfoFragment";

    /**
     * Bundle keys under which the preselected province and city survive fragment recreation;
     * onCreate reads them back.
     */
    private static final String KEY_DEFAULT_PROVINCE = "defaultProvince";

    private static final String KEY_DEFAULT_CITY = "defaultCity";

    public ImageView backButton;

    public TextView cancelButton;

    public TextView nextButton;

    public EditText contactName;

    public TextView contactNameTip;

    public EditText contactCountry;

    public DropSelectSpinner stateSpinner;

    public TextView stateTip;

    public DropSelectSpinner townSpinner;

    public TextView townTip;

    public EditText addressInput;

    public TextView addressTip;

    public EditText phoneInput;

    public TextView phoneTip;

    public EditText emailInput;

    public TextView emailTip;

    public EmailAuthCodeLayout emailAuthCodeLayout;

    public LinearLayout waitLayout;

    public ScrollView scrollView;

    /**
     * Local city name that the city or county fetchers preselect; it is updated on each city pick
     * and saved in instance state.
     */
    public String defaultCity;

    public String defaultProvince;

    /**
     * Local name of the province the user last picked; reloadCityOptions does nothing until it has
     * text.
     */
    public String selectedProvince;

    public TextView countryCodeView;

    public ImageView cancelImage;

    public TextView modificationComments;

    public ConstraintLayout localNameLayout;

    public TextView localContactName;

    public TextView localContactNameTip;

    public RelativeLayout modifyLayout;

    /**
     * Read from the fragment arguments; only when true does showVerifyComments reveal the
     * reviewer's rejection comment.
     */
    public boolean isFailed;

    public View rootView;

    /**
     * Becomes true only when the server accepts the email code; validateInputs refuses submission
     * until then, and setInputsEnabled keeps the email field locked once it is set.
     */
    public boolean isEmailAuthed = false;

    /**
     * Makes sure only one code watcher is attached to emailAuthCodeLayout per inflated view,
     * however often the send button is pressed.
     */
    private boolean authCodeWatcherAdded = false;

    /**
     * Email already on file, passed to InfoValidUtil.validateEmail alongside the typed address;
     * applyDeveloperInfo sets it only when the verify real state is not 3.
     */
    public String originalEmail;

    /**
     * 将对象地址保存的活动
     */
    public void onActivityAttached() {}

    /**
     * 数据提交动作
     */
    public void onSubmitData() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.logInfo(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.logInfo(TAG, "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the preselection only on recreation; on a first start both fields stay null
        // until applyIndivDeveloper fills them.
        if (savedInstanceState != null) {
            defaultProvince = savedInstanceState.getString(KEY_DEFAULT_PROVINCE);
            defaultCity = savedInstanceState.getString(KEY_DEFAULT_CITY);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_DEFAULT_PROVINCE, defaultProvince);
        outState.putString(KEY_DEFAULT_CITY, defaultCity);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_overseas_auth_basic_info, container, false);
        this.backButton = rootView.findViewById(R.id.individual_basic_back_button);
        this.cancelButton = rootView.findViewById(R.id.cancelBtn);
        this.nextButton = rootView.findViewById(R.id.nextBtn);
        this.contactName = rootView.findViewById(R.id.contactName);
        this.contactNameTip = rootView.findViewById(R.id.contactNameTip);
        this.contactCountry = rootView.findViewById(R.id.contactCountry);
        this.stateSpinner = rootView.findViewById(R.id.contactState);
        this.stateTip = rootView.findViewById(R.id.contactStateTip);
        this.townSpinner = rootView.findViewById(R.id.contactTown);
        this.townTip = rootView.findViewById(R.id.contactTownTip);
        this.addressInput = rootView.findViewById(R.id.contactAddress);
        this.addressTip = rootView.findViewById(R.id.contactAddressTip);
        this.phoneInput = rootView.findViewById(R.id.contactPhone);
        this.phoneTip = rootView.findViewById(R.id.contactPhoneTip);
        this.emailInput = rootView.findViewById(R.id.contactEmail);
        this.emailTip = rootView.findViewById(R.id.contactEmailTip);
        this.emailAuthCodeLayout = rootView.findViewById(R.id.emailAuthCodeLayout);
        this.waitLayout = rootView.findViewById(R.id.waitLayout);
        this.scrollView = rootView.findViewById(R.id.personal_auth_scrollview);
        this.countryCodeView = rootView.findViewById(R.id.countryCode);
        this.cancelImage = rootView.findViewById(R.id.image_cancle);
        this.modificationComments = rootView.findViewById(R.id.modification_comments);
        this.modifyLayout = rootView.findViewById(R.id.rl_modify);
        this.localContactName = rootView.findViewById(R.id.localContactName);
        this.localContactNameTip = rootView.findViewById(R.id.localContactNameTip);
        this.localNameLayout = rootView.findViewById(R.id.local_name_layout);
        // The local-script name row is shown only in the Russia region, matching the extra name
        // check in validateInputs and the name choice in the subclass.
        this.localNameLayout.setVisibility(
            RegionChecker.getInstance().isRussiaRegion() ? View.VISIBLE : View.GONE);

        // Starts in a loading state (overlay shown, form dimmed to half opacity, inputs disabled)
        // that stays until execute() reverses it.
        this.waitLayout.setVisibility(View.VISIBLE);
        this.scrollView.setAlpha(0.5f);
        setInputsEnabled(false);
        // A fresh view has a fresh emailAuthCodeLayout with no watcher, so the flag must start
        // false again here.
        authCodeWatcherAdded = false;
        bindListeners();
        // Subclass hook runs before the arguments are read and before any data loads, so a
        // subclass can grab its host activity before callbacks arrive.
        onActivityAttached();
        Bundle args = getArguments();
        if (null != args) {
            isFailed = args.getBoolean("isFailed");
        }
        OverseasAddressHelper.setLoadingView(this);
        OverseasAddressHelper.getInstance().loadRealNameCountry(
            getContext(), 1, this.contactCountry, this.countryCodeView);

        // Province list is fetched with defaultProvince preselected; on recreation that is the
        // value restored in onCreate.
        OverseasAddressHelper.fetchProvinces(getContext(), this.stateSpinner, this.defaultProvince);
        loadIndivDeveloperInfo();
        // Observes the email auth code broadcast tied to the view lifecycle, so it stops
        // delivering when the view is destroyed.
        registerAuthCodeReceiver();
        return rootView;
    }

    private void bindListeners() {
        // Address and phone watchers toggle their tips as text changes, while the email watcher
        // reruns full email validation on each keystroke.
        this.contactName.addTextChangedListener(new NameInputWatcher(this.contactNameTip));
        this.addressInput.addTextChangedListener(new TextVisibilityWatcher(this.addressTip));
        this.phoneInput.addTextChangedListener(new TextVisibilityWatcher(this.phoneTip));
        this.emailInput.addTextChangedListener(new EmailTextWatcher(this.emailTip));
        this.backButton.setOnClickListener(this::onBackClicked);
        this.cancelButton.setOnClickListener(this::onCancelClicked);
        this.nextButton.setOnClickListener(this::onNextClicked);
        this.emailAuthCodeLayout.setAuthCodeTextOnClick(this::onSendAuthCodeClicked);
        this.stateSpinner.setOnItemSelectedListener(this::onProvinceSelected);
        // Typing in a spinner starts a database name search on a worker thread; clicking reloads
        // the full list with the saved default preselected.
        this.stateSpinner.setOnTextChangedListener(this::loadProvinceOptionsAsync);
        this.stateSpinner.setOnClickListener(this::restoreProvinceSelection);
        this.townSpinner.setOnClickListener(this::reloadCityOptions);
        this.townSpinner.setOnItemSelectedListener(this::onCitySelected);
        this.townSpinner.setOnTextChangedListener(this::loadCityOptionsAsync);
        this.cancelImage.setOnClickListener(this::hideModifyTip);
        // The local name watcher is added only where the local name row is visible.
        if(RegionChecker.getInstance().isRussiaRegion()){
            this.localContactName.addTextChangedListener(new NameInputWatcher(this.localContactNameTip));
        }
    }

    /**
     * Replaces the base visibility logic with full email validation against originalEmail,
     * updating both the tip view and the code layout.
     */
    public class EmailTextWatcher extends TextVisibilityWatcher{

        public EmailTextWatcher(TextView view) {
            super(view);
        }

        @Override
        public void onTextChanged(CharSequence originString, int start, int before, int count) {
            InfoValidUtil.validateEmail(0, originString.toString(),
                    originalEmail, super.getView(), emailAuthCodeLayout);
        }
    }

    /**
     * Static callback that holds the fragment explicitly and forwards each completed email code to
     * verifyEmailAuthCode.
     */
    public static class EmailAuthCodeCallback implements SmartAuthCodeTextWatcher.OnTextWatcher{

        private final PersonalOverseasAuthBasicInfoFragment fragment;

        public EmailAuthCodeCallback(PersonalOverseasAuthBasicInfoFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Only email codes are used on this form, so SMS input is ignored.
         */
        @Override
        public void onSmsCodeEntered(CharSequence input) {
        }

        @Override
        public void onEmailCodeEntered(CharSequence authCode){
            fragment.verifyEmailAuthCode(authCode);
        }
    }

    /**
     * Scans every account entry and writes each one whose account type is "1" into the email
     * field, so the last match wins; a null or empty list leaves the field untouched.
     */
    public final void fillAccountEmail(UserInfo userInfo) {
        List<UserAcctInfo> userAcctInfoList = userInfo.getUserAcctInfoList();
        if (userAcctInfoList != null && userAcctInfoList.size() > 0) {
            for (UserAcctInfo info : userAcctInfoList) {
                if ("1".equals(info.getAccountType())) {
                    this.emailInput.setText(info.getUserAccount());
                }
            }
        }
    }

    public final void registerAuthCodeReceiver(){
        BroadcastHelper.getInstance().observe("com.huawei.allianceapp.EMAIL_AUTH_CODE",
                getViewLifecycleOwner(), this::onAuthCodeBroadcast);
    }

    /**
     * A null intent is ignored; when the isAuthCode extra is missing it counts as true, and the
     * code control is reset to the send-code label.
     */
    public final void onAuthCodeBroadcast(@Nullable Intent intent){
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        boolean isAuthCode = safeIntent.getBooleanExtra("isAuthCode",
                true);
        if (isAuthCode) {
            emailAuthCodeLayout.setEmailAuthCode(getString(R.string.verify_send_code));
        }
    }

    /**
     * Runs the city search off the main thread because it queries the local database.
     */
    public final void loadCityOptionsAsync(String key) {
        ThreadPools2.execute(() -> loadCityOptions(key));
    }

    /**
     * Collects the city names matching the key and posts the new adapter to the spinner's UI
     * thread; an empty result keeps the current adapter, and any failure is only logged at debug
     * level.
     */
    private void loadCityOptions(String key) {
        try {
            List<CityRecord> cityEntityList = AllianceDb.getInstance(getContext()).
                cityRecordDao().findByName(key);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < cityEntityList.size(); i++) {
                stringList.add(cityEntityList.get(i).cityName);
            }

            if (stringList.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                    R.layout.location_select_spinner, stringList);
                townSpinner.post(() -> townSpinner.setAdapter(adapter, stringList));
            }
        } catch (Exception e) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    /**
     * Refetches towns for the selected province with defaultCity preselected; counties are used
     * when the country code is "CA" and cities otherwise, the same split as onProvinceSelected.
     */
    public final void reloadCityOptions(){
        if (StringUtils2.hasText(this.selectedProvince)) {
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                OverseasAddressHelper.fetchCounties(getContext(), this.selectedProvince,
                        this.townSpinner, defaultCity);
            } else {
                OverseasAddressHelper.fetchCities(getContext(), this.selectedProvince,
                        this.townSpinner, defaultCity);
            }
        }
    }

    /**
     * Stores the local form of the picked name so a later fetch or recreation preselects it, and
     * clears the missing-town tip.
     */
    private void onCitySelected(String value) {
        defaultCity = OverseasAddressHelper.getCityLocalName(value);
        this.townTip.setVisibility(View.GONE);
    }

    private void loadProvinceOptionsAsync(String key) {
        ThreadPools2.execute(() -> loadProvinceOptions(key));
    }

    /**
     * Same flow as loadCityOptions but against province records and the state spinner.
     */
    private void loadProvinceOptions(String key) {
        try {
            List<ProvinceRecord> provinceEntityList = AllianceDb.getInstance(getContext())
                .provinceRecordDao().findByName(key);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < provinceEntityList.size(); i++) {
                stringList.add(provinceEntityList.get(i).provinceName);
            }

            if (stringList.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                    R.layout.location_select_spinner, stringList);
                stateSpinner.post(() -> stateSpinner.setAdapter(adapter, stringList));
            }
        } catch (Exception e) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    private void onCancelClicked(View view) {
        getActivity().finish();
    }

    /**
     * Converts the displayed item to its local name and shows the loading overlay before fetching
     * towns for that province.
     */
    private void onProvinceSelected(String item) {
        this.selectedProvince = OverseasAddressHelper.getProvinceLocalName(item);
        setLoadingState(View.VISIBLE, 0.5f, false);
        if (RegionManager.getInstance().getCountryCode().equals("CA")) {
            OverseasAddressHelper.fetchCounties(getContext(), this.selectedProvince,
                this.townSpinner, defaultCity);
        } else {
            OverseasAddressHelper.fetchCities(getContext(), this.selectedProvince,
                this.townSpinner, defaultCity);
        }

        this.stateTip.setVisibility(View.GONE);
        // Saved only after the fetch call, so a later spinner click or instance-state save reopens
        // this province.
        defaultProvince = selectedProvince;
    }

    /**
     * Refetches provinces with the last chosen province preselected.
     */
    private void restoreProvinceSelection() {
        OverseasAddressHelper.fetchProvinces(getContext(), stateSpinner, defaultProvince);
    }

    /**
     * onSubmitData runs only when every check in validateInputs passes.
     */
    private void onNextClicked(View view) {
        if (!validateInputs()) {
            return;
        }

        onSubmitData();
    }

    /**
     * Every check runs even after one fails, so all relevant tips appear at once; for example a
     * blank address and a blank phone both show their tips in one press.
     */
    private boolean validateInputs() {
        boolean formValid = NameInputWatcher.validateEnglishName(
                this.contactName.getText().toString(), this.contactNameTip);

        if (StringUtils2.isBlank(this.addressInput.getText().toString())) {
            this.addressTip.setVisibility(View.VISIBLE);
            formValid = false;
        }
        if (StringUtils2.isBlank(this.phoneInput.getText().toString())) {
            this.phoneTip.setVisibility(View.VISIBLE);
            formValid = false;
        }
        if(!InfoValidUtil.validateEmail(0, this.emailInput.getText().toString().trim(),
                originalEmail, this.emailTip, this.emailAuthCodeLayout)){
            formValid = false;
        }

        // Blank state or town selections show their tips; the town tip is hidden again by
        // onCitySelected.
        if (StringUtils2.isBlank(this.stateSpinner.getSelectedItem().toString())) {
            this.stateTip.setVisibility(View.VISIBLE);
            formValid = false;
        }
        if (StringUtils2.isBlank(this.townSpinner.getSelectedItem().toString())) {
            this.townTip.setVisibility(View.VISIBLE);
            formValid = false;
        }
        // An empty code shows the code tip, but a code that is typed and not yet accepted still
        // blocks submission through isEmailAuthed.
        if (StringUtils2.isBlank(emailAuthCodeLayout.getAuthCodeInput())) {
            this.emailAuthCodeLayout.setAuthCodeTip(false);
            formValid = false;
        }
        if(!isEmailAuthed){
            formValid = false;
        }
        // The real-name check is placed before && so it always runs and shows its tip, even when
        // formValid is already false.
        if (RegionChecker.getInstance().isRussiaRegion()){
            formValid = NameInputWatcher.validateRealName(localContactName.getText().toString(),
                    localContactNameTip) && formValid;
        }
        return formValid;
    }

    /**
     * Sends a code only for an email with no visible error tip and no blank text, then starts the
     * 120-second resend countdown.
     */
    private void onSendAuthCodeClicked(View view) {
        String email;
        if (this.emailTip.getVisibility() == View.VISIBLE) {
            return;
        }

        email = this.emailInput.getText().toString().trim();
        if (StringUtils2.isBlank(email)) {
            this.emailTip.setVisibility(View.VISIBLE);
            return;
        }
        this.emailTip.setVisibility(View.GONE);
        OverseasAddressHelper.sendEmailAuthCode(getContext(), email, this.emailAuthCodeLayout);
        this.authCodeTimer.start();

        // Attaches the code watcher on the first send only; later sends reuse it, and its callback
        // starts verification once a code is entered.
        if (!authCodeWatcherAdded) {
            emailAuthCodeLayout.addAuthCodeTextWatcher(new SmartAuthCodeTextWatcher(
                    emailAuthCodeLayout.getSmsAuthCodeTip(),
                    new EmailAuthCodeCallback(this),
                    0));
            authCodeWatcherAdded = true;
        }
    }

    /**
     * A response with no error code counts as verified: the email field is locked and the resend
     * countdown is stopped; the tip reflects the result either way.
     */
    public final void onEmailAuthResult(VerifyEmailAuthRsp verifyEmailAuthRsp) {
        isEmailAuthed = verifyEmailAuthRsp.getErrorCode() == null;
        if (isEmailAuthed) {
            emailInput.setEnabled(false);
            if (authCodeTimer != null) {
                authCodeTimer.cancel();
            }
        }
        emailAuthCodeLayout.setAuthCodeTip(isEmailAuthed);
    }

    /**
     * A null info does nothing; for a failed review the comment row appears only when the verify
     * description has text, and then shows the label followed by that text.
     */
    private void showVerifyComments(DeveloperInfo info) {
        if (info == null) {
            return;
        }
        if (isFailed) {
            if (StringUtils2.hasText(info.getVerifyRealDesc())) {
                modifyLayout.setVisibility(View.VISIBLE);
                modificationComments.setText(getResources().getString(R.string.modification_comments) + info.getVerifyRealDesc());
            } else {
                modifyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The email field remains disabled once verified, even when the rest of the form is enabled.
     */
    private void setInputsEnabled(boolean enable) {
        this.contactName.setEnabled(enable);
        this.stateSpinner.setEnabled(enable);
        this.townSpinner.setEnabled(enable);
        this.addressInput.setEnabled(enable);
        this.phoneInput.setEnabled(enable);
        this.emailInput.setEnabled(enable && !isEmailAuthed);
    }

    /**
     * Groups the overlay visibility, form opacity and input state so loading and loaded states
     * always change together.
     */
    private void setLoadingState(int loadingVisible, float scrollAlpha, boolean enable) {
        this.waitLayout.setVisibility(loadingVisible);
        this.scrollView.setAlpha(scrollAlpha);
        setInputsEnabled(enable);
    }

    private void hideModifyTip(View view) {
        this.modifyLayout.setVisibility(View.GONE);
    }

    /**
     * Completion callback that ends the loading state by hiding the overlay, restoring full
     * opacity and enabling inputs.
     */
    @Override
    public void execute() {
        setLoadingState(View.GONE, 1.0f, true);
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        if(RegionChecker.getInstance().isRussiaRegion() && !StringUtils2.isBlank(developerInfo.getRealName())){
            this.localContactName.setText(developerInfo.getRealName());
        }
        if (!StringUtils2.isBlank(developerInfo.getRealNameEn())) {
            this.contactName.setText(developerInfo.getRealNameEn());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactEmail())) {
            if (3 != userInfo.getVerifyRealState()) {
                originalEmail = developerInfo.getContactEmail();
            }
            this.emailInput.setText(developerInfo.getContactEmail());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactPhone())) {
            // Stored as "countryCode|number"; only the number is shown
            String rawContactPhone = developerInfo.getContactPhone();
            String phone = rawContactPhone;
            // Text after the first "|" is kept, so "44|2071234567" shows as "2071234567"; a value
            // with no "|" is shown as is.
            if (rawContactPhone.contains("|")) {
                phone = rawContactPhone.substring(rawContactPhone.indexOf("|") + 1);
            }
            this.phoneInput.setText(phone);
        }
    }

    @Override
    public void applyUserInfo(UserInfo userInfo) {
        fillAccountEmail(userInfo);
        showVerifyComments(userInfo.getDeveloperInfo());
    }

    @Override
    public void applyIndivDeveloper(IndivDeveloper individual) {
        String provinceName = individual.getProvinceName();
        if (!StringUtils2.isBlank(provinceName)) {
            applyDefaultProvince(provinceName);
        }
        String cityName = individual.getCityName();
        if (!StringUtils2.isBlank(cityName)) {
            applyDefaultCity(cityName);
        }

        if (!StringUtils2.isBlank(individual.getIndivAddress())) {
            this.addressInput.setText(individual.getIndivAddress());
        }
    }

    /**
     * When restoredFromState is true, the value restored from the bundle wins over the server
     * value.
     */
    private void applyDefaultProvince(String provinceName) {
        if (!restoredFromState) {
            this.defaultProvince = provinceName;
        }
    }

    /**
     * Sets the preselected city and fetches towns for defaultProvince, using counties for "CA" and
     * cities otherwise; nothing happens when restoredFromState is true.
     */
    private void applyDefaultCity(String cityName) {
        if (!restoredFromState) {
            defaultCity = cityName;
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                OverseasAddressHelper.fetchCounties(getContext(), defaultProvince, this.townSpinner,
                    defaultCity);
            } else {
                OverseasAddressHelper.fetchCities(getContext(), defaultProvince, this.townSpinner,
                    defaultCity);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(authCodeTimer != null){
            authCodeTimer.cancel();
            authCodeTimer = null;
        }
    }

    /**
     * Counts down 120 seconds in 1-second steps; each tick disables the send control, and when it
     * finishes the control is enabled again with the send-code label.
     */
    public CountDownTimer authCodeTimer = new CountDownTimer(120 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Remaining milliseconds become whole seconds for the retry text, so 45000 ms shows as
            // 45.
            String code = String.format(Locale.ENGLISH, AllianceApplication
                            .getInstance().getApplicationContext().getString(R.string.email_validation_code_retry),
                    l / 1000);
            emailAuthCodeLayout.setSendCodeState(code, false);
        }

        @Override
        public void onFinish() {
            emailAuthCodeLayout.setSendCodeState(AllianceApplication
                    .getInstance().getApplicationContext().getString(R.string.verify_send_code), true);
        }
    };

    /**
     * Verifies the trimmed email being typed against the entered code; the result comes back
     * through onEmailAuthResult.
     */
    private void verifyEmailAuthCode(CharSequence authCode){
        String email = this.emailInput.getText().toString().trim();
        OverseasBaseUtil.verifyEmailAuthCode(getContext(), email, authCode, 0,
                this::onEmailAuthResult);
    }

    /**
     * Static accessor that returns the fragment's originalEmail field.
     */
    public static String getOriginalEmail(PersonalOverseasAuthBasicInfoFragment o) {
        return o.originalEmail;
    }

}
