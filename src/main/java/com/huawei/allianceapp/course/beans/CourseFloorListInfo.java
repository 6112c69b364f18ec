package com.huawei.allianceapp.course.beans;

import com.huawei.allianceapp.JsonData;
import com.huawei.allianceapp.SerializedKey;

/**
 * One floor of the course page as received, with its type, title, link and raw data.
 */
public class CourseFloorListInfo {
    private String floorName;

    private String floorType;

    private JsonData floorData;

    /**
     * The serialized key is all lower case, unlike the field name.
     */
    @SerializedKey("morelink")
    private String moreLink;

    /**
     * Typed as Object, so readers must cast it to the bean they expect.
     */
    private Object realFloorData;

    public JsonData getFloorData() {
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

    public void setFloorData(JsonData floorData) {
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
