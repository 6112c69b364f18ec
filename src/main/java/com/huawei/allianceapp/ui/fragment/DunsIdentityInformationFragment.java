/*
 * Collects enterprise identity details for an authentication step: Chinese and English names, DUNS
 * number, province or state, city, address and phone. onCreateView inflates and binds the layout
 * only once, then shows a wait overlay and disables inputs. It also registers this fragment as
 * AddressNameUtils' loading callback, so showContent removes that overlay later. initData
 * pre-fills fields from stored user info, and any pending resubmission JSON overrides that.
 * Choosing a province reloads the city list. The Next button validates every field, copies the
 * values into the host activity's DeveloperInfo and CorpDeveloper, then advances. defaultProvince
 * and defaultCity are the preselected spinner values and survive recreation through saved instance
 * state.
 */
package com.huawei.allianceapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.CityRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.AddressNameUtils;
import com.huawei.allianceapp.LoadingCallback;
import com.huawei.allianceapp.EnglishNameValidator;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.DunsNumberValidator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.allianceapp.ThreadPools;

public class DunsIdentityInformationFragment extends BaseAuthCodeFragment implements LoadingCallback {
    /**
     * Used as the log tag for the error logs in this fragment.
     */
    public static String TAG = "DunsIdentityInformationFragment";
    /**
     * Province to preselect when provinces load, and the parent used by setCityAndLoadTowns. It is
     * updated, normalized, on each province selection and saved in instance state.
     */
    public String defaultProvince;
    /**
     * City to preselect when a city list loads; updated, normalized, on each city selection and
     * saved in instance state.
     */
    public String defaultCity;
    /**
     * Set only by the province selection listener; the city spinner's click reloads cities only
     * once this is non-empty.
     */
    public String currentProvince;
    /**
     * Read from the "isFailed" argument; when true, showModificationComments may show the
     * reviewer's comments panel.
     */
    public boolean isFailed;
    @BindView(R2.id.enterprise_basic_back_button)
    public ImageView enterpriseBasicBackButton;
    @BindView(R2.id.nextBtn)
    public TextView nextBtn;
    @BindView(R2.id.cancelBtn)
    public TextView cancelBtn;
    @BindView(R2.id.image_cancle)
    public ImageView imageCancle;
    @BindView(R2.id.modification_comments)
    public TextView modificationComments;
    @BindView(R2.id.contactName)
    public EditText contactName;
    @BindView(R2.id.contactNameTip)
    public TextView contactNameTip;
    @BindView(R2.id.contactEnglishName)
    public EditText contactEnglishName;
    @BindView(R2.id.contactEnglishNameTip)
    public TextView contactEnglishNameTip;
    @BindView(R2.id.contactDuns)
    public EditText contactDuns;
    @BindView(R2.id.contactDunsTip)
    public TextView contactDunsTip;
    @BindView(R2.id.ll_modify)
    public LinearLayout llModify;
    @BindView(R2.id.contactState)
    public DropSelectSpinner contactState;
    @BindView(R2.id.contactStateTip)
    public TextView contactStateTip;
    @BindView(R2.id.contactTown)
    public DropSelectSpinner contactTown;
    @BindView(R2.id.contactTownTip)
    public TextView contactTownTip;
    @BindView(R2.id.contactAddress)
    public EditText contactAddress;
    @BindView(R2.id.contactAddressTip)
    public TextView contactAddressTip;
    @BindView(R2.id.contactPhone)
    public EditText contactPhone;
    @BindView(R2.id.contactPhoneTip)
    public TextView contactPhoneTip;
    @BindView(R2.id.imageDuns)
    public ImageView imageDuns;
    @BindView(R2.id.contactCountry)
    public EditText contactCountry;
    @BindView(R2.id.countryCode)
    public TextView countryCode;
    @BindView(R2.id.waitLayout)
    public LinearLayout mWaitLayout;
    @BindView(R2.id.personal_auth_scrollview)
    public ScrollView mScrollView;
    /**
     * Assigned in initData only when the host is an EnterpriseAuthenticationBaseActivity; it
     * receives the saved values and is asked to go to the next page.
     */
    public EnterpriseAuthenticationBaseActivity authActivity;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView call returns the same hierarchy
        // without binding, listening or loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enterprise_indentity_information, container, false);
            ButterKnife.bind(this, rootView);
            // Starts in the loading look: overlay visible, form dimmed to half opacity, inputs
            // disabled; showContent reverses all three.
            mWaitLayout.setVisibility(View.VISIBLE);
            mScrollView.setAlpha(0.5F);
            setInputsEnabled(false);
            bindListeners();
            initData();
        }
        return rootView;
    }

    /**
     * Runs every check without stopping early, so all failing tips appear at once. The result is
     * false if any check fails. Tips are only made visible here; the watchers and selection
     * listeners hide them again.
     */
    public final boolean validateInputs() {
        // The English name validator both returns the result and handles its own tip view, which
        // seeds isValid.
        boolean isValid = EnglishNameValidator.validate(contactEnglishName.getText().toString(), contactEnglishNameTip);
        if (StringUtils.isEmpty(contactName.getText().toString())) {
            contactNameTip.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (!DunsNumberValidator.validate(contactDuns.getText().toString(), contactDunsTip)) {
            isValid = false;
        }
        // A spinner item whose text is empty counts as no selection.
        if (StringUtils.isEmpty(contactState.getSelectedItem().toString())) {
            contactStateTip.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (StringUtils.isEmpty(contactTown.getSelectedItem().toString())) {
            contactTownTip.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (StringUtils.isEmpty(contactAddress.getText().toString())) {
            contactAddressTip.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (StringUtils.isEmpty(contactPhone.getText().toString())) {
            contactPhoneTip.setVisibility(View.VISIBLE);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Copies the company fields into the activity's CorpDeveloper; province and city are stored in
     * normalized form, matching how the selection listeners normalize them.
     */
    public final void saveCorpInfo() {
        authActivity.getCorpDeveloper().setCorpName(contactName.getText().toString());
        authActivity.getCorpDeveloper().setCorpNameEn(contactEnglishName.getText().toString());

        authActivity.getCorpDeveloper().setProvinceName(
                AddressNameUtils.normalizeProvinceName(contactState.getSelectedItem().toString()));
        authActivity.getCorpDeveloper().setCityName(
                AddressNameUtils.normalizeCityName(contactTown.getSelectedItem().toString()));
        authActivity.getCorpDeveloper().setCorpAddress(contactAddress.getText().toString());
    }

    /**
     * Copies the person fields into the activity's DeveloperInfo. The country comes from
     * RegionManager rather than from any field in the form.
     */
    public final void saveRealNameInfo() {
        authActivity.getDeveloperInfo().setRealName(contactName.getText().toString());
        authActivity.getDeveloperInfo().setRealNameEn(contactEnglishName.getText().toString());
        authActivity.getDeveloperInfo().setCountry(RegionManager.getInstance().getCountryCode());
        // Phone is stored as "code|number"; for country code text "X" and number "123" this gives
        // "X|123", the form fillFromDeveloperInfo splits back apart.
        authActivity
                .getDeveloperInfo()
                .setContactPhone(countryCode.getText().toString() + "|" + contactPhone.getText().toString());
        authActivity.getDeveloperInfo().setDunsNumber(contactDuns.getText().toString());
        // Also keeps the entered name in app data under the key "accountname".
        SpUtils.putAppData(authActivity,"accountname",contactName.getText().toString());
    }

    /**
     * Multiplies by screen density and truncates toward zero; for example, 200 dp at density 2.75
     * gives 550 px, and 112 dp gives 308 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Reads arguments, registers the loading callback and resolves the host activity before
     * pre-filling, because the fill steps need authActivity and the callback must be in place
     * before any list loads.
     */
    public final void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isFailed = bundle.getBoolean("isFailed");
        }
        AddressNameUtils.setLoadingCallback(this);
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            authActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }

        // The stored profile is applied first, then any resubmitted data on top. Because the fill
        // methods skip empty values, a field missing from the resubmission keeps its stored value.
        UserInfo userInfo = UserInfoManager.getUserInfo(authActivity);
        if (userInfo != null) {
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            CorpDeveloper resubmitCorpInfo = null;
            DeveloperInfo resubmitDevInfo = null;
            if (developerInfo != null) {
                // updateInfo is a JSON object that may hold "corpDeveloper" and "developerInfo"
                // entries for a pending resubmission. If parsing fails, the error is logged and
                // only the stored profile is used.
                if (!StringUtils.isEmpty(developerInfo.getUpdateInfo())) {
                    try {
                        JSONObject jsonObject = new JSONObject(developerInfo.getUpdateInfo());
                        if (!jsonObject.isNull("corpDeveloper")) {
                            resubmitCorpInfo =
                                    JsonUtils.fromJson(jsonObject.getString("corpDeveloper"), CorpDeveloper.class);
                        }
                        if (!jsonObject.isNull("developerInfo")) {
                            resubmitDevInfo =
                                    JsonUtils.fromJson(jsonObject.getString("developerInfo"), DeveloperInfo.class);
                        }
                    } catch (JSONException e) {
                        AlianceAppLog.error(TAG, "json exception at get updateInfo");
                    }
                }
                fillFromDeveloperInfo(developerInfo);
                // The review comments always come from the stored DeveloperInfo, not from the
                // resubmitted copy.
                showModificationComments(developerInfo);
            }
            if (resubmitDevInfo != null) {
                fillFromDeveloperInfo(resubmitDevInfo);
            }
            CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();
            if (corpDeveloper != null) {
                // Province must be set before the city, because setCityAndLoadTowns loads towns
                // for defaultProvince.
                setProvince(corpDeveloper.getProvinceName());
                setCityAndLoadTowns(corpDeveloper.getCityName());
                fillCorpAddress(corpDeveloper);
            }
            if (resubmitCorpInfo != null) {
                String provinceName = resubmitCorpInfo.getProvinceName();
                // Empty resubmitted province or city values leave the stored ones in place.
                if (!StringUtils.isEmpty(provinceName)) {
                    setProvince(provinceName);
                }
                String cityName = resubmitCorpInfo.getCityName();
                if (!StringUtils.isEmpty(cityName)) {
                    setCityAndLoadTowns(cityName);
                }
                fillCorpAddress(resubmitCorpInfo);
            }
        }
        AddressNameUtils.getInstance().initCountryViews(getContext(), 2, contactCountry, countryCode);
        // Loads the province list last, preselecting whichever defaultProvince the steps above
        // settled on.
        AddressNameUtils.loadProvinces(getContext(), contactState, defaultProvince);
    }

    /**
     * LoadingCallback hook: hides the overlay, restores full opacity and re-enables inputs.
     */
    @Override
    public void showContent() {
        setLoadingState(View.GONE, 1f, true);
    }

    /**
     * Each text watcher is given its field's tip view. The back and cancel buttons both close the
     * host activity.
     */
    public final void bindListeners() {
        contactName.addTextChangedListener(new TipTextWatcher(contactNameTip));
        contactEnglishName.addTextChangedListener(new EnglishNameValidator(contactEnglishNameTip));
        contactDuns.addTextChangedListener(new DunsNumberValidator(contactDunsTip));
        contactAddress.addTextChangedListener(new TipTextWatcher(contactAddressTip));
        contactPhone.addTextChangedListener(new TipTextWatcher(contactPhoneTip));
        enterpriseBasicBackButton.setOnClickListener(v -> getActivity().finish());
        cancelBtn.setOnClickListener(v -> getActivity().finish());
        // Next proceeds only when every check passes, saving the person data, then the company
        // data, before advancing.
        nextBtn.setOnClickListener(v -> {
            if (!validateInputs()) {
                return;
            }
            saveRealNameInfo();
            saveCorpInfo();
            authActivity.goNextPage();
        });

        imageDuns.setOnClickListener(v -> showDunsPopup(v));
        // On province choice, the form dims and inputs lock until the city load reports back.
        // Cities come from the Canada-specific loader when the region code is "CA", otherwise from
        // the general one. The choice becomes defaultProvince, so later province reloads preselect
        // it.
        contactState.setOnItemSelectedListener(
                (parent, view, position, id) -> {
                    currentProvince = AddressNameUtils.normalizeProvinceName(
                            parent.getAdapter().getItem(position).toString());
                    setLoadingState(View.VISIBLE, 0.5F, false);
                    // Canada has its own city source
                    if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                        AddressNameUtils.loadCanadaCities(getContext(), currentProvince, contactTown, defaultCity);
                    } else {
                        AddressNameUtils.loadCities(getContext(), currentProvince, contactTown, defaultCity);
                    }
                    contactStateTip.setVisibility(View.GONE);
                    defaultProvince = AddressNameUtils.normalizeProvinceName(currentProvince);
                });
        // Typed text is looked up in the province table on a pool thread, off the UI thread.
        // Matching names replace the spinner's items through post, because views must be changed
        // on the UI thread. No matches leave the list as it is, and errors are only logged.
        contactState.setOnSearchListener(
                provinceName ->
                        ThreadPools.execute(
                                () -> {
                                    try {
                                        List<ProvinceRecord> provinceRecords = AllianceDb.getInstance(
                                                        getContext())
                                                .provinceDao()
                                                .queryByName(provinceName);
                                        List<String> provinceList = new ArrayList<>();
                                        for (int i = 0; i < provinceRecords.size(); i++) {
                                            provinceList.add(provinceRecords.get(i).provinceName);
                                        }
                                        if (provinceList.size() > 0) {
                                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                                                    R.layout.location_select_spinner,
                                                    provinceList);
                                            contactState.post(() -> contactState.updateItems(adapter, provinceList));
                                        }
                                    } catch (Exception e) {
                                        AlianceAppLog.error(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
                                    }
                                }));
        // Clicking the province spinner reloads the full province list, preselecting
        // defaultProvince.
        contactState.setOnClickListener(
                () -> {
                    AddressNameUtils.loadProvinces(getContext(), contactState, defaultProvince);
                });
        // The chosen city is kept normalized as defaultCity, so later city reloads preselect it.
        contactTown.setOnItemSelectedListener(
                (parent, view, position, id) -> {
                    String selectItem = parent.getAdapter().getItem(position).toString();
                    contactTownTip.setVisibility(View.GONE);
                    defaultCity = AddressNameUtils.normalizeCityName(selectItem);
                });
        // Same pattern as the province search, run against the city table.
        contactTown.setOnSearchListener(
                cityName ->
                        ThreadPools.execute(
                                () -> {
                                    try {
                                        List<CityRecord> recordList = AllianceDb.getInstance(getContext())
                                                .cityDao()
                                                .queryByName(cityName);
                                        List<String> downTownList = new ArrayList<>();
                                        for (int i = 0; i < recordList.size(); i++) {
                                            downTownList.add(recordList.get(i).cityName);
                                        }
                                        if (downTownList.size() > 0) {
                                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                                                    R.layout.location_select_spinner,
                                                    downTownList);
                                            contactTown.post(() -> contactTown.updateItems(adapter, downTownList));
                                        }
                                    } catch (Exception e) {
                                        AlianceAppLog.error(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
                                    }
                                }));
        // Reloads the cities for the current province, picking the loader by the "CA" check;
        // nothing happens before a province has been chosen in this session.
        contactTown.setOnClickListener(
                () -> {
                    if (StringUtils.isNotEmpty(currentProvince)) {
                        if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                            AddressNameUtils.loadCanadaCities(getContext(), currentProvince, contactTown, defaultCity);
                        } else {
                            AddressNameUtils.loadCities(getContext(), currentProvince, contactTown, defaultCity);
                        }
                    }
                });
        // Hides the review comments panel.
        imageCancle.setOnClickListener(v -> {
            llModify.setVisibility(View.GONE);
        });
    }

    /**
     * Only non-empty values overwrite fields, which lets a second call with partial data refine
     * the first.
     */
    public final void fillFromDeveloperInfo(DeveloperInfo devInfo) {
        if (!StringUtils.isEmpty(devInfo.getRealName())) {
            contactName.setText(devInfo.getRealName());
        }
        if (!StringUtils.isEmpty(devInfo.getRealNameEn())) {
            contactEnglishName.setText(devInfo.getRealNameEn());
        }
        if (!StringUtils.isEmpty(devInfo.getDunsNumber())) {
            contactDuns.setText(devInfo.getDunsNumber());
        }
        if (!StringUtils.isEmpty(devInfo.getContactPhone())) {
            // Stored as "countryCode|number"; only the number is shown
            String phoneNumber = devInfo.getContactPhone().contains("|")
                    ? devInfo.getContactPhone().substring(devInfo.getContactPhone().indexOf("|") + 1)
                    : devInfo.getContactPhone();
            contactPhone.setText(phoneNumber);
        }
    }

    /**
     * Leaves the address field untouched when the stored address is empty.
     */
    public final void fillCorpAddress(CorpDeveloper corpDeveloper) {
        if (!StringUtils.isEmpty(corpDeveloper.getCorpAddress())) {
            contactAddress.setText(corpDeveloper.getCorpAddress());
        }
    }

    /**
     * Acts only when isFailed is true: a non-empty review description shows the panel with the
     * localized prefix followed by the description, and an empty one hides it. When isFailed is
     * false, the panel's visibility is not changed.
     */
    public final void showModificationComments(DeveloperInfo developer) {
        if (isFailed) {
            if (StringUtils.isNotEmpty(developer.getVerifyRealDesc())) {
                llModify.setVisibility(View.VISIBLE);
                modificationComments.setText(
                        getResources().getString(R.string.modification_comments) + developer.getVerifyRealDesc());
            } else {
                llModify.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When restoredFromState is true this does nothing, so the values restored in onCreate win
     * over stored profile data. Otherwise it loads the cities of defaultProvince, preselecting
     * cityName.
     */
    public final void setCityAndLoadTowns(String cityName) {
        if (!restoredFromState) {
            defaultCity = cityName;
            if (RegionManager.getInstance().getCountryCode().equals("CA")) {
                AddressNameUtils.loadCanadaCities(getContext(), defaultProvince, contactTown, defaultCity);
            } else {
                AddressNameUtils.loadCities(getContext(), defaultProvince, contactTown, defaultCity);
            }
        }
    }

    /**
     * Skipped when restoredFromState is true, for the same reason as setCityAndLoadTowns.
     */
    public final void setProvince(String province) {
        if (!restoredFromState) {
            defaultProvince = province;
        }
    }

    /**
     * Restores the preselection values here; onCreate runs before onCreateView, so initData and
     * the first list loads already see them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            defaultProvince = savedInstanceState.getString("defaultProvince");
            defaultCity = savedInstanceState.getString("defaultCity");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("defaultProvince", defaultProvince);
        outState.putString("defaultCity", defaultCity);
    }

    /**
     * Covers only the editable fields and the two spinners; the country field and the buttons are
     * not changed.
     */
    public final void setInputsEnabled(boolean enabled) {
        contactName.setEnabled(enabled);
        contactEnglishName.setEnabled(enabled);
        contactDuns.setEnabled(enabled);
        contactState.setEnabled(enabled);
        contactTown.setEnabled(enabled);
        contactAddress.setEnabled(enabled);
        contactPhone.setEnabled(enabled);
    }

    /**
     * Used with (VISIBLE, 0.5, false) while cities load and (GONE, 1, true) in showContent.
     */
    public final void setLoadingState(int visibility, float alpha, boolean inputsEnabled) {
        mWaitLayout.setVisibility(visibility);
        mScrollView.setAlpha(alpha);
        setInputsEnabled(inputsEnabled);
    }

    /**
     * Shows the DUNS hint popup at 200 by 112 dp, offset -30 and -2 px from the bottom-left of the
     * tapped icon; outside touches are enabled on the popup.
     */
    public final void showDunsPopup(View v) {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_duns_popwindow, null);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(dpToPx(200));
        popupWindow.setHeight(dpToPx(112));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v, -30, -2);
    }
}
