package com.huawei.allianceapp.beans.http;

/**
 * Developer agreement signing response
 */
public class DeveloperSignInfoRsp extends BaseRsp {
}
