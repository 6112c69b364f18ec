/*
 * Declares the asynchronous operations for forum topics and posts, each returning an RxJava
 * Single. These cover topic lookups and status, post creation, update, saving and drafts, search
 * history, follow checks, banners, and paged or filtered post and topic searches. Only parameter
 * and result types are fixed here.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface TopicRepository2 {

    Single<PagedDataState> fetchTopic(String id);

    Single<PagedDataState> fetchTopicDetail(String topicId);

    Single<PagedDataState> fetchTopicStatus(String topicId);

    Single<TopicDeletionStatus> fetchByIds(String topicIds[]);

    Single<UploadImage> fetchUserInfo(String postSeqId);

    Single<PagedDataState> fetchPostDetail(String postSeqId);

    Single<List<TopicInfoSearch>> fetchSearchHistory(String id);

    Single<Boolean> checkFollowed(String topicId);

    Single<List<TopicInfoSearch>> saveSearchHistory(List<TopicInfoSearch> searches);

    Single<ContentItem> createPost(ContentItem post);

    Single<ContentItem> updatePost(ContentItem post);










    Single<ContentItem> savePost(ContentItem post);

    Single<Boolean> deleteTopic(String topicId);

    Single<ContentItem> fetchDraft(String seqId);










    Single<List<ContentItem>> fetchBanners(int topicId);

    Single<List<ContentItem>> searchPosts(String keyword,int topicId,int payMethodId);

    /**
     * Page size comes before offset here, the reverse of filterPosts' pageIndex then pageSize
     * order, so swapped int arguments still compile.
     */
    Single<List<ContentItem>> fetchPostList(int pageSize,int pageOffset);

    Single<List<ContentItem>> searchTopics(int topicId,int keywordId,String appId);

    Single<List<ContentItem>> filterPosts(String bbrId, String appId, String w3Accounts,
                                          int topicId, int payMethodId, int filterType,
                                          int pageIndex, int pageSize);


}
