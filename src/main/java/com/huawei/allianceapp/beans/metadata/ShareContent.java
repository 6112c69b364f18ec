/*
 * Carries the data for one share action: a type code, a title, a description, a detail link and an
 * optional bitmap attached after construction. Every field can be replaced afterwards through its
 * setter.
 */
package com.huawei.allianceapp.beans.metadata;

import android.graphics.Bitmap;

/**
 * ShareContent
 */
public class ShareContent {
    public String mTitle;
    public String mDesc;
    public String mDetailUrl;
    public Bitmap bitmap;
    public int type;

    /**
     * The constructor fills every field except bitmap, which stays null until setBitmap is called,
     * so consumers must handle a missing image.
     */
    public ShareContent(int type,String title, String desc,String detailUrl) {
        this.type = type;
        mTitle = title;
        mDesc = desc;
        mDetailUrl=detailUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setType(int type) {
        this.type = type;
    }

}
