package com.huawei.wisesecurity.ucs.sms.outer;

import com.huawei.allianceapp.Preconditions2;
import com.huawei.allianceapp.ReportOption;
import com.huawei.wisesecurity.ucs.sms.outer.impl.QuietSmsHACapabilityImpl;
import com.huawei.wisesecurity.ucs_sms.SmsHACapabilityImpl;

/**
 * SmsSelector
 */
public class SmsSelector {
    private static final String TAG = "SmsSelector";
    private static final String HA_FEATURE_CLASS = "com.huawei.hianalytics.process.HiAnalyticsInstance";

    /**
     * select an appropriate HA capability based on the report mode
     *
     * @param externalHACapability external HA capability
     * @param reportMode report mode
     * @param appId app ID
     * @return External capability || internal capability || QuietSmsHACapabilityImpl.
     */
    public static SmsHACapability selectHACapability(SmsHACapability externalHACapability,
        ReportOption reportMode, String appId) {
        /* Return external capability directly. */
        if (null != externalHACapability) {
            // An external capability always wins, even when reportMode is REPORT_CLOSE.
            return externalHACapability;
        }
        /* Do not dump. */
        if (ReportOption.REPORT_CLOSE == reportMode) {
            // REPORT_CLOSE without an external capability yields a no-op capability, so nothing is
            // reported.
            return new QuietSmsHACapabilityImpl();
        }
        // Throwable is caught so that Errors such as NoClassDefFoundError also fall back to the
        // no-op capability instead of propagating.
        try {
            Preconditions2.logInfo(TAG, "outer HA capability is null, use inner capability");
            /* Return SmsHACapabilityImpl */
            return new SmsHACapabilityImpl(appId, reportMode);
        } catch (Throwable t) {
            /* HA is not loaded. */
            Preconditions2.logInfo(TAG, "HA capability not found");
            return new QuietSmsHACapabilityImpl();
        }
    }
}
