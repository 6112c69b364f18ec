/*
 * Describes one topic hit in search results and is the element type of SearchResult's
 * developerInfos list. Its fields carry no @SerializedName, so Gson matches JSON keys to the field
 * names themselves, and renaming a field changes which key it reads. Values come from the
 * constructor or the setters, and highlightInfos holds a list of LocalDraftData entries.
 */
package com.huawei.allianceforum.local.data.model;

import com.huawei.allianceforum.overseas.data.model.base.BaseEntity;

import java.util.List;

/**
 * 帖子信息搜索 Data类
 */

public class TopicInfoSearch extends BaseEntity {
    private int views;
    private int replies;
    private int likes;
    private int isQuestion;
    private int solved;
    private int classification;
    private String name;
    private String url;
    /**
     * May be null when Gson finds no matching key; the getter hands back the stored list itself,
     * and setHighlightInfos replaces it whole.
     */
    private List<LocalDraftData> highlightInfos;

    /**
     * Parameter order differs from field order: url comes first and name near the end, so
     * positional calls must follow this signature rather than the field list, since swapped ints
     * still compile.
     */
    public TopicInfoSearch(String url,int views,int replies,int likes, int isQuestion, int solved, int classification,String name, List<LocalDraftData> highlightInfos) {
        this.url = url;
        this.views = views;
        this.replies = replies;
        this.likes = likes;
        this.isQuestion = isQuestion;
        this.solved = solved;
        this.classification = classification;
        this.name = name;
        this.highlightInfos = highlightInfos;
    }

    public int getClassification() {
        return classification;
    }

    public List<LocalDraftData> getHighlightInfos() {
        return highlightInfos;
    }

    public int getIsQuestion() {
        return isQuestion;
    }

    public int getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public int getReplies() {
        return replies;
    }

    public int getSolved() {
        return solved;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setHighlightInfos(List<LocalDraftData> highlightInfos) {
        this.highlightInfos = highlightInfos;
    }

    public void setIsQuestion(int isQuestion) {
        this.isQuestion = isQuestion;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setSolved(int solved) {
        this.solved = solved;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
