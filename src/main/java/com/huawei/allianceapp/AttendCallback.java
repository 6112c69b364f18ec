package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;

import java.util.List;

/**
 * 活动参加回调
 */
public interface AttendCallback {
    /**
     * 加载活动列表中
     */
    void onLoading();

    /**
     * 活动列表加载完成
     */
    void onLoaded();

    /**
     * 活动参加列表已加载
     *
     * @param activityInfo  活动参加信息
     * @param type          type
     * @param loadovertimes loadovertimes
     */
    void onAttendListLoaded(List<AttendActivityInfo> activityInfo, int type, long loadovertimes);

    /**
     * 刷新列表
     */
    void onRefresh();
}
