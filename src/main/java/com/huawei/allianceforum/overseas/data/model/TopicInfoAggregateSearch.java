/*
 * Gson model of one topic hit in an aggregate search. It holds a name, a url, counters, solved and
 * question flags as ints, a classification code and highlight entries, and it extends BaseEntity.
 */
package com.huawei.allianceforum.overseas.data.model;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.local.data.model.LocalDraftData;
import com.huawei.allianceforum.overseas.data.model.base.BaseEntity;

import java.util.List;

public class TopicInfoAggregateSearch extends BaseEntity {
    /**
     * Fields without annotation take their JSON key from the field name: name, url, replies,
     * views, solved and likes.
     */
    private String name;
    private String url;
    private int replies;
    private int views;
    private int solved;
    private int likes;
    /**
     * The JSON key isQuestion maps to question and classification maps to classificationType, so
     * the getters differ from the JSON names; the values stay ints with no meaning given here.
     */
    @SerializedName("isQuestion")
    private int question;
    @SerializedName("classification")
    private int classificationType;
    /**
     * Highlight entries are read as LocalDraftData items.
     */
    @SerializedName("highlightInfos")
    private List<LocalDraftData> highlightInfos;

    public int getClassificationType() {
        return classificationType;
    }

    public List<LocalDraftData> getHighlightInfos() {
        return highlightInfos;
    }

    public int getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public int getQuestion() {
        return question;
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

    public void setClassificationType(int classificationType) {
        this.classificationType = classificationType;
    }

    public void setHighlightInfos(List<LocalDraftData> highlightInfos) {
        this.highlightInfos = highlightInfos;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestion(int question) {
        this.question = question;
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
