/*
 * Top wrapper of a live floor's data; its value field leads to the summary groups.
 */
package com.huawei.allianceapp.course.beans;

public class CourseLiveFloorDataInfo {
    private CourseLiveFloorCardListInfo value;

    public CourseLiveFloorCardListInfo getValue() {
        return value;
    }

    public void setValue(CourseLiveFloorCardListInfo value) {
        this.value = value;
    }
}
