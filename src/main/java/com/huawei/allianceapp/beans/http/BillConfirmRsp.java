package com.huawei.allianceapp.beans.http;

/**
 * Bill confirmation response
 *
 */
public class BillConfirmRsp extends BaseRsp {
    /**
     * Description
     */
    private String description;

    /**
     * Return result code
     */
    private String retCode;

    /**
     * Get description
     *
     * @return description
     */
    public String getDescription() {
        // Null until set; stored and returned as given.
        return description;
    }

    /**
     * Get the return result code
     *
     * @return retCode
     */
    public String getRetCode() {
        // retCode is a String in this response, while GetContentRsp and GetPageRsp hold an int
        // retCode.
        return retCode;
    }

    /**
     * Set description
     *
     * @param description description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set return result code
     *
     * @param retCode return result code
     */
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
