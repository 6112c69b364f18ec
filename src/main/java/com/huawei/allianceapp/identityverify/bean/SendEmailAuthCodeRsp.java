/*
 * Declares no fields or methods of its own; all it carries comes from BaseRsp.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class SendEmailAuthCodeRsp extends BaseRsp {
}
