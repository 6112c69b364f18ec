/*
 * One banner: an int type, the image url and a destination Page. imgUrl and dstPage have getters
 * only.
 */
package com.huawei.allianceapp.beans.metadata;

public class BannerInfoNew {
    private int type;
    private String imgUrl;
    private Page dstPage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Page getDstPage() {
        return dstPage;
    }
}
