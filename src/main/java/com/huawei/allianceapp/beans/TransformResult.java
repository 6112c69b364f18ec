/*
 * Mutable holder of two flags, matched and transformOK, and a URL string; each stays false or null
 * until its setter runs.
 */
package com.huawei.allianceapp.beans;

/**
 * Result of a URL transformation
 *
 */
public class TransformResult {
    private boolean matched;

    private boolean transformOK;

    /**
     * Stays null until setUrlResult is called, whatever the flags say.
     */
    private String urlResult;

    public String getUrlResult() {
        return this.urlResult;
    }

    public boolean isMatched() {
        return this.matched;
    }

    public boolean isTransformOK() {
        return this.transformOK;
    }

    public void setMatched(boolean isMatched) {
        this.matched = isMatched;
    }

    public void setTransformOK(boolean isTransformOK) {
        this.transformOK = isTransformOK;
    }

    public void setUrlResult(String urlResult) {
        this.urlResult = urlResult;
    }

}
