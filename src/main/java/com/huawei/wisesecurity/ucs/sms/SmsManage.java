package com.huawei.wisesecurity.ucs.sms;

import android.content.Context;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.ReportOption;
import com.huawei.wisesecurity.ucs.kms.outer.KmsHACapability;
import com.huawei.wisesecurity.ucs.sms.outer.SmsHACapability;
import com.huawei.wisesecurity.ucs_sms.SmsClientImpl;

/**
 * Sms client manager, used for SMS module initialization<br>
 */
public class SmsManage {

    /**
     * init SMS client <br>
     *     <dt>use SMS services with default settings</dt>
     *
     * @param context context info
     * @param appId distinguish different apps
     * @return SMS client proxy
     * @throws ErrorCodeException Exception
     */
    public static SmsClient getClient(Context context, String appId) throws ErrorCodeException {
        // Defaults the report mode to REPORT_NORMAL. Callers that want another mode use the
        // three-argument overload.
        return getClient(context, appId, ReportOption.REPORT_NORMAL);
    }

    /**
     * init SMS client <br>
     *
     * @param context context info
     * @param appId distinguish different apps
     * @param reportMode report mode
     * @return SMS client proxy
     * @throws ErrorCodeException Exception
     */
    public static SmsClient getClient(Context context, String appId, ReportOption reportMode) throws ErrorCodeException {
        // Each call builds a new SmsClientImpl. No instance is cached or shared between calls.
        return new SmsClientImpl(context, appId, reportMode);
    }

    /**
     * init SMS client <br>
     *
     * @param context context info
     * @param kmsInnerCapability KmsHACapability, used for report events to hiAnalytics
     * @param smsInnerCapability SmsHACapability, used for report events to hiAnalytics
     * @return SMS client proxy
     * @throws ErrorCodeException Exception
     */
    public static SmsClient getClient(Context context, KmsHACapability kmsInnerCapability, SmsHACapability smsInnerCapability)
        throws ErrorCodeException {
        // Takes caller-supplied HA capabilities instead of an appId and a report mode.
        return new SmsClientImpl(context, kmsInnerCapability, smsInnerCapability);
    }

    /**
     * Static factory only, so it is never instantiated.
     */
    private SmsManage() {
    }

}
