package com.huawei.wisesecurity.ucs.kms.request;

import android.content.Context;

import com.huawei.allianceapp.ReportOption;
import com.huawei.wisesecurity.ucs.kms.outer.KmsHACapability;

/**
 * KMS public information, such as invoker information and reporting support.
 *
 */
public class KmsClientCtx {
    /**
     * calling context
     */
    public Context context;
    /**
     * caller ID
     */
    public String caller;
    /**
     * Whether to report
     */
    private ReportOption reportOption = ReportOption.REPORT_NORMAL;

    /**
     * KMS operation CPI report tool class.
     */
    public KmsHACapability haCapability;

    /**
     * HA reporting address.
     */
    public String haUrl;

    /**
     * Obtains the report option.
     *
     * @return the report option
     */
    public ReportOption getReportOption() {
        return reportOption;
    }

    /**
     * Sets the reporting switch.
     *
     * @param reportOption the reported switch
     */
    public void setReportOption(ReportOption reportOption) {
        this.reportOption = reportOption;
    }

    /**
     * obtain caller
     *
     * @return caller
     */
    public String getCaller() {
        return caller;
    }

    /**
     * Obtains context
     *
     * @return context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Obtains the KMS operation CPI reporting tool class.
     *
     * @return cpi report capability
     */
    public KmsHACapability getHaCapability() {
        return haCapability;
    }

    /**
     * obtain report link
     *
     * @return report link
     */
    public String getHaUrl() {
        return haUrl;
    }

    /**
     * Tag of the invoking party.
     *
     * @param caller caller
     */
    public void setCaller(String caller) {
        this.caller = caller;
    }

    /**
     * Context, the client can set context
     *
     * @param context context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Report link.
     *
     * @param haUrl Report link
     */
    public void setHaUrl(String haUrl) {
        this.haUrl = haUrl;
    }

    /**
     * Sets the KMS operation CPI reporting tool class.
     *
     * @param haCapability cpi report capability
     */
    public void setHaCapability(KmsHACapability haCapability) {
        this.haCapability = haCapability;
    }
}
