/*
 * Has no fields or methods of its own and only extends BaseRsp.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class VerifyEmailAuthCodeRsp extends BaseRsp {
}
