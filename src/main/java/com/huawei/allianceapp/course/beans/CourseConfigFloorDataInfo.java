/*
 * Wraps the main-course block of a configured course floor as one bean, null until setMainCourse
 * is called.
 */
package com.huawei.allianceapp.course.beans;

public class CourseConfigFloorDataInfo {
    private CourseConfigMainCourseInfo mainCourse;

    public CourseConfigMainCourseInfo getMainCourse() {
        return mainCourse;
    }

    public void setMainCourse(CourseConfigMainCourseInfo mainCourse) {
        this.mainCourse = mainCourse;
    }
}
