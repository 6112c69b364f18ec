/*
 * Groups live-course cards in one list, the level between CourseLiveFloorCardListInfo and single
 * CourseLiveFloorCardInfo entries.
 */
package com.huawei.allianceapp.course.beans;

import java.util.List;

public class CourseLiveFloorCardSummaryInfo {
    private List<CourseLiveFloorCardInfo> courseInfo;

    public List<CourseLiveFloorCardInfo> getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(List<CourseLiveFloorCardInfo> courseInfo) {
        this.courseInfo = courseInfo;
    }
}
