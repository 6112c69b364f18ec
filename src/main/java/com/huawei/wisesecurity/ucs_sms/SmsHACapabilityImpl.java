/*
 * Reports SMS events through one HaReporter shared by all instances, created lazily on the first
 * event under a class-wide lock. The tags passed to getInstance match those this class returns.
 */
package com.huawei.wisesecurity.ucs_sms;

import android.content.Context;

import com.huawei.allianceapp.EventParams;
import com.huawei.allianceapp.ReportOption;
import com.huawei.allianceapp.BaseHACapability;
import com.huawei.allianceapp.HaReporter;
import com.huawei.wisesecurity.ucs.sms.outer.SmsHACapability;

public class SmsHACapabilityImpl extends BaseHACapability implements SmsHACapability {
    public static HaReporter sharedInstance = null;

    public SmsHACapabilityImpl(String evtUrl, ReportOption option) {
        super(evtUrl, option);
    }

    @Override
    public String getReporterTag() {
        return "UCS_SMS";
    }

    @Override
    public String getLogTag() {
        return "SMS";
    }

    @Override
    public void onEvent(Context context, String eventId, EventParams eventParams, String evtUrl) {
        // The lock makes creation and reporting one step. If getInstance returns null, the event
        // is dropped and creation is retried on the next event; setOobeCheck runs before every
        // report.
        synchronized (SmsHACapabilityImpl.class) {
            if (sharedInstance == null) {
                sharedInstance = getInstance(context, "UCS_SMS", "SMS");
            }

            if (sharedInstance != null) {
                setOobeCheck(sharedInstance);
                sharedInstance.report(context, eventParams);
            }
        }
    }
}
