package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.VideoCategory;

import java.util.List;

/**
 * Result of HomeApiClient.getVideoCategories, delivered on the main thread: the academy's video
 * categories, or the error code when the request failed.
 */
public interface VideoCategoryCallback {
    void onSuccess(List<VideoCategory> videoList);

    void onFailure(int errorCode);
}
