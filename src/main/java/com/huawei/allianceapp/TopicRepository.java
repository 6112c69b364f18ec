/*
 * Thin repository in which each data method forwards its arguments unchanged to the given
 * TopicDataSource and returns that source's AsyncResult. It adds no caching, mapping or state of
 * its own.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.data.model.TopicInfoSearch;

import java.util.List;

public class TopicRepository {
    public final TopicDataSource service;

    public TopicRepository(TopicDataSource service) {
        this.service = service;
    }

    public AsyncResult<TopicDeletionStatus> fetchByIds(String[] ids) {
        return this.service.fetchByIds(ids);
    }

    /**
     * update forwards to savePost, while save goes to createPost and create goes to updatePost, so
     * the data source method decides the effect.
     */
    public AsyncResult<ContentItem> update(ContentItem contentItem) {
        return this.service.savePost(contentItem);
    }

    /**
     * The single int is passed to fetchBanners.
     */
    public AsyncResult<List<ContentItem>> fetchPage(int i) {
        return this.service.fetchBanners(i);
    }
    public AsyncResult<List<ContentItem>> fetchRange(int i, int i2) {
        return this.service.fetchPostList(i, i2);
    }

    public AsyncResult<List<ContentItem>> search(int i, int i2, String str) {
        return this.service.searchTopics(i, i2, str);
    }

    /**
     * fetchByKey forwards to fetchDraft.
     */
    public AsyncResult<ContentItem> fetchByKey(String str) {
        return this.service.fetchDraft(str);
    }

    /**
     * The list is forwarded to saveSearchHistory, and the returned list comes from that call.
     */
    public AsyncResult<List<TopicInfoSearch>> fetchTopicInfo(List<TopicInfoSearch> list) {
        return this.service.saveSearchHistory(list);
    }

    public AsyncResult<List<ContentItem>> fetchFiltered(String str, String str2, String str3, int i, int i2, int i3, int i4, int i5) {
        return this.service.filterPosts(str, str2, str3, i, i2, i3, i4, i5);
    }

    public TopicDataSource getService() {
        return this.service;
    }

    public AsyncResult<ContentItem> save(ContentItem contentItem) {
        return this.service.createPost(contentItem);
    }

    public AsyncResult<List<TopicInfoSearch>> searchTopicInfo(String str) {
        return this.service.fetchSearchHistory(str);
    }

    public AsyncResult<List<ContentItem>> fetchByName(String str, int i, int i2) {
        return this.service.searchPosts(str, i, i2);
    }

    public AsyncResult<ContentItem> create(ContentItem contentItem) {
        return this.service.updatePost(contentItem);
    }

    /**
     * fetchStatus forwards to fetchUserInfo and returns its ImageResult.
     */
    public AsyncResult<ImageResult> fetchStatus(String str) {
        return this.service.fetchUserInfo(str);
    }
}
