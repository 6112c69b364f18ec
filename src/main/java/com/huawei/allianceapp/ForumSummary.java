/*
 * Holds a forum summary's subtitle, update time, name, reply count and view count as plain fields
 * with getters and setters, on top of BaseBean.
 */
package com.huawei.allianceapp;

public class ForumSummary extends BaseBean {
    public String subtitle;

    public String updateTime;

    public String name;

    /**
     * Both counts are longs, so they default to zero until set.
     */
    public long replies;

    public long views;

    public String getSubtitle() {
        return subtitle;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getName() {
        return name;
    }

    public long getReplies() {
        return replies;
    }

    public long getViews() {
        return views;
    }

    public void setSubtitle(String s) {
        subtitle = s;
    }

    public void setUpdateTime(String s) {
        updateTime = s;
    }

    public void setName(String s) {
        name = s;
    }

    public void setReplies(long r) {
        replies = r;
    }

    public void setViews(long v) {
        views = v;
    }
}
