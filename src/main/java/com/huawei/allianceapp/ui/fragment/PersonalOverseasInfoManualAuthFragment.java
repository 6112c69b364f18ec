/*
 * Copies the personal overseas basic-info form into the host activity's developer records, then
 * moves on to the next step. onInitData captures the host only when it is a
 * ManualCertifyOverseasActivity; otherwise manualActivity stays null, and onSubmit and both fill
 * methods do nothing. On submit, user details and then address details are read from the bound
 * views before goNextPage runs, so the next page sees the filled records.
 */
package com.huawei.allianceapp.ui.fragment;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AddressNameUtils;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.features.realnameauthentication.overseas.personal.ManualCertifyOverseasActivity;

public class PersonalOverseasInfoManualAuthFragment extends PersonalOverseasAuthBasicInfoFragment {

    public ManualCertifyOverseasActivity manualActivity;

    @NonNull
    @Override
    public String getPageKey() {
        return "auth.personal.overseas.examine.basicInfo";
    }

    @Override
    public void onInitData() {
        if (getActivity() instanceof ManualCertifyOverseasActivity) {
            manualActivity = (ManualCertifyOverseasActivity) getActivity();
        }
    }

    @Override
    public void onSubmit() {
        if (manualActivity != null) {
            fillUserInfo();
            fillAddressInfo();

            manualActivity.goNextPage();
        }
    }

    public final void fillUserInfo() {

        if (manualActivity != null) {
            manualActivity.getDeveloperInfo().setCountry(RegionManager.getInstance().getCountry());
            manualActivity.getDeveloperInfo().setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
            // The same contactName text fills both the real name and its English variant.
            manualActivity.getDeveloperInfo().setRealName(contactName.getText().toString());
            manualActivity.getDeveloperInfo().setRealNameEn(contactName.getText().toString());
            // The phone is stored as the country code and the number joined by a pipe: a code of
            // +33 and a number of 612345678 become "+33|612345678".
            manualActivity.getDeveloperInfo().setContactPhone(countryCode.getText().toString() + "|" + contactPhone.getText().toString());
            manualActivity.getDeveloperInfo().setContactEmail(contactEmail.getText().toString());
            manualActivity.getDeveloperInfo().setLearnchannels("0");
            manualActivity.getDeveloperInfo().setLearnchannelsOther(getString(R.string.alliance_app));
        }

    }

    public final void fillAddressInfo() {
        if (manualActivity != null) {

            manualActivity.getIndivDeveloper().setRealName(contactName.getText().toString());

            // 省、市信息
            manualActivity.getIndivDeveloper().setProvinceName(AddressNameUtils.getProvinceName(contactState.getSelectedItem().toString()));
            // Province and city names are derived through AddressNameUtils from the two spinners'
            // selected items, not from typed text.
            manualActivity.getIndivDeveloper().setCityName(AddressNameUtils.getCityName(contactTown.getSelectedItem().toString()));

            // 用户输入的详细地址
            manualActivity.getIndivDeveloper().setIndivAddress(contactAddress.getText().toString());
            // The contact name is also saved to app preferences under the key accountname.
            SpUtils.putAppData(manualActivity, "accountname", contactName.getText().toString());
        }
    }
}
