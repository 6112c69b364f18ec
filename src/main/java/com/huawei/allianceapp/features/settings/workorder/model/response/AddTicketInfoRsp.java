package com.huawei.allianceapp.features.settings.workorder.model.response;

/**
 * Answer of TerminalTicketAdd (a new work order); only its code is read.
 */
public class AddTicketInfoRsp extends Resp {
}
