/*
 * Holds a forum tag whose id lives in the inherited Entity id field, so getTagId and setTagId read
 * and write the same value as getId and setId. The other fields are plain values filled through
 * setters, and equality and hashing use only id and name.
 */
package com.huawei.allianceforum.common.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;

import java.util.Objects;

/**
 * A topic tag: its name, description and how often topics quote it.
 */
public class Tag extends Entity {
    public String name;
    public String description;
    public long questions;
    public long askedThisMonth;

    public String getTagId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setTagId(String tagId) {
        this.id = tagId;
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

    public String getDescription() {
        return description;
    }

    public long getQuestions() {
        return questions;
    }

    public long getAskedThisMonth() {
        return askedThisMonth;
    }

    /**
     * Tags are equal by id and name, so a selection restored from JSON matches the loaded tags.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means an instance of a Tag subclass
        // never equals a plain Tag.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Tag that = (Tag) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so tags that are equal always give the
        // same hash code in sets and maps.
        return Objects.hash(id, name);
    }
}
