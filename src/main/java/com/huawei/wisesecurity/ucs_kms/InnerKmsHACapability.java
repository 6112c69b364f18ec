/*
 * Reports key management events through one HaReporter kept in a static field and created lazily
 * when the first event arrives.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;

import com.huawei.allianceapp.BaseHACapability;
import com.huawei.allianceapp.EventParams;
import com.huawei.allianceapp.HaReporter;
import com.huawei.allianceapp.ReportOption;
import com.huawei.wisesecurity.ucs.kms.outer.KmsHACapability;

/**
 * Event reporter of the key management client; one reporter is shared across the process.
 */
public class InnerKmsHACapability extends BaseHACapability implements KmsHACapability {
    public static HaReporter sharedInstance = null;

    public InnerKmsHACapability(String evtUrl, ReportOption option) {
        super(evtUrl, option);
    }

    @Override
    public String getReporterTag() {
        return UCS_KMS_HA_SERVICE_TAG;
    }

    @Override
    public String getLogTag() {
        return "KMS";
    }

    @Override
    public void onEvent(Context context, String eventId, EventParams eventParams, String evtUrl) {
        // The class lock serializes creation and reporting across all instances, so only one
        // reporter is built.
        synchronized (InnerKmsHACapability.class) {
            if (sharedInstance == null) {
                sharedInstance = getInstance(context, getReporterTag(), getLogTag());
            }
            // getInstance may give null; the event is then dropped and creation is tried again on
            // the next event.
            if (sharedInstance != null) {
                // The OOBE check is set on the reporter before every report.
                setOobeCheck(sharedInstance);
                sharedInstance.report(context, eventParams);
            }
        }
    }
}
