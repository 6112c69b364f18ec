/*
 * Implements SmsHACapability by dropping every event, so callers can report without checks when
 * reporting is closed or analytics is missing.
 */
package com.huawei.wisesecurity.ucs.sms.outer.impl;

import android.content.Context;

import com.huawei.allianceapp.EventParams;
import com.huawei.wisesecurity.ucs.sms.outer.SmsHACapability;

/**
 * QuietSmsHACapabilityImpl
 */
public class QuietSmsHACapabilityImpl implements SmsHACapability {

    @Override
    public void onEvent(Context context, String tag, EventParams params, String apikey) {
        /* Do nothing. */
    }
}
