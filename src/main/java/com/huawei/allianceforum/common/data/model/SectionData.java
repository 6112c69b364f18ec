/*
 * Gson model of one forum section with its name, id, counts and zone abbreviation; the class is
 * final and has no logic beyond accessors.
 */
package com.huawei.allianceforum.common.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * SectionData
 *
 */
public final class SectionData {
    @SerializedName("name")
    private String name;

    /**
     * JSON 'postCount' is exposed as replies, so the Java name differs from the server key.
     */
    @SerializedName("postCount")
    private long replies;

    /**
     * 'fid' maps to sectionId, the same key that ForumPermissionData.SectionPermissionData uses.
     */
    @SerializedName("fid")
    private String sectionId;

    /**
     * Counts are long and are 0 when absent.
     */
    @SerializedName("views")
    private long views;

    @SerializedName("zoneAbbreviation")
    private String zoneAbbreviation;

    public String getName() {
        return name;
    }

    public long getReplies() {
        return replies;
    }

    public String getSectionId() {
        return sectionId;
    }

    public long getViews() {
        return views;
    }

    public String getZoneAbbreviation() {
        return zoneAbbreviation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplies(long replies) {
        this.replies = replies;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public void setZoneAbbreviation(String zoneAbbreviation) {
        this.zoneAbbreviation = zoneAbbreviation;
    }
}
