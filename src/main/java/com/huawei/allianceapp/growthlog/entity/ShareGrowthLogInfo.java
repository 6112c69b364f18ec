/*
 * Holds one shared growth-log entry as a plain mutable bean: an id, a numeric level, a title and a
 * list of GrowthLogIndex entries. Each field has a getter and setter with no validation, and the
 * list reference is stored and returned exactly as given.
 */
package com.huawei.allianceapp.growthlog.entity;

import java.util.List;

/**
 * 分享日志结构
 */
public class ShareGrowthLogInfo {
    private String id;
    private int level;
    private String title;
    private List<GrowthLogIndex> indexList;

    public String getId() {
        return id;
    }

    public List<GrowthLogIndex> getIndexList() {
        return indexList;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexList(List<GrowthLogIndex> indexList) {
        this.indexList = indexList;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
