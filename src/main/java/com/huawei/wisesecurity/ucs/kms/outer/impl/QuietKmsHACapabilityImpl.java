package com.huawei.wisesecurity.ucs.kms.outer.impl;

import android.content.Context;

import com.huawei.allianceapp.EventParams;
import com.huawei.wisesecurity.ucs.kms.outer.KmsHACapability;

/**
 * Define a HA that does not report data. The implementation of this class is empty.
 */
public class QuietKmsHACapabilityImpl implements KmsHACapability {

    /**
     * Drops every event. This is what the selector returns when reporting is closed or the inner
     * capability cannot be built.
     */
    @Override
    public void onEvent(Context context, String mainServiceTag, EventParams eventKey, String value) {
        // intentionally empty: nothing is reported.
    }
}
