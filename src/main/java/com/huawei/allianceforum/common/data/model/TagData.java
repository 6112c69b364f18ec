/*
 * Gson model of a topic tag with its id, name, description and two usage counts; for both counts
 * the Java names differ from the JSON keys.
 */
package com.huawei.allianceforum.common.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * 专题标签数据结构
 *
 */
public class TagData {
    /**
     * JSON 'recentQuotes' is read into askedThisMonth; callers see the field name, while the
     * annotation matches what the server sends.
     */
    @SerializedName("recentQuotes")
    private long askedThisMonth;

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    /**
     * JSON 'quotes' is read into questions; both counts are long and are 0 when absent.
     */
    @SerializedName("quotes")
    private long questions;

    @SerializedName("tagId")
    private String tagId;

    public long getAskedThisMonth() {
        return askedThisMonth;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public long getQuestions() {
        return questions;
    }

    public String getTagId() {
        return tagId;
    }

    public void setAskedThisMonth(long askedThisMonth) {
        this.askedThisMonth = askedThisMonth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestions(long questions) {
        this.questions = questions;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
