package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.BarItem;

/**
 * Navigation information response
 *
 */
public class GetPageRsp {
    /**
     * Console
     */
    private BarItem console;

    /**
     * mine
     */
    private BarItem mine;

    /**
     * Recommended
     */
    private BarItem recommend;

    /**
     * Return code result
     */
    private int retCode;

    /**
     * Obtain the console information.
     *
     * @return console information
     */
    public BarItem getConsole() {
        // Each of the three bar items is a separate field and stays null until its setter runs.
        return console;
    }

    /**
     * Obtain the my information.
     *
     * @return mine information
     */
    public BarItem getMine() {
        // Returned as stored; null is not replaced by a default.
        return mine;
    }

    /**
     * Get the recommended information.
     *
     * @return recommend information
     */
    public BarItem getRecommend() {
        return recommend;
    }

    /**
     * Obtain the return code result.
     *
     * @return retCode Return Code Result
     */
    public int getRetCode() {
        // Not a BaseRsp subclass; its status is held in retCode, which reads 0 until set.
        return retCode;
    }

    /**
     * Set the console information.
     *
     * @param console Console information
     */
    public void setConsole(BarItem console) {
        // Stored by reference, so later changes to the passed item show here.
        this.console = console;
    }

    /**
     * Set my information.
     *
     * @param mine my information
     */
    public void setMine(BarItem mine) {
        this.mine = mine;
    }

    /**
     * Set the recommended information.
     *
     * @param recommend Recommended information
     */
    public void setRecommend(BarItem recommend) {
        this.recommend = recommend;
    }

    /**
     * Set the return code result.
     *
     * @param retCode Return code result
     */
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
