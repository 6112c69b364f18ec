/*
 * Shows the signed-in enterprise developer's account details, reading UserInfo from
 * AccountManager2 and writing it into views bound once in onCreate. init first fills the views
 * from the stored DeveloperInfo and CorpDeveloper. It then parses pending changes, held as JSON in
 * DeveloperInfo's update info, and fills again from them, so each non-blank updated value replaces
 * the stored one. Contact values such as email, phone, QQ and address pass through MaskUtils
 * before display. fillCorpInfo also picks which certificate images and sections to show from the
 * three-in-one flag, and OverseasAddressHelper resolves province and city codes to names at the
 * end.
 */
package com.huawei.allianceapp.features.settings.personalinformation;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ImageLoader;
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
 * Enterprise Information Page
 */
public class EnterpriseInformationActivity extends BaseSecondActivity {
    private static final String TAG = "EnterpriseInformationActivity";

    public TextView accountType;

    public TextView enterpriseName;

    public TextView engName;

    public TextView exactAddr;

    public TextView personName;

    public TextView emailAddr;

    public TextView mobilePhone;

    public TextView qqId;

    public TextView enterpriseRemark;

    public ImageView enterprisePhoto1;

    public ImageView enterprisePhoto2;

    public ImageView enterprisePhoto3;

    public ImageView enterprisePhoto4;

    public ImageView enterprisePhoto5;

    public ImageView enterprisePhoto6;

    public TextView enterpriseThreeInOne;

    public LinearLayout enterprisePhotoLayout;

    public TextView enterpriseInstitution;
    public TextView province;
    public TextView city;
    public ImageView personalCheckbox;
    public TextView enterpriseVerify;
    public View enterpriseSplash;
    public LinearLayout enterpriseIdLayer;
    public TextView enterpriseId;
    public View enterpriseBasicLayout;
    public LinearLayout verifyLayout;
    public TextView enterpriseDuns;
    public TextView enterpriseTax;
    public TextView enterpriseBusiness;

    /**
     * onCreate Method
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays; it
        // is set before the content view is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_enterprice_information);

        // Each view must be bound here before init runs, because init and the fill methods write
        // to these fields directly; an id missing from the layout leaves its field null.
        accountType = (TextView) findViewById(R.id.account_type);
        enterpriseName = (TextView) findViewById(R.id.enterprise_name);
        engName = (TextView) findViewById(R.id.eng_name);
        exactAddr = (TextView) findViewById(R.id.exact_addr);
        personName = (TextView) findViewById(R.id.person_name);
        emailAddr = (TextView) findViewById(R.id.email_addr);
        mobilePhone = (TextView) findViewById(R.id.mobile_phone);
        qqId = (TextView) findViewById(R.id.qq_id);
        enterpriseRemark = (TextView) findViewById(R.id.enterprise_remark);
        enterprisePhoto1 = (ImageView) findViewById(R.id.enterprise_photo1);
        enterprisePhoto2 = (ImageView) findViewById(R.id.enterprise_photo2);
        enterprisePhoto3 = (ImageView) findViewById(R.id.enterprise_photo3);
        enterprisePhoto4 = (ImageView) findViewById(R.id.enterprise_photo4);
        enterprisePhoto5 = (ImageView) findViewById(R.id.enterprise_photo5);
        enterprisePhoto6 = (ImageView) findViewById(R.id.enterprise_photo6);
        enterpriseThreeInOne = (TextView) findViewById(R.id.enterprise_threeinone);
        enterprisePhotoLayout = (LinearLayout) findViewById(R.id.enterprise_photo);
        enterpriseInstitution = (TextView) findViewById(R.id.enterprise_jigou);
        province = (TextView) findViewById(R.id.province);
        city = (TextView) findViewById(R.id.city);
        personalCheckbox = (ImageView) findViewById(R.id.personanlcheckbox);
        enterpriseVerify = (TextView) findViewById(R.id.enterprise_verify);
        enterpriseSplash = findViewById(R.id.enterprise_splash);
        enterpriseIdLayer = (LinearLayout) findViewById(R.id.enterprise_id_layer);
        enterpriseId = (TextView) findViewById(R.id.enterprise_id);
        enterpriseBasicLayout = findViewById(R.id.enterprise_basic_layout);
        verifyLayout = (LinearLayout) findViewById(R.id.ll_enterprise_verify);
        enterpriseDuns = (TextView) findViewById(R.id.enterprise_duns);
        enterpriseTax = (TextView) findViewById(R.id.enterprise_tax);
        enterpriseBusiness = (TextView) findViewById(R.id.enterprise_business);
        setupActionBar(getString(R.string.account_info));
        // Runs last, after the action bar and every view field are set.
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
        return "usercenter.auth.enterpriseInfo";
    }

    /**
     * init Method
     */
    private void init() {
        // May be null. In that case every fill step is skipped, the province and city codes stay
        // empty, and only the account type text and the address lookups run.
        UserInfo accountInfo = AccountManager2.getUserInfo(getApplication());
        accountType.setText(getString(R.string.enterprise_developer));
        String provinceCode = "";
        String cityCode = "";
        if (null != accountInfo) {
            // The verification section is hidden when verify type is "3", or when user type is 2
            // and verify type is "1". It is shown in every other case, including a null verify
            // type.
            if ("3".equals(accountInfo.getVerifyType())) {
                verifyLayout.setVisibility(View.GONE);
            } else if (((accountInfo.getUserType() == 2) && ("1".equals(accountInfo.getVerifyType())))) {
                verifyLayout.setVisibility(View.GONE);
            } else {
                verifyLayout.setVisibility(View.VISIBLE);
            }
            DeveloperInfo oldDeveloperInfo = accountInfo.getDeveloperInfo();
            DeveloperInfo newDeveloper = null;
            CorpDeveloper newCorpDeveloper = null;

            // Pending changes exist only as a JSON string inside the stored DeveloperInfo. Each
            // part is parsed only when its key is present and not JSON null, so a partial update
            // leaves the other part null.
            if ((null != oldDeveloperInfo)) {
                if (!StringUtils2.isBlank(oldDeveloperInfo.getUpdateInfo())) {
                    try {
                        JSONObject json = new JSONObject(oldDeveloperInfo.getUpdateInfo());
                        if (!json.isNull("corpDeveloper")) {
                            // derived corpDeveloper
                            newCorpDeveloper = JsonUtils.fromJson(json.getString("corpDeveloper"), CorpDeveloper.class);
                        }
                        if (!json.isNull("developerInfo")) {
                            // derived developerInfo
                            newDeveloper = JsonUtils.fromJson(json.getString("developerInfo"), DeveloperInfo.class);
                        }
                    } catch (JSONException jsonException) {
                        // Malformed JSON is only logged; any part that was not parsed stays null,
                        // and the stored values for it remain on screen.
                        AlianceAppLog.error(TAG, "JSON update failed in enterprise infomation.");
                    }
                }
                // fill back to page from restored info
                fillDeveloperInfo(oldDeveloperInfo);
            }
            // restore data from New Developer Info
            if ((null != newDeveloper)) {
                // Applied after the stored info so that its non-blank fields overwrite. Blank
                // fields in the update leave the stored text in place: a stored contact name "A"
                // with an updated name "" still shows "A".
                fillDeveloperInfo(newDeveloper);
            }
            // fill data from corp developer
            CorpDeveloper corpDeveloper = accountInfo.getCorpDeveloper();
            if (null != corpDeveloper) {
                // Province and city are codes, not names; they are kept here and resolved only
                // after all fills.
                provinceCode = corpDeveloper.getProvinceName();
                cityCode = corpDeveloper.getCityName();
                fillCorpInfo(corpDeveloper);
            }
            // restore updated content
            if ((null != newCorpDeveloper)) {
                // An updated code wins only when it is non-blank. A stored province "P1" with an
                // updated "" stays "P1"; with an updated "P2" it becomes "P2".
                provinceCode = StringUtils2.isBlank(newCorpDeveloper.getProvinceName()) ? provinceCode
                        : newCorpDeveloper.getProvinceName();
                cityCode = StringUtils2.isBlank(newCorpDeveloper.getCityName()) ? cityCode
                        : newCorpDeveloper.getCityName();
                // This is the second call, so the visibility chosen for the updated record's
                // three-in-one flag replaces what the stored record set.
                fillCorpInfo(newCorpDeveloper);
            }
        }

        // Runs even when there is no account data, using whatever codes were gathered.
        OverseasAddressHelper.loadProvinceName(this, provinceCode, province);
        // Region "CA" resolves the second level with loadCountyName, and every other region uses
        // loadCityName. getRegionCode must not return null here, because equals is called on it.
        if (RegionManager.getInstance().getRegionCode().equals("CA")) {
            OverseasAddressHelper.loadCountyName(this, provinceCode, cityCode, city);
        } else {
            OverseasAddressHelper.loadCityName(this, provinceCode, cityCode, city);
        }
    }

    /**
     * Writes each contact field only when it has text, so calls can be layered and a later call
     * overwrites an earlier one field by field. The argument may be the stored record or the
     * updated one.
     */
    private void fillDeveloperInfo(DeveloperInfo newDeveloper) {
        if (!StringUtils2.isBlank(newDeveloper.getContactName())) {
            personName.setText(newDeveloper.getContactName());
        }
        if (!StringUtils2.isBlank(newDeveloper.getRealNameEn())) {
            engName.setText(newDeveloper.getRealNameEn());
        }
        if (!StringUtils2.isBlank(newDeveloper.getContactQQ())) {
            String contQQ = MaskUtils.maskFirstAndLast(newDeveloper.getContactQQ());
            qqId.setText(contQQ);
        }
        if (!StringUtils2.isBlank(newDeveloper.getRemark4userinfo())) {
            enterpriseRemark.setText(newDeveloper.getRemark4userinfo());
        }
        if (StringUtils2.hasText(newDeveloper.getDunsNumber())) {
            enterpriseDuns.setText(newDeveloper.getDunsNumber());
        }
        // Only "1" changes the checkbox image; any other value leaves the background from the
        // layout.
        if ("1".equals(newDeveloper.getAcceptEDM())) {
            personalCheckbox.setBackground(getResources().getDrawable(R.mipmap.choice));
        }
        if (!StringUtils2.isBlank(newDeveloper.getContactEmail())) {
            String contEmail = MaskUtils.maskEmail(newDeveloper.getContactEmail());
            emailAddr.setText(contEmail);
        }
        if (!StringUtils2.isBlank(newDeveloper.getContactPhone())) {
            String contactPhone;
            // A leading "0086" is cut off before masking, so "0086" + "12345" is masked as
            // "12345"; any other number is masked as given.
            if (newDeveloper.getContactPhone().startsWith("0086")) {
                contactPhone = newDeveloper.getContactPhone().substring(4);
            } else {
                contactPhone = newDeveloper.getContactPhone();
            }
            String cntPhone = MaskUtils.maskPhone(contactPhone);
            mobilePhone.setText(cntPhone);
        }
    }

    /**
     * Fills the company name and the masked address, then sets section visibility from
     * getIsThreeInOne. A null flag hides the certificate and verification parts. A value of 1
     * shows the single combined image from attachment 10, and 0 shows separate images for
     * attachments 1 to 3.
     */
    private void fillCorpInfo(CorpDeveloper newCorpDeveloper) {
        if (!StringUtils2.isBlank(newCorpDeveloper.getCorpName())) {
            enterpriseName.setText(newCorpDeveloper.getCorpName());
        }
        if (!StringUtils2.isBlank(newCorpDeveloper.getCorpAddress())) {
            String corpAddr = MaskUtils.maskEdges(newCorpDeveloper.getCorpAddress());
            exactAddr.setText(corpAddr);
        }
        // Null flag: every certificate-related view is hidden and no image is loaded. The id layer
        // and id text are hidden only in this branch; nothing in this method makes them visible.
        if (newCorpDeveloper.getIsThreeInOne() == null) {
            enterprisePhoto2.setVisibility(View.GONE);
            enterprisePhoto3.setVisibility(View.GONE);
            enterprisePhoto4.setVisibility(View.GONE);
            enterpriseInstitution.setVisibility(View.GONE);
            enterprisePhotoLayout.setVisibility(View.GONE);

            enterprisePhoto1.setVisibility(View.GONE);
            enterpriseThreeInOne.setVisibility(View.GONE);

            enterpriseVerify.setVisibility(View.GONE);
            enterpriseSplash.setVisibility(View.GONE);
            enterpriseIdLayer.setVisibility(View.GONE);
            enterpriseId.setVisibility(View.GONE);
            enterpriseBasicLayout.setVisibility(View.GONE);
        } else {
            // getIsThreeInOne is unboxed for this compare; null was handled above, so the unboxing
            // cannot throw.
            if (1 == newCorpDeveloper.getIsThreeInOne()) {
                enterprisePhoto1.setVisibility(View.VISIBLE);
                enterpriseThreeInOne.setVisibility(View.VISIBLE);
                enterprisePhoto2.setVisibility(View.GONE);
                enterprisePhoto3.setVisibility(View.GONE);
                enterprisePhoto4.setVisibility(View.GONE);
                enterpriseInstitution.setVisibility(View.GONE);
                enterprisePhotoLayout.setVisibility(View.GONE);
                ImageLoader.loadWithCache(enterprisePhoto1, newCorpDeveloper.getAttachment10(),false);
            } else if (0 == newCorpDeveloper.getIsThreeInOne()) {
                // Each separate image is shown together with its label only when its attachment
                // has text. For example, attachment 1 set with attachments 2 and 3 blank shows
                // only enterprisePhoto2 and enterpriseBusiness.
                if (StringUtils2.hasText(newCorpDeveloper.getAttachment1())) {
                    enterprisePhoto2.setVisibility(View.VISIBLE);
                    enterpriseBusiness.setVisibility(View.VISIBLE);
                } else {
                    enterprisePhoto2.setVisibility(View.GONE);
                    enterpriseBusiness.setVisibility(View.GONE);
                }
                if (StringUtils2.hasText(newCorpDeveloper.getAttachment2())) {
                    enterprisePhoto3.setVisibility(View.VISIBLE);
                    enterpriseTax.setVisibility(View.VISIBLE);
                } else {
                    enterprisePhoto3.setVisibility(View.GONE);
                    enterpriseTax.setVisibility(View.GONE);
                }
                if (StringUtils2.hasText(newCorpDeveloper.getAttachment3())) {
                    enterprisePhoto4.setVisibility(View.VISIBLE);
                    enterpriseInstitution.setVisibility(View.VISIBLE);
                } else {
                    enterprisePhoto4.setVisibility(View.GONE);
                    enterpriseInstitution.setVisibility(View.GONE);
                }

                // The container stays visible even when all three attachments are blank.
                enterprisePhotoLayout.setVisibility(View.VISIBLE);

                enterprisePhoto1.setVisibility(View.GONE);
                enterpriseThreeInOne.setVisibility(View.GONE);
                ImageLoader.loadWithCache(enterprisePhoto2, newCorpDeveloper.getAttachment1(), false);
                ImageLoader.loadWithCache(enterprisePhoto3, newCorpDeveloper.getAttachment2(), false);
                ImageLoader.loadWithCache(enterprisePhoto4, newCorpDeveloper.getAttachment3(), false);
            } else {
                // Any value other than 0 or 1 only logs here, and the photo views keep their
                // earlier visibility. The verification parts below are still shown, and
                // attachments 4 and 5 are still loaded.
                AlianceAppLog.info(TAG, "unKnow three in one");
            }
            // Reached for every non-null flag.
            enterpriseVerify.setVisibility(View.VISIBLE);
            enterpriseSplash.setVisibility(View.VISIBLE);
            enterpriseBasicLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadWithCache(enterprisePhoto5, newCorpDeveloper.getAttachment4(), false);
            ImageLoader.loadWithCache(enterprisePhoto6, newCorpDeveloper.getAttachment5(), false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with disable in onStop, so the helper is enabled only between start and stop.
        WindowSecurityHelper.enable(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.disable(getWindow());
    }
}
