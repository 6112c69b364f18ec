package com.huawei.allianceapp.course.beans;

/**
 * Body of the course page request: the language of the floors, "cn" or "en".
 */
public class CourseInformationReq {
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
