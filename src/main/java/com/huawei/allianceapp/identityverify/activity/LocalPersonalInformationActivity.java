/*
 * Shows a developer's submitted personal identity details (name, certificate code, contact email
 * and phone, area, address and three ID photos) as read-only text and images in a secure window.
 * onCreate binds every view and then starts the fetch, and the callback hands the response to
 * fillDeveloperInfo. That method fills the views in layers: contact info from the response's
 * DeveloperInfo, then contact info from its pending update JSON, then the response's
 * IndivDeveloper, then the pending IndivDeveloper. Each fill method skips blank fields, so a later
 * layer overwrites only the values it actually carries.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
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

public class LocalPersonalInformationActivity extends BaseAuthenActivity {


    public TextView waitingApprovalView;

    public TextView approvedView;

    public TextView realNameView;

    public TextView ctfCodeView;

    public TextView contactEmailView;

    public TextView contactPhoneView;

    public TextView areaView;

    public TextView addressView;

    public UploadPhotosView handHeldIdCardView;

    public UploadPhotosView idCardFrontView;

    public UploadPhotosView idCardBackView;

    /**
     * The three URL fields are set only when the matching attachment is non-blank, in
     * fillIndivInfo, and stay null otherwise.
     */
    public String idCardFrontUrl;

    public String idCardBackUrl;

    public String handHeldIdCardUrl;

    @Override
    public String getPageId() {
        return "usercenter.auth.personalInfo";
    }

    /* ********************************************** FUNC: **********************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, because the
        // page shows ID numbers and ID photos.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_local_personal_information);

        this.waitingApprovalView = (TextView) findViewById(R.id.waitingApproval);
        this.approvedView = (TextView) findViewById(R.id.approvaled);
        this.realNameView = (TextView) findViewById(R.id.realName);
        this.ctfCodeView = (TextView) findViewById(R.id.ctfCode);
        this.contactEmailView = (TextView) findViewById(R.id.contactEmail);
        this.contactPhoneView = (TextView) findViewById(R.id.contactPhone);
        this.areaView = (TextView) findViewById(R.id.area);
        this.addressView = (TextView) findViewById(R.id.address);
        this.handHeldIdCardView = (UploadPhotosView) findViewById(R.id.addHandHeldIdCardPic);
        this.idCardFrontView = (UploadPhotosView) findViewById(R.id.addIDCardFrontPic);
        // Every view must be bound before requestDeveloperInfo runs, since its callback writes
        // straight into these fields.
        this.idCardBackView = (UploadPhotosView) findViewById(R.id.addIDCardBackPic);
        // 设置title
        initActionBar(getString(R.string.account_info));

        // 加载developer基础信息
        requestDeveloperInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.applyProtection(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.clearProtection(getWindow());
    }

    // 获取开发者基础信息
    private void requestDeveloperInfo() {
        // The response, which may be null, goes to showDeveloperInfo, and fillDeveloperInfo
        // returns early on null, leaving the layout's default text.
        ServiceRequestHelper.fetchDeveloperBaseInfo(new ServiceRequestHelper.ResultCallback<DeveloperBaseInfoRsp>() {

            @Override
            public void onResult(DeveloperBaseInfoRsp rsp) {
                showDeveloperInfo(LocalPersonalInformationActivity.this, rsp);
            }
        });
    }

    /**
     * Static bridge from the anonymous callback into the private instance method.
     */
    public static void showDeveloperInfo(LocalPersonalInformationActivity activity, DeveloperBaseInfoRsp rsp) {
        activity.fillDeveloperInfo(rsp);

    }

    private void fillDeveloperInfo(DeveloperBaseInfoRsp rsp) {
        if (rsp == null) {
            return;
        }
        // A state of 1 shows only the waiting-approval badge, and any other value shows only the
        // approved badge, so exactly one is visible.
        if (rsp.getVerifyRealState() == 1) {
            this.waitingApprovalView.setVisibility(View.VISIBLE);
            this.approvedView.setVisibility(View.GONE);
        } else {
            this.waitingApprovalView.setVisibility(View.GONE);
            this.approvedView.setVisibility(View.VISIBLE);
        }

        DeveloperInfo approvedInfo = rsp.getDeveloperInfo();
        DeveloperInfo developerInfo = null;
        IndivDeveloper indivDeveloper = null;
        if (approvedInfo != null) {
            this.fillContactInfo(approvedInfo);
            if (!StringUtils2.isBlank(approvedInfo.getUpdateInfo())) {
                // isNull is true for a missing key or a JSON null. On malformed JSON the error is
                // only logged, and an object parsed before the failure is still applied below.
                try {
                    JSONObject jsonObject = new JSONObject(approvedInfo.getUpdateInfo());
                    if (!jsonObject.isNull("indivDeveloper")) {
                        indivDeveloper = JsonUtils.fromJson(jsonObject.getString("indivDeveloper"), IndivDeveloper.class);
                    }
                    if (!jsonObject.isNull("developerInfo")) {
                        developerInfo = JsonUtils.fromJson(jsonObject.getString("developerInfo"), DeveloperInfo.class);
                    }
                } catch (JSONException ex) {
                    AppLog.logDebug("LocalPersonalInformationActivity", "json exception at get updateInfo");
                }
            }
        }
        // Applied after approvedInfo so the pending contact values win wherever they are
        // non-blank.
        if (developerInfo != null) {
            this.fillContactInfo(developerInfo);
        }
        // The response's own personal record is written first and the pending one second, so the
        // pending record overrides field by field.
        IndivDeveloper temp = rsp.getIndivDeveloper();
        if (temp != null) {
            fillIndivInfo(temp);
        }
        if (indivDeveloper != null) {
            fillIndivInfo(indivDeveloper);
        }
    }

    /**
     * Callers pass only non-null objects. Blank values are skipped, so text from an earlier call
     * survives a partial later one.
     */
    private void fillContactInfo(DeveloperInfo developerInfo) {
        if (!StringUtils2.isBlank(developerInfo.getContactName())) {
            this.realNameView.setText(developerInfo.getContactName());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactEmail())) {
            this.contactEmailView.setText(developerInfo.getContactEmail());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactPhone())) {
            String tempPhone = developerInfo.getContactPhone();
            // A leading "0086" is dropped before display. For example, "0086123456" is shown as
            // "123456", while other numbers are shown unchanged.
            if (tempPhone.startsWith("0086")) {
                tempPhone = tempPhone.substring(4);
            }
            this.contactPhoneView.setText(tempPhone);
        }
    }

    private void fillIndivInfo(IndivDeveloper indivDeveloper) {
        if (!StringUtils2.isBlank(indivDeveloper.getCtfCode())) {
            this.ctfCodeView.setText(indivDeveloper.getCtfCode());
        }
        if (!StringUtils2.isBlank(indivDeveloper.getIndivAddress())) {
            this.addressView.setText(indivDeveloper.getIndivAddress());
        }

        // The getters named ...Name supply the province, city and county values that are passed on
        // as ids. Province and city must both be non-blank, while county may be blank.
        String provinceId = indivDeveloper.getProvinceName();
        String cityId = indivDeveloper.getCityName();
        String countyId = indivDeveloper.getCountyName();
        if (!StringUtils2.isBlank(provinceId) && !StringUtils2.isBlank(cityId)) {
            AreaAdapterModel.setProvince(provinceId, cityId, countyId, this.areaView);
        }
        // Attachment 1 goes to the ID-card front view, 2 to the back view and 3 to the handheld
        // view, each loaded only when its URL is non-blank.
        if (!StringUtils2.isBlank(indivDeveloper.getAttachment1())) {
            this.idCardFrontUrl = indivDeveloper.getAttachment1();
            ImageLoader.loadWithCache(idCardFrontView, idCardFrontUrl, false);
        }
        if (!StringUtils2.isBlank(indivDeveloper.getAttachment2())) {
            this.idCardBackUrl = indivDeveloper.getAttachment2();
            ImageLoader.loadWithCache(idCardBackView, idCardBackUrl, false);
        }
        if (!StringUtils2.isBlank(indivDeveloper.getAttachment3())) {
            this.handHeldIdCardUrl = indivDeveloper.getAttachment3();
            ImageLoader.loadWithCache(handHeldIdCardView, handHeldIdCardUrl, false);
        }
    }

}
