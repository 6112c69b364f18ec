package com.huawei.allianceforum.overseas.domain.usecase;

import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.model.TopicDetail;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceforum.overseas.domain.model.TopicTitle;
import com.huawei.allianceforum.overseas.domain.repository.TopicRepository;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * TopicUseCase
 */
public final class TopicUseCase {
    /**
     * Fixed value sent as the aggregated argument on every topic detail request. Callers of
     * getTopicDetail cannot choose it.
     */
    private final static String AGGREGATED = "test";

    /**
     * Public and not final. getRepository exposes this same instance for operations that have no
     * method of their own here.
     */
    public TopicRepository repository;

    /**
     * TopicUseCase
     *
     * @param repository TopicRepository
     */
    public TopicUseCase(TopicRepository repository) {
        this.repository = repository;
    }

    /**
     * Method for obtaining the topics posted by a user
     *
     * @param pageSize  page size
     * @param pageIndex page number
     * @param desUid    user whose topics are listed
     * @return topic list {@link Topic}
     */
    public Single<List<Topic>> getPersonalTopics(int pageSize, int pageIndex, String desUid) {
        // Page size, page number and user ID are forwarded unchanged.
        return repository.getPersonalTopics(pageSize, pageIndex, desUid);
    }

    /**
     * Favourite topics.
     *
     * @param pageSize  page size
     * @param pageIndex page number
     * @param desUid    user whose favourite topics are listed
     * @return favourite topics.
     */
    public Single<List<Topic>> getFavoriteTopics(int pageSize, int pageIndex, String desUid) {
        return repository.getFavoriteTopics(pageSize, pageIndex, desUid);
    }

    /**
     * Method for obtaining the topic details
     *
     * @param id topic ID
     * @return topic detail {@link TopicDetail}
     */
    public Single<TopicDetail> getTopicDetail(String id) {
        // Only the topic ID comes from the caller. The aggregated argument is always AGGREGATED.
        return repository.getTopicDetail(id, AGGREGATED);
    }

    /**
     * topicInfoAggregateSearch
     *
     * @param query search text
     * @return topic information list {@link TopicInfoAggregateSearch}
     */
    public Single<List<TopicInfoAggregateSearch>> getTopicInfoAggregate(String query) {
        return repository.getTopicInfoAggregate(query);
    }

    /**
     * search for topics.
     *
     * @param ids list of topics to be searched for
     * @return list of optional topics {@link TopicInfoAggregateSearch}
     */
    public Single<List<TopicInfoAggregateSearch>> searchTopicInfo(List<TopicInfoAggregateSearch> ids) {
        // The list is handed over as is. This class neither copies it nor checks it for null or
        // emptiness.
        return repository.searchTopicInfo(ids);
    }

    /**
     * search for topics
     *
     * @param fid           forum ID
     * @param topicScope    request type
     * @param tagId         tag ID
     * @param pageSize number of items per page.
     * @param pageIndex specifies the page number.
     * @return list of optional topics {@link Topic}
     */
    public Single<List<Topic>> searchTopics(String fid, String topicScope, String tagId, int pageSize, int pageIndex) {
        return repository.searchTopics(fid, topicScope, tagId, pageSize, pageIndex);
    }

    /**
     * Obtain topic title information.
     *
     * @param topicIds topic ID list
     * @return Topic title information list{@link TopicTitle}
     */
    public Single<List<TopicTitle>> getTopicTitles(String[] topicIds) {
        // All IDs go to the repository in one request rather than one call per ID.
        return repository.getTopicTitles(topicIds);
    }

    /**
     * TopicRepository
     *
     * @return TopicRepository
     */
    public TopicRepository getRepository() {
        return repository;
    }

    /**
     * Unlike a topic
     *
     * @param postId post ID of the topic
     * @return topic interaction status
     */
    public Single<TopicInteraction> unlikeTopic(String postId) {
        return repository.unlikeTopic(postId);
    }

    /**
     * mark or unmark a post as solving the question
     *
     * @param postId post ID
     * @param solved whether the post is marked as solving
     * @return the mark operation is successful
     */
    public Single<Boolean> markSolved(String postId, boolean solved) {
        // true asks to mark the post, false to unmark it.
        return repository.markSolved(postId, solved);
    }

    /**
     * save the topic draft box to the local cache
     *
     * @param draft     local topic draft
     * @param topicId   topic ID
     * @param topicTags tag list
     * @return saved topic draft
     */
    public Single<LocalTopicDraft> saveTopicDraft(LocalTopicDraft draft, String topicId, String[] topicTags) {
        // Forwarded in order as the draft, the topic ID and the tag array.
        return repository.saveTopicDraft(draft, topicId, topicTags);
    }

    /**
     * update topic
     *
     * @param topicId        topic ID
     * @param topicClassification topic classification
     * @param sectionId      section ID
     * @param title          topic title
     * @param content        topic content
     * @param topicTags      tag list
     * @return update topic
     */
    public Single<SendTopic> updateTopic(String topicId, int topicClassification, String sectionId, String title, String content, String[] topicTags) {
        // All six values go to the repository unchanged. No field is checked or trimmed here.
        return repository.updateTopic(topicId, topicClassification, sectionId, title, content, topicTags);
    }

    /**
     * likes a topic.
     *
     * @param postId post ID of the topic
     * @return the topic interaction information
     */
    public Single<TopicInteraction> likeTopic(String postId) {
        return repository.likeTopic(postId);
    }

    /**
     * Upload an image
     *
     * @param filePath file path
     * @return uploaded status
     */
    public Single<UploadImage> uploadImage(String filePath) {
        // The argument reaches the repository as the path of the file to upload.
        return repository.uploadImage(filePath);
    }

    /**
     * send topics
     *
     * @param topicId        topic ID
     * @param topicClassification topic classification
     * @param sectionId      section ID
     * @param title          topic title
     * @param content        topic content
     * @param topicTags      tag list
     * @return sent topic {@link SendTopic}
     */
    public Single<SendTopic> sendTopic(String topicId, int topicClassification, String sectionId, String title, String content, String[] topicTags) {
        // Every field is forwarded unchanged. An empty title or tag array is not rejected here.
        return repository.sendTopic(topicId, topicClassification, sectionId, title, content, topicTags);
    }

    /**
     * Delete a topic
     *
     * @param topicId topic ID
     * @return whether the topic is deleted
     */
    public Single<Boolean> deleteTopic(String topicId) {
        return repository.deleteTopic(topicId);
    }

    /**
     * remove topics from the favorites
     *
     * @param ids topic IDs
     * @return whether the topics are removed from the favorites
     */
    public Single<Boolean> unfavoriteTopics(String[] ids) {
        // The whole array is sent in one call, and one Boolean comes back for all IDs together.
        return repository.unfavoriteTopics(ids);
    }

    /**
     * add a topic to the favorites
     *
     * @param topicId topic ID
     * @return whether the topic is now a favorite
     */
    public Single<Boolean> favoriteTopic(String topicId) {
        return repository.favoriteTopic(topicId);
    }

    /**
     * deleting topics list
     *
     * @param ids topic IDs
     * @return deleting topics list
     */
    public Single<DeleteTopic> deleteTopics(String[] ids) {
        // Also sends the whole array in one call, but the result is a DeleteTopic rather than a
        // Boolean.
        return repository.deleteTopics(ids);
    }
}
