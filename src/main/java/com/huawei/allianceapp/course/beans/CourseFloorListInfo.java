/*
 * Describes one floor of the course page: its name, type, an optional more link and its data.
 * floorData keeps the raw Gson JsonElement, so its shape can differ from floor to floor.
 * realFloorData is an untyped Object slot set separately through setRealFloorData, and nothing in
 * this bean links it to floorData.
 */
package com.huawei.allianceapp.course.beans;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class CourseFloorListInfo {
    private String floorName;

    private String floorType;

    private JsonElement floorData;

    /**
     * Gson maps this field to the JSON key morelink rather than to the field name.
     */
    @SerializedName("morelink")
    private String moreLink;

    private Object realFloorData;

    public JsonElement getFloorData() {
        return floorData;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorType() {
        return floorType;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public Object getRealFloorData() {
        return realFloorData;
    }

    public void setFloorData(JsonElement floorData) {
        this.floorData = floorData;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public void setRealFloorData(Object realFloorData) {
        this.realFloorData = realFloorData;
    }
}
