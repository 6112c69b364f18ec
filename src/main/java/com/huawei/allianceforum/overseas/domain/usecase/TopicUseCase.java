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
     * Method for obtaining the topic list
     *
     * @param page    page sequence number
     * @param size    page size
     * @param sectionGroupId section group ID
     * @return topic list {@link Topic}
     */
    public Single<List<Topic>> getTopics(int page, int size, String sectionGroupId) {
        // Page, size and section group ID are forwarded unchanged. The repository receives the
        // group ID as its sectionId.
        return repository.getTopics(page, size, sectionGroupId);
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
     * @param input         input
     * @param orderBy       sorting condition
     * @param classification topic classification
     * @param page specifies the page number.
     * @param size number of pages.
     * @return list of optional topics {@link Topic}
     */
    public Single<List<Topic>> searchTopics(String input, String orderBy, String classification, int page, int size) {
        return repository.searchTopics(input, orderBy, classification, page, size);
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
     * Obtaining Topic Interaction Information
     *
     * @param authorId topic ID
     * @return topic interaction status
     */
    public Single<TopicInteraction> getTopicInteractionStatus(String authorId) {
        // Whatever the parameter is named, the value reaches the repository as the topic ID.
        return repository.getTopicInteractionStatus(authorId);
    }

    /**
     * set whether a topic is a favorite
     *
     * @param topicId    topic ID
     * @param aggregated whether the topic is a favorite
     * @return the Like operation is successful
     */
    public Single<Boolean> setTopicFavorite(String topicId, boolean aggregated) {
        // The boolean is the favorite flag. true asks to mark the topic, false to unmark it.
        return repository.setTopicFavorite(topicId, aggregated);
    }

    /**
     * save the topic draft box to the local cache
     *
     * @param fieldsValue local topic draft
     * @param topicStatus description
     * @param isDraft     tag list
     * @return saved topic draft
     */
    public Single<LocalTopicDraft> saveTopicDraft(LocalTopicDraft fieldsValue, String topicStatus, String[] isDraft) {
        // Forwarded in order as the draft, the description and the tag array.
        return repository.saveTopicDraft(fieldsValue, topicStatus, isDraft);
    }

    /**
     * update topic
     *
     * @param topicId        topic ID
     * @param sectionGroupId sub-topic ID
     * @param title          topic title
     * @param description    description
     * @param classification topic classification
     * @param tags           tag list
     * @return update topic
     */
    public Single<SendTopic> updateTopic(String topicId, int sectionGroupId, String title, String description, String classification, String[] tags) {
        // All six values go to the repository unchanged. No field is checked or trimmed here.
        return repository.updateTopic(topicId, sectionGroupId, title, description, classification, tags);
    }

    /**
     * obtains the interaction information of a topic.
     *
     * @param serverMode topic ID
     * @return the topic interaction information
     */
    public Single<TopicInteraction> getTopicInteraction(String serverMode) {
        // The argument reaches the repository as the topic ID.
        return repository.getTopicInteraction(serverMode);
    }

    /**
     * Upload an image
     *
     * @param filterStartTime file path
     * @return uploaded status
     */
    public Single<UploadImage> uploadImage(String filterStartTime) {
        // The argument reaches the repository as the path of the file to upload.
        return repository.uploadImage(filterStartTime);
    }

    /**
     * send topics
     *
     * @param title          topic title
     * @param sectionGroupId sub-topic ID
     * @param description    description
     * @param completer      completer
     * @param classification topic classification
     * @param tags           tag list
     * @return sent topic {@link SendTopic}
     */
    public Single<SendTopic> sendTopic(String title, int sectionGroupId, String description, String completer, String classification, String[] tags) {
        // Every field is forwarded unchanged. An empty title or tag array is not rejected here.
        return repository.sendTopic(title, sectionGroupId, description, completer, classification, tags);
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
     * hide topics list
     *
     * @param ids topic IDs
     * @return whether the topics are hidden
     */
    public Single<Boolean> hideTopics(String[] ids) {
        // The whole array is sent in one call, and one Boolean comes back for all IDs together.
        return repository.hideTopics(ids);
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
