package com.huawei.allianceapp;

import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;

import java.util.List;

/**
 * 话题仓库门面
 */
public final class TopicRepositoryFacade {
    /**
     * Every method is a plain pass-through to this repository; no caching, checking or thread
     * switching happens in this class.
     */
    public TopicRepository repository;

    public TopicRepositoryFacade(TopicRepository repository) {
        this.repository = repository;
    }

    /**
     * 查询话题
     *
     * @param content content
     * @return schedulerSingle
     */
    public Single<List<TopicInfoAggregateSearch>> searchTopics(String content) {
        return repository.searchTopics(content);

    }

    /**
     * check exists
     *
     * @param ids id array
     * @return schedulerSingle
     */
    public Single<Boolean> checkExists(String[] ids) {
        return repository.checkExists(ids);
    }

    /**
     * get existed ids
     *
     * @param ids id array
     * @return schedulerSingle
     */
    public Single<TopicDeletionStatus> fetchItems(String[] ids) {
        return repository.fetchItems(ids);
    }

    /**
     * get info ids
     *
     * @param topicId  topicId
     * @param forumId  forumId
     * @param tagId    tagId
     * @param userId   userId
     * @param content  content
     * @param imageIds image id
     * @return schedulerSingle
     */
    public Single<SendTopicResult> submitTopic(String topicId, int forumId, String tagId, String userId,
                                               String content, String[] imageIds) {
        return repository.submitTopic(topicId, forumId, tagId, userId, content, imageIds);
    }

    /**
     * fetchInfo
     *
     * @param fid fid
     * @return schedulerSingle
     */
    public Single<Boolean> checkTopic(String fid) {
        return repository.checkTopic(fid);
    }

    /**
     * 加载话题列表
     *
     * @param fid1     fid
     * @param maxCount 最大数量
     * @param tab      tab
     * @return Single
     */
    public Single<List<ContentItem2>> fetchTopicList(int fid1, int maxCount, String tab) {
        // fetchTopicList and fetchTopicPage take identical arguments but call different repository
        // methods, so swapping one for the other still compiles.
        return repository.fetchTopicList(fid1, maxCount, tab);
    }

    /**
     * 加载话题分页
     *
     * @param fid      fid
     * @param maxCount 最大数量
     * @param tab      tab
     * @return schedulerSingle
     */
    public Single<List<ContentItem2>> fetchTopicPage(int fid, int maxCount, String tab) {
        return repository.fetchTopicPage(fid, maxCount, tab);
    }

    /**
     * get topic detail
     *
     * @param id id
     * @return selection
     */
    public Single<SelectionState> fetchTopicDetail(String id) {
        // Always sends the literal "test" as the second argument; callers cannot choose it.
        return repository.fetchTopicDetail(id, "test");
    }

    /**
     * batch fetchInfo topic
     *
     * @param info topic list
     * @return list
     */
    public Single<List<TopicInfoAggregateSearch>> fetchTopicsByList(List<TopicInfoAggregateSearch> info) {
        return repository.fetchTopicsByList(info);
    }


    /**
     * load page topic
     *
     * @param pageNum pageNum
     * @param cid cid
     * @param tid    tid
     * @param pearl     pearl
     * @param eliteType eliteType
     * @return ContentItem list
     */
    public Single<List<ContentItem2>> fetchTopicsPage(String pageNum, String cid, String tid, int eliteType,
                                                     int pearl) {
        // eliteType comes before pearl in both the signature and the call, unlike the order in the
        // doc above. Swapping these two ints would compile without error.
        return repository.fetchTopicsPage(pageNum, cid, tid, eliteType, pearl);
    }

    public TopicRepository getRepository() {
        return repository;
    }

    /**
     * get user info
     *
     * @param uid uid
     * @return schedulerSingle
     */
    public Single<List<StringPair>> fetchUserInfos(String[] uid) {
        return repository.fetchUserInfos(uid);
    }

    /**
     * get info
     *
     * @param topId info id
     * @return info
     */
    public Single<TaskState> fetchTopicInfo(String topId) {
        return repository.fetchTopicInfo(topId);
    }

    /**
     * operator follow, far like
     *
     * @param targetId target user id
     * @param followOp follow operator flag
     * @return schedulerSingle
     */
    public Single<Boolean> setFollowed(String targetId, boolean followOp) {
        // followOp is forwarded unchanged; this class gives the flag no meaning of its own.
        return repository.setFollowed(targetId, followOp);
    }

    /**
     * update info
     *
     * @param info info
     * @param userId user id
     * @param ids  id array
     * @return schedulerSingle
     */
    public Single<TopicUpdateRequest> updateInfo(TopicUpdateRequest info, String userId, String[] ids) {
        // The result is the repository's TopicUpdateRequest, not a success flag.
        return repository.updateInfo(info, userId, ids);
    }

    /**
     * send topic reply
     *
     * @param tagId  tag id
     * @param postId post id
     * @param userId user id
     * @param from_id  from id
     * @param to_id    to id
     * @param contents contents
     * @return schedulerSingle
     */
    public Single<SendTopicResult> submitReply(String tagId, int postId, String userId, String from_id, String to_id,
                                             String[] contents) {
        // postId is an int while the other ids are strings. All arguments are forwarded in
        // declaration order, so the two string ids must not be swapped.
        return repository.submitReply(tagId, postId, userId, from_id, to_id, contents);
    }

    /**
     * get std user profile
     *
     * @param uid uid
     * @return st user state
     */
    public Single<TaskState> fetchProfile(String uid) {
        return repository.fetchProfile(uid);
    }

    /**
     * get image state
     *
     * @param uid uid
     * @return image state
     */
    public Single<ImageResult> fetchStatus(String uid) {
        return repository.fetchStatus(uid);
    }
}
