/*
 * Summary of one news item for list display: id, title, introduction, cover, tags, publish time,
 * sort value, a destination Page for navigation and a list of related links. Getters and setters
 * pass values straight through. There are no defaults except the primitive isHasContent, which
 * starts at 0. The class does not implement Serializable, so Java serialization of an object graph
 * that holds it as a non-transient field fails with NotSerializableException.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

/**
 * 资讯摘要
 */
public class InformationSnapshot {
    /**
     * Public constant for use as a log tag; no member of this class reads it.
     */
    public static final String TAG = "InformationSnapshot";

    /**
     * 资讯的类型
     */
    private String contentType;

    /**
     * 跳转页面信息
     */
    private Page dstPage;

    /**
     * 资讯封面
     */
    private String informationCover;

    /**
     * 资讯id
     */
    private String informationId;

    /**
     * 资讯简介
     */
    private String informationIntroduction;

    /**
     * 资讯的标签
     */
    private String informationTags;

    /**
     * 资讯标题
     */
    private String informationTitle;

    /**
     * 是否有内容
     */
    private int isHasContent;

    /**
     * 发布时间
     */
    private String publishTime;

    /**
     * 关联链接列表
     */
    private List<RelatedLink> relatedLinks;

    /**
     * 资讯的排序
     */
    private String sequenceNum;

    public String getContentType() {
        return contentType;
    }

    /**
     * Returns the nested Page reference itself, so callers that modify it also modify this
     * snapshot.
     */
    public Page getDstPage() {
        return dstPage;
    }

    public String getInformationCover() {
        return informationCover;
    }

    public String getInformationId() {
        return informationId;
    }

    public String getInformationIntroduction() {
        return informationIntroduction;
    }

    /**
     * Tags arrive as one string; splitting them into separate tags is left to callers.
     */
    public String getInformationTags() {
        return informationTags;
    }

    public String getInformationTitle() {
        return informationTitle;
    }

    /**
     * int flag that is 0 when never set; the class does not limit it to 0 or 1.
     */
    public int getIsHasContent() {
        return isHasContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Null until set; the setter stores the caller's own list reference, not a copy.
     */
    public List<RelatedLink> getRelatedLinks() {
        return relatedLinks;
    }

    /**
     * The sort value is text, so comparing two values as strings puts "10" before "9"; parse them
     * to numbers first if numeric order is meant.
     */
    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDstPage(Page dstPage) {
        this.dstPage = dstPage;
    }

    public void setInformationCover(String informationCover) {
        this.informationCover = informationCover;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public void setInformationIntroduction(String informationIntroduction) {
        this.informationIntroduction = informationIntroduction;
    }

    public void setInformationTags(String informationTags) {
        this.informationTags = informationTags;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    public void setIsHasContent(int isHasContent) {
        this.isHasContent = isHasContent;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRelatedLinks(List<RelatedLink> relatedLinks) {
        this.relatedLinks = relatedLinks;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }
}
