/*
 * Carries a list of course ID strings and an int per-page record count, with getters and setters
 * that pass values through.
 */
package com.huawei.allianceapp.beans.http;

import java.util.List;

/**
 * 获取视频详情
 *
 */
public class GetVideosDetailReq {
    public List<String> courseIds;
    /**
     * Primitive int, so it reads 0 if never set, while the list stays null until set.
     */
    public int perPageRecords;

    public List<String> getCourseIds() {
        return courseIds;
    }

    public int getPerPageRecords() {
        return perPageRecords;
    }

    public void setCourseIds(List<String> courseIds) {
        this.courseIds = courseIds;
    }

    public void setPerPageRecords(int perPageRecords) {
        this.perPageRecords = perPageRecords;
    }
}
