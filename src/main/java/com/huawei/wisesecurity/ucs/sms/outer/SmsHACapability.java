package com.huawei.wisesecurity.ucs.sms.outer;

import android.content.Context;

import com.huawei.allianceapp.EventParams;

/**
 * SMS HA capability
 */
public interface SmsHACapability {
    /**
     * Use for hiAnalytics tag
     */
    String UCS_SMS_HA_SERVICE_TAG = "UCS_SMS";

    /**
     * onEvent
     *
     * @param context Android Context
     * @param tag tag used for hi-analytics
     * @param params params send to hi-analytics
     * @param apikey api key
     */
    void onEvent(Context context, String tag, EventParams params, String apikey);
}
