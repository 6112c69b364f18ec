package com.huawei.allianceforum.common.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;

/**
 * A topic tag: its name, description and how often topics quote it.
 */
public class Tag extends Entity {
    public String tagId;
    public String name;
    public String description;
    public long questions;
    public long askedThisMonth;

    public String getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuestions(long questions) {
        this.questions = questions;
    }

    public void setAskedThisMonth(long askedThisMonth) {
        this.askedThisMonth = askedThisMonth;
    }
}
