/*
 * Turns forum server models into app models. Topic data becomes ContentItem2, title data becomes
 * StringPair, and ResponseResult status codes become result flags for sending, deleting and other
 * actions. Status codes are matched by exact value. For limit errors, ErrorMessageParser reads a
 * number from the server message, and a fixed default replaces it when parsing fails.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.overseas.data.model.SendTopicData;
import com.huawei.allianceforum.overseas.data.model.TopicData;
import com.huawei.allianceforum.overseas.data.model.TopicTitleData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TopicConverter {
    public static StringPair toTitleModel(TopicTitleData topicTitleData) {
        StringPair strNumInfo = new StringPair();
        strNumInfo.setFirstValue(topicTitleData.getTopicId());
        strNumInfo.setSecondValue(topicTitleData.getTitle());
        return strNumInfo;
    }

    public final ContentItem2 toTopic(boolean sanitizeContent, TopicData topicData) {
        return convertTopic(topicData, sanitizeContent);
    }

    public TopicDeletionStatus toDeleteResult(ResponseResult<Void> responseResult) {
        TopicDeletionStatus topicDeleteInfo = new TopicDeletionStatus();
        // setNeedsRetry receives isSuccess() directly, so a successful response yields true;
        // status 92211017 also calls markDeleted on the same object.
        topicDeleteInfo.setNeedsRetry(responseResult.isSuccess());
        if (responseResult.getStatusCode() == 92211017) {
            topicDeleteInfo.markDeleted();
        }
        return topicDeleteInfo;
    }

    /**
     * Checks run in order and the first match returns. Any status not matched above, other than
     * 92211080, is treated as a success and its data is copied, which relies on getData() and
     * getReviewInfo() being non-null. Status 92211080 falls through to the level-limited result at
     * the end.
     */
    public SendTopicResult toSendResult(ResponseResult<SendTopicData> responseResult) throws ForumServerException {
        // This code gives the content-blocked result.
        if (responseResult.getStatusCode() == 92211283) {
            SendTopicResult result = new SendTopicResult();
            result.setContentBlocked(true);
            return result;
        }
        if (responseResult.getStatusCode() == 92211119) {
            SendTopicResult result = new SendTopicResult();
            result.setAccountBanned(true);
            return result;
        }
        if (responseResult.getStatusCode() == 92211001) {
            SendTopicResult result = new SendTopicResult();
            result.setSystemError(true);
            return result;
        }
        if (responseResult.getStatusCode() == 92211079) {
            SendTopicResult result = new SendTopicResult();
            result.setPermissionDenied(true);
            return result;
        }
        // 92211068 gives the count-limited result.
        if (responseResult.getStatusCode() == 92211068) {
            SendTopicResult result = new SendTopicResult();
            result.setDetailUrl(null);
            result.setCountLimited(true);
            int countLimit = 0;
            // Only IllegalArgumentException, including NumberFormatException, is caught, and the
            // limit then stays 0; other exceptions from the parser propagate to the caller.
            try {
                countLimit = ErrorMessageParser.parseCountLimit(responseResult.getMessage());
            } catch (IllegalArgumentException ignored) {
            }
            result.setCountLimit(countLimit);
            return result;
        }
        if (responseResult.getStatusCode() == 92211070) {
            SendTopicResult result = new SendTopicResult();
            result.setDetailUrl(null);
            result.setTimeLimited(true);
            // A wait time that the parser rejects is reported as 0.
            int waitTime = 0;
            try {
                waitTime = ErrorMessageParser.parseWaitTime(responseResult.getMessage());
            } catch (IllegalArgumentException ignored) {
            }
            result.setWaitTime(waitTime);
            return result;
        }
        if (responseResult.getStatusCode() != 92211080) {
            SendTopicData data = responseResult.getData();
            SendTopicResult sendTopicBean = new SendTopicResult();
            sendTopicBean.setTopicId(data.getTopicId());
            sendTopicBean.setPostId(data.getPostId());
            sendTopicBean.setDetailUrl(data.getDetailUrl());
            sendTopicBean.setReviewStatus(data.getReviewInfo().getStatus());
            return sendTopicBean;
        }
        SendTopicResult result = new SendTopicResult();
        result.setDetailUrl(null);
        result.setLevelLimited(true);
        // -1 marks a required level that could not be read, so a message the parser rejects yields
        // requiredLevel -1.
        int requiredLevel = -1;
        try {
            requiredLevel = ErrorMessageParser.parseRequiredLevel(responseResult.getMessage());
        } catch (IllegalArgumentException ignored) {
        }
        result.setRequiredLevel(requiredLevel);
        return result;
    }

    /**
     * Copies fields into setters whose names differ from the source fields: postId goes to
     * setTitle, fid to setUrl, title to setSummary and tid to setCover. Readers of ContentItem2
     * must use the same mapping. A null author leaves an empty UserInfo2 as the source.
     */
    public ContentItem2 convertTopic(TopicData topicData, boolean sanitizeContent) {
        UserInfo2 user = new UserInfo2();
        if (topicData.getAuthorInfo() != null) {
            user.setId(topicData.getAuthorInfo().getUid());
            user.setIcon(topicData.getAuthorInfo().getIcon());
            user.setNickName(topicData.getAuthorInfo().getNickName());
            user.setLevelName(topicData.getAuthorInfo().getLevelName());
        }
        List<CachedFile> other = new TopicTagMapper().toTags(topicData.getTopicTagInfoList());
        ContentItem2 session = new ContentItem2();
        session.setSource(user);
        session.setTitle(topicData.getPostId());
        session.setUrl(topicData.getFid());
        session.setSummary(topicData.getTitle());
        session.setLabel(topicData.getDetailUrl());
        session.setCover(topicData.getTid());
        session.setRank(topicData.getReplies());
        // Int flags become booleans by exact value: liked 1 means featured, deleted 1 means hidden
        // and channel 2 means pinned. Any other value, such as channel 1, gives false.
        session.setFeatured(topicData.getLiked() == 1);
        session.setSortIndex(topicData.getViews());
        session.setLevel(topicData.getLikes());
        session.setItems(other);
        session.setSubtitle(topicData.getCreateTime());
        session.setContent(sanitizeContent ? ContentSanitizer.sanitize(topicData.getContent()) : topicData.getContent());
        session.setPublishTime(topicData.getSectionId());
        session.setHidden(topicData.getDeleted() == 1);
        session.setPinned(topicData.getChannel() == 2);
        // Each image maps "cid:" plus its file name to its path, so the file name a.png gives the
        // key cid:a.png. A repeated file name keeps the last path. A null image list leaves the
        // image sources as they are.
        if (topicData.getImageInfoList() != null) {
            Map<String, String> hashMap = new HashMap<>();
            for (TopicData.ImageInfo imageInfoBean : topicData.getImageInfoList()) {
                hashMap.put("cid:" + imageInfoBean.getFileName(), imageInfoBean.getFilePath());
            }
            session.replaceImageSources(hashMap);
        }
        return session;
    }

    /**
     * A successful response sets only loaded. On failure, 92211072 sets cancelled with the parsed
     * wait time as status, or -1 if parsing throws anything, and 92220001 sets paused. The three
     * codes that set finished are checked separately, but because all the codes differ, a failure
     * sets at most one flag.
     */
    public TaskState toActionResult(ResponseResult<Void> responseResult) {
        TaskState deleteResult = new TaskState();
        boolean success = responseResult.isSuccess();
        deleteResult.setLoaded(success);
        if (!success) {
            int statusCode = responseResult.getStatusCode();
            if (statusCode == 92211072) {
                deleteResult.setCancelled(true);
                int waitTime = -1;
                try {
                    waitTime = ErrorMessageParser.parseWaitTime(responseResult.getMessage());
                } catch (Throwable ignored) {
                }
                deleteResult.setStatus(waitTime);
            } else if (statusCode == 92220001) {
                deleteResult.setPaused(true);
            }
            if (statusCode == 92211086 || statusCode == 92211106 || statusCode == 92211116) {
                deleteResult.setFinished(true);
            }
        }
        return deleteResult;
    }

    /**
     * Keeps the input order and applies the same sanitize choice to every topic; the list must be
     * non-null.
     */
    public List<ContentItem2> toTopicList(List<TopicData> list, boolean sanitizeContent) {
        return list.stream().map((topicData) -> {
            return this.toTopic(sanitizeContent, topicData);
        }).collect(Collectors.toList());
    }

    public List<StringPair> toTitleList(List<TopicTitleData> list) {
        return list.stream().map(TopicConverter::toTitleModel).collect(Collectors.toList());
    }

}
