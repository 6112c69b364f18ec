/*
 * Gathers the manual real-name certification form for an individual developer and copies it into
 * the host activity's developer and individual-developer records before moving to the next page.
 * initViews sets field hints and captures the host when it is a ManualCertifyActivity. doNext
 * either fills both records at once when validation passes, or, when no view or the ID field has
 * focus, asks checkUser about the ID number and decides in its callback. certifyActivity is set
 * only in initViews, so the fill methods and goNextPage rely on that having run with a
 * ManualCertifyActivity host.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.AreaDataUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResponseCallback;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.beans.http.CheckUserRsp;
import com.huawei.allianceapp.features.realnameauthentication.personal.manual.ManualCertifyActivity;

public class PersonalInfoManualAuthFragment extends PersonalAuthBasicInfoFragment {
    private static final String TAG = "PersonalInfoManualAuthFragment";

    /**
     * Stays null when the host activity is not a ManualCertifyActivity, and every fill call
     * dereferences it.
     */
    public ManualCertifyActivity certifyActivity;

    @NonNull
    @Override
    public String getPageId() {
        return "auth.personal.examine.basicInfo";
    }

    /**
     * Copies the inherited form fields into the host's DeveloperInfo, overwriting each contact
     * field on every call.
     */
    public final void fillDeveloperInfo() {
        // Auth codes are written only when non-empty, so a blank input keeps whatever code the
        // record already held.
        if (StringUtils.isNotEmpty(smsAuthCodeLayout.getAuthCodeInput())) {
            certifyActivity.getDeveloperInfo().setSmsAuthCode(smsAuthCodeLayout.getAuthCodeInput());
        }
        if (StringUtils.isNotEmpty(emailAuthCodeLayout.getAuthCodeInput())) {
            certifyActivity.getDeveloperInfo().setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        }

        // "1" accepts marketing mails, "2" declines them
        DeveloperInfo info = certifyActivity.getDeveloperInfo();
        if (acceptEDMCheckBox.isChecked()) {
            info.setAcceptEDM("1");
        } else {
            info.setAcceptEDM("2");
        }

        // Province and city come from the spinners' display text mapped through AreaDataUtils, so
        // both spinners need a selected item here.
        certifyActivity.getDeveloperInfo().setProvinceName(AreaDataUtils.getProvinceName(sp_province.getSelectedItem().toString()));
        certifyActivity.getDeveloperInfo().setCityName(AreaDataUtils.getCityName(sp_city.getSelectedItem().toString()));
        certifyActivity.getDeveloperInfo().setContactName(realName.getText().toString());
        // The typed number gets a fixed "0086" prefix, so an input of "12345" is stored as
        // "008612345".
        certifyActivity.getDeveloperInfo().setContactPhone("0086" + contactPhoneInput.getText().toString());
        certifyActivity.getDeveloperInfo().setContactEmail(contactEmail.getText().toString());
        // The learn channel is not read from the form; it is always "0", with the app name string
        // as the other-channel text.
        certifyActivity.getDeveloperInfo().setLearnchannels("0");
        certifyActivity.getDeveloperInfo().setLearnchannelsOther(this.getString(R.string.alliance_app));
        certifyActivity.getDeveloperInfo().setRemark4userinfo(remark.getText().toString());

        certifyActivity.getDeveloperInfo().setContactQQ(contactQQ.getText().toString());
        certifyActivity.getDeveloperInfo().setRealNameEn(realNameEn.getText().toString());
    }

    /**
     * Fills the individual-developer record from the same views, using the same area lookups so
     * both records carry matching province and city names.
     */
    public final void fillPersonalInfo() {
        certifyActivity.getIndividualDeveloper().setRealName(realName.getText().toString());
        certifyActivity.getIndividualDeveloper().setRealNameEn(realNameEn.getText().toString());
        certifyActivity.getIndividualDeveloper().setCtfCode(ctfCode.getText().toString());
        certifyActivity.getIndividualDeveloper().setIndivAddress(address.getText().toString());
        certifyActivity.getIndividualDeveloper().setProvinceName(AreaDataUtils.getProvinceName(sp_province.getSelectedItem().toString()));
        certifyActivity.getIndividualDeveloper().setCityName(AreaDataUtils.getCityName(sp_city.getSelectedItem().toString()));
    }

    @Override
    public void initViews() {
        realName.setHint(getString(R.string.input_true_name_hint));
        ctfCode.setHint(R.string.input_true_id_hint);

        // Guards the cast; any other host leaves certifyActivity unset.
        if (getActivity() instanceof ManualCertifyActivity) {
            certifyActivity = (ManualCertifyActivity) this.getActivity();
        }
    }

    @Override
    public void doNext() {
        // Read once here because getActivity returns null once the fragment is detached, which the
        // branch below checks.
        Activity activity = this.getActivity();
        if (isInputValid()) {
            fillDeveloperInfo();
            fillPersonalInfo();
            certifyActivity.goNextPage();
        } else if (activity != null && (activity.getCurrentFocus() == null
                || activity.getCurrentFocus().getId() == ctfCode.getId())) {
            // check whether the ID number is already registered before moving on
            checkUser(ctfCode.getText().toString().trim(), new ResponseCallback<CheckUserRsp>() {
                @Override
                public void onCheckUserResult(CheckUserRsp rsp) {
                    // Only an isRepeat of 1 shows the duplicate tip; any other value hides the tip
                    // and goes on only if the form then passes validation.
                    if (rsp.getIsRepeat() == 1) {
                        ctfCodeTip.setText(PersonalInfoManualAuthFragment.this.getString(R.string.repeated_ctf_code_full_tip));
                        ctfCodeTip.setVisibility(View.VISIBLE);
                    } else {
                        ctfCodeTip.setVisibility(View.GONE);
                        if (isInputValid()) {
                            fillDeveloperInfo();
                            fillPersonalInfo();
                            certifyActivity.goNextPage();
                        }
                    }
                }
            });
        } else {
            // Reached when input is invalid and focus sits on a field other than the ID number, or
            // the activity is gone; nothing is filled or submitted.
            AlianceAppLog.e(TAG, "doNext don't do anything");
        }
    }
}
