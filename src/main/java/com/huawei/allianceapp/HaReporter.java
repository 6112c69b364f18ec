package com.huawei.allianceapp;

import android.content.Context;
import android.provider.Settings;

import com.huawei.hianalytics.process.HiAnalyticsInstance;

/**
 * Sends the API events of the key management and SMS clients to one HiAnalytics instance. With
 * the OOBE check on, events are dropped while the device setup (out-of-box experience) is not
 * finished.
 */
public class HaReporter {
    private static final int TYPE_MAINTENANCE = 1;

    private final HiAnalyticsInstance instance;

    private boolean oobeCheck;

    public HaReporter(HiAnalyticsInstance instance) {
        this.instance = instance;
    }

    public void setOobeCheck(boolean oobeCheck) {
        this.oobeCheck = oobeCheck;
    }

    public void report(Context context, EventParams params) {
        if (oobeCheck && Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVICE_PROVISIONED, 0) == 0) {
            return;
        }
        instance.onStreamEvent(TYPE_MAINTENANCE, params.getEventId(), params.build());
    }
}
