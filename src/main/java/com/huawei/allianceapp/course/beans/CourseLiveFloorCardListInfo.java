/*
 * Wraps the list of live-course summary groups, and each summary in turn holds its own list of
 * cards.
 */
package com.huawei.allianceapp.course.beans;

import java.util.List;

public class CourseLiveFloorCardListInfo {
    private List<CourseLiveFloorCardSummaryInfo> list;

    public List<CourseLiveFloorCardSummaryInfo> getList() {
        return list;
    }

    public void setList(List<CourseLiveFloorCardSummaryInfo> list) {
        this.list = list;
    }
}
