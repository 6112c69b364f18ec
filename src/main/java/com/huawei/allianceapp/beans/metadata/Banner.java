/*
 * Pairs an image URL string with a Page destination; both start as null and are stored and
 * returned as given, without checks.
 */
package com.huawei.allianceapp.beans.metadata;

public class Banner {
    public static final String TAG = "Banner";
    private Page dstPage;
    private String imgUrl;

    public Page getDstPage() {
        return dstPage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setDstPage(Page dstPage) {
        this.dstPage = dstPage;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
