package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.Dispute;

import java.util.List;

/**
 * Dispute query response data
 *
 */
public class GetDisputeRsp extends BaseRsp {
    /**
     * Description
     */
    private String description;

    /**
     * Query Information Return Result
     */
    private List<Dispute> result;

    /**
     * Return code result
     */
    private String retCode;

    /**
     * Obtain the description.
     *
     * @return description
     */
    public String getDescription() {
        // Null until set; stored as given.
        return description;
    }

    /**
     * Obtain the result returned by the query.
     *
     * @return Result returned by the query
     */
    public List<Dispute> getResult() {
        // Returned as stored, not copied; null when never set.
        return result;
    }

    /**
     * Obtain the return code.
     *
     * @return retCode Return code
     */
    public String getRetCode() {
        // A String here, not an int as in GetContentRsp.
        return retCode;
    }

    /**
     * Set the description.
     *
     * @param description description information.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set the result returned by the query.
     *
     * @param msg Result returned by the query
     */
    public void setResult(List<Dispute> msg) {
        // The parameter is named msg but it fills the result list; the list is stored by
        // reference.
        this.result = msg;
    }

    /**
     * Sets the return code.
     *
     * @param retCode Return code.
     */
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
