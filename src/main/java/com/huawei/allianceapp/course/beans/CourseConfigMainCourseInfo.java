/*
 * Holds the ordered main-course entries. The getter returns the stored list itself, so callers
 * share that instance, and it is null until set.
 */
package com.huawei.allianceapp.course.beans;

import java.util.List;

public class CourseConfigMainCourseInfo {
    private List<CourseConfigMainCourseChildInfo> courseList;

    public List<CourseConfigMainCourseChildInfo> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseConfigMainCourseChildInfo> courseList) {
        this.courseList = courseList;
    }
}
