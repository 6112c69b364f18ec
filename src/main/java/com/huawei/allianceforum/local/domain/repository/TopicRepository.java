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
    Single<TopicInteraction> loadTopicInteraction(String topicId);

    /**
     * The paging arguments come before section here, but after it in loadTopicsBySection.
     */
    Single<List<Topic>> loadTopicPage(int pageIndex, int pageSize, String section);

    Single<TopicInteraction> loadTopicStatus(String topicId);

    Single<List<Topic>> loadTopicsByUser(int type);

    Single<Boolean> deleteTopic(String topicId);

    /**
     * This takes an array of ids and returns a DeleteTopic, while deleteTopic takes one id and
     * returns a Boolean.
     */
    Single<DeleteTopic> deleteTopics(String[] idList);

    Single<UploadImage> uploadImage(String fileSize);

    Single<List<TopicInfoSearch>> saveTopicInfos(List<TopicInfoSearch> searchInfos);

    Single<List<Topic>> loadTopicsBySection(String section, int pageIndex, int pageSize);

    Single<Topic> createTopic(Topic topic);

    Single<Boolean> likeTopic(String topicId);

    Single<TopicInteraction> refreshTopicInteraction(String topicId);

    Single<List<Topic>> loadRecommendedTopics(int pageIndex, int pageSize);

    /**
     * There are eight positional parameters, five of them int, so swapping any two of the ints
     * still compiles.
     */
    Single<List<Topic>> searchTopics(String keyword, String author, String section, int pageIndex,
            int pageSize, int searchRange, int order, int timeScene);

    Single<Topic> updateTopic(Topic topic);

    Single<List<TopicInfoSearch>> searchTopicInfos(String topicId);

    Single<Topic> loadTopic(String topicId);

    Single<Topic> saveTopic(Topic topic);

    Single<TopicInteraction> loadLocalTopicInteraction(String topicId);
}
