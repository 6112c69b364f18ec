/*
 * One news item made of an id, title, link, label, cover image and click count, all held as
 * strings. The class is serializable and has a toString for logging.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

/**
 * 资讯内容
 */
public class NewsInfo implements Serializable {
    /**
     * Stream version for Java serialization; changing it breaks reading instances stored earlier.
     */
    private static final long serialVersionUID = 7812373577437866874L;

    // 点击量
    private String clickNum;

    // 标签
    private String label;

    // 地址
    private String link;

    // 新闻ID
    private String newsID;

    // 新闻封面
    private String showPic;

    //新闻标题
    private String title;

    /**
     * The click count arrives as text and is null when unset, so parse it before any numeric use.
     */
    public String getClickNum() {
        return clickNum;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getNewsID() {
        return newsID;
    }

    public String getShowPic() {
        return showPic;
    }

    public String getTitle() {
        return title;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each string value is wrapped in single quotes except clickNum, which is printed bare, and
     * null fields print as the word null.
     */
    @Override
    public String toString() {
        return "NewsInfo{" + "newsID='" + newsID + '\'' + ", title='" + title + '\'' + ", link='" + link + '\''
                + ", label='" + label + '\'' + ", showPic='" + showPic + '\'' + ", clickNum=" + clickNum + '}';
    }
}
