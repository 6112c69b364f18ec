/*
 * Pairs an int error code with the course information response it wraps. errCode reads 0 when
 * never set, and the response stays null until setCourseInformationRsp is called.
 */
package com.huawei.allianceapp.course.beans;

public class CourseTotalFloorDataInfo {
    private int errCode;

    private CourseInformationRsp courseInformationRsp;

    public CourseInformationRsp getCourseInformationRsp() {
        return courseInformationRsp;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setCourseInformationRsp(CourseInformationRsp courseInformationRsp) {
        this.courseInformationRsp = courseInformationRsp;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
