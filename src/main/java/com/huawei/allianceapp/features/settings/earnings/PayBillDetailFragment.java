/*
 * Configures the payable bill screen on the shared BillDetailBasicFragment base, with page id
 * "bill", bill type "AR" and localized lookup maps. setupFilter sets the type and then fills the
 * maps from resources, so the fragment must be attached when it runs. Unlike the earnings screen,
 * its filters cover invoice states, and its business type labels come from BusinessTypeUtil rather
 * than from a list written here.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.content.res.Resources;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.utils.BusinessTypeUtil;
import com.huawei.allianceapp.R;

import java.util.Arrays;

/**
 * Pay bill detail fragment
 */
public class PayBillDetailFragment extends BillDetailBasicFragment {
    public static final String TAG = "PayBillDetailFragment";

    @Override
    public String getPageId() {
        return "bill";
    }

    @Override
    public void setupFilter() {
        billType = "AR";
        initStatusMaps();
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.bill);
    }

    @Override
    public void showNoBillError() {
        // An empty bill list only produces a debug log on this screen; no message is shown to the
        // user.
        AlianceAppLog.debug(TAG, "Empty method");
    }

    private void initStatusMaps() {
        Resources resources = getResources();
        statusMap.put(resources.getString(R.string.bill_status_all), Arrays.asList("developer"));
        statusMap.put(resources.getString(R.string.to_be_confirmed), Arrays.asList("C010"));
        statusMap.put(resources.getString(R.string.controversy_to_be_confirmed), Arrays.asList("D020"));
        statusMap.put(resources.getString(R.string.in_dispute), Arrays.asList("D010"));
        // Two codes share one filter, so both C020 and I020 are mapped below to the same
        // invoice-processing label. The invoice-success filter works the same way for its five
        // codes.
        statusMap.put(resources.getString(R.string.invoice_processing), Arrays.asList("C020", "I020"));
        statusMap.put(resources.getString(R.string.invoice_success), Arrays.asList("I030", "I040", "I050", "I061", "I062"));

        billStatusMap.put("C010", resources.getString(R.string.to_be_confirmed));
        billStatusMap.put("D010", resources.getString(R.string.in_dispute));
        billStatusMap.put("D020", resources.getString(R.string.controversy_to_be_confirmed));
        billStatusMap.put("C020", resources.getString(R.string.invoice_processing));
        billStatusMap.put("I020", resources.getString(R.string.invoice_processing));
        billStatusMap.put("P020", resources.getString(R.string.in_payment));
        billStatusMap.put("I030", resources.getString(R.string.invoice_success));
        billStatusMap.put("I040", resources.getString(R.string.invoice_success));
        billStatusMap.put("I050", resources.getString(R.string.invoice_success));
        billStatusMap.put("I061", resources.getString(R.string.invoice_success));
        billStatusMap.put("I062", resources.getString(R.string.invoice_success));

        disputeStatusMap.put("0", getResources().getString(R.string.dispute_submit));
        disputeStatusMap.put("1", getResources().getString(R.string.dispute_processing));
        disputeStatusMap.put("2", getResources().getString(R.string.dispute_canceled));
        disputeStatusMap.put("3", getResources().getString(R.string.dispute_rejected));
        // putAll copies every returned entry into businessTypeMap and replaces any key that is
        // already present.
        businessTypeMap.putAll(BusinessTypeUtil.getBusinessTypeMap(resources));
    }
}
