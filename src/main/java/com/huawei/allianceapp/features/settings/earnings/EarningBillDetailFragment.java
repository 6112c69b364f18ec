package com.huawei.allianceapp.features.settings.earnings;

import android.content.res.Resources;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.features.activities.AccountDetailActivity;

import java.util.Arrays;

/**
 * Earning bill detail fragment
 */
public class EarningBillDetailFragment extends BillDetailBasicFragment {
    /**
     * Page id "earning" separates this page from the pay bill page ("bill"), which shares the same
     * base fragment.
     */
    @Override
    public String getPageId() {
        return "earning";
    }

    @Override
    public void setupFilter() {
        // This page lists bills of type "AP"; the pay bill page uses "AR". The type is set before
        // the maps are filled.
        billType = "AP";
        initStatusMaps();
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.earning);
    }

    @Override
    public void showNoBillError() {
        // The cast requires this fragment to be hosted by AccountDetailActivity; any other host
        // makes it throw ClassCastException.
        ToastManager.getInstance().showToast((AccountDetailActivity) getActivity(), R.string.business_service_error_tip);
    }

    /**
     * Fills the base-class lookup maps. getResources() needs the fragment attached to a context,
     * so this may only run while attached. The filter map is keyed by the localized label, so two
     * filters with the same label text would overwrite each other.
     */
    public final void initStatusMaps() {
        Resources resources = getResources();
        // The "all" filter sends "developer" instead of a status code.
        typeFilterMap.put(resources.getString(R.string.bill_status_all), Arrays.asList("developer"));
        typeFilterMap.put(resources.getString(R.string.to_be_confirmed), Arrays.asList("C010"));
        typeFilterMap.put(resources.getString(R.string.controversy_to_be_confirmed), Arrays.asList("D020"));
        typeFilterMap.put(resources.getString(R.string.in_dispute), Arrays.asList("D010"));
        // One filter covers five status codes. Each of those codes must also map to the same label
        // in billStatusNames, so a bill in any of them shows under this filter's name.
        typeFilterMap.put(resources.getString(R.string.in_payment), Arrays.asList("C020", "P010", "P020", "P030", "P040"));
        typeFilterMap.put(resources.getString(R.string.payment_successful), Arrays.asList("P050"));

        // This is the reverse lookup from status code to label, so several codes share one label.
        billStatusNames.put("C010", resources.getString(R.string.to_be_confirmed));
        billStatusNames.put("D010", resources.getString(R.string.in_dispute));
        billStatusNames.put("D020", resources.getString(R.string.controversy_to_be_confirmed));
        billStatusNames.put("C020", resources.getString(R.string.in_payment));
        billStatusNames.put("P010", resources.getString(R.string.in_payment));
        billStatusNames.put("P020", resources.getString(R.string.in_payment));
        billStatusNames.put("P030", resources.getString(R.string.in_payment));
        billStatusNames.put("P040", resources.getString(R.string.in_payment));
        billStatusNames.put("P050", resources.getString(R.string.payment_successful));

        // Business type codes are string keys, so a lookup must use "3", not the integer 3.
        businessTypeNames.put("3", resources.getString(R.string.business_type_cloud_floder));
        businessTypeNames.put("4", resources.getString(R.string.business_type_app_pay_download));
        businessTypeNames.put("8", resources.getString(R.string.business_type_pay_in_app));
        businessTypeNames.put("22", resources.getString(R.string.business_type_application_marketing));
        businessTypeNames.put("30", resources.getString(R.string.business_type_theme_center));
        businessTypeNames.put("40", resources.getString(R.string.business_type_pre_install));
        businessTypeNames.put("41", resources.getString(R.string.business_type_pps));
        businessTypeNames.put("45", resources.getString(R.string.business_type_lock_screen));
        businessTypeNames.put("51", resources.getString(R.string.business_type_cloud_pro));
        businessTypeNames.put("54", resources.getString(R.string.business_type_video));
        businessTypeNames.put("55", resources.getString(R.string.business_type_music));
        businessTypeNames.put("56", resources.getString(R.string.business_type_reading));
        businessTypeNames.put("57", resources.getString(R.string.business_type_life_service));
        businessTypeNames.put("58", resources.getString(R.string.business_type_explorer));
        businessTypeNames.put("60", resources.getString(R.string.business_type_huawei_assitant));
        businessTypeNames.put("61", resources.getString(R.string.business_type_huawei_pay));
        businessTypeNames.put("62", resources.getString(R.string.business_type_reading_sell));
        businessTypeNames.put("63", resources.getString(R.string.business_type_fast_ser));
        businessTypeNames.put("70", resources.getString(R.string.business_type_reading_channel));
        businessTypeNames.put("71", resources.getString(R.string.business_type_hosting_music));
        businessTypeNames.put("72", resources.getString(R.string.business_type_hosting_video));
        businessTypeNames.put("104", resources.getString(R.string.business_type_pay_download_sell));
        businessTypeNames.put("108", resources.getString(R.string.business_type_pay_in_app_sell));
        businessTypeNames.put("118", resources.getString(R.string.business_type_pay_agc));
        businessTypeNames.put("135", resources.getString(R.string.business_type_vehicle));
        businessTypeNames.put("1004", resources.getString(R.string.business_type_app_in_touch));
        businessTypeNames.put("1007", resources.getString(R.string.business_type_epay));
        businessTypeNames.put("1021", resources.getString(R.string.business_type_flow_alliance));
        // Dispute status codes "0" to "3" are string keys.
        disputeStatusNames.put("0", getResources().getString(R.string.dispute_submit));
        disputeStatusNames.put("1", getResources().getString(R.string.dispute_processing));
        disputeStatusNames.put("2", getResources().getString(R.string.dispute_canceled));
        disputeStatusNames.put("3", getResources().getString(R.string.dispute_rejected));
    }
}
