/*
 * Holds one live-course card: cover picture, click link, name, description, live status, and begin
 * and end times. Every field is a String, including the status and both times, so any parsing or
 * comparison of them happens outside this bean.
 */
package com.huawei.allianceapp.course.beans;

public class CourseLiveFloorCardInfo {
    private String coverPic;

    private String clickLink;

    private String courseName;

    private String courseDesc;

    /**
     * Kept as raw text, and no set of allowed values is enforced here.
     */
    private String liveCourseStatus;

    /**
     * The begin and end times stay in whatever text form they were set, and their order is not
     * checked.
     */
    private String liveBeginTime;

    private String liveEndTime;

    public String getClickLink() {
        return clickLink;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getLiveBeginTime() {
        return liveBeginTime;
    }

    public String getLiveCourseStatus() {
        return liveCourseStatus;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setClickLink(String clickLink) {
        this.clickLink = clickLink;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setLiveBeginTime(String liveBeginTime) {
        this.liveBeginTime = liveBeginTime;
    }

    public void setLiveCourseStatus(String liveCourseStatus) {
        this.liveCourseStatus = liveCourseStatus;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }
}
