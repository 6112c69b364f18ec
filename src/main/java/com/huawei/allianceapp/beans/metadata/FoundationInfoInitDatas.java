/*
 * Serializable holder pairing an int count of signing parties with a list of
 * FoundationInfoInitData rows.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;
import java.util.List;

public class FoundationInfoInitDatas implements Serializable{
    private static final long serialVersionUID = 444698796171284570L;

    private List<FoundationInfoInitData> mDatas;

    private int signPartys;

    public FoundationInfoInitDatas(int signPartys, List<FoundationInfoInitData> datas) {
        super();
        this.signPartys = signPartys;
        // Stores the given list reference without copying it, so the caller's later edits show
        // through getDatas.
        this.mDatas = datas;
    }

    public List<FoundationInfoInitData> getDatas() {
        return mDatas;
    }

    public int getSignPartys() {
        return signPartys;
    }

    public void setDatas(List<FoundationInfoInitData> mDatas) {
        this.mDatas = mDatas;
    }

    public void setSignPartys(int signPartys) {
        this.signPartys = signPartys;
    }
}
