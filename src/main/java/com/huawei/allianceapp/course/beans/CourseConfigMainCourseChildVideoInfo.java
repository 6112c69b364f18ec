/*
 * Holds the video of a main-course entry, its play URL and view count. The count is an int that
 * reads 0 when never set.
 */
package com.huawei.allianceapp.course.beans;

public class CourseConfigMainCourseChildVideoInfo {
    private int viewTimes;

    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }
}
