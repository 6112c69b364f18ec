package com.huawei.wisesecurity.ucs.kms.outer;

import android.content.Context;

import com.huawei.allianceapp.EventParams;

/**
 * Define the top-level interface. You can use the HiAnalytics API to report interface invoking data.
 */
public interface KmsHACapability {
    /**
     * Service tag of the UCS KMS to which the API value belongs
     */
    String UCS_KMS_HA_SERVICE_TAG = "UCS_KMS";

    /**
     * Triggers event collection of statistics.
     *
     * @param context context
     * @param mainServiceTag service tag of the UCS KMS to which the API value belongs,
     *                       You can use UCS_KMS or any value.
     * @param eventKey event key
     * @param value value
     */
    void onEvent(Context context, String mainServiceTag, EventParams eventKey, String value);
}
