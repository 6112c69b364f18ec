/*
 * Picks the KmsHACapability that receives event reports for a KMS client context. A capability
 * already set on the context wins. Otherwise REPORT_CLOSE yields a reporter that drops every
 * event. Any other option tries an inner reporter built from the context's HA URL and report
 * option.
 */
package com.huawei.wisesecurity.ucs.kms.outer;

import com.huawei.allianceapp.Preconditions2;
import com.huawei.allianceapp.ReportOption;
import com.huawei.wisesecurity.ucs.kms.outer.impl.QuietKmsHACapabilityImpl;
import com.huawei.wisesecurity.ucs.kms.request.KmsClientCtx;
import com.huawei.wisesecurity.ucs_kms.InnerKmsHACapability;

public class KmsSelector {
    private static final String TAG = "KmsSelector";

    private static final String HA_FEATURE_CLASS = "com.huawei.hianalytics.process.HiAnalyticsInstance";

    /**
     * Select a proper HA Capability
     *
     * @param clientCtx clientCtx
     * @return KmsHACapability
     */
    public static KmsHACapability selectHACapability(KmsClientCtx clientCtx) {
        if (clientCtx.getHaCapability() != null) {
            return clientCtx.getHaCapability();
        } else if (ReportOption.REPORT_CLOSE == clientCtx.getReportOption()) {
            return new QuietKmsHACapabilityImpl();
        } else {
            try {
                Preconditions2.logError(TAG, "outer HA capability is null, use inner capability");
                return new InnerKmsHACapability(clientCtx.getHaUrl(), clientCtx.getReportOption());
            } catch (Throwable t) {
                // Catching Throwable also covers linkage errors, so any failure to build the inner
                // reporter falls back to the silent one.
                Preconditions2.logError(TAG, "HA capability not found");
                return new QuietKmsHACapabilityImpl();
            }
        }
    }

}
