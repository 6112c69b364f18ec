/*
 * Converts forum topic responses into domain objects. Topic data becomes Topic, title data becomes
 * TopicTitle, and status-coded responses from sending, deleting and interacting with topics become
 * SendTopic, DeleteTopic and TopicInteraction results. Topic conversion builds the author, turns
 * tag info into tags through TagMapper, and turns image info into a placeholder-to-path map.
 * Response conversions check the status code first and set the matching flag. Send results read
 * the response data only when no special code matched.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.data.utils.RestrictResponseStringUtil;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.data.model.SendTopicData;
import com.huawei.allianceforum.overseas.data.model.TopicData;
import com.huawei.allianceforum.overseas.data.model.TopicTitleData;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceforum.overseas.domain.model.TopicTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 话题类型映射类
 *
 */
public class TopicMapper {
    /**
     * 获取Topic对象
     *
     * @param isWrapped isWrapped
     * @param topicData topicData
     * @return Topic
     */
    private Topic toTopicWithFlag(boolean isWrapped, TopicData topicData) {
        // Takes the flag first so that toTopicList's lambda can pass its captured isWrapped ahead
        // of each element. It only reorders the arguments for toTopic.
        return toTopic(topicData, isWrapped);
    }

    /**
     * toTopicTitle
     *
     * @param topicTitleData topicTitleData
     * @return TopicTitle
     */
    public static TopicTitle toTopicTitle(TopicTitleData topicTitleData) {
        // Only the id and title are copied. The method is static so toTopicTitleList can use it as
        // a method reference.
        TopicTitle topicTitle = new TopicTitle();
        topicTitle.setTopicId(topicTitleData.getTopicId());
        topicTitle.setTitle(topicTitleData.getTitle());
        return topicTitle;
    }

    /**
     * toDeleteTopic
     *
     * @param response response
     * @return DeleteTopic
     */
    public DeleteTopic toDeleteTopic(ResponseResult<Void> response) {
        DeleteTopic deleteTopic = new DeleteTopic();
        deleteTopic.setSuccess(response.isSuccess());
        // Already deleted is decided by the status code alone, whatever the success flag is.
        if (response.getStatusCode() == 92211017) {
            // So a response with success true and this status code still reports the
            // already-deleted error alongside success.
            deleteTopic.setErrorAlreadyDeleted();
        }

        return deleteTopic;
    }

    /**
     * toSendTopic
     *
     * @param response response
     * @return SendTopic
     * @throws ForumServerException ForumServerException
     */
    public SendTopic toSendTopic(ResponseResult<SendTopicData> response) throws ForumServerException {
        // Status codes are checked in this order, and the first match returns a SendTopic carrying
        // only its flag and, where parsed, its limit. None of these branches reads
        // response.getData().
        if (response.getStatusCode() == 92211283) {
            SendTopic sendTopic = new SendTopic();
            sendTopic.setAuthExpired(true);
            return sendTopic;
        }

        if (response.getStatusCode() == 92211119) {
            SendTopic sendTopic = new SendTopic();
            sendTopic.setBlacklisted(true);
            return sendTopic;
        }

        if (response.getStatusCode() == 92211001) {
            SendTopic sendTopic = new SendTopic();
            sendTopic.setInvalidParams(true);
            return sendTopic;
        }

        if (response.getStatusCode() == 92211079) {
            SendTopic sendTopic = new SendTopic();
            sendTopic.setTooManyImages(true);
            return sendTopic;
        }

        if (response.getStatusCode() == 92211068) {
            SendTopic sendTopic = new SendTopic();
            sendTopic.setDetailUrl(null);
            sendTopic.setIntervalLimited(true);
            // If parseIntervalSeconds throws IllegalArgumentException, the interval stays 0. Other
            // exception types are not caught and reach the caller.
            int intervalSeconds = 0;
            try {
                intervalSeconds = ResponseUtils.parseIntervalSeconds(response.getMessage());
            } catch (IllegalArgumentException e) {
                // 解析失败时保持默认值
            }

            sendTopic.setIntervalSeconds(intervalSeconds);
            return sendTopic;
        }

        if (response.getStatusCode() == 92211070) {
            SendTopic sendTopic = new SendTopic();
            sendTopic.setDetailUrl(null);
            sendTopic.setFrequencyLimited(true);
            // Example: a message the parser rejects with IllegalArgumentException gives
            // frequencyLimited true with timesLimit 0.
            int sendPostTimesLimit = 0;
            try {
                sendPostTimesLimit = ResponseUtils.parseTimesLimit(response.getMessage());
            } catch (IllegalArgumentException e) {
                // 解析失败时保持默认值
            }

            sendTopic.setTimesLimit(sendPostTimesLimit);
            return sendTopic;
        }

        if (response.getStatusCode() == 92211080) {
            SendTopic sendTopic = new SendTopic();
            sendTopic.setDetailUrl(null);
            sendTopic.setSizeLimited(true);
            // Unlike the interval and times branches, a failed parse here leaves the size limit at
            // -1 rather than 0.
            int postSizeLimit = -1;
            try {
                postSizeLimit = ResponseUtils.parseMegabyteLimit(response.getMessage());
            } catch (IllegalArgumentException e) {
                // 解析失败时保持默认值
            }

            sendTopic.setSizeLimit(postSizeLimit);
            return sendTopic;
        }

        // Reached only when no special status code matched. The data and its review info are
        // dereferenced directly, so this path needs both to be present.
        SendTopicData sendTopicData = response.getData();

        SendTopic sendTopic = new SendTopic();
        sendTopic.setTopicId(sendTopicData.getTopicId());
        sendTopic.setPostId(sendTopicData.getPostId());
        sendTopic.setDetailUrl(sendTopicData.getDetailUrl());
        sendTopic.setReviewStatus(sendTopicData.getReviewInfo().getStatus());

        return sendTopic;
    }

    /**
     * 获取Topic对象
     *
     * @param topicData topicData
     * @param isWrapped isWrapped
     * @return Topic
     */
    public Topic toTopic(TopicData topicData, boolean isWrapped) {
        // The User is always created, so a topic without author info still gets an author with
        // only default field values.
        User user = new User();

        if (topicData.getAuthorInfo() != null) {
            user.setId(topicData.getAuthorInfo().getUid());
            user.setAvatar(topicData.getAuthorInfo().getIcon());
            user.setNickname(topicData.getAuthorInfo().getNickName());
            user.setLevel(topicData.getAuthorInfo().getLevelName());
        }

        // A fresh TagMapper is built for each topic. toTagList2 turns a null tag list into an
        // empty one, so the tags set on the topic are never null.
        List<Tag> tagList = new TagMapper().toTagList2(topicData.getTopicTagInfoList());

        Topic topic = new Topic();
        topic.setAuthor(user);
        topic.setPostId(topicData.getPostId());
        topic.setFid(topicData.getFid());
        topic.setTitle(topicData.getTitle());
        topic.setDetailUrl(topicData.getDetailUrl());
        topic.setTopicId(topicData.getTid());
        topic.setCommentCount(topicData.getReplies());
        // Flags are decoded by exact value: liked and deleted are true only for 1, and
        // secondChannel is true only when the channel equals 2.
        topic.setLiked(topicData.getLiked() == 1);
        topic.setViewCount(topicData.getViews());
        topic.setLikeCount(topicData.getLikes());
        topic.setTags(tagList);
        topic.setCreateTime(topicData.getCreateTime());
        // True passes the content through restrictToMaxLength; false keeps the server content
        // unchanged.
        topic.setContent(isWrapped ? RestrictResponseStringUtil.restrictToMaxLength(topicData.getContent()) : topicData.getContent());
        topic.setSectionId(topicData.getSectionId());
        topic.setDeleted(topicData.getDeleted() == 1);
        topic.setSecondChannel(topicData.getChannel() == 2);

        List<TopicData.ImageInfo> imageInfoList = topicData.getImageInfoList();

        // Without image info, the image map is left unset on the topic rather than set to an empty
        // map.
        if (imageInfoList != null) {
            Map<String, String> imageInfoMap = new HashMap<>();
            for (TopicData.ImageInfo imageInfo : imageInfoList) {
                // Example: an image with file name a.png and path p is stored as key cid:a.png
                // mapping to p. A repeated file name keeps the path of its last occurrence.
                String key = "cid:" + imageInfo.getFileName();
                imageInfoMap.put(key, imageInfo.getFilePath());
            }
            topic.setImageMap(imageInfoMap);
        }

        return topic;
    }

    /**
     * toTopicInteraction
     *
     * @param response response
     * @return TopicInteraction
     */
    public TopicInteraction toTopicInteraction(ResponseResult<Void> response) {
        TopicInteraction topicInteraction = new TopicInteraction();
        topicInteraction.setSuccess(response.isSuccess());
        // A successful response sets only the success flag, and every other field keeps its
        // TopicInteraction default.
        if (!response.isSuccess()) {
            int statusCode = response.getStatusCode();
            // The like limit and review rejection exclude each other. The authorization check
            // below is separate, so it can apply to any failed status.
            if (statusCode == 92211072) {
                topicInteraction.setLikeLimited(true);
                int likeLimit = -1;
                try {
                    // Any Throwable from parsing is swallowed, leaving likeLimit at -1.
                    likeLimit = ResponseUtils.parseTimesLimit(response.getMessage());
                } catch (Throwable throwable) {
                    // 解析失败时保持默认值
                }
                topicInteraction.setLikeLimit(likeLimit);
            } else if (statusCode == 92220001) {
                topicInteraction.setReviewRejected(true);
            }
            // Example: a failure with status 92211106 sets authorizationInvalid true, while
            // likeLimited and reviewRejected stay unset.
            if (statusCode == 92211086
                    || statusCode == 92211106
                    || statusCode == 92211116) {
                topicInteraction.setAuthorizationInvalid(true);
            }
        }
        return topicInteraction;
    }

    /**
     * 遍历转换 Topic 类
     *
     * @param topicDataList topicDataList
     * @param isWrapped isWrapped
     * @return List<Topic>
     */
    public List<Topic> toTopicList(List<TopicData> topicDataList, boolean isWrapped) {
        // Every element is mapped with the same isWrapped value, and list order is kept.
        return topicDataList.stream().map(topicData -> toTopicWithFlag(isWrapped, topicData))
                .collect(Collectors.toList());
    }

    /**
     * toTopicTitleList
     *
     * @param topicTitleDataList topicTitleDataList
     * @return List<TopicTitle>
     */
    public List<TopicTitle> toTopicTitleList(List<TopicTitleData> topicTitleDataList) {
        // Each title item maps independently through the static toTopicTitle, and order is kept.
        return topicTitleDataList.stream().map(TopicMapper::toTopicTitle).collect(Collectors.toList());
    }
}
