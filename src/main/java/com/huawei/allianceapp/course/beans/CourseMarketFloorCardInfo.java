package com.huawei.allianceapp.course.beans;

/**
 * One label and value pair of a course market card, such as "picture" and its address; a card is
 * a list of such pairs.
 */
public class CourseMarketFloorCardInfo {
    private String label;

    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
