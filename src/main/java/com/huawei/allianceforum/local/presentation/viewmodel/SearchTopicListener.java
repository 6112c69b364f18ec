package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.huawei.allianceforum.local.data.model.TopicInfoSearch;

import java.util.List;

/**
 * 搜索话题监听
 */
public interface SearchTopicListener {
    /**
     * 搜索话题成功时的处理
     *
     * @param topicsInfoSearch 搜索出的话题列表
     */
    @UiThread
    void onSearchResult(@NonNull List<TopicInfoSearch> topicsInfoSearch);

    /**
     * 搜索话题错误时的处理
     */
    @UiThread
    void onSearchError();
}
