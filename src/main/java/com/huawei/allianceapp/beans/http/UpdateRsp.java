/*
 * Adds nothing to BaseRsp; only the inherited fields carry data.
 */
package com.huawei.allianceapp.beans.http;

public class UpdateRsp extends BaseRsp {
}
