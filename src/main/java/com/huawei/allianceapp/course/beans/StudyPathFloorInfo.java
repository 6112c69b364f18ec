/*
 * Holds the study path floor's cards in one list. The getter returns the same instance that was
 * set, and it is null until setStudyPathRespList is called.
 */
package com.huawei.allianceapp.course.beans;

import java.util.List;

public class StudyPathFloorInfo {
    private List<StudyPathCardInfo> studyPathRespList;

    public List<StudyPathCardInfo> getStudyPathRespList() {
        return studyPathRespList;
    }

    public void setStudyPathRespList(List<StudyPathCardInfo> studyPathRespList) {
        this.studyPathRespList = studyPathRespList;
    }
}
