/*
 * Collects an overseas enterprise's contact name, English name, DUNS number, state, town, address
 * and phone, then writes them into the host activity's DeveloperInfo and CorpDeveloper beans and
 * moves the flow on. onCreateView inflates the view once, wires watchers and listeners, dims the
 * form and disables its inputs, then init loads the country and the province list through
 * OverseasAddressHelper. The apply overrides prefill fields from stored data, and state and town
 * choices cascade so that each selected province fetches its own town list. defaultProvince and
 * defaultCity are shared by the restore path, the selection handlers and every fetch call, and
 * they survive recreation through the saved instance state.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.CityRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.OverseasAddressHelper;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.NameInputWatcher;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.identityverify.watcher.EnterDunsNumTextWatcher;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;
import com.huawei.allianceapp.Action3;

import java.util.ArrayList;
import java.util.List;

/**
 * DUNS签约方式-公司信息页面
 */
public class DunsIdentityInformationFragment extends BaseAuthDialogFragment implements Action3 {
    private static final String TAG = "DunsIdentityInformationFragment";

    /**
     * Bundle keys under which onSaveInstanceState stores defaultProvince and defaultCity and
     * onCreate reads them back.
     */
    private static final String DEFAULT_PROVINCE_STR = "defaultProvince";

    private static final String DEFAULT_CITY_STR = "defaultCity";

    public ImageView backButton;

    public TextView nextButton;

    public TextView cancelButton;

    public EditText contactNameInput;

    public TextView contactNameTip;

    public EditText englishNameInput;

    public TextView englishNameTip;

    public EditText dunsInput;

    public TextView dunsTip;

    public DropSelectSpinner stateSpinner;

    public TextView stateTip;

    public DropSelectSpinner townSpinner;

    public TextView townTip;

    public EditText addressInput;

    public TextView addressTip;

    public EditText phoneInput;

    public TextView phoneTip;

    public ImageView dunsImage;

    public EditText countryInput;

    public TextView countryCode;

    /**
     * Read from the "isFailed" argument in init; showVerifyComment changes the comment layout only
     * when this is true.
     */
    public boolean isFailed;

    public ImageView cancelImage;

    public TextView modifyComments;

    public RelativeLayout modifyLayout;

    /**
     * Set in init only when the host is an EnterpriseAuthenticationBaseActivity; onNextClick and
     * both save methods dereference it.
     */
    public EnterpriseAuthenticationBaseActivity authActivity;

    public LinearLayout waitLayout;

    /**
     * 默认的省份名称
     */
    public String defaultProvince;

    /**
     * 默认的城市名称
     */
    public String defaultCity;

    public ScrollView scrollView;

    /**
     * 当前选中的省份
     */
    public String selectedProvince;

    /**
     * Inflated once and then reused: later onCreateView calls return it without finding views,
     * binding listeners or loading data again.
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enterprise_indentity_information, container, false);
            backButton = rootView.findViewById(R.id.enterprise_basic_back_button);
            nextButton = rootView.findViewById(R.id.nextBtn);
            cancelButton = rootView.findViewById(R.id.cancelBtn);
            contactNameInput = rootView.findViewById(R.id.contactName);
            contactNameTip = rootView.findViewById(R.id.contactNameTip);
            englishNameInput = rootView.findViewById(R.id.contactEnglishName);
            englishNameTip = rootView.findViewById(R.id.contactEnglishNameTip);
            dunsInput = rootView.findViewById(R.id.contactDuns);
            dunsTip = rootView.findViewById(R.id.contactDunsTip);
            stateSpinner = rootView.findViewById(R.id.contactState);
            stateTip = rootView.findViewById(R.id.contactStateTip);
            townSpinner = rootView.findViewById(R.id.contactTown);
            townTip = rootView.findViewById(R.id.contactTownTip);
            addressInput = rootView.findViewById(R.id.contactAddress);
            addressTip = rootView.findViewById(R.id.contactAddressTip);
            phoneInput = rootView.findViewById(R.id.contactPhone);
            phoneTip = rootView.findViewById(R.id.contactPhoneTip);
            dunsImage = rootView.findViewById(R.id.imageDuns);
            countryInput = rootView.findViewById(R.id.contactCountry);
            countryCode = rootView.findViewById(R.id.countryCode);
            waitLayout = rootView.findViewById(R.id.waitLayout);
            scrollView = rootView.findViewById(R.id.personal_auth_scrollview);
            cancelImage = rootView.findViewById(R.id.image_cancle);
            modifyComments = rootView.findViewById(R.id.modification_comments);
            modifyLayout = rootView.findViewById(R.id.rl_modify);
            // Shows the wait layout, dims the scroll view to half alpha and disables the inputs
            // until execute() reverses it.
            setLoading(View.VISIBLE, 0.5f, false);
            bindListeners();
            init();
            // Called after init, so isFailed and authActivity are already set by this point.
            loadCorpDeveloperInfo();
        }
        return rootView;
    }

    /**
     * 点击回退按钮处理
     *
     * @param view UI参数 | UI参数
     */
    private void onBackClick(View view) {
        // Back and Cancel both finish the host activity without saving any input.
        getActivity().finish();
    }

    private void onCancelClick(View view) {
        getActivity().finish();
    }

    /**
     * 下一步按钮处理
     *
     * @param view UI参数 | UI参数
     */
    private void onNextClick(View view) {
        // Validation comes first, so nothing is written to the activity's beans unless every field
        // passes. Contact and corp info are both saved before goToNextPage() is called.
        if (!validateInput()) {
            return;
        }
        saveContactInfo();
        saveCorpInfo();
        authActivity.goToNextPage();
    }

    /**
     * 点击图片展示文字说明信息
     *
     * @param view 横向传递参数
     */
    private void onDunsImageClick(View view) {
        showDunsPopup(view);
    }

    /**
     * popwindow 提示信息
     *
     * @param anchor | 锚点
     */
    private void showDunsPopup(View anchor) {
        // Each tap on the DUNS image inflates and builds a new popup; its size comes from the
        // fixed dp values below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_duns_popwindow, null);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(dpToPx(200));
        popupWindow.setHeight(dpToPx(112));
        popupWindow.setOutsideTouchable(true);
        // The popup is offset from the anchor's lower-left corner by 30 pixels to the left and 2
        // pixels up.
        popupWindow.showAsDropDown(anchor, -30, -2);
    }

    /**
     * 绑定输入监听和点击事件
     */
    private void bindListeners() {
        // Contact name, address and phone use TextVisibilityWatcher with their own tip views; the
        // English name and DUNS fields use their own watchers, whose static checks validateInput
        // also calls.
        this.contactNameInput.addTextChangedListener(new TextVisibilityWatcher(contactNameTip));
        this.englishNameInput.addTextChangedListener(new NameInputWatcher(englishNameTip));
        this.dunsInput.addTextChangedListener(new EnterDunsNumTextWatcher(dunsTip));
        this.addressInput.addTextChangedListener(new TextVisibilityWatcher(addressTip));
        this.phoneInput.addTextChangedListener(new TextVisibilityWatcher(phoneTip));
        this.backButton.setOnClickListener(this::onBackClick);
        this.cancelButton.setOnClickListener(this::onCancelClick);
        this.nextButton.setOnClickListener(this::onNextClick);
        this.dunsImage.setOnClickListener(this::onDunsImageClick);
        // On the state spinner, a selection loads towns, typed text queries the province table,
        // and a click refetches provinces; the town spinner follows the same pattern for cities.
        stateSpinner.setOnItemSelectedListener(this::onProvinceSelected);
        stateSpinner.setOnTextChangedListener(this::loadProvincesAsync);
        this.stateSpinner.setOnClickListener(this::refreshStates);
        townSpinner.setOnItemSelectedListener(this::onCitySelected);
        townSpinner.setOnTextChangedListener(this::loadCitiesAsync);
        this.townSpinner.setOnClickListener(this::refreshTowns);
        this.cancelImage.setOnClickListener(this::hideVerifyComment);
    }

    /**
     * Multiplies by the screen density and truncates toward zero, so 113 dp at a density of 1.5
     * gives 169.5, which becomes 169.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as false, so showVerifyComment then leaves the comment layout
            // alone.
            isFailed = bundle.getBoolean("isFailed");
        }
        // Registers this fragment, an Action3, with the helper; execute() is what ends the loading
        // state set in onCreateView.
        OverseasAddressHelper.setLoadingView(this);
        // If the host is any other activity type, authActivity stays null.
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            this.authActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        OverseasAddressHelper.getInstance().loadRealNameCountry(getContext(), 2, countryInput, countryCode);
        // Passes defaultProvince, which onCreate may have restored, as the preselection for the
        // state spinner.
        OverseasAddressHelper.fetchProvinces(getContext(), this.stateSpinner, this.defaultProvince);
    }

    /**
     * Click handler for the state spinner: it refetches provinces with the current defaultProvince
     * as the preselection.
     */
    public final void refreshStates() {
        OverseasAddressHelper.fetchProvinces(DunsIdentityInformationFragment.this.getContext(), DunsIdentityInformationFragment.this.stateSpinner, defaultProvince);
    }

    /**
     * Maps the displayed name to its local name, then dims and disables the form again while towns
     * load; for country code "CA" it fetches counties instead of cities.
     */
    private void onProvinceSelected(String state) {
        selectedProvince = OverseasAddressHelper.getProvinceLocalName(state);
        setLoading(View.VISIBLE, 0.5f, false);
        if (RegionManager.getInstance().getCountryCode().equals("CA")) {
            OverseasAddressHelper.fetchCounties(getContext(), selectedProvince, townSpinner, defaultCity);
        } else {
            OverseasAddressHelper.fetchCities(getContext(), selectedProvince, townSpinner, defaultCity);
        }
        stateTip.setVisibility(View.GONE);
        // Remembering the choice as defaultProvince lets refreshStates and a recreated fragment
        // preselect it.
        defaultProvince = selectedProvince;
    }

    /**
     * Runs the province query on ThreadPools2, off the calling thread.
     */
    public final void loadProvincesAsync(String mCountryInputCode) {
        ThreadPools2.submit(() -> loadProvinces(mCountryInputCode));
    }

    private void loadProvinces(String mCountryInputCode) {
        try {
            // Any exception from the query or the adapter is caught and only logged at debug
            // level, and the spinner keeps its current list.
            List<ProvinceRecord> provinceRecords = AllianceDb.getInstance(getContext()).provinceRecordDao().findByName(mCountryInputCode);
            List<String> stateList = new ArrayList<>();
            for (int i = 0; i < provinceRecords.size(); i++) {
                stateList.add(provinceRecords.get(i).provinceName);
            }
            // An empty result keeps the current adapter; a new adapter is handed to the spinner
            // through post so that the view is updated on its UI thread, not on the pool thread.
            if (stateList.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.location_select_spinner, stateList);
                stateSpinner.post(() -> stateSpinner.setAdapter(adapter, stateList));
            }
        } catch (Exception exception) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + exception.getMessage());
        }
    }

    /**
     * Does nothing until a province has been selected; after that it refetches counties or cities
     * just as onProvinceSelected does, but without entering the loading state.
     */
    public final void refreshTowns() {
        if (StringUtils3.hasText(selectedProvince)) {
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                OverseasAddressHelper.fetchCounties(DunsIdentityInformationFragment.this.getContext(), selectedProvince, townSpinner, defaultCity);
            } else {
                OverseasAddressHelper.fetchCities(DunsIdentityInformationFragment.this.getContext(), selectedProvince, townSpinner, defaultCity);
            }
        }
    }

    private void onCitySelected(String town) {
        townTip.setVisibility(View.GONE);
        // Stores the local name, so refreshTowns and onSaveInstanceState reuse it as the
        // preselection.
        defaultCity = OverseasAddressHelper.getCityLocalName(town);
    }

    public final void loadCitiesAsync(String state) {
        ThreadPools2.submit(() -> loadCities(state));
    }

    /**
     * Follows the same steps as loadProvinces, but queries the city table and fills townSpinner.
     */
    private void loadCities(String state) {
        try {
            List<CityRecord> cityRecords = AllianceDb.getInstance(getContext()).cityRecordDao().findByName(state);
            List<String> townList = new ArrayList<>();
            for (int i = 0; i < cityRecords.size(); i++) {
                townList.add(cityRecords.get(i).cityName);
            }
            if (townList.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.location_select_spinner, townList);
                townSpinner.post(() -> townSpinner.setAdapter(adapter, townList));
            }
        } catch (Exception exception) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + exception.getMessage());
        }
    }

    /**
     * 隐藏审核失败提示
     *
     * @param view 横向传递参数
     */
    public final void hideVerifyComment(View view) {
        modifyLayout.setVisibility(View.GONE);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.duns.enterpriseInfo";
    }

    /**
     * Uses &= instead of returning early, so every check runs and every failing field shows its
     * tip at once.
     */
    private boolean validateInput() {
        boolean result = true;
        result &= NameInputWatcher.validateEnglishName(this.englishNameInput.getText().toString(), englishNameTip);
        if (StringUtils3.isBlank(this.contactNameInput.getText().toString())) {
            contactNameTip.setVisibility(View.VISIBLE);
            result = false;
        }
        result &= EnterDunsNumTextWatcher.validateDunsNumber(this.dunsInput.getText().toString(), dunsTip);
        if (StringUtils3.isBlank(stateSpinner.getSelectedItem().toString())) {
            stateTip.setVisibility(View.VISIBLE);
            result = false;
        }
        if (StringUtils3.isBlank(townSpinner.getSelectedItem().toString())) {
            townTip.setVisibility(View.VISIBLE);
            result = false;
        }
        if (StringUtils3.isBlank(this.addressInput.getText().toString())) {
            addressTip.setVisibility(View.VISIBLE);
            result = false;
        }
        if (StringUtils3.isBlank(this.phoneInput.getText().toString())) {
            phoneTip.setVisibility(View.VISIBLE);
            result = false;
        }
        return result;
    }

    /**
     * 保存账户联系人信息
     */
    private void saveContactInfo() {
        // The contact real name and English name here, and the corp name and English corp name in
        // saveCorpInfo, are all taken from the same two inputs.
        authActivity.getDeveloperInfo().setRealName(contactNameInput.getText().toString());
        authActivity.getDeveloperInfo().setRealNameEn(englishNameInput.getText().toString());
        // The country comes from RegionManager, not from countryInput.
        authActivity.getDeveloperInfo().setCountry(RegionManager.getInstance().getCountryCode());
        // Joins the country code text and the number with '|': "+33" and "612345678" give
        // "+33|612345678", and applyDeveloperInfo later splits them apart again.
        authActivity.getDeveloperInfo().setContactPhone(
                countryCode.getText().toString() + "|" + phoneInput.getText().toString());
        authActivity.getDeveloperInfo().setDunsNumber(dunsInput.getText().toString());
    }

    /**
     * 保存公司信息
     */
    private void saveCorpInfo() {
        authActivity.getCorpDeveloper().setCorpName(contactNameInput.getText().toString());
        authActivity.getCorpDeveloper().setCorpNameEn(englishNameInput.getText().toString());
        // Spinner display names are stored through getProvinceLocalName and getCityLocalName, the
        // same mapping that the selection handlers use.
        authActivity.getCorpDeveloper().setProvinceName(OverseasAddressHelper.getProvinceLocalName(stateSpinner.getSelectedItem().toString()));
        authActivity.getCorpDeveloper().setCityName(OverseasAddressHelper.getCityLocalName(townSpinner.getSelectedItem().toString()));
        authActivity.getCorpDeveloper().setCorpAddress(this.addressInput.getText().toString());
    }

    @Override
    public void execute() {
        setLoading(View.GONE, 1f, true);
    }

    /**
     * visibility goes to the wait layout, alpha goes to the scroll view, and enable goes to the
     * inputs through setInputsEnabled.
     */
    private void setLoading(int visibility, float alpha, boolean enable) {
        this.waitLayout.setVisibility(visibility);
        this.scrollView.setAlpha(alpha);
        setInputsEnabled(enable);
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, UserInfo userInfo) {
        // Each field is filled only when its stored value is non-blank, so empty data leaves the
        // current text in place.
        if (!StringUtils3.isBlank(developerInfo.getRealName())) {
            this.contactNameInput.setText(developerInfo.getRealName());
        }
        if (!StringUtils3.isBlank(developerInfo.getRealNameEn())) {
            this.englishNameInput.setText(developerInfo.getRealNameEn());
        }
        if (!StringUtils3.isBlank(developerInfo.getDunsNumber())) {
            this.dunsInput.setText(developerInfo.getDunsNumber());
        }
        if (!StringUtils3.isBlank(developerInfo.getContactPhone())) {
            String phoneNumber;
            // Keeps only the part after the first '|', dropping the country code prefix that
            // saveContactInfo adds: "+33|612345678" becomes "612345678". A value without '|' is
            // used whole.
            if (developerInfo.getContactPhone().contains("|")) {
                phoneNumber = developerInfo.getContactPhone().substring(developerInfo.getContactPhone().indexOf("|") + 1);
            } else {
                phoneNumber = developerInfo.getContactPhone();
            }
            this.phoneInput.setText(phoneNumber);
        }
    }

    @Override
    public void applyUserInfo(UserInfo userInfo) {
        // Only the review comment is driven from here; no form field is filled from userInfo.
        showVerifyComment(userInfo.getDeveloperInfo());
    }

    @Override
    public void applyCorpDeveloper(CorpDeveloper corpDeveloper) {
        // Province and city only seed defaultProvince and defaultCity, and the city also triggers
        // a town fetch; the address goes straight into its field.
        String province = corpDeveloper.getProvinceName();
        if (!StringUtils3.isBlank(province)) {
            restoreProvince(province);
        }
        String city = corpDeveloper.getCityName();
        if (!StringUtils3.isBlank(city)) {
            restoreCity(city);
        }
        if (!StringUtils3.isBlank(corpDeveloper.getCorpAddress())) {
            this.addressInput.setText(corpDeveloper.getCorpAddress());
        }
    }

    private void restoreProvince(String province) {
        // Returns early when restoredFromState is true, so a province read back in onCreate is not
        // overwritten.
        if (restoredFromState) {
            return;
        }
        this.defaultProvince = province;
    }

    private void restoreCity(String city) {
        if (restoredFromState) {
            return;
        }
        this.defaultCity = city;
        // The town fetch uses defaultProvince as its parent, so the province must be restored
        // before the city, which is the order applyCorpDeveloper follows.
        if (RegionManager.getInstance().getCountryCode().equals("CA")) {
            OverseasAddressHelper.fetchCounties(getContext(), defaultProvince, townSpinner, defaultCity);
        } else {
            OverseasAddressHelper.fetchCities(getContext(), defaultProvince, townSpinner, defaultCity);
        }
    }

    /**
     * countryInput is not toggled, so the loading state never enables or disables it.
     */
    private void setInputsEnabled(boolean enable) {
        contactNameInput.setEnabled(enable);
        englishNameInput.setEnabled(enable);
        dunsInput.setEnabled(enable);
        stateSpinner.setEnabled(enable);
        townSpinner.setEnabled(enable);
        addressInput.setEnabled(enable);
        phoneInput.setEnabled(enable);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the remembered province and city; no field text is written to the bundle.
        outState.putString(DEFAULT_PROVINCE_STR, defaultProvince);
        outState.putString(DEFAULT_CITY_STR, defaultCity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.defaultProvince = savedInstanceState.getString(DEFAULT_PROVINCE_STR);
            this.defaultCity = savedInstanceState.getString(DEFAULT_CITY_STR);
        }
    }

    /**
     * 显示审核不通过原因的UI
     *
     * @param developer 开发者信息
     */
    private void showVerifyComment(DeveloperInfo developer) {
        // A null DeveloperInfo leaves the comment layout unchanged.
        if (developer == null) {
            return;
        }
        // Outside the failed flow the layout is left alone; inside it, the layout shows the
        // prefixed reason only when the reason has text, and is hidden otherwise.
        if (isFailed) {
            if (StringUtils3.hasText(developer.getVerifyRealDesc())) {
                this.modifyLayout.setVisibility(View.VISIBLE);
                this.modifyComments.setText(getResources().getString(R.string.modification_comments)
                        + developer.getVerifyRealDesc());
            } else {
                this.modifyLayout.setVisibility(View.GONE);
            }
        }
    }
}
