/*
 * Holds a market floor's cards as a list of lists. Each inner list is one group, and groups may
 * differ in size.
 */
package com.huawei.allianceapp.course.beans;

import java.util.List;

public class CourseMarketFloorDataInfo {
    private List<List<CourseMarketFloorCardInfo>> content;

    public List<List<CourseMarketFloorCardInfo>> getContent() {
        return content;
    }

    public void setContent(List<List<CourseMarketFloorCardInfo>> content) {
        this.content = content;
    }
}
