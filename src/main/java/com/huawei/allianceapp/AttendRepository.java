package com.huawei.allianceapp;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 议程能力仓库
 *
 */
public interface AttendRepository {
    /**
     * 获取 分页 议程列表
     *
     * @param eTag       eTag
     * @param lastSyncId lastSyncId
     * @param numPerPage numPerPage
     * @param startTime  startTime
     * @return Single&lt;List&lt;CachedFile&gt;&gt;
     */
    Single<List<CachedFile>> queryAttendList(int eTag, int lastSyncId, int numPerPage, String startTime);

    /**
     * 获取 议程列表 详情
     *
     * @param activityId activityId
     * @return Single&lt;CachedFile&gt;
     */
    Single<CachedFile> queryAttendDetail(String activityId);
}
