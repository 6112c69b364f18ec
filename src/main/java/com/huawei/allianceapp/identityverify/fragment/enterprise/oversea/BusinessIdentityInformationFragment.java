/*
 * Collects a company's contact details for overseas enterprise verification: local and English
 * names, state or province, town or county, street address and phone. It validates them and copies
 * them into the host activity's CorpDeveloper and DeveloperInfo before moving on to the next page.
 * onCreateView finds the views, dims and disables the form, binds listeners and starts loading
 * provinces, and execute lifts that loading state. Picking a province records selectedProvince and
 * fetches its towns, which are counties when the region's country code is "CA". defaultProvince
 * and defaultCity hold the current choices, are passed to the helper as preset values, and survive
 * recreation through the saved-state bundle.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import android.os.Bundle;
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

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.Action3;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.NameInputWatcher;
import com.huawei.allianceapp.OverseasAddressHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.CityRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业认证信息填写fragment(海外--企业)
 */
public class BusinessIdentityInformationFragment extends BaseAuthDialogFragment implements Action3 {
    private static final String TAG = "BusinessIdentityInformationFragment";

    /**
     * Bundle keys used by onSaveInstanceState and onCreate to carry defaultProvince and
     * defaultCity across recreation.
     */
    private static final String KEY_PROVINCE = "defaultProvince";
    private static final String KEY_CITY = "defaultCity";

    /**
     * Set in init only when the host activity is an EnterpriseAuthenticationBaseActivity; the save
     * methods and goToNextPage all go through it.
     */
    public EnterpriseAuthenticationBaseActivity activity;

    public EditText contactName, contactEnglishName, contactAddress, contactPhone, contactCountry;

    public TextView contactNameTip, contactEnglishNameTip, contactStateTip, contactTownTip, contactAddressTip,
            contactPhoneTip, nextButton, cancelButton, countryCodeView, modificationComments;

    public ImageView backButton, cancelImage;

    public RelativeLayout modifyLayout;

    public DropSelectSpinner contactStateSpinner, contactTownSpinner;

    public LinearLayout waitLayout;

    /**
     * defaultProvince and defaultCity are the values handed to the address helper as the spinner's
     * preset choice. selectedProvince is the local name of the province last picked, and
     * refreshCitySpinner needs it to be non-blank.
     */
    public String defaultProvince, defaultCity, selectedProvince;

    public View rootView;

    public ScrollView scrollView;

    /**
     * Read from the "isFailed" fragment argument in init; showModificationInfo shows the rejection
     * reason only when it is true.
     */
    public boolean isFailed;

    /**
     * Checks every field before returning, so each blank field shows its tip in one pass. The
     * English name check reports its own tip through NameInputWatcher.validateEnglishName. The
     * phone is checked last, so its early return still leaves the earlier tips visible.
     */
    private boolean validateInput() {
        String contactEnglishNameText = contactEnglishName.getText().toString();
        boolean hasError = !NameInputWatcher.validateEnglishName(contactEnglishNameText, contactEnglishNameTip);
        String contactNameText = contactName.getText().toString();
        boolean hasNoText = StringUtils2.isBlank(contactNameText);
        if (hasNoText) {
            contactNameTip.setVisibility(View.VISIBLE);
            hasError = true;
        }
        // Spinner selections are read as text, so an empty selected entry counts as missing.
        String stateValue = this.contactStateSpinner.getSelectedItem().toString();
        if (StringUtils2.isBlank(stateValue)) {
            contactStateTip.setVisibility(View.VISIBLE);
            hasError = true;
        }
        String townValue = this.contactTownSpinner.getSelectedItem().toString();
        if (StringUtils2.isBlank(townValue)) {
            contactTownTip.setVisibility(View.VISIBLE);
            hasError = true;
        }
        String addressValue = this.contactAddress.getText().toString();
        if (StringUtils2.isBlank(addressValue)) {
            contactAddressTip.setVisibility(View.VISIBLE);
            hasError = true;
        }
        String phoneValue = this.contactPhone.getText().toString();
        if (StringUtils2.isBlank(phoneValue)) {
            this.contactPhoneTip.setVisibility(View.VISIBLE);
            return false;
        }
        return !hasError;
    }

    /**
     * Back and cancel both close the whole host activity rather than just this page.
     */
    private void onBackClicked(View view) {
        getActivity().finish();
    }

    private void onCancelClicked(View view) {
        getActivity().finish();
    }

    /**
     * Nothing is saved unless validation passes. Corp data and real-name data are written to the
     * activity before goToNextPage, so the next page sees the filled objects.
     */
    private void onNextClicked(View view) {
        if (!validateInput()) {
            return;
        }
        saveCorpInfo();
        saveRealNameInfo();
        activity.goToNextPage();
    }

    /**
     * Text watchers hide each tip again as the user types. The spinners get three hooks each: item
     * selection updates the stored choice, a text change reloads matching records from the local
     * database, and a click refetches the list through the address helper.
     */
    private void bindListeners() {
        this.contactName.addTextChangedListener(new TextVisibilityWatcher(this.contactNameTip));
        this.contactEnglishName.addTextChangedListener(new NameInputWatcher(this.contactEnglishNameTip));
        this.contactAddress.addTextChangedListener(new TextVisibilityWatcher(this.contactAddressTip));
        this.contactPhone.addTextChangedListener(new TextVisibilityWatcher(this.contactPhoneTip));
        backButton.setOnClickListener(view -> this.onBackClicked(view));
        this.cancelButton.setOnClickListener(view -> this.onCancelClicked(view));
        this.nextButton.setOnClickListener(view -> this.onNextClicked(view));
        contactStateSpinner.setOnItemSelectedListener(val -> onProvinceSelected(val));
        contactStateSpinner.setOnTextChangedListener((val) -> loadProvincesAsync(val));
        contactStateSpinner.setOnClickListener(() -> refreshProvinceSpinner());
        contactTownSpinner.setOnItemSelectedListener((val) -> onCitySelected(val));
        contactTownSpinner.setOnTextChangedListener((val) -> loadCitiesAsync(val));
        contactTownSpinner.setOnClickListener(() -> refreshCitySpinner());
        cancelImage.setOnClickListener(view -> hideModificationComments(view));
    }

    /**
     * Does nothing until a province has been picked. For country code "CA" the second level is
     * counties, otherwise cities, with defaultCity as the preset.
     */
    public final void refreshCitySpinner() {
        if (StringUtils2.hasText(selectedProvince)) {
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                OverseasAddressHelper.fetchCounties(getContext(), selectedProvince, contactTownSpinner, defaultCity);
            } else {
                OverseasAddressHelper.fetchCities(getContext(), selectedProvince, contactTownSpinner, defaultCity);
            }
        }
    }

    public final void hideModificationComments(View view) {
        modifyLayout.setVisibility(View.GONE);
    }

    /**
     * Converts the displayed name to its local name before storing it. It dims and disables the
     * form while the town list loads. Setting defaultProvince here is what makes a later refresh
     * or state save keep this choice.
     */
    public final void onProvinceSelected(String val) {
        selectedProvince = OverseasAddressHelper.getProvinceLocalName(val);
        this.setLoading(View.VISIBLE, 0.5f, false);
        if (RegionManager.getInstance().getCountryCode().equals("CA")) {
            OverseasAddressHelper.fetchCounties(getContext(), selectedProvince, contactTownSpinner, defaultCity);
        } else {
            OverseasAddressHelper.fetchCities(getContext(), selectedProvince, contactTownSpinner, defaultCity);
        }
        contactStateTip.setVisibility(View.GONE);
        defaultProvince = selectedProvince;
    }

    /**
     * Runs on a pool thread through loadProvincesAsync. The query uses the given text, and the
     * adapter is swapped on the UI thread via post. An empty result leaves the current list
     * unchanged, and any exception is only logged at debug level.
     */
    public final void loadProvinces(String countryCode) {
        try {
            List<ProvinceRecord> provinceRecord = AllianceDb.getInstance(getContext())
                    .provinceRecordDao()
                    .findByName(countryCode);
            List<String> addressList = new ArrayList<>();
            // Keeps query order; only the provinceName of each record is shown.
            for (int index = 0; index < provinceRecord.size(); index++) {
                addressList.add(provinceRecord.get(index).provinceName);
            }
            if (addressList.size() > 0) {
                ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.location_select_spinner, addressList);
                contactStateSpinner.post(() -> contactStateSpinner.setAdapter(adapter, addressList));
            }
        } catch (Exception e) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    /**
     * Keeps the database query off the UI thread; the result reaches the spinner through
     * loadProvinces' post.
     */
    public final void loadProvincesAsync(String countryCode) {
        ThreadPools2.submit(() -> loadProvinces(countryCode));
    }

    /**
     * Called when the state spinner is clicked; it refetches provinces with the current
     * defaultProvince preset.
     */
    public final void refreshProvinceSpinner() {
        OverseasAddressHelper.fetchProvinces(getContext(), contactStateSpinner, defaultProvince);
    }

    /**
     * Only the local name is kept, and that is what onSaveInstanceState stores under KEY_CITY.
     */
    public final void onCitySelected(String val) {
        defaultCity = OverseasAddressHelper.getCityLocalName(val);
        contactTownTip.setVisibility(View.GONE);
    }

    /**
     * Mirrors loadProvinces for the town spinner, reading cityName from each CityRecord. Empty
     * results keep the old list, and failures are logged.
     */
    public final void loadCities(String provinceCode) {
        try {
            List<CityRecord> provinceRecord = AllianceDb.getInstance(getContext())
                    .cityRecordDao()
                    .findByName(provinceCode);
            List<String> addressList = new ArrayList<>();
            for (int index = 0; index < provinceRecord.size(); index++) {
                addressList.add(provinceRecord.get(index).cityName);
            }
            if (addressList.size() > 0) {
                ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.location_select_spinner, addressList);
                contactTownSpinner.post(() -> contactTownSpinner.setAdapter(adapter, addressList));
            }
        } catch (Exception e) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    /**
     * Same off-thread pattern as loadProvincesAsync, for town names.
     */
    public final void loadCitiesAsync(String provinceCode) {
        ThreadPools2.submit(() -> loadCities(provinceCode));
    }

    /**
     * Skipped when restoredFromState is true, so values read back in onCreate win over server
     * data. It fetches towns for defaultProvince, so restoreProvince must run first;
     * applyCorpDeveloper keeps that order.
     */
    public final void restoreCity(String cityName) {
        if (!restoredFromState) {
            defaultCity = cityName;
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                OverseasAddressHelper.fetchCounties(getContext(), defaultProvince, contactTownSpinner, defaultCity);
            } else {
                OverseasAddressHelper.fetchCities(getContext(), defaultProvince, contactTownSpinner, defaultCity);
            }
        }
    }

    /**
     * Like restoreCity, this leaves a value restored from saved state untouched.
     */
    public final void restoreProvince(String provinceName) {
        if (!restoredFromState) {
            defaultProvince = provinceName;
        }
    }

    /**
     * Buttons are not included, so back, cancel and next stay clickable while the form is locked.
     */
    public final void setFieldsEnabled(boolean enabled) {
        contactName.setEnabled(enabled);
        contactEnglishName.setEnabled(enabled);
        contactStateSpinner.setEnabled(enabled);
        contactTownSpinner.setEnabled(enabled);
        contactAddress.setEnabled(enabled);
        contactPhone.setEnabled(enabled);
    }

    /**
     * Takes the wait-layout visibility, the form alpha and the enabled flag. Callers pass
     * VISIBLE/0.5/false to lock the form and GONE/1/true (in execute) to release it.
     */
    public final void setLoading(int wait, float alpha, boolean enabled) {
        this.waitLayout.setVisibility(wait);
        this.scrollView.setAlpha(alpha);
        setFieldsEnabled(enabled);
    }

    /**
     * Province and city are stored as local names converted from the spinner text, matching what
     * onProvinceSelected and onCitySelected keep.
     */
    private void saveCorpInfo() {
        activity.getCorpDeveloper().setCorpName(contactName.getText().toString());
        activity.getCorpDeveloper().setCorpNameEn(contactEnglishName.getText().toString());
        activity.getCorpDeveloper().setProvinceName(OverseasAddressHelper.getProvinceLocalName(contactStateSpinner.getSelectedItem().toString()));
        activity.getCorpDeveloper().setCityName(OverseasAddressHelper.getCityLocalName(contactTownSpinner.getSelectedItem().toString()));
        activity.getCorpDeveloper().setCorpAddress(contactAddress.getText().toString());
    }

    private void saveRealNameInfo() {
        activity.getDeveloperInfo().setRealName(contactName.getText().toString());
        activity.getDeveloperInfo().setRealNameEn(contactEnglishName.getText().toString());
        activity.getDeveloperInfo().setCountry(RegionManager.getInstance().getCountryCode());
        // The phone is stored as country code and number joined by "|". For example, a code view
        // showing "+49" and number "1701234" give "+49|1701234", which applyDeveloperInfo splits
        // back apart.
        activity.getDeveloperInfo().setContactPhone(countryCodeView.getText().toString() + "|" + contactPhone.getText().toString());
    }

    //给变更原因赋值
    private void showModificationInfo(DeveloperInfo developerInfo) {
        if (developerInfo == null) {
            return;
        }
        if (isFailed) {
            if (StringUtils2.hasText(developerInfo.getVerifyRealDesc())) {
                modifyLayout.setVisibility(View.VISIBLE);
                modificationComments.setText(getResources().getString(R.string.modification_comments)
                        + developerInfo.getVerifyRealDesc());
            } else {
                modifyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Arguments are read before anything else so isFailed is set before user info arrives. The
     * fragment is registered with the address helper as its loading view. After that the country
     * fields are filled and the first province fetch starts with the current defaultProvince.
     */
    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFailed = bundle.getBoolean("isFailed");
        }
        OverseasAddressHelper.setLoadingView(this);
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            activity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        OverseasAddressHelper.getInstance().loadRealNameCountry(activity, 2, contactCountry, countryCodeView);
        OverseasAddressHelper.fetchProvinces(activity, contactStateSpinner, defaultProvince);
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.bussiness.info";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * Clears the lock applied in onCreateView and onProvinceSelected: hides the wait layout,
     * restores full opacity and re-enables the fields.
     */
    @Override
    public void execute() {
        setLoading(View.GONE, 1f, true);
    }

    /**
     * Fills only fields whose server value is non-blank, so existing input is not cleared.
     */
    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        if (!StringUtils2.isBlank(developerInfo.getRealName())) {
            contactName.setText(developerInfo.getRealName());
        }
        if (!StringUtils2.isBlank(developerInfo.getRealNameEn())) {
            contactEnglishName.setText(developerInfo.getRealNameEn());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactPhone())) {
            String contactPhoneStr = "";
            // Only the part after the first "|" is shown, since the code prefix has its own view.
            // For example, "+49|1701234" becomes "1701234", and a value without "|" is shown as
            // is.
            if (developerInfo.getContactPhone().contains("|")) {
                contactPhoneStr = developerInfo.getContactPhone().substring(developerInfo.getContactPhone().indexOf("|") + 1);
            } else {
                contactPhoneStr = developerInfo.getContactPhone();
            }
            contactPhone.setText(contactPhoneStr);
        }
    }

    @Override
    public void applyUserInfo(UserInfo userInfo) {
        showModificationInfo(userInfo.getDeveloperInfo());
    }

    /**
     * The province is restored before the city because restoreCity fetches towns using
     * defaultProvince.
     */
    @Override
    public void applyCorpDeveloper(CorpDeveloper corpDeveloper) {
        String provinceName = corpDeveloper.getProvinceName();
        if (!StringUtils2.isBlank(provinceName)) {
            restoreProvince(provinceName);
        }

        String cityName = corpDeveloper.getCityName();
        if (!StringUtils2.isBlank(cityName)) {
            restoreCity(cityName);
        }

        if (!StringUtils2.isBlank(corpDeveloper.getCorpAddress())) {
            contactAddress.setText(corpDeveloper.getCorpAddress());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved choices become the presets. This is read before onCreateView so
        // init and the fetches use them.
        if (savedInstanceState != null) {
            defaultProvince = savedInstanceState.getString(KEY_PROVINCE);
            defaultCity = savedInstanceState.getString(KEY_CITY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses an already inflated view, so lookups, listener binding and init run only once per
        // fragment instance.
        if (this.rootView != null) {
            return this.rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_business_indentity_information, container, false);

        backButton = rootView.findViewById(R.id.enterprise_basic_back_button);
        contactName = rootView.findViewById(R.id.contactName);
        contactNameTip = rootView.findViewById(R.id.contactNameTip);
        contactEnglishName = rootView.findViewById(R.id.contactEnglishName);
        contactEnglishNameTip = rootView.findViewById(R.id.contactEnglishNameTip);
        nextButton = rootView.findViewById(R.id.nextBtn);
        cancelButton = rootView.findViewById(R.id.cancelBtn);
        contactStateSpinner = rootView.findViewById(R.id.contactState);
        contactStateTip = rootView.findViewById(R.id.contactStateTip);
        contactTownSpinner = rootView.findViewById(R.id.contactTown);
        contactTownTip = rootView.findViewById(R.id.contactTownTip);
        contactAddress = rootView.findViewById(R.id.contactAddress);
        contactAddressTip = rootView.findViewById(R.id.contactAddressTip);
        countryCodeView = rootView.findViewById(R.id.countryCode);
        contactPhone = rootView.findViewById(R.id.contactPhone);
        contactPhoneTip = rootView.findViewById(R.id.contactPhoneTip);
        waitLayout = rootView.findViewById(R.id.waitLayout);
        scrollView = rootView.findViewById(R.id.personal_auth_scrollview);
        contactCountry = rootView.findViewById(R.id.contactCountry);
        cancelImage = rootView.findViewById(R.id.image_cancle);
        modificationComments = rootView.findViewById(R.id.modification_comments);
        modifyLayout = rootView.findViewById(R.id.rl_modify);

        // The form starts dimmed and disabled until execute is called.
        this.setLoading(View.VISIBLE, 0.5f, false);

        // Listeners are bound before init and loadCorpDeveloperInfo, so events raised by those
        // loads reach the handlers.
        bindListeners();
        init();

        loadCorpDeveloperInfo();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the current selections are saved here. Text fields rely on whatever is refilled
        // through the apply methods.
        outState.putString(KEY_PROVINCE, this.defaultProvince);
        outState.putString(KEY_CITY, this.defaultCity);
    }
}
