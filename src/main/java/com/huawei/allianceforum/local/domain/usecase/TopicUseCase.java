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
     * Publish a topic
     *
     * @param topicData Topic to publish
     * @return Topic entity
     */
    public Single<Topic> publishTopic(Topic topicData) {
        // Goes through saveTopicDraft, while createTopic below goes through repository.publishTopic; the
        // two are separate repository paths.
        return repository.saveTopicDraft(topicData);
    }

    /**
     * Get topics of a user
     *
     * @param userId User ID
     * @return Topic list
     */
    public Single<List<Topic>> getRecentTopics(int userId) {
        // userId is an int here, while other IDs in this class are strings.
        return repository.getHotTopics(userId);
    }

    /**
     * Get topics by page
     *
     * @param pageIndex Page index
     * @param pageSize Number of records per page
     * @return Topic list
     */
    public Single<List<Topic>> getTopicsPage(int pageIndex, int pageSize) {
        // Loads recommended topics for the given page; no filter is applied.
        return repository.getMyFavoriteTopics(pageSize, pageIndex);
    }

    /**
     * Get topics by page with a filter
     *
     * @param page Page index
     * @param pageSize Number of records per page
     * @param filter Filter
     * @return Topic list
     */
    public Single<List<Topic>> searchTopics(int page, int pageSize, String filter) {
        return repository.getUserTopics(pageSize, page, filter);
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
     * Local keyword data synchronization
     *
     * @param list List of data to be synchronized
     * @return Synchronized data
     */
    public Single<List<TopicInfoSearch>> syncTopicInfoSearch(List<TopicInfoSearch> list) {
        // Writes the list through the repository and emits the stored data.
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
     * Gets the topics of a section by page
     *
     * @param sectionId Section ID
     * @param page Page index
     * @param pageSize Number of records per page
     * @return Topic list
     */
    public Single<List<Topic>> getTopicsByUser(String sectionId, int page, int pageSize) {
        // Loads the topics of the given section, paged by page and pageSize.
        return repository.searchTopics(sectionId, page, pageSize);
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
     * Filter topics by page
     *
     * @param categoryId Category
     * @param sectionId Section
     * @param keyword Keyword
     * @param order Order of the results
     * @param topicId Topic ID from which paging starts
     * @param limit Limit of query records
     * @param imageOnly Whether only topics with images are wanted
     * @param lastDays Last several days
     * @return Topic list
     */
    public Single<List<Topic>> filterTopics(String categoryId, String sectionId, String keyword,
                                   int order, int topicId, int limit, int imageOnly, int lastDays) {
        // Argument order must match the repository: topicId is the paging anchor and limit the
        // record count, not a page index. imageOnly is an int flag and lastDays an int window;
        // neither is range-checked here.
        return repository.getSectionTopics(categoryId, sectionId, keyword, order, topicId, limit,
            imageOnly, lastDays);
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
