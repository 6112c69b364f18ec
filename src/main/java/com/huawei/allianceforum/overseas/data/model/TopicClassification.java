/*
 * Gson model of one classification entry with its number, name, and reply and view totals; it
 * extends BaseEntity, and its JSON keys are the field names.
 */
package com.huawei.allianceforum.overseas.data.model;

import com.huawei.allianceforum.overseas.data.model.base.BaseEntity;

public class TopicClassification extends BaseEntity {
    /**
     * A numeric code kept as sent; none of its values are interpreted here.
     */
    private int classification;
    private String name;
    /**
     * Replies and views are long here, while TopicData keeps the same counts as int.
     */
    private long replies;
    private long views;


    public int getClassification() {
        return classification;
    }

    public String getName() {
        return name;
    }

    public long getReplies() {
        return replies;
    }

    public long getViews() {
        return views;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplies(long replies) {
        this.replies = replies;
    }

    public void setViews(long views) {
        this.views = views;
    }

}
