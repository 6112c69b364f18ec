package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.repository.TopicRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Encapsulate the topic operations into a UseCase
 *
 */
public class TopicUseCase {

    /**
     * Final public field, also returned by getRepository; every method forwards to it without
     * changing arguments or results.
     */
    public final TopicRepository repository;

    public TopicUseCase(TopicRepository repository) {
        this.repository = repository;
    }

    /**
     * Delete one or more topics
     *
     * @param topicIds IDs of the topics to delete
     * @return DeleteTopic entity
     */
    public Single<DeleteTopic> deleteTopics(String[] topicIds) {
        // No check for a null, empty or duplicate-containing array is made here.
        return repository.deleteTopics(topicIds);
    }

    /**
     * Save a topic as a draft
     *
     * @param topicData Topic to save
     * @return Topic entity
     */
    public Single<Topic> saveDraft(Topic topicData) {
        // Goes through saveTopicDraft, while createTopic below goes through repository.publishTopic; the
        // two are separate repository paths.
        return repository.saveTopicDraft(topicData);
    }

    /**
     * Get hot topics
     *
     * @param count Number of topics
     * @return Topic list
     */
    public Single<List<Topic>> getHotTopics(int count) {
        // count is sent as the page size of the hot topic request.
        return repository.getHotTopics(count);
    }

    /**
     * Get my favourite topics by page
     *
     * @param pageIndex Page index
     * @param pageSize Number of records per page
     * @return Topic list
     */
    public Single<List<Topic>> getFavoriteTopics(int pageIndex, int pageSize) {
        // Loads the user's favourite topics for the given page; no filter is applied.
        return repository.getMyFavoriteTopics(pageSize, pageIndex);
    }

    /**
     * Get topics of a user by page
     *
     * @param page Page index
     * @param pageSize Number of records per page
     * @param userId User ID
     * @return Topic list
     */
    public Single<List<Topic>> getUserTopics(int page, int pageSize, String userId) {
        return repository.getUserTopics(pageSize, page, userId);
    }

    /**
     * Get a topic
     *
     * @param topicId Topic ID
     * @return Topic entity
     */
    public Single<Topic> getTopic(String topicId) {
        return repository.getTopicWithClasses(topicId);
    }

    /**
     * Get the topic information (likes, views, replies and so on) of the searched topics
     *
     * @param list Searched topics, whose ids are read from their URLs
     * @return The same list with the topic information filled in
     */
    public Single<List<TopicInfoSearch>> getTopicInfoForSearch(List<TopicInfoSearch> list) {
        // The repository fills the topic information into the given list and emits it.
        return repository.getTopicsBySearchInfos(list);
    }

    /**
     * Upload an image
     *
     * @param imgPath Image path
     * @return UploadImage entity
     */
    public Single<UploadImage> uploadImage(String imgPath) {
        // imgPath is passed as a plain string; the file is not opened or checked here.
        return repository.uploadImage(imgPath);
    }

    /**
     * Searches topics by keyword, by page
     *
     * @param keyword Search keyword
     * @param page Page index
     * @param pageSize Number of records per page
     * @return Topic list
     */
    public Single<List<Topic>> searchTopics(String keyword, int page, int pageSize) {
        // Loads the topics matching the given keyword, paged by page and pageSize.
        return repository.searchTopics(keyword, page, pageSize);
    }


    /**
     * Query the local keyword data
     *
     * @param query Keyword to query
     * @return Matching keyword data
     */
    public Single<List<TopicInfoSearch>> getTopicInfoSearch(String query) {
        return repository.searchTopicInfos(query);
    }

    /**
     * Create a new topic
     *
     * @param topic New topic
     * @return Topic entity
     */
    public Single<Topic> createTopic(Topic topic) {
        return repository.publishTopic(topic);
    }

    /**
     * Gets the topics of a section by page
     *
     * @param sectionId Section ID, or null to filter by digest, recommend and isNeedTop
     * @param filterCondition Filter condition
     * @param topicFilter Topic filter
     * @param digest Digest flag
     * @param recommend Recommend flag
     * @param isNeedTop Whether top topics are wanted
     * @param pageSize Number of records per page
     * @param pageIndex Page index
     * @return Topic list
     */
    public Single<List<Topic>> getSectionTopics(String sectionId, String filterCondition, String topicFilter,
                                   int digest, int recommend, int isNeedTop, int pageSize, int pageIndex) {
        // Arguments are passed on in the repository's order; none is range-checked here.
        return repository.getSectionTopics(sectionId, filterCondition, topicFilter, digest, recommend, isNeedTop,
            pageSize, pageIndex);
    }

    /**
     * Update topic
     *
     * @param topic Topic to update
     * @return Updated topic entity
     */
    public Single<Topic> updateTopic(Topic topic) {
        return repository.editTopic(topic);
    }

    public TopicRepository getRepository() {
        return repository;
    }
}
