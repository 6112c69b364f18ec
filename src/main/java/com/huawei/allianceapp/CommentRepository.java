/*
 * Talks to the forum API for comment lists, comment lookup by IDs, posting and replying. Each
 * method builds a cu1 parameter object, wraps it with RequestBuilder.build, calls one ForumApi
 * method and maps the rv3 response with n(...). List and detail responses go through a mapper
 * taken from mapperProvider; post and reply responses are decoded by static handlers that copy
 * status-specific flags and values back into the caller's RequestConfig before returning the
 * success flag.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.local.data.model.CommentData;

import java.util.List;
import java.util.stream.Collector;

/**
 * 评论仓库类，负责发表、回复评论及相关查询
 */
public class CommentRepository implements CommentSource {
    public final ForumApi api;
    /**
     * Queried on every mapping, so a mapper is fetched per response rather than held by this
     * class.
     */
    public final jy1<Instance> mapperProvider;

    public CommentRepository(ForumApi api, jy1<Instance> mapperProvider) {
        this.api = api;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public rv3<List<CommentItem>> getCommentList(int size, int page, String targetUserId) {
        cu1 requestParams = new cu1();
        requestParams.k("pageSize", size);
        requestParams.k("pageIndex", page);
        requestParams.l("desUid", targetUserId);
        // pageSize and pageIndex go in as numbers via k and desUid as a string via l; the request
        // is sent through api.getPersonalPosts.
        return this.api.getPersonalPosts(RequestBuilder.build(requestParams)).n(this::mapList);
    }

    /**
     * Casts the response data to a raw List; a payload of another type fails with
     * ClassCastException inside the rv3 chain.
     */
    public final List mapList(ResponseResult result) throws Throwable {
        return mapperProvider.get().toCommentItems((List) result.getData());
    }

    @Override
    public rv3<CommentState> getCommentsByIds(List<String> commentIds) {
        // Collects the IDs into one ut1 array: ut1::new supplies it, ut1::k adds each ID, and
        // combine merges partial arrays if the stream is split.
        ut1 postIdsArray = commentIds.stream().collect(Collector.of(ut1::new, ut1::k, CommentRepository::combine, new Collector.Characteristics[0]));
        cu1 requestParams = new cu1();
        requestParams.i("postIds", postIdsArray);
        return this.api.deletePost(RequestBuilder.build(requestParams)).n(this::mapDetail);
    }

    public final CommentState mapDetail(ResponseResult result) throws Throwable {
        return mapperProvider.get().toCommentState(result);
    }

    /**
     * Merges array into jsonArray and returns jsonArray, the shape Collector.of requires of a
     * combiner.
     */
    public static ut1 combine(ut1 jsonArray, ut1 array) {
        jsonArray.i(array);
        return jsonArray;
    }

    @Override
    public rv3<Boolean> postComment(RequestConfig config) {
        cu1 requestParams = new cu1();
        requestParams.l("sectionId", config.getAccountName());
        requestParams.l("parentPostId", config.getRealName());
        // Content is HTML-encoded before sending; the other fields are copied from the config
        // getters as they stand.
        requestParams.l("content", HtmlUtil.encode(config.getIdCardNumber(), false));
        requestParams.k("anonymous", config.getMaxRetries());
        requestParams.l("topicId", config.getAuthToken());
        requestParams.l("postId", config.getPhoneNumber());
        return this.api.editPost(RequestBuilder.build(requestParams)).n(result -> handlePostResult(config, result));
    }

    /**
     * Each status check is independent, so every matching branch runs; 92211068 both stores a
     * parsed interval with the remembered flag and sets debug mode.
     */
    public static Boolean handlePostResult(RequestConfig config, ResponseResult result) throws Throwable {
        if (result.getStatusCode() == 92211292) {
            config.setLastError(TextFormatUtils.getSecondLastWord(result.getMessage()));
        }
        if (result.getStatusCode() == 92211068) {
            config.setRemembered(true);
            // Stays 0 when the message cannot be parsed, so setTimeoutSeconds(0) is then stored.
            int interval = 0;
            try {
                interval = ErrorMessageParser.parseIntervalLimit(result.getMessage());
            } catch (IllegalArgumentException e) {
                ForumLogger2.debug("parseIntervalLimit fail");
            }
            config.setTimeoutSeconds(interval);
        }
        if (result.getStatusCode() == 92211068) {
            config.setDebugMode(true);
        }
        if (result.getStatusCode() == 92211017) {
            config.setVerified(true);
        }
        if (result.getStatusCode() == 92211074) {
            config.setLocked(true);
        }
        if (result.getStatusCode() == 92211083) {
            config.setExpired(true);
        }
        if (result.getStatusCode() == 92211009) {
            config.setCached(true);
        }
        // Review status is copied only on success and only when review info is present.
        if (result.isSuccess() && ((CommentData) result.getData()).getReviewInfo() != null) {
            config.setMaxLength(((CommentData) result.getData()).getReviewInfo().getStatus());
        }
        return result.isSuccess();
    }

    @Override
    public rv3<Boolean> replyComment(RequestConfig config) {
        cu1 requestParams = new cu1();
        requestParams.k("anonymous", config.getMaxRetries());
        requestParams.l("sectionId", config.getAccountName());
        requestParams.l("topicId", config.getAuthToken());
        requestParams.l("parentPostId", config.getRealName());
        requestParams.l("content", HtmlUtil.encode(config.getIdCardNumber(), false));
        return this.api.submitPost(RequestBuilder.build(requestParams)).n(result -> handleReplyResult(config, result));
    }

    /**
     * Follows the same pattern as handlePostResult with its own status set; on success the new
     * comment ID is written to both the email and phoneNumber fields of config.
     */
    public static Boolean handleReplyResult(RequestConfig config, ResponseResult result) throws Throwable {
        if (result.getStatusCode() == 92211300) {
            config.setErrorCode(result.getStatusCode());
        }
        // Either of these two status codes sets the same enabled flag.
        if (result.getStatusCode() == 92211282 || result.getStatusCode() == 92211284) {
            config.setEnabled(true);
        }
        if (result.getStatusCode() == 92211292) {
            String postId = TextFormatUtils.getSecondLastWord(result.getMessage());
            config.setLastError(postId);
        }
        if (result.getStatusCode() == 92211017) {
            config.setVerified(true);
        }
        if (result.getStatusCode() == 92211074) {
            config.setLocked(true);
        }
        if (result.getStatusCode() == 92211018) {
            config.setPending(true);
        }
        if (result.getStatusCode() == 92211083) {
            config.setExpired(true);
        }
        if (result.getStatusCode() == 92211069) {
            config.setPremium(true);
            // Defaults to 0 when parseTimesLimit throws IllegalArgumentException, and that 0 is
            // still written as the page size.
            int times = 0;
            try {
                times = ErrorMessageParser.parseTimesLimit(result.getMessage());
            } catch (IllegalArgumentException e) {
                ForumLogger2.debug("parseTimesLimit fail");
            }
            config.setPageSize(times);
        }
        if (result.isSuccess()) {
            config.setEmail(((CommentData) result.getData()).getCommentId());
            config.setPhoneNumber(((CommentData) result.getData()).getCommentId());
            if (((CommentData) result.getData()).getReviewInfo() != null) {
                config.setMaxLength(((CommentData) result.getData()).getReviewInfo().getStatus());
            }
        }
        return result.isSuccess();
    }
}
