/*
 * Configures the earnings bill detail screen on top of BillDetailBasicFragment. It names the page
 * "earning", selects bill type "AP", and fills the inherited lookup maps with localized text.
 * setupFilter sets the type first and then calls initStatusMaps, which reads string resources, so
 * the fragment must already be attached to a context. statusMap turns each filter label into the
 * status codes it covers. billStatusMap, businessTypeMap and disputeStatusMap turn codes from a
 * bill back into display text.
 */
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
    @Override
    public String getPageId() {
        return "earning";
    }

    @Override
    public void setupFilter() {
        // Set before the maps are filled; the pay bill screen uses "AR" on the same base class.
        billType = "AP";
        initStatusMaps();
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.earning);
    }

    @Override
    public void showNoBillError() {
        // The host activity is cast to AccountDetailActivity, so this fragment must be shown
        // inside that activity, or the cast throws ClassCastException.
        ToastManager.getInstance().showToast((AccountDetailActivity) getActivity(), R.string.business_service_error_tip);
    }

    /**
     * Fills the maps with put, so calling it again rewrites the same keys instead of adding
     * duplicates. Labels are read from the current Resources, so they follow the device language
     * at the time of the call.
     */
    public final void initStatusMaps() {
        Resources resources = getResources();
        // The all-status label maps to the single value "developer" rather than to one of the bill
        // status codes used below.
        statusMap.put(resources.getString(R.string.bill_status_all), Arrays.asList("developer"));
        statusMap.put(resources.getString(R.string.to_be_confirmed), Arrays.asList("C010"));
        statusMap.put(resources.getString(R.string.controversy_to_be_confirmed), Arrays.asList("D020"));
        statusMap.put(resources.getString(R.string.in_dispute), Arrays.asList("D010"));
        // One filter covers five status codes. Each of those codes must also map to the same label
        // in billStatusMap, so a bill in any of them shows under this filter's name.
        statusMap.put(resources.getString(R.string.in_payment), Arrays.asList("C020", "P010", "P020", "P030", "P040"));
        // P050 is the only code in the payment-successful filter, and it has a matching single
        // entry in billStatusMap.
        statusMap.put(resources.getString(R.string.payment_successful), Arrays.asList("P050"));

        // Reverse direction: each status code maps to the label shown on a bill. D010 and D020 get
        // different labels, matching their separate filters above.
        billStatusMap.put("C010", resources.getString(R.string.to_be_confirmed));
        billStatusMap.put("D010", resources.getString(R.string.in_dispute));
        billStatusMap.put("D020", resources.getString(R.string.controversy_to_be_confirmed));
        billStatusMap.put("C020", resources.getString(R.string.in_payment));
        billStatusMap.put("P010", resources.getString(R.string.in_payment));
        billStatusMap.put("P020", resources.getString(R.string.in_payment));
        billStatusMap.put("P030", resources.getString(R.string.in_payment));
        billStatusMap.put("P040", resources.getString(R.string.in_payment));
        billStatusMap.put("P050", resources.getString(R.string.payment_successful));

        // Business type codes are string keys, so a lookup must use the text form, e.g. "22" and
        // not the number 22. A code that is not listed has no entry in this map.
        businessTypeMap.put("3", resources.getString(R.string.business_type_cloud_floder));
        businessTypeMap.put("4", resources.getString(R.string.business_type_app_pay_download));
        businessTypeMap.put("8", resources.getString(R.string.business_type_pay_in_app));
        businessTypeMap.put("22", resources.getString(R.string.business_type_application_marketing));
        businessTypeMap.put("30", resources.getString(R.string.business_type_theme_center));
        businessTypeMap.put("40", resources.getString(R.string.business_type_pre_install));
        businessTypeMap.put("41", resources.getString(R.string.business_type_pps));
        businessTypeMap.put("45", resources.getString(R.string.business_type_lock_screen));
        businessTypeMap.put("51", resources.getString(R.string.business_type_cloud_pro));
        businessTypeMap.put("54", resources.getString(R.string.business_type_video));
        businessTypeMap.put("55", resources.getString(R.string.business_type_music));
        businessTypeMap.put("56", resources.getString(R.string.business_type_reading));
        businessTypeMap.put("57", resources.getString(R.string.business_type_life_service));
        businessTypeMap.put("58", resources.getString(R.string.business_type_explorer));
        businessTypeMap.put("60", resources.getString(R.string.business_type_huawei_assitant));
        businessTypeMap.put("61", resources.getString(R.string.business_type_huawei_pay));
        businessTypeMap.put("62", resources.getString(R.string.business_type_reading_sell));
        businessTypeMap.put("63", resources.getString(R.string.business_type_fast_ser));
        businessTypeMap.put("70", resources.getString(R.string.business_type_reading_channel));
        businessTypeMap.put("71", resources.getString(R.string.business_type_hosting_music));
        businessTypeMap.put("72", resources.getString(R.string.business_type_hosting_video));
        businessTypeMap.put("104", resources.getString(R.string.business_type_pay_download_sell));
        businessTypeMap.put("108", resources.getString(R.string.business_type_pay_in_app_sell));
        businessTypeMap.put("118", resources.getString(R.string.business_type_pay_agc));
        businessTypeMap.put("135", resources.getString(R.string.business_type_vehicle));
        businessTypeMap.put("1004", resources.getString(R.string.business_type_app_in_touch));
        businessTypeMap.put("1007", resources.getString(R.string.business_type_epay));
        businessTypeMap.put("1021", resources.getString(R.string.business_type_flow_alliance));
        // Dispute states "0" to "3" map to the submitted, processing, canceled and rejected
        // labels; as in the other maps, the keys are strings.
        disputeStatusMap.put("0", getResources().getString(R.string.dispute_submit));
        disputeStatusMap.put("1", getResources().getString(R.string.dispute_processing));
        disputeStatusMap.put("2", getResources().getString(R.string.dispute_canceled));
        disputeStatusMap.put("3", getResources().getString(R.string.dispute_rejected));
    }
}
