/*
 * Payable variant of the dispute list. initConfig sets the bill type to "AP" and fills the
 * code-to-label map used when disputes are displayed. createBusinessTypeAdapter builds the grid
 * from the payable business-type array.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.BusinessTypeNames;
import com.huawei.allianceapp.FilterGridAdapter;
import com.huawei.allianceapp.R;

/**
 * Plugs its config and adapter into DisputeInfoBasicFragment, which runs the loading and
 * filtering.
 */
public class PayableDisputeFragment extends DisputeInfoBasicFragment {

    @Override
    public void initConfig() {

        // Set here because setUp calls initConfig before its first loadDisputes.
        billType = "AP";

        // 初始化业务类型与显示值的映射列表
        initMappings();
    }

    @Override
    public FilterGridAdapter createBusinessTypeAdapter() {

        // Uses hostContext, which onAttach has already set by the time setUp calls this.
        return new FilterGridAdapter<>(hostContext, R.layout.item_text_grid_view,
            getResources().getStringArray(R.array.business_type_payable));
    }

    /**
     * Entries from BusinessTypeNames.load go in first, so the explicit puts below win for any code
     * they share. A code with no entry shows as "" after convertDisputes.
     */
    public final void initMappings() {

        Resources resources = getResources();
        businessTypeNames.putAll(BusinessTypeNames.load(resources));

        businessTypeNames.put("4",
            getResources().getString(R.string.business_type_app_pay_download));
        businessTypeNames.put("30",
            getResources().getString(R.string.business_type_theme_center));
        businessTypeNames.put("54",
            getResources().getString(R.string.business_type_video));
        businessTypeNames.put("55",
            getResources().getString(R.string.business_type_music));
        businessTypeNames.put("56",
            getResources().getString(R.string.business_type_reading));
        businessTypeNames.put("8",
            getResources().getString(R.string.business_type_pay_in_app));
        businessTypeNames.put("60",
            getResources().getString(R.string.business_type_huawei_assitant));
        businessTypeNames.put("61",
            getResources().getString(R.string.business_type_huawei_pay));
        businessTypeNames.put("62",
            getResources().getString(R.string.business_type_reading_sell));
        businessTypeNames.put("70",
            getResources().getString(R.string.business_type_reading_channel));
        businessTypeNames.put("1007",
            getResources().getString(R.string.business_type_epay));
        businessTypeNames.put("72",
            getResources().getString(R.string.business_type_hosting_video));
        businessTypeNames.put("71",
            getResources().getString(R.string.business_type_hosting_music));
        businessTypeNames.put("1004",
            getResources().getString(R.string.business_type_app_in_touch));
    }

    @Override
    @NonNull
    public String getCategoryKey() {

        // Category key reported for this fragment.
        return "empty";
    }
}
