/*
 * Drives the contact step of enterprise real-name authentication: a form for contact name, English
 * name, province, city, address and phone, prefilled from the signed-in user's data. The view is
 * built once and starts behind a waiting overlay with inputs disabled; initData registers this
 * fragment as the AddressNameUtils loading callback, and showContent is what lifts the overlay.
 * Stored DeveloperInfo and CorpDeveloper values fill the form first, then pending changes parsed
 * from the update-info JSON overwrite them. Picking a province reloads the city list, with a
 * separate loader when the region country is "CA". Next validates every field, writes the values
 * into the host activity's beans, then asks it to advance.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.allianceapp.ThreadPools;

/**
 * 企业认证 企业信息
 */
public class BusinessIdentityInformationFragment extends BaseAuthCodeFragment implements LoadingCallback {
    /**
     * Tag passed to AlianceAppLog for each error this fragment logs.
     */
    public static String logTag = "BusinessIdentityInformationFragment";

    /**
     * Host activity, set in initData only when the host is an
     * EnterpriseAuthenticationBaseActivity; the Next handler and both save methods assume it is
     * set.
     */
    public EnterpriseAuthenticationBaseActivity enterpriseActivity;
    @BindView(R.id.contactName)
    public EditText contactName;
    @BindView(R.id.contactNameTip)
    public TextView contactNameTip;
    @BindView(R.id.contactEnglishName)
    public EditText contactEnglishName;
    @BindView(R.id.contactEnglishNameTip)
    public TextView contactEnglishNameTip;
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
    @BindView(R.id.contactCountry)
    public EditText contactCountry;
    @BindView(R.id.countryCode)
    public TextView countryCode;
    @BindView(R.id.contactPhone)
    public EditText contactPhone;
    @BindView(R.id.contactPhoneTip)
    public TextView contactPhoneTip;

    @BindView(R.id.enterprise_basic_back_button)
    public ImageView backButton;
    @BindView(R.id.nextBtn)
    public TextView nextBtn;
    @BindView(R.id.cancelBtn)
    public TextView cancelBtn;
    @BindView(R.id.image_cancle)
    public ImageView imageCancle;
    @BindView(R.id.modification_comments)
    public TextView modificationComments;
    @BindView(R.id.waitLayout)
    public LinearLayout mWaitLayout;
    @BindView(R.id.personal_auth_scrollview)
    public ScrollView mScrollView;
    @BindView(R.id.ll_modify)
    public LinearLayout llModify;

    /**
     * Read from the "isFailed" argument; only when it is true does showModificationComments change
     * the comment panel.
     */
    public boolean isFailed;

    /**
     * Province name handed to the loaders as the preselected entry; it comes from saved state, the
     * stored or pending corp data, or the latest selection, and is written to the saved-instance
     * bundle.
     */
    public String defaultProvince;
    /**
     * City name handed to the city loaders as the preselected entry; filled like defaultProvince
     * and saved with it.
     */
    public String defaultCity;
    /**
     * Set only by picking an item in the province spinner, so the city spinner's click loader does
     * nothing until a province has been picked.
     */
    public String selectedProvince;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The root view is cached, so the layout is inflated, bound and filled only on the first
        // call; later calls return the same view with its current contents.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_business_indentity_information, container, false);
            ButterKnife.bind(this, rootView);
            // Overlay, dimming and disabled inputs stay until showContent runs.
            mWaitLayout.setVisibility(View.VISIBLE);
            mScrollView.setAlpha(0.5f);
            setInputsEnabled(false);
            // bindListeners runs before initData, so the spinner listeners are already attached
            // when initData loads the province list.
            bindListeners();
            initData();
        }
        return rootView;
    }

    /**
     * 获取传递过来的值。
     */
    public final void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFailed = arguments.getBoolean("isFailed");
        }
        AddressNameUtils.setLoadingCallback(this);
        if (getActivity() instanceof EnterpriseAuthenticationBaseActivity) {
            enterpriseActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        }
        // enterpriseActivity is null here when the host is another activity type.
        UserInfo userInfo = UserInfoManager.getUserInfo(enterpriseActivity);
        if (userInfo != null) {
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            CorpDeveloper updateCorpDeveloper = null;
            DeveloperInfo updateDeveloperInfo = null;
            if (developerInfo != null) {
                // 修改信息汇总
                if (!StringUtils.isEmpty(developerInfo.getUpdateInfo())) {
                    // The update info is a JSON object whose "corpDeveloper" and "developerInfo"
                    // members each hold a nested JSON string; a parse failure is logged and any
                    // part not yet read stays null, so only stored values are shown for it.
                    try {
                        JSONObject updateObj = new JSONObject(developerInfo.getUpdateInfo());
                        if (!updateObj.isNull("corpDeveloper")) {
                            updateCorpDeveloper = JsonUtils
                                .fromJson(updateObj.getString("corpDeveloper"), CorpDeveloper.class);
                        }
                        if (!updateObj.isNull("developerInfo")) {
                            updateDeveloperInfo = JsonUtils
                                .fromJson(updateObj.getString("developerInfo"), DeveloperInfo.class);
                        }
                    } catch (JSONException e) {
                        AlianceAppLog.error(logTag, "json exception at get updateInfo");
                    }
                }
                // Stored values go in first; fillDeveloperInfo skips empty fields, so the pending
                // update applied below replaces only the fields it carries. Example: stored name
                // "A" and an empty pending name leave "A" in the field.
                fillDeveloperInfo(developerInfo);
                // 展示评论
                showModificationComments(developerInfo);
            }
            if (updateDeveloperInfo != null) {
                fillDeveloperInfo(updateDeveloperInfo);
            }
            CorpDeveloper corpDeveloper = userInfo.getCorpDeveloper();
            if (corpDeveloper != null) {
                // Province is restored before the city because restoreCity loads the city list for
                // whatever defaultProvince holds at that moment.
                restoreProvince(corpDeveloper.getProvinceName());
                restoreCity(corpDeveloper.getCityName());
                fillCorpAddress(corpDeveloper);
            }
            // Pending corp changes are applied after the stored ones, so they win; the address is
            // overwritten only when the pending value is non-empty.
            if (updateCorpDeveloper != null) {
                // 修改信息中没有省市时，不调用设置
                String provinceName = updateCorpDeveloper.getProvinceName();
                if (!StringUtils.isEmpty(provinceName)) {
                    restoreProvince(provinceName);
                }
                String cityName = updateCorpDeveloper.getCityName();
                if (!StringUtils.isEmpty(cityName)) {
                    restoreCity(cityName);
                }
                fillCorpAddress(updateCorpDeveloper);
            }
        }

        // 获取国家
        AddressNameUtils.getInstance().initCountry(enterpriseActivity, 2, contactCountry, countryCode);

        // 获取省
        AddressNameUtils.loadProvinces(enterpriseActivity, contactState, defaultProvince);
    }

    /**
     * Each text field gets a watcher tied to its tip view; the English name uses
     * EnglishNameValidator instead of the plain TipTextWatcher.
     */
    public final void bindListeners() {
        // 输入输出事件
        contactName.addTextChangedListener(new TipTextWatcher(contactNameTip));
        contactEnglishName.addTextChangedListener(new EnglishNameValidator(contactEnglishNameTip));
        contactAddress.addTextChangedListener(new TipTextWatcher(contactAddressTip));
        contactPhone.addTextChangedListener(new TipTextWatcher(contactPhoneTip));

        // Back and cancel both finish the host activity, dropping whatever was typed.
        backButton.setOnClickListener(view -> getActivity().finish());
        cancelBtn.setOnClickListener(view -> getActivity().finish());

        nextBtn.setOnClickListener(view -> {
            // An invalid form returns here before anything is written, leaving the activity's
            // beans unchanged.
            if (!validateInputs()) {
                return;
            }

            saveCorpInfo();
            saveRealNameInfo();
            // 先保存信息再跳转下一页
            enterpriseActivity.goNextPage();
        });

        // Selecting a province records it, shows the overlay while cities load, and starts the
        // load with defaultCity as the preselected city.
        contactState.setOnItemSelectedListener((parent, view, position, id) -> {
            // The adapter item text goes through parseProvinceName, the same parser saveCorpInfo
            // applies to the selected item.
            selectedProvince = AddressNameUtils.parseProvinceName(parent.getAdapter().getItem(position).toString());
            // 加载城市时显示等待界面
            setLoadingState(View.VISIBLE, 0.5f, false);
            // 获取地级市信息
            if (RegionManager.getInstance().getCountry().equals("CA")) {
                AddressNameUtils.loadCaCities(getContext(), selectedProvince, contactTown, defaultCity);
            } else {
                AddressNameUtils.loadCities(getContext(), selectedProvince, contactTown, defaultCity);
            }
            // Hides the province tip that validateInputs may have shown.
            contactStateTip.setVisibility(View.GONE);
            // 解析中文 省会名字
            defaultProvince = AddressNameUtils.parseProvinceName(selectedProvince);
        });
        // The province search queries the database on ThreadPools. An empty result leaves the
        // current list unchanged, and any exception is only logged.
        contactState.setOnSearchListener(
            provinceSearchStr -> ThreadPools.execute(() -> {
                try {
                    List<ProvinceRecord> provinceRecordList = AllianceDb.getInstance(getContext()).provinceDao()
                        .searchByName(provinceSearchStr);
                    List<String> provinceNames = new ArrayList<>();
                    for (int i = 0; i < provinceRecordList.size(); i++) {
                        provinceNames.add(provinceRecordList.get(i).provinceName);
                    }
                    if (provinceNames.size() > 0) {
                        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(getContext(),
                            R.layout.location_select_spinner, provinceNames);
                        // The adapter is built on the worker thread, but setSearchResult is posted
                        // to the spinner so it runs on the view's thread.
                        contactState.post(() -> contactState.setSearchResult(provinceAdapter, provinceNames));
                    }
                } catch (Exception e) {
                    AlianceAppLog.error(logTag, "update userInfoEntity failed, msg:" + e.getMessage());
                }
            }));

        // Opening the province spinner reloads the province list with defaultProvince preselected.
        contactState.setOnClickListener(() ->
            AddressNameUtils.loadProvinces(getContext(), contactState, defaultProvince)
        );

        // City selection stores the parsed name in defaultCity, so a later city reload or saved
        // state keeps it selected.
        contactTown.setOnItemSelectedListener((parent, view, position, id) -> {
            // 解析 城市中文名字
            defaultCity = AddressNameUtils.parseCityName(parent.getAdapter().getItem(position).toString());
            contactTownTip.setVisibility(View.GONE);
        });
        // City search follows the province search: database lookup on ThreadPools, results posted
        // back only when non-empty, exceptions only logged.
        contactTown.setOnSearchListener(
            citySearchStr -> ThreadPools.execute(
                () -> {
                    try {
                        List<CityRecord> cityRecordList = AllianceDb.getInstance(getContext()).cityDao()
                            .searchByName(citySearchStr);
                        List<String> cityNames = new ArrayList<>();
                        for (int i = 0; i < cityRecordList.size(); i++) {
                            cityNames.add(cityRecordList.get(i).cityName);
                        }
                        if (cityNames.size() > 0) {
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                                R.layout.location_select_spinner, cityNames);
                            contactTown.post(() -> contactTown.setSearchResult(arrayAdapter, cityNames));
                        }
                    } catch (Exception e) {
                        AlianceAppLog.error(logTag, "update userInfoEntity failed, msg:" + e.getMessage());
                    }
                }));

        contactTown.setOnClickListener(() -> {
            // 如果没有选择省，则不执行地级市操作
            if (StringUtils.isNotEmpty(selectedProvince)) {
                // Same "CA" branch as the province selection listener.
                if (RegionManager.getInstance().getCountry().equals("CA")) {
                    AddressNameUtils.loadCaCities(getContext(), selectedProvince, contactTown, defaultCity);
                } else {
                    AddressNameUtils.loadCities(getContext(), selectedProvince, contactTown, defaultCity);
                }
            }
        });

        imageCancle.setOnClickListener(v -> {
            // 隐藏修改意见
            llModify.setVisibility(View.GONE);
        });
    }

    /**
     * Every check runs with no early return, so all empty fields show their tips in one pass; the
     * EnglishNameValidator result seeds the flag and any empty required field clears it. Example:
     * empty name and empty phone make both tips visible and return false.
     */
    public final boolean validateInputs() {
        boolean isValid = EnglishNameValidator.validate(contactEnglishName.getText().toString(),
            contactEnglishNameTip);
        if (StringUtils.isEmpty(contactName.getText().toString())) {
            contactNameTip.setVisibility(View.VISIBLE);
            isValid = false;
        }
        // Spinner fields are judged by the text of their selected item.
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
     * Only non-empty values are written, so a second call with partial data keeps the text from
     * the first.
     */
    public final void fillDeveloperInfo(DeveloperInfo developerInfo) {
        if (!StringUtils.isEmpty(developerInfo.getRealName())) {
            contactName.setText(developerInfo.getRealName());
        }
        if (!StringUtils.isEmpty(developerInfo.getRealNameEn())) {
            contactEnglishName.setText(developerInfo.getRealNameEn());
        }
        if (!StringUtils.isEmpty(developerInfo.getContactPhone())) {
            String phone;
            // 前面是code，后面是电话号码
            if (developerInfo.getContactPhone().contains("|")) {
                phone = developerInfo.getContactPhone()
                    .substring(developerInfo.getContactPhone().indexOf("|") + 1);
            } else {
                phone = developerInfo.getContactPhone();
            }
            contactPhone.setText(phone);
        }
    }

    public final void fillCorpAddress(CorpDeveloper corpDeveloper) {
        // Only a non-empty address overwrites the field, matching fillDeveloperInfo.
        if (!StringUtils.isEmpty(corpDeveloper.getCorpAddress())) {
            contactAddress.setText(corpDeveloper.getCorpAddress());
        }
    }

    public final void showModificationComments(DeveloperInfo developerInfo) {
        // With isFailed set, the panel shows the string-resource prefix followed by the reviewer
        // text, or is hidden when there is none; with isFailed false the panel keeps its layout
        // visibility.
        if (isFailed) {
            if (StringUtils.isNotEmpty(developerInfo.getVerifyRealDesc())) {
                llModify.setVisibility(View.VISIBLE);
                modificationComments
                    .setText(getResources().getString(R.string.modification_comments)
                        + developerInfo.getVerifyRealDesc());
            } else {
                llModify.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 恢复城市并加载城市列表
     */
    public final void restoreCity(String city) {
        // 已从保存的状态恢复时，不覆盖值
        if (!restoredFromState) {
            // Besides storing the city, this starts the city-list load for the current
            // defaultProvince, so restoreProvince must run first.
            defaultCity = city;
            if (RegionManager.getInstance().getCountry().equals("CA")) {
                AddressNameUtils.loadCaCities(getContext(), defaultProvince, contactTown, defaultCity);
            } else {
                AddressNameUtils.loadCities(getContext(), defaultProvince, contactTown, defaultCity);
            }
        }
    }

    /**
     * 恢复后台获取的省份
     */
    public final void restoreProvince(String province) {
        // 已从保存的状态恢复时，不覆盖值
        if (!restoredFromState) {
            // Only the name is stored; the province list is loaded at the end of initData with
            // this value preselected.
            defaultProvince = province;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two keys are the ones onCreate reads back; renaming either side loses the restored
        // selection.
        outState.putString("defaultProvince", defaultProvince);
        outState.putString("defaultCity", defaultCity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 恢复保存的省市
        if (savedInstanceState != null) {
            // These values precede onCreateView and initData; restoreProvince and restoreCity
            // replace them whenever restoredFromState is false.
            defaultProvince = savedInstanceState.getString("defaultProvince");
            defaultCity = savedInstanceState.getString("defaultCity");
        }
    }

    /**
     * One call sets overlay, dimming and input enablement together: (VISIBLE, 0.5f, false) while
     * cities load and (GONE, 1f, true) in showContent.
     */
    public final void setLoadingState(int visibility, float alpha, boolean enabled) {
        mWaitLayout.setVisibility(visibility);
        mScrollView.setAlpha(alpha);
        setInputsEnabled(enabled);
    }

    /**
     * contactCountry and countryCode are not toggled here.
     */
    public final void setInputsEnabled(boolean enabled) {
        contactName.setEnabled(enabled);
        contactEnglishName.setEnabled(enabled);
        contactState.setEnabled(enabled);
        contactTown.setEnabled(enabled);
        contactAddress.setEnabled(enabled);
        contactPhone.setEnabled(enabled);
    }

    /**
     * LoadingCallback hook: hides the overlay, restores full opacity and re-enables the inputs.
     */
    @Override
    public void showContent() {
        setLoadingState(View.GONE, 1f, true);
    }

    public final void saveRealNameInfo() {
        // Country comes from RegionManager rather than the form; the phone is written as
        // country-code text, "|" and number, the form fillDeveloperInfo splits. Example: code "44"
        // and number "12345" give "44|12345".
        enterpriseActivity.getDeveloperInfo().setRealName(contactName.getText().toString());
        enterpriseActivity.getDeveloperInfo().setRealNameEn(contactEnglishName.getText().toString());
        enterpriseActivity.getDeveloperInfo().setCountry(RegionManager.getInstance().getCountry());
        // 格式为code|phone
        enterpriseActivity.getDeveloperInfo()
            .setContactPhone(countryCode.getText().toString() + "|" + contactPhone.getText().toString());
        // 储存到本地
        SpUtils.putAppData(enterpriseActivity, "accountname", contactName.getText().toString());
    }

    public final void saveCorpInfo() {
        // The contact names are also written as the corp name fields; province and city are parsed
        // from the spinners' selected text with the same parsers the selection listeners use.
        enterpriseActivity.getCorpDeveloper().setCorpName(contactName.getText().toString());
        enterpriseActivity.getCorpDeveloper().setCorpNameEn(contactEnglishName.getText().toString());
        enterpriseActivity.getCorpDeveloper()
            .setProvinceName(AddressNameUtils.parseProvinceName(contactState.getSelectedItem().toString()));
        enterpriseActivity.getCorpDeveloper()
            .setCityName(AddressNameUtils.parseCityName(contactTown.getSelectedItem().toString()));
        enterpriseActivity.getCorpDeveloper().setCorpAddress(contactAddress.getText().toString());
    }
}
