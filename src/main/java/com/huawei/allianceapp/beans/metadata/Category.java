/*
 * Enumerates the home page group names, pairing each display name with a fixed index. index()
 * returns that number rather than ordinal(), so VIDEO_CENTER gives 100 even though it is declared
 * second.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 获取首页分组列表的组名
 */
public enum Category {
    POPULAR_EVENTS("热门活动", 1),
    VIDEO_CENTER("视频中心", 100),
    DEVELOPER_INFO("开发者资讯", 101),
    HUAWEI_DEV_DAY("Huawei Developer Day", 2),
    DIGIX_GEEK("DIGIX极客", 3),
    YAOXING_PLAN("耀星计划", 4),
    OTHER_ACTIVITY("其他活动", 5);

    public String mCategoryName;

    public int index;

    Category(String categoryName, int num) {
        this.mCategoryName = categoryName;
        index = num;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public int index() {
        return index;
    }
}
