/*
 * Describes a forum section for display: name, description, image, a zone abbreviation, and view
 * and reply counters.
 */
package com.huawei.allianceforum.common.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;

public class Section extends Entity {
    public String name;
    public String description;
    /**
     * Counters are long and start at 0; the setters accept any value, including negatives.
     */
    public long views;
    public long replies;
    public String imageUrl;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The argument is named iconUrl but is stored in imageUrl, which getImageUrl returns.
     */
    public void setImageUrl(String iconUrl) {
        this.imageUrl = iconUrl;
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

    /**
     * Stored and returned as given; nothing in this class derives it from name.
     */
    public String zoneAbbreviation;

    public String getZoneAbbreviation() {
        return zoneAbbreviation;
    }

    public void setZoneAbbreviation(String zoneAbbreviation) {
        this.zoneAbbreviation = zoneAbbreviation;
    }
}
