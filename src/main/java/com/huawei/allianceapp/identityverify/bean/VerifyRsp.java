/*
 * Adds no fields or methods to the BaseRsp it extends.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class VerifyRsp extends BaseRsp {
}
