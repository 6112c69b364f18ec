package com.huawei.allianceforum.overseas.domain.repository;

import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.model.TopicDetail;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceforum.overseas.domain.model.TopicTitle;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * topic interface class
 */
public interface TopicRepository {
    /**
     * topics posted by a user
     *
     * @param pageSize page size
     * @param pageIndex page number
     * @param desUid user whose topics are listed
     * @return list of extended topics {@link Topic}
     */
    Single<List<Topic>> getPersonalTopics(int pageSize, int pageIndex, String desUid);

    /**
     * @param pageSize page size
     * @param pageIndex page number
     * @param desUid user whose favourite topics are listed
     * @return list of favourite topics {@link Topic}
     */
    Single<List<Topic>> getFavoriteTopics(int pageSize, int pageIndex, String desUid);

    /**
     * get topic detail information
     *
     * @param topicId    topicId
     * @param fid fid
     * @return topic detail information {@link TopicDetail}
     */
    Single<TopicDetail> getTopicDetail(String topicId, String fid);

    /**
     * Search for topics
     *
     * @param query search text
     * @return list of Topic Information {@link  TopicInfoAggregateSearch}
     */
    Single<List<TopicInfoAggregateSearch>> getTopicInfoAggregate(String query);

    /**
     * Search for topics
     *
     * @param topicIds Topic ID List
     * @return list of Topic Information {@link  TopicInfoAggregateSearch}
     */
    Single<List<TopicInfoAggregateSearch>> searchTopicInfo(List<TopicInfoAggregateSearch> topicIds);

    /**
     * Search for topics
     *
     * @param fid forum ID
     * @param topicScope request type
     * @param tagId tag ID
     * @param pageSize number of items per page
     * @param pageIndex page number
     * @return topic title information list {@link Topic}
     */
    Single<List<Topic>> searchTopics(String fid, String topicScope, String tagId, int pageSize, int pageIndex);

    /**
     * Obtain topic title information
     *
     * @param topicIds topic ID list
     * @return topic title information list {@link TopicTitle}
     */
    Single<List<TopicTitle>> getTopicTitles(String[] topicIds);

    /**
     * Uploading a topic saves the topic list to the local cache
     *
     * @param localTopicDraft local topic cache
     * @param topicId         topic ID
     * @param topicTags       tag list
     * @return topic local cache {@link LocalTopicDraft}
     */
    Single<LocalTopicDraft> saveTopicDraft(LocalTopicDraft localTopicDraft, String topicId, String[] topicTags);

    /**
     * Mark or unmark a post as solving the question
     *
     * @param postId post ID
     * @param solved   whether the post is marked as solving
     * @return operation successful {@link Boolean}
     */
    Single<Boolean> markSolved(String postId, boolean solved);

    /**
     * Like a topic
     *
     * @param postId post ID of the topic
     * @return topic interaction {@link TopicInteraction}
     */
    Single<TopicInteraction> likeTopic(String postId);
    /**
     * Unlike a topic
     *
     * @param postId post ID of the topic
     * @return topic interaction {@link TopicInteraction}
     */
    Single<TopicInteraction> unlikeTopic(String postId);

    /**
     * Send topic
     *
     * @param topicId        topic ID
     * @param topicClassification topic classification
     * @param sectionId      section ID
     * @param title          topic title
     * @param content        topic content
     * @param topicTags      tag list
     * @return sent topic {@link SendTopic}
     */
    Single<SendTopic> sendTopic(String topicId, int topicClassification, String sectionId, String title, String content, String[] topicTags);

    /**
     * Upload an image
     *
     * @param filePath file path
     * @return image upload result {@link UploadImage}
     */
    Single<UploadImage> uploadImage(String filePath);

    /**
     * update topic
     *
     * @param topicId        topic ID
     * @param topicClassification topic classification
     * @param sectionId      section ID
     * @param title          topic title
     * @param content        topic content
     * @param topicTags      tag list
     * @return the updated topic {@link SendTopic}
     */
    Single<SendTopic> updateTopic(String topicId, int topicClassification, String sectionId, String title, String content, String[] topicTags);

    /**
     * Delete Topic
     *
     * @param topicId topic ID
     * @return topic deletion success {@link Boolean}
     */
    Single<Boolean> deleteTopic(String topicId);

    /**
     * Remove topics from the favorites
     *
     * @param topicIds topic ID list
     * @return the topics are removed from the favorites successfully {@link Boolean}
     */
    Single<Boolean> unfavoriteTopics(String[] topicIds);

    /**
     * Add a topic to the favorites
     *
     * @param topicId topic ID
     * @return whether the topic is now a favorite {@link Boolean}
     */
    Single<Boolean> favoriteTopic(String topicId);

    /**
     * delete topics
     *
     * @param topicIds topicIds
     * @return delete successful
     */
    Single<DeleteTopic> deleteTopics(String[] topicIds);
}
