/*
 * Gives every SMS client event the fixed event id "UCS-SMS", which reportEvent passes to onEvent.
 */
package com.huawei.wisesecurity.ucs_sms;

import com.huawei.allianceapp.BaseEvent;

public class SmsEvent extends BaseEvent {
    @Override
    public String getEventId() {
        return "UCS-SMS";
    }
}
