/*
 * Holds the fields of a download-link response: a market package and URL, a direct download URL,
 * and the package size and hash.
 */
package com.huawei.allianceapp.beans.http;

/**
 *getXrKitDownloadUrlResponse
 *
 */
public class GetXrKitDownloadUrlResponse extends BaseRsp {

    public String marketPkg;
    public String marketUrl;
    public String downloadUrl;
    /**
     * Size and hash are both Strings, so a caller checking a download against them must parse the
     * size and compare the hash text itself; nothing here validates either.
     */
    public String pkgSize;
    public String pkgHashValue;

    public String getMarketPkg() {
        return marketPkg;
    }

    public void setMarketPkg(String marketPkg) {
        this.marketPkg = marketPkg;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(String pkgSize) {
        this.pkgSize = pkgSize;
    }

    public String getPkgHashValue() {
        return pkgHashValue;
    }

    public void setPkgHashValue(String pkgHashValue) {
        this.pkgHashValue = pkgHashValue;
    }

}
