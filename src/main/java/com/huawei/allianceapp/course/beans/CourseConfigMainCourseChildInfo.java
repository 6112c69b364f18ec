/*
 * Carries one entry of the main-course list: its name, cover picture, language and introduction as
 * strings, plus a nested video bean. Every field starts null until its setter runs. Nothing is
 * checked or defaulted, so readers must handle missing values.
 */
package com.huawei.allianceapp.course.beans;

public class CourseConfigMainCourseChildInfo {
    /**
     * Holds the play URL and view count, and stays null until setVideoInfo is called.
     */
    private CourseConfigMainCourseChildVideoInfo videoInfo;

    private String courseName;

    private String coverPic;

    private String language;

    private String courseIntroduction;

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getLanguage() {
        return language;
    }

    public CourseConfigMainCourseChildVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVideoInfo(CourseConfigMainCourseChildVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
