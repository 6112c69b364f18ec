/*
 * Shows the signed-in individual developer's account details from the UserInfo held by
 * AccountManager2. init fills the views from the stored DeveloperInfo, parses any pending changes
 * kept as JSON in its update info, and fills again from the updated DeveloperInfo. It then does
 * the same for the stored and updated IndivDeveloper, so non-blank updated values replace stored
 * ones field by field. Identity number, address, email, phone and QQ are masked through MaskUtils
 * before display. Province and city codes are turned into names by OverseasAddressHelper last.
 */
package com.huawei.allianceapp.features.settings.personalinformation;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppPageType;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.MaskUtils;
import com.huawei.allianceapp.OverseasAddressHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personnal Information Page
 */
public class PersonalInformationActivity extends BaseSecondActivity {
    private static final String TAG = "PersonalInformationActivity";

    public TextView accountType;
    public TextView realName;

    public TextView accountId;

    public TextView englishName;

    public TextView personEmail;

    public TextView personPhone;

    public TextView personPlace;

    public TextView personAddr;

    public TextView personQq;

    public TextView remark;

    public ImageView personalCheckbox;
    public TextView province;
    public TextView city;

    /**
     * onCreate
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView; FLAG_SECURE keeps this page out of screenshots and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_personal_information);

        accountType = (TextView) findViewById(R.id.account_type);
        realName = (TextView) findViewById(R.id.real_name);
        accountId = (TextView) findViewById(R.id.account_id);
        englishName = (TextView) findViewById(R.id.english_name);
        personEmail = (TextView) findViewById(R.id.person_email);
        personPhone = (TextView) findViewById(R.id.person_phone);
        personPlace = (TextView) findViewById(R.id.person_place);
        personAddr = (TextView) findViewById(R.id.person_addr);
        personQq = (TextView) findViewById(R.id.person_QQ);
        remark = (TextView) findViewById(R.id.remark);
        personalCheckbox = (ImageView) findViewById(R.id.personanlcheckbox);
        province = (TextView) findViewById(R.id.province);
        city = (TextView) findViewById(R.id.city);
        setupActionBar(getString(R.string.account_info));
        // Needs every view field above to be bound, because the fill methods write to them
        // directly.
        init();
    }

    /**
     * getPageType()
     *
     * @return pageType
     */
    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * getPageId()
     *
     * @return pageId
     */
    @Override
    public String getPageId() {
        return "usercenter.auth.personalInfo";
    }

    /**
     * init
     */
    private void init() {
        // account type
        accountType.setText(getString(R.string.personal_developer));

        // If this is null, only the account type text and the address lookups run, and the codes
        // stay empty.
        UserInfo accountInfo = AccountManager2.getUserInfo(getApplication());

        String provinceCode = "";
        String cityCode = "";

        if (null != accountInfo) {

            DeveloperInfo oldDeveloperInfo = accountInfo.getDeveloperInfo();
            DeveloperInfo newDeveloper = null;
            IndivDeveloper newIndivDeveloper = null;
            if ((null != oldDeveloperInfo)) {

                // fill back to page from restored info
                fillDeveloperInfo(oldDeveloperInfo, accountInfo);

                // set JSON encoded string to Bean
                if (!StringUtils2.isBlank(oldDeveloperInfo.getUpdateInfo())) {
                    // Parsing happens after the stored fill but before any updated fill, so the
                    // updated values still overwrite. Each part is parsed only when its key is
                    // present and not JSON null.
                    try {
                        JSONObject json = new JSONObject(oldDeveloperInfo.getUpdateInfo());
                        if (!json.isNull("indivDeveloper")) {
                            // derived IndivDeveloper
                            newIndivDeveloper = JsonUtils.fromJson(json.getString("indivDeveloper"),
                                    IndivDeveloper.class);
                        }
                        if (!json.isNull("developerInfo")) {
                            // derived developerInfo
                            newDeveloper = JsonUtils.fromJson(json.getString("developerInfo"),
                                    DeveloperInfo.class);
                        }
                    } catch (JSONException jsonException) {
                        // Bad JSON is only logged; the stored values already on screen stay as
                        // they are.
                        AlianceAppLog.error(TAG, "JSON update failed in person infomation.");
                    }
                }

            }
            // restore data from New Developer Info
            if ((null != newDeveloper)) {
                // Blank fields in the updated record keep the stored text; for example, an updated
                // email "" leaves the stored masked email on screen.
                fillDeveloperInfo(newDeveloper, accountInfo);
            }

            // fill data from IndivDeveloper
            IndivDeveloper indivDeveloper = accountInfo
                    .getIndivDeveloper();
            if (null != indivDeveloper) {
                fillIndivInfo(indivDeveloper);
                // These are codes and are resolved to names only after all fills.
                provinceCode = indivDeveloper.getProvinceName();
                cityCode = indivDeveloper.getCityName();
            }
            // restore updated content
            if ((null != newIndivDeveloper)) {
                fillIndivInfo(newIndivDeveloper);
                // An updated code replaces the stored one only when it is non-blank: a stored "P1"
                // with an updated "" keeps "P1".
                provinceCode = StringUtils2.isBlank(newIndivDeveloper.getProvinceName()) ? provinceCode : newIndivDeveloper.getProvinceName();
                cityCode = StringUtils2.isBlank(newIndivDeveloper.getCityName()) ? cityCode : newIndivDeveloper.getCityName();
            }
        }

        OverseasAddressHelper.loadProvinceName(this, provinceCode, province);
        // Region "CA" resolves the second level as a county and every other region as a city;
        // getRegionCode must not return null here.
        if (RegionManager.getInstance().getRegionCode().equals("CA")) {
            OverseasAddressHelper.loadCountyName(this, provinceCode, cityCode, city);
        } else {
            OverseasAddressHelper.loadCityName(this, provinceCode, cityCode, city);
        }
    }

    /**
     * Writes each field only when it has text, so updated data can be layered over stored data; it
     * logs once per call.
     */
    private void fillDeveloperInfo(DeveloperInfo oldDeveloperInfo, UserInfo accountInfo) {
        AlianceAppLog.info(TAG, "restoreDeveloperInfo");
        if (!StringUtils2.isBlank(oldDeveloperInfo.getContactName())) {
            realName.setText(oldDeveloperInfo.getContactName());
        }
        if (!StringUtils2.isBlank(oldDeveloperInfo.getRealNameEn())) {
            englishName.setText(oldDeveloperInfo.getRealNameEn());
        }
        if (!StringUtils2.isBlank(oldDeveloperInfo.getContactQQ())) {
            String contQQ = MaskUtils.maskFirstAndLast(oldDeveloperInfo.getContactQQ());
            personQq.setText(contQQ);
        }
        if (!StringUtils2.isBlank(oldDeveloperInfo.getRemark4userinfo())) {
            remark.setText(oldDeveloperInfo.getRemark4userinfo());
        }
        // Only "1" swaps the checkbox image; otherwise the default from the layout stays.
        if ("1".equals(oldDeveloperInfo.getAcceptEDM())) {
            personalCheckbox.setBackground(getResources().getDrawable(R.mipmap.choice));
        }
        if (!StringUtils2.isBlank(oldDeveloperInfo.getContactEmail())) {
            String contEmail = MaskUtils.maskEmail(oldDeveloperInfo.getContactEmail());
            personEmail.setText(contEmail);
        }
        if (!StringUtils2.isBlank(oldDeveloperInfo.getContactPhone())) {
            String contactPhone;
            // Strips a leading "0086" before masking, so "0086" + "12345" is masked as "12345".
            if (oldDeveloperInfo.getContactPhone().startsWith("0086")) {
                contactPhone = oldDeveloperInfo.getContactPhone().substring(4);
            } else {
                contactPhone = oldDeveloperInfo.getContactPhone();
            }
            String cntPhone = MaskUtils.maskPhone(contactPhone);
            personPhone.setText(cntPhone);
        }
    }

    /**
     * Each value is written only when non-blank, so a second call with blank fields keeps the
     * first call's text.
     */
    private void fillIndivInfo(IndivDeveloper indivDeveloper) {
        if (!StringUtils2.isBlank(indivDeveloper.getCtfCode())) {
            String ctfCode = MaskUtils.maskIdCard(indivDeveloper.getCtfCode());
            accountId.setText(ctfCode);
        }

        if (!StringUtils2.isBlank(indivDeveloper.getIndivAddress())) {
            String knCorpAddr = MaskUtils.maskEdges(indivDeveloper.getIndivAddress());
            personAddr.setText(knCorpAddr);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enabled on start and disabled on stop, so it is in effect only while the activity is
        // started.
        WindowSecurityHelper.enable(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.disable(getWindow());
    }

}
