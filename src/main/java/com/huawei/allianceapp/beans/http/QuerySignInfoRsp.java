/*
 * Response holding the DetailSignatureInfo list. The list starts empty rather than null, but the
 * setter can still replace it with null. The accessors are named getQuerySignInfoList and
 * setQuerySignInfoList but act on signInfoList.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;

import java.util.ArrayList;
import java.util.List;

public class QuerySignInfoRsp extends BaseRsp {
    List<DetailSignatureInfo> signInfoList = new ArrayList<>();

    public List<DetailSignatureInfo> getQuerySignInfoList() {
        return signInfoList;
    }

    public void setQuerySignInfoList(List<DetailSignatureInfo> signInfoList) {
        this.signInfoList = signInfoList;
    }
}
