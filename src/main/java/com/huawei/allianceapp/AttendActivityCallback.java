package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;

import java.util.List;

/**
 * 获取活动列表结果回调接口
 */
public interface AttendActivityCallback {

    /**
     * 加载成功
     *
     * @param results   列表集合
     * @param totalPage 总页数
     * @param total     总条数
     */
    void onActivitiesLoaded(List<AttendActivityInfo> results, int totalPage, long total);

    /**
     * Called before a load begins.
     */
    void onLoadStarted();

    /**
     * Called when loading fails; no error detail is passed.
     */
    void onLoadFailed();
}
