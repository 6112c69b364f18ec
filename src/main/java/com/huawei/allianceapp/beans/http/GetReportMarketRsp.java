package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.MarketBean;

import java.util.List;

/**
 * Market report response
 *
 */
public class GetReportMarketRsp extends BaseRsp {
    /**
     * Overall analysis list
     */
    private List<MarketBean> overallAnalysisList;

    /**
     * Quotas
     */
    private MarketBean quotas;

    /**
     * Obtain the quotas.
     *
     * @return quotas
     */
    public MarketBean getQuotas() {
        // Null until setQuotas is called; returned as stored.
        return quotas;
    }

    /**
     * Obtain the overall analysis list.
     *
     * @return the overall analysis list.
     */
    public List<MarketBean> getResult() {
        // getResult and setResult read and write overallAnalysisList; the accessor names do not
        // follow the field name.
        return overallAnalysisList;
    }

    /**
     * Set the quotas.
     *
     * @param quotas Quotas
     */
    public void setQuotas(MarketBean quotas) {
        this.quotas = quotas;
    }

    /**
     * Set the overall analysis list.
     *
     * @param overallAnalysisList Overall analysis list
     */
    public void setResult(List<MarketBean> overallAnalysisList) {
        this.overallAnalysisList = overallAnalysisList;
    }
}
