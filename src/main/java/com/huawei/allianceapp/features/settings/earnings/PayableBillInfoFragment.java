/*
 * Payable variant of the bill list. It sets the bill type to "AP" and the no-data text, builds
 * both filter grids from the payable string arrays, and fills four maps. Two of the maps run from
 * display label to code or code list for the filters, and two run from code back to label for
 * display.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.BusinessTypeNames;
import com.huawei.allianceapp.FilterGridAdapter;
import com.huawei.allianceapp.R;

import java.util.Arrays;

/**
 * Supplies options, adapters and mappings to BillInfoBasicFragment, which owns the screen logic.
 */
public class PayableBillInfoFragment extends BillInfoBasicFragment {

    @Override
    public void initOptions() {

        // Sent as the bill type for payable bills, the same value PayableDisputeFragment uses.
        billType = "AP";

        // 提示没有应付信息文字
        noDataTip.setText(getResources().getString(R.string.no_data));

        // 初始化业务类型和账单状态与显示值的映射列表
        initMappings();
    }

    /**
     * Grid labels come from bill_status_payable and must match the keys put into billStatusOptions
     * to resolve to codes.
     */
    @Override
    public FilterGridAdapter createBillStatusAdapter() {

        return new FilterGridAdapter<>(this.getContext(), R.layout.item_text_grid_view,
            this.getResources().getStringArray(R.array.bill_status_payable));
    }

    /**
     * Grid labels come from business_type_payable and must match the keys of businessTypeOptions.
     */
    @Override
    public FilterGridAdapter createBillTypeAdapter() {

        return new FilterGridAdapter<>(this.getContext(), R.layout.item_text_grid_view,
            this.getResources().getStringArray(R.array.business_type_payable));
    }

    /**
     * The label-to-code maps feed the filters and the code-to-label maps feed display. The four
     * codes 58, 104, 108 and 1021 are added in both directions so they work in both places.
     */
    public final void initMappings() {

        Resources resources = getResources();

        // 业务类型列表的显示值与业务类型编码的映射列表
        businessTypeOptions.putAll(BusinessTypeNames.load(resources));
        // These puts run after putAll, so an entry with the same label from BusinessTypeNames.load
        // is overwritten here.
        businessTypeOptions.put(resources.getString(R.string.business_type_explorer), "58");
        businessTypeOptions.put(
                resources.getString(R.string.business_type_pay_download_sell), "104");
        businessTypeOptions.put(
                resources.getString(R.string.business_type_pay_in_app_sell), "108");
        businessTypeOptions.put(
                resources.getString(R.string.business_type_flow_alliance), "1021");

        // 账单状态列表的显示值与账单状态编码列表的映射
        billStatusOptions.put(resources.getString(R.string.bill_status_all),
                Arrays.asList("developer"));
        billStatusOptions.put(resources.getString(R.string.to_be_confirmed),
                Arrays.asList("C010"));
        billStatusOptions.put(resources.getString(R.string.controversy_to_be_confirmed),
                Arrays.asList("D020"));
        billStatusOptions.put(resources.getString(R.string.in_dispute),
                Arrays.asList("D010"));
        // One label stands for several codes: choosing the in-payment status yields C020, P010,
        // P020, P030 and P040.
        billStatusOptions.put(resources.getString(R.string.in_payment),
                Arrays.asList("C020", "P010", "P020", "P030", "P040"));
        billStatusOptions.put(resources.getString(R.string.payment_successful),
                Arrays.asList("P050"));

        // 账单状态的编码与显示值
        billStatusLabels.put("C010",
                resources.getString(R.string.to_be_confirmed));
        billStatusLabels.put("D010",
                resources.getString(R.string.in_dispute));
        billStatusLabels.put("D020",
                resources.getString(R.string.controversy_to_be_confirmed));
        // The reverse of the grouped option: C020 and each of P010 to P040 all display as the
        // in-payment label.
        billStatusLabels.put("C020",
                resources.getString(R.string.in_payment));
        billStatusLabels.put("P010",
                resources.getString(R.string.in_payment));
        billStatusLabels.put("P020",
                resources.getString(R.string.in_payment));
        billStatusLabels.put("P030",
                resources.getString(R.string.in_payment));
        billStatusLabels.put("P040",
                resources.getString(R.string.in_payment));
        billStatusLabels.put("P050",
                resources.getString(R.string.payment_successful));

        // 业务类型的编码与显示值
        businessTypeLabels.put(
                "4",
                resources.getString(R.string.business_type_app_pay_download));
        businessTypeLabels.put(
                "30",
                resources.getString(R.string.business_type_theme_center));
        businessTypeLabels.put(
                "54",
                resources.getString(R.string.business_type_video));
        businessTypeLabels.put(
                "55",
                resources.getString(R.string.business_type_music));
        businessTypeLabels.put(
                "56",
                resources.getString(R.string.business_type_reading));
        businessTypeLabels.put(
                "8",
                resources.getString(R.string.business_type_pay_in_app));
        businessTypeLabels.put(
                "60",
                resources.getString(R.string.business_type_huawei_assitant));
        businessTypeLabels.put(
                "61",
                resources.getString(R.string.business_type_huawei_pay));
        businessTypeLabels.put(
                "62",
                resources.getString(R.string.business_type_reading_sell));
        businessTypeLabels.put(
                "70",
                resources.getString(R.string.business_type_reading_channel));
        businessTypeLabels.put(
                "1007",
                resources.getString(R.string.business_type_epay));
        businessTypeLabels.put(
                "72",
                resources.getString(R.string.business_type_hosting_video));
        businessTypeLabels.put(
                "71",
                resources.getString(R.string.business_type_hosting_music));
        businessTypeLabels.put(
                "1004",
                resources.getString(R.string.business_type_app_in_touch));
        businessTypeLabels.put(
                "58",
                resources.getString(R.string.business_type_explorer));
        businessTypeLabels.put(
                "104",
                resources.getString(R.string.business_type_pay_download_sell));
        businessTypeLabels.put(
                "108",
                resources.getString(R.string.business_type_pay_in_app_sell));
        businessTypeLabels.put(
                "1021",
                resources.getString(R.string.business_type_flow_alliance));
    }

    /**
     * Category key reported for this fragment.
     */
    @Override
    @NonNull
    public String getCategoryKey() {

        return "bill";
    }
}
