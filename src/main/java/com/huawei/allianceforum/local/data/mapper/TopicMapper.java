/*
 * Converts forum server payloads into domain objects. TopicData records become Topic models,
 * search result lists get their counters copied across, and status codes or raw JSON responses
 * become DeleteTopic and TopicInteraction results. Each method builds and returns a new object
 * from its arguments, except mergeSearchStats, which changes the target list's elements in place.
 * The mapper holds no fields, so one instance can serve any number of calls.
 */
package com.huawei.allianceforum.local.data.mapper;

import android.text.TextUtils;

import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.local.data.model.TopicData;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.model.TopicInteraction;
import com.huawei.allianceforum.local.presentation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The topic mapper class
 */
public class TopicMapper {
    /**
     * Constructor Object
     */
    public TopicMapper() {
    }

    /**
     * Draw a topic object by using the resultTopic object, and return it
     *
     * @param resultTopic the response result object
     * @return a topic object
     */
    public Topic toTopic(TopicData resultTopic) {
        Topic topic = new Topic();
        topic.setTitle(resultTopic.getTitle());
        topic.setContent(resultTopic.getContent());
        topic.setCoverUrl(resultTopic.getImgUrl());
        // Tags go through TagMapper.toTags, which turns a null tag list into an empty list rather
        // than failing.
        topic.setTags(new TagMapper().toTags(resultTopic.getTopicTagInfoList()));
        topic.setAnonymous(resultTopic.getAnonymous() == 1);
        topic.setAuthorName(resultTopic.getAuthorInfo() == null ? null : resultTopic.getAuthorInfo().getNickName());
        // The private flag is written only when additional option info exists; otherwise Topic
        // keeps whatever value its constructor gave.
        if (resultTopic.getAdditionalOptionInfo() != null) {
            topic.setPrivate(resultTopic.getAdditionalOptionInfo().getOnlyAuthorVisible() == 1);
        }
        topic.setViewCount(resultTopic.getViews());
        topic.setLikes(resultTopic.getLikes());
        topic.setReplyCount(resultTopic.getReplies());
        // Any positive hot level counts as hot, so levels 1 and 3 both give true, while 0 or below
        // gives false.
        topic.setHot(resultTopic.getHotLevel() > 0);
        topic.setEssence(resultTopic.getDigest() == 1);
        topic.setRecommended(resultTopic.getRecommend() == 1);
        topic.setFirstTopic(resultTopic.getFirstTopic() == 1);
        topic.setPostId(resultTopic.getPostId());
        topic.setDetailUrl(resultTopic.getDetailUrl());
        topic.setStatus(resultTopic.getStatus());
        topic.setAuditStatus(resultTopic.getReviewStatus());
        topic.setReward(resultTopic.getReward());
        topic.setRewardCredits(resultTopic.getRewardCredits());
        topic.setTopicClassId(resultTopic.getTopicClassId());
        topic.setSolved(resultTopic.getSolved());
        topic.setIsQuestion(resultTopic.getIsQuestion());
        topic.setTop(resultTopic.getTop() == 1);
        if (resultTopic.getReviewInfo() != null) {
            topic.setReviewInfoStatus(resultTopic.getReviewInfo().getStatus());
        }

        // Prefers tid and falls back to topicId only when tid is null, so a record carrying tid 12
        // and topicId 34 yields topic id 12.
        topic.setTopicId(resultTopic.getTid() == null ? resultTopic.getTopicId() : resultTopic.getTid());
        topic.setSectionId(resultTopic.getSectionId());
        topic.setFid(resultTopic.getFid());
        topic.setLocked(resultTopic.getClosed() == 1);
        topic.setHidden(resultTopic.getHidden() == 1);
        // Only channel value 2 marks a secondary channel; every other value gives false.
        topic.setSecondaryChannel(resultTopic.getChannel() == 2);

        // The image map is built only when the list exists; with no list, the topic's image map is
        // left unset.
        if (resultTopic.getImageInfoList() != null) {
            Map<String, String> imgInfoMap = new HashMap<>();
            for (TopicData.ImageInfo imageInfo : resultTopic.getImageInfoList()) {
                // Keys take the form "cid:" plus the file name, so file name "a.png" becomes key
                // "cid:a.png". A repeated file name keeps the last path seen.
                imgInfoMap.put("cid:" + imageInfo.getFileName(), imageInfo.getFilePath());
            }
            topic.setImageMap(imgInfoMap);
        }

        return topic;
    }

    /**
     * Draw a List of topicInfoSearch by using a source list object and a target list object
     *
     * @param source a source list object
     * @param target a target list object
     * @return a list of topicInfoSearchList
     */
    public List<TopicInfoSearch> mergeSearchStats(List<TopicInfoSearch> source, List<TopicInfoSearch> target) {
        // An empty or null target yields a new empty list instead of target itself.
        if (target == null || target.size() <= 0) {
            return new ArrayList<>();
        }
        // Pairs elements by index, so source must hold at least target.size() entries in matching
        // order. A shorter source throws IndexOutOfBoundsException, and a null source throws
        // NullPointerException.
        for (int i = 0; i < target.size(); i++) {
            TopicInfoSearch sourceTopicInfo = source.get(i);
            TopicInfoSearch targetTopicInfo = target.get(i);
            // Only these counters and question fields are copied; all other fields of each target
            // element keep their values.
            targetTopicInfo.setLikes(sourceTopicInfo.getLikes());
            targetTopicInfo.setViews(sourceTopicInfo.getViews());
            targetTopicInfo.setReplies(sourceTopicInfo.getReplies());
            targetTopicInfo.setIsQuestion(sourceTopicInfo.getIsQuestion());
            targetTopicInfo.setClassification(sourceTopicInfo.getClassification());
            targetTopicInfo.setSolved(sourceTopicInfo.getSolved());
        }

        return target;
    }

    /**
     * Map a deleteTopic Object
     *
     * @param data the response result data info
     * @return a deleteTopic Object
     */
    public DeleteTopic toDeleteTopic(ResponseResult<Void> data) {
        DeleteTopic deleteTopic = new DeleteTopic();
        deleteTopic.setSuccess(data.isSuccess());
        // The success flag comes straight from the response. This one status code additionally
        // marks the result through setErrorAlreadyDeleted, whatever the success flag says.
        if (data.getStatusCode() == 92211017) {
            deleteTopic.setErrorAlreadyDeleted();
        }
        return deleteTopic;
    }

    /**
     * Draw a topicInteraction Object
     *
     * @param data the response result data info
     * @return a topicInteraction Object
     */
    public TopicInteraction toTopicInteraction(ResponseResult<Void> data) {
        TopicInteraction topicInteraction = new TopicInteraction();
        boolean success = data.isSuccess();
        topicInteraction.setSuccess(success);

        int responseCode = data.getStatusCode();
        topicInteraction.setStatusCode(responseCode);
        // Limit details are filled in only for a failed response carrying this code. Successful
        // responses and other codes leave limited and timesLimit at their defaults.
        if (!success && responseCode == 92211072) {
            topicInteraction.setLimited(true);
            // Stays -1 when parsing the message throws anything, since the Throwable is swallowed,
            // so callers see -1 whenever the count could not be read.
            int timesLimit = -1;
            try {
                timesLimit = ResponseUtils.parseTimesLimit(data.getMessage());
            } catch (Throwable ignored) {
            }

            topicInteraction.setTimesLimit(timesLimit);
        }

        return topicInteraction;
    }

    /**
     * Parse a raw server response string to topicInteraction Object
     *
     * @param response the raw server response string
     * @return a topicInteraction Object
     */
    public TopicInteraction parseTopicInteraction(String response) {
        // A null or empty response returns a default TopicInteraction without any JSON parsing.
        if (TextUtils.isEmpty(response)) {
            return new TopicInteraction();
        }
        TopicInteraction topicInteraction = new TopicInteraction();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws JSONException when "code" is missing or not numeric; the catch below
            // then returns the object with success never set.
            int code = jsonObject.getInt("code");
            topicInteraction.setSuccess(code == 0);

            // Non-zero codes not listed below leave the message resource id unset, so only success
            // false is reported.
            if (code != 0) {
                if (code == 92211009) {
                    topicInteraction.setMessageResId(R.string.forum_local_request_failed);
                } else if (code == 92211083) {
                    topicInteraction.setMessageResId(R.string.forum_local_request_status_failed);
                } else if (code == 92211256) {
                    topicInteraction.setMessageResId(R.string.forum_local_insufficient_permissions);
                } else if (code == 92211257) {
                    topicInteraction.setMessageResId(R.string.forum_local_failed_to_accept_your_request);
                } else if (code == 92211017) {
                    topicInteraction.setMessageResId(R.string.forum_local_post_failed);
                } else if (code == 92220006) {
                    topicInteraction.setMessageResId(R.string.forum_local_not_belong_to_you);
                } else if (code == 92211128) {
                    topicInteraction.setMessageResId(R.string.forum_local_non_question_post);
                } else if (code == 92211259) {
                    topicInteraction.setMessageResId(R.string.forum_local_question_has_been_answered);
                }
            }
        } catch (JSONException e) {
            AllianceAppForumLog.logDebug("toTopicInteraction JSONException");
        } catch (Exception e) {
            // Any other failure is also logged and swallowed, so this method returns a non-null
            // TopicInteraction in every case.
            AllianceAppForumLog.logDebug("toTopicInteraction Exception");
        }

        return topicInteraction;
    }

    /**
     * Map a List object of topic
     *
     * @param data the response list result data info
     * @return a list object of topic
     */
    public List<Topic> toTopics(List<TopicData> data) {
        // Produces one Topic per element in the same order, with no filtering; a null list throws
        // NullPointerException.
        return data.stream()
            .map(this::toTopic)
            .collect(Collectors.toList());
    }
}
