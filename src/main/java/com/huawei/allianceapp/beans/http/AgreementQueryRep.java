package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.RetBean;

import java.util.List;

/**
 * Query the response of the agreement
 *
 */
public class AgreementQueryRep {
    /**
     * Return Result
     */
    private RetBean ret;

    /**
     * Agreement signing information list
     */
    private List<DetailSignInfo> signInfoList;

    /**
     * Obtain the code result.
     *
     * @return ret
     */
    public RetBean getRet() {
        // This response does not extend BaseRsp; its result comes from this RetBean, which is null
        // until set.
        return ret;
    }

    /**
     * Obtain the agreement signing information list.
     *
     * @return signInfoList
     */
    public List<DetailSignInfo> getSignInfoList() {
        // Returned as stored, not copied; null when never set.
        return signInfoList;
    }

    /**
     * Set the code result.
     *
     * @param ret Code returned result
     */
    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Set the agreement signing information list.
     *
     * @param signInfoList Agreement Signing Information List
     */
    public void setSignInfoList(List<DetailSignInfo> signInfoList) {
        this.signInfoList = signInfoList;
    }
}
