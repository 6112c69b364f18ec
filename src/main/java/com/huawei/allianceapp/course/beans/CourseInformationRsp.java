/*
 * Carries a course-page response: the ordered list of floors plus a numeric return code and
 * message. retCode reads 0 and floorList null when never set, and this bean checks neither.
 */
package com.huawei.allianceapp.course.beans;

import java.util.List;

public class CourseInformationRsp {

    private List<CourseFloorListInfo> floorList;

    private int retCode;

    private String retMessage;

    public List<CourseFloorListInfo> getFloorList() {
        return floorList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setFloorList(List<CourseFloorListInfo> floorList) {
        this.floorList = floorList;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
