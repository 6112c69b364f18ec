/*
 * Declares the asynchronous topic operations the domain layer uses: paged listings, searches,
 * publishing, editing and draft saving, image upload, deletion, favourites, and post actions that
 * emit a TopicInteraction. Topic relies on it for favouriting, and TopicInteraction relies on it
 * for adopting, recommending, liking and unliking.
 */
package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.model.TopicInteraction;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Topic repository.
 */
public interface TopicRepository {
    Single<TopicInteraction> adoptPost(String pid);

    /**
     * The page size comes before the page index here, but after it in searchTopics.
     */
    Single<List<Topic>> getUserTopics(int pageSize, int pageIndex, String uid);

    Single<TopicInteraction> likePost(String pid);

    Single<List<Topic>> getHotTopics(int pageSize);

    Single<Boolean> unfavoriteTopic(String tid);

    /**
     * This takes an array of ids and returns a DeleteTopic, while unfavoriteTopic takes one id and
     * returns a Boolean.
     */
    Single<DeleteTopic> deleteTopics(String[] idList);

    Single<UploadImage> uploadImage(String imagePath);

    Single<List<TopicInfoSearch>> getTopicsBySearchInfos(List<TopicInfoSearch> inputInfoList);

    Single<List<Topic>> searchTopics(String topicFilter, int pageIndex, int pageSize);

    Single<Topic> publishTopic(Topic topic);

    /**
     * Topic.favoriteTopic calls this with its own topicId; unfavoriteTopic is the reverse
     * operation.
     */
    Single<Boolean> favoriteTopic(String topicId);

    Single<TopicInteraction> unlikePost(String pid);

    Single<List<Topic>> getMyFavoriteTopics(int pageSize, int pageIndex);

    /**
     * The three int flags digest, recommend and isNeedTop sit between the filter strings and the
     * paging pair, which comes last with size before index.
     */
    Single<List<Topic>> getSectionTopics(String sectionId, String filterCondition, String topicFilter,
            int digest, int recommend, int isNeedTop, int pageSize, int pageIndex);

    Single<Topic> editTopic(Topic topic);

    Single<List<TopicInfoSearch>> searchTopicInfos(String keyWord);

    Single<Topic> getTopicWithClasses(String tid);

    Single<Topic> saveTopicDraft(Topic topic);

    Single<TopicInteraction> recommendPost(String pid);
}
