/*
 * Returns a list of XRInfo with its own int resultCode beside the inherited status, and is
 * Serializable.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.XRInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取机型响应类
 *
 */
public class XrInfoRsp extends BaseRsp implements Serializable {
    public static final long serialVersionUID = -5740208180855571546L;

    public int resultCode;
    public ArrayList<XRInfo> xRInfo;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public ArrayList<XRInfo> getXRInfo() {
        return xRInfo;
    }

    public void setXRInfo(ArrayList<XRInfo> xrInfo) {
        // The parameter is xrInfo and the field is xRInfo, differing in case, so the plain
        // assignment reaches the field without this.
        xRInfo = xrInfo;
    }
}
