/*
 * A concrete form for manual overseas verification that copies the validated form values into the
 * host ManualCertifyOverseasActivity and moves it to the next page. It takes the host in
 * onActivityAttached, and if the host is of another type onSubmitData does nothing.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.OverseasAddressHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionChecker;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.identityverify.activity.personal.oversea.ManualCertifyOverseasActivity;

public class PersonalOverseasInfoManualAuthFragment extends PersonalOverseasAuthBasicInfoFragment {

    public ManualCertifyOverseasActivity manualActivity;

    /**
     * The real name comes from the local-script field in the Russia region and from the English
     * name field otherwise, while the English name is always taken from the English field.
     */
    private void fillActivityFromForm() {
        if (manualActivity != null) {
            manualActivity.getDeveloperInfo().setCountry(RegionManager.getInstance().getCountryCode());

            if(RegionChecker.getInstance().isRussiaRegion()) {
                manualActivity.getDeveloperInfo().setRealName(localContactName.getText().toString());
            }else {
                manualActivity.getDeveloperInfo().setRealName(contactName.getText().toString());
            }
            manualActivity.getDeveloperInfo().setRealNameEn(contactName.getText().toString());
            // Joined as "countryCode|number", the same format the base class splits when it fills
            // the phone field.
            manualActivity.getDeveloperInfo().setContactPhone(countryCodeView.getText()
                .toString() + "|" + phoneInput.getText().toString());
            manualActivity.getDeveloperInfo().setContactEmail(emailInput.getText().toString().trim());
            manualActivity.getDeveloperInfo().setLearnchannels("0");
            manualActivity.getDeveloperInfo().setLearnchannelsOther(getString(R.string.alliance_app));
            manualActivity.getDeveloperInfo().setEmailAuthCode(emailAuthCodeLayout.getAuthCodeInput());
        }
    }

    private void fillSubmitInfo() {
        if (manualActivity != null) {
            if(RegionChecker.getInstance().isRussiaRegion()){
                manualActivity.getIndivDeveloper().setRealName(localContactName.getText().toString());
            } else {
                manualActivity.getIndivDeveloper().setRealName(contactName.getText().toString());
            }
            // Spinner texts are converted to their local names before storing, the same conversion
            // used when picking items.
            manualActivity.getIndivDeveloper().setProvinceName(OverseasAddressHelper.getProvinceLocalName(this.stateSpinner.getSelectedItem().toString()));
            manualActivity.getIndivDeveloper().setCityName(OverseasAddressHelper.getCityLocalName(this.townSpinner.getSelectedItem().toString()));
            manualActivity.getIndivDeveloper().setIndivAddress(addressInput.getText().toString());
        }
    }

    @Override
    public String getPageId() {
        return "auth.personal.overseas.examine.basicInfo";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    /**
     * Runs inside onCreateView, so manualActivity is set before any submit click can occur.
     */
    @Override
    public void onActivityAttached() {
        if (getActivity() instanceof ManualCertifyOverseasActivity) {
            manualActivity = (ManualCertifyOverseasActivity) getActivity();
        }
    }

    @Override
    public void onSubmitData() {
        // Fills both records before calling goToNextPage, so the next page sees the completed
        // data.
        if (manualActivity != null) {
            fillActivityFromForm();
            fillSubmitInfo();
            manualActivity.goToNextPage();
        }
    }
}
