/*
 * Extends Resp with a TicketList value, carrying one page of tickets with its PageInfo.
 */
package com.huawei.allianceapp.features.settings.workorder.model.response;

import com.huawei.allianceapp.features.settings.workorder.model.matadata.TicketList;

public class TicketListResp extends Resp {
    private TicketList value;

    public TicketList getValue() {
        return value;
    }

    public void setValue(TicketList value) {
        this.value = value;
    }
}
