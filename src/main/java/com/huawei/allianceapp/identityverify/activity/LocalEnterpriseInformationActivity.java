/*
 * Displays a domestic developer's stored enterprise verification details: approval state, company
 * names, license number, area, address, contact details and uploaded certificate images. onCreate
 * binds the views and calls loadBaseInfo, whose callback passes the response to showBaseInfo.
 * showBaseInfo first renders the current DeveloperInfo and CorpDeveloper. If the developer info
 * carries an updateInfo JSON, the parsed versions are then rendered over them, so updated values
 * win field by field while blank updated fields leave the earlier text. Image URLs are kept in
 * fields as they are loaded into their photo views.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.identityverify.model.AreaAdapterModel;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ServiceRequestHelper;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.allianceapp.identityverify.bean.DeveloperBaseInfoRsp;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalEnterpriseInformationActivity extends BaseAuthenActivity {

    public TextView approvingLabel;
    public TextView approvedLabel;
    public TextView enterpriseNameView;
    public TextView enterpriseNameEnView;
    public TextView businessLicenseView;
    public TextView areaView;
    public TextView addressView;
    public TextView contactNameView;
    public TextView contactEmailView;
    public TextView contactPhoneView;
    public UploadPhotosView threeInOnePhotosView;
    public UploadPhotosView corporateIdFrontPhotosView;
    public UploadPhotosView corporateIdBackPhotosView;
    /**
     * Hold the attachment URLs last loaded into the corporate ID front, corporate ID back and
     * three-in-one photo views. They are set only when a non-blank URL, or a three-in-one flag of
     * 1, is seen.
     */
    public String corpAttachment4Url;
    public String corpAttachment5Url;
    public String threeInOneAttachmentUrl;

    @Override
    public String getPageId() {
        return "usercenter.auth.enterpriseInfo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_local_enterprise_information);
        approvingLabel = (TextView) findViewById(R.id.waitingApproval);
        approvedLabel = (TextView) findViewById(R.id.approvaled);
        enterpriseNameView = (TextView) findViewById(R.id.enterpriseName);
        enterpriseNameEnView = (TextView) findViewById(R.id.enterpriseNameEn);
        businessLicenseView = (TextView) findViewById(R.id.businessLicenseLabel);
        areaView = (TextView) findViewById(R.id.area);
        addressView = (TextView) findViewById(R.id.address);
        contactNameView = (TextView) findViewById(R.id.contactName);
        contactEmailView = (TextView) findViewById(R.id.contactEmail);
        contactPhoneView = (TextView) findViewById(R.id.contactPhone);
        threeInOnePhotosView = (UploadPhotosView) findViewById(R.id.addThreeForOnePic);
        corporateIdFrontPhotosView = (UploadPhotosView) findViewById(R.id.addCorporateIDCardFrontPic);
        corporateIdBackPhotosView = (UploadPhotosView) findViewById(R.id.addCorporateIDCardBackPic);
        initActionBar(getString(R.string.account_info));
        // Runs after all findViewById calls, because the response handler writes into these views.
        loadBaseInfo();
    }

    public final void loadBaseInfo() {
        ServiceRequestHelper.fetchDeveloperBaseInfo(new ServiceRequestHelper.ResultCallback<DeveloperBaseInfoRsp>() {
            @Override
            public void onResult(DeveloperBaseInfoRsp result) {
                handleBaseInfoResponse(LocalEnterpriseInformationActivity.this, result);
            }
        });
    }

    public static void handleBaseInfoResponse(LocalEnterpriseInformationActivity activity, DeveloperBaseInfoRsp result) {
        activity.showBaseInfo(result);
    }

    public final void showBaseInfo(DeveloperBaseInfoRsp result) {
        // A null response leaves every view as it is in the layout.
        if (result == null) {
            return;
        }

        // State 1 shows the waiting-approval label; any other value, including 0, shows the
        // approved label.
        if (result.getVerifyRealState() == 1) {
            approvingLabel.setVisibility(View.VISIBLE);
            approvedLabel.setVisibility(View.GONE);
        } else {
            approvingLabel.setVisibility(View.GONE);
            approvedLabel.setVisibility(View.VISIBLE);
        }
        // Both are parsed from updateInfo. They stay null when updateInfo is blank, when their key
        // is missing or holds a JSON null, or when parsing fails first.
        DeveloperInfo newDeveloperInfo = null;
        CorpDeveloper newCorpDeveloper = null;
        DeveloperInfo developerInfo = result.getDeveloperInfo();
        if (developerInfo != null) {
            if (!StringUtils2.isBlank(developerInfo.getUpdateInfo())) {
                String updateInfo = developerInfo.getUpdateInfo();
                JSONObject json = null;
                try {
                    // updateInfo must be a JSON object. isNull is true for both a missing key and
                    // a JSON null; each member that is present is read as text and passed to
                    // JsonUtils.fromJson.
                    json = new JSONObject(updateInfo);
                    if (!json.isNull("corpDeveloper")) {
                        newCorpDeveloper = JsonUtils.fromJson(json.getString("corpDeveloper"), CorpDeveloper.class);
                    }
                    if (!json.isNull("developerInfo")) {
                        newDeveloperInfo = JsonUtils.fromJson(json.getString("developerInfo"), DeveloperInfo.class);
                    }
                } catch (JSONException e) {
                    AppLog.logDebug("LocalEnterpriseInformationActivity", "json exception at get updateInfo");
                }
            }
            // Current values are drawn before any updated ones, so the update can overwrite them.
            showDeveloperInfo(developerInfo);
        }
        if (newDeveloperInfo != null) {
            showDeveloperInfo(newDeveloperInfo);
        }
        CorpDeveloper corpDeveloper = result.getCorpDeveloper();
        if (corpDeveloper != null) {
            showCorpDeveloperInfo(corpDeveloper);
        }
        // Drawn last so updated company fields replace the current ones; a blank updated field
        // keeps the current text, because showCorpDeveloperInfo skips blanks.
        if (newCorpDeveloper != null) {
            showCorpDeveloperInfo(newCorpDeveloper);
        }
    }

    /**
     * Each field is set only when it is not blank, which lets a second call layer updated values
     * over the first.
     */
    public final void showDeveloperInfo(DeveloperInfo developerInfo) {
        if (!StringUtils2.isBlank(developerInfo.getRealNameEn())) {
            enterpriseNameEnView.setText(developerInfo.getRealNameEn());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactName())) {
            contactNameView.setText(developerInfo.getContactName());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactEmail())) {
            contactEmailView.setText(developerInfo.getContactEmail());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactPhone())) {
            String phone = developerInfo.getContactPhone();
            // Strips a leading 0086 prefix before display, so 0086123456 is shown as 123456; other
            // numbers are shown unchanged.
            if (phone.startsWith("0086")) {
                phone = phone.substring(4);
            }
            contactPhoneView.setText(phone);
        }
    }

    private void showCorpDeveloperInfo(CorpDeveloper corpDeveloper) {
        if (!StringUtils2.isBlank(corpDeveloper.getCorpName())) {
            enterpriseNameView.setText(corpDeveloper.getCorpName());
        }
        if (!StringUtils2.isBlank(corpDeveloper.getCorpBsLicID())) {
            businessLicenseView.setText(corpDeveloper.getCorpBsLicID());
        }
        String province = corpDeveloper.getProvinceName();
        String city = corpDeveloper.getCityName();
        String region = corpDeveloper.getCountyName();
        // The area is set only when both province and city are present; the county may be blank
        // and is passed on as it is.
        if (!StringUtils2.isBlank(province) && !StringUtils2.isBlank(city)) {
            AreaAdapterModel.setProvince(province, city, region, areaView);
        }
        if (!StringUtils2.isBlank(corpDeveloper.getCorpAddress())) {
            addressView.setText(corpDeveloper.getCorpAddress());
        }
        // A null flag skips the three-in-one image; 1 loads attachment10 into its view; any other
        // value is only logged.
        if (corpDeveloper.getIsThreeInOne() != null) {
            if (1 == corpDeveloper.getIsThreeInOne()) {
                threeInOneAttachmentUrl = corpDeveloper.getAttachment10();

                ImageLoader.loadWithCache(threeInOnePhotosView, threeInOneAttachmentUrl, false);
            } else {
                AppLog.logInfo("LocalEnterpriseInformationActivity", "unKnow three in one");
            }
        }
        // Attachments 4 and 5 feed the corporate ID front and back views; each URL is stored and
        // loaded only when it is not blank.
        if (!StringUtils2.isBlank(corpDeveloper.getAttachment4())) {
            corpAttachment4Url = corpDeveloper.getAttachment4();

            ImageLoader.loadWithCache(corporateIdFrontPhotosView, corpAttachment4Url, false);
        }
        if (!StringUtils2.isBlank(corpDeveloper.getAttachment5())) {
            corpAttachment5Url = corpDeveloper.getAttachment5();
            ImageLoader.loadWithCache(corporateIdBackPhotosView, corpAttachment5Url, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start and matched by onWindowStop on every stop, as in the other secure
        // screens here.
        WindowSecurityHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onWindowStop(getWindow());
    }
}
