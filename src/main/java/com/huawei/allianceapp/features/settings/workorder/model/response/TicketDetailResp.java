/*
 * Extends Resp with a single TicketInfo value, for a response carrying one ticket's details.
 */
package com.huawei.allianceapp.features.settings.workorder.model.response;

import com.huawei.allianceapp.features.settings.workorder.model.matadata.TicketInfo;

public class TicketDetailResp extends Resp {
    private TicketInfo value;

    public TicketInfo getValue() {
        return value;
    }
    public void setValue(TicketInfo value) {
        this.value = value;
    }
}
