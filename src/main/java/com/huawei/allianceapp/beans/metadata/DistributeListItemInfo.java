/*
 * Serializable value for one list item, holding a title, text, an int image value and a url. It
 * can be built empty and filled through setters, or built in one step with the four-argument
 * constructor.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class DistributeListItemInfo implements Serializable{
    private static final long serialVersionUID = -1370440416893618028L;

    private String text;
    private String titleName;
    private int imgUrl;
    private String url;

    public DistributeListItemInfo(){
        super();
    }

    /**
     * Arguments come in the order title, image, text, url, which differs from the field order, so
     * callers must follow this signature.
     */
    public DistributeListItemInfo(String titleName, int imgUrl, String text, String url){
        this.titleName = titleName;
        this.imgUrl = imgUrl;
        this.url = url;
        this.text = text;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUrl() {
        return url;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
