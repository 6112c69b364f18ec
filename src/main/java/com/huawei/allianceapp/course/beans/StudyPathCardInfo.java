/*
 * Holds one study path card: its name, click link, brief and course duration, plus counts of
 * learners, stages, courses, code labs, exams and documents. Every count is stored as a String
 * rather than a number, so the caller formats or parses it and no range is checked here. All
 * fields start null and change only through their setters.
 */
package com.huawei.allianceapp.course.beans;

public class StudyPathCardInfo {
    private String name;

    private String clickLink;

    private String brief;

    /**
     * Kept as text, so the value is held exactly as given and is never summed or compared in this
     * bean.
     */
    private String studyPersonNum;

    private String stageNum;

    private String courseNum;

    /**
     * A duration held as text, not a count of time units; this bean fixes neither its unit nor its
     * format.
     */
    private String courseDuration;

    private String codeLabsNum;

    private String examNum;

    private String docNum;

    public String getBrief() {
        return brief;
    }

    public String getClickLink() {
        return clickLink;
    }

    public String getCodeLabsNum() {
        return codeLabsNum;
    }

    public String getCourseDuration() {
        return courseDuration;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getDocNum() {
        return docNum;
    }

    public String getExamNum() {
        return examNum;
    }

    public String getName() {
        return name;
    }

    public String getStageNum() {
        return stageNum;
    }

    public String getStudyPersonNum() {
        return studyPersonNum;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setClickLink(String clickLink) {
        this.clickLink = clickLink;
    }

    public void setCodeLabsNum(String codeLabsNum) {
        this.codeLabsNum = codeLabsNum;
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }

    public void setExamNum(String examNum) {
        this.examNum = examNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStageNum(String stageNum) {
        this.stageNum = stageNum;
    }

    public void setStudyPersonNum(String studyPersonNum) {
        this.studyPersonNum = studyPersonNum;
    }
}
