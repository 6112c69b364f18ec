/*
 * Reports credential events through one HaReporter that every instance of this class shares.
 * onEvent creates that reporter lazily under a class-wide lock, using the same tags that
 * getReporterTag and getLogTag return. It then calls setOobeCheck on the reporter and reports the
 * event. If creation yields null, the event is dropped and creation is tried again on the next
 * call.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

/**
 * 凭证能力类。
 */
public class CredentialCapability extends HaCapabilityBase implements HACapability {
    public static HaReporter sharedInstance;

    public CredentialCapability(CapabilityFactory factory, HaReportOptions options) {
        super(factory.getContext(), options);
    }

    @Override
    public String getLogTag() {
        return "Credential";
    }

    @Override
    public String getReporterTag() {
        return "UCS_CREDENTIAL";
    }

    @Override
    public void onEvent(Context context, String appId, EventParams eventData) {
        synchronized (CredentialCapability.class) {
            if (sharedInstance == null) {
                sharedInstance = getInstance(context, "UCS_CREDENTIAL", "Credential");
            }
            if (sharedInstance != null) {
                setOobeCheck(sharedInstance);
                sharedInstance.report(context, eventData);
            }
        }
    }
}
