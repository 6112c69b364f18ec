/*
 * Sends comment edits, new comments, personal-comment queries and deletions to the remote data
 * source as JSON bodies and converts the replies. Edit and submit write the server's status back
 * into the caller's Comment as flags and emit only a success boolean. Callers therefore read the
 * details from that same Comment object after the Single emits. Listing and deletion map replies
 * through a CommentMapper that is taken from its Lazy only when a reply is mapped.
 */
package com.huawei.allianceforum.local.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.domain.model.DeleteComment;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.domain.util.HtmlUtils;
import com.huawei.allianceforum.local.data.mapper.CommentMapper;
import com.huawei.allianceforum.local.data.model.CommentData;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Comment;
import com.huawei.allianceforum.local.domain.model.PersonalComment;
import com.huawei.allianceforum.local.domain.repository.CommentRepository;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.stream.Collector;

/**
 * comment impl
 */
public class CommentRepositoryImpl implements CommentRepository {
    public final RemoteDataSource remoteDataSource;

    public final Lazy<CommentMapper> commentMapper;

    public CommentRepositoryImpl(RemoteDataSource remoteDataSource,
            Lazy<CommentMapper> commentMapper) {
        this.remoteDataSource = remoteDataSource;
        this.commentMapper = commentMapper;
    }

    /**
     * Sends the comment via editPost and emits true only when the server reports success.
     * Before emitting, applyEditResult marks the same Comment object with flags taken from the
     * response.
     */
    @Override
    public Single<Boolean> editComment(Comment comment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sectionId", comment.getSectionId());
        jsonObject.addProperty("parentPostId", comment.getParentPostId());
        // The content goes through HtmlUtils.escapeHtml before sending, in the same way as in
        // submitComment.
        jsonObject.addProperty("content", HtmlUtils.escapeHtml(comment.getContent(), false));
        jsonObject.addProperty("anonymous", comment.getAnonymous());
        jsonObject.addProperty("topicId", comment.getTopicId());
        jsonObject.addProperty("postId", comment.getPostId());
        // The mapping runs when the reply arrives, so the Comment is changed as a side effect of
        // subscribing, not when editComment itself is called.
        return remoteDataSource.editPost(RequestBodyUtil.createJsonBody(jsonObject))
                .map(result -> applyEditResult(comment, result));
    }

    /**
     * Flags the comment with the server's error codes and returns whether the request succeeded.
     */
    public static Boolean applyEditResult(Comment comment, ResponseResult result) throws Throwable {
        // Each status check is independent, but a result has one status code. At most one branch
        // applies, except 92211068, which sets both intervalLimited and editIntervalLimited. Flags
        // are only ever set to true here, never cleared, so a Comment reused across calls keeps
        // flags from earlier results.
        if (result.getStatusCode() == 92211292) {
            comment.setBanTime(FormatUtils.getSecondLastWord(result.getMessage()));
        }
        if (result.getStatusCode() == 92211068) {
            comment.setIntervalLimited(true);
            int intervalSeconds;
            try {
                // If the message cannot be parsed, the interval falls back to 0 and the failure is
                // only logged, so the result is still returned.
                intervalSeconds = ResponseUtils.parseIntervalSeconds(result.getMessage());
            } catch (IllegalArgumentException e) {
                intervalSeconds = 0;
                AllianceAppForumLog.logDebug("parseIntervalLimit fail");
            }
            // Example: status 92211068 with an unparseable message leaves intervalLimited true and
            // intervalSeconds 0, and the next check then sets editIntervalLimited true.
            comment.setIntervalSeconds(intervalSeconds);
        }
        if (result.getStatusCode() == 92211068) {
            comment.setEditIntervalLimited(true);
        }
        if (result.getStatusCode() == 92211017) {
            comment.setTopicNotExist(true);
        }
        if (result.getStatusCode() == 92211074) {
            comment.setCommentNotExist(true);
        }
        if (result.getStatusCode() == 92211083) {
            comment.setTopicClosed(true);
        }
        if (result.getStatusCode() == 92211009) {
            comment.setReplyNotAllowed(true);
        }
        // The data is cast to CommentData only when isSuccess() is true, so failed replies are
        // never cast. A success without reviewInfo leaves the review status as it was.
        if (result.isSuccess() && ((CommentData) result.getData()).getReviewInfo() != null) {
            comment.setReviewStatus(((CommentData) result.getData()).getReviewInfo().getStatus());
        }
        return result.isSuccess();
    }
    @Override
    public Single<Boolean> submitComment(Comment comment) {
        // Unlike editComment, no postId is sent; the reply supplies the new id, which
        // applySubmitResult stores.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("anonymous", comment.getAnonymous());
        jsonObject.addProperty("sectionId", comment.getSectionId());
        jsonObject.addProperty("topicId", comment.getTopicId());
        jsonObject.addProperty("parentPostId", comment.getParentPostId());
        jsonObject.addProperty("content", HtmlUtils.escapeHtml(comment.getContent(), false));
        return remoteDataSource.submitPost(RequestBodyUtil.createJsonBody(jsonObject))
                .map(result ->applySubmitResult(comment, result) );
    }

    /**
     * Flags the comment with the server's error codes; on success stores the new comment id.
     */
    public static Boolean applySubmitResult(Comment operateComment, ResponseResult result)
        throws Throwable {
        // This is the only status code copied onto the comment itself; other codes show up only
        // through the boolean flags below.
        if (result.getStatusCode() == 92211300) {
            operateComment.setStatusCode(result.getStatusCode());
        }
        // Either of these two codes sets the same posted-too-frequently flag.
        if (result.getStatusCode() == 92211282
                || result.getStatusCode() == 92211284) {
            operateComment.setPostedTooFrequently(true);
        }
        if (result.getStatusCode() == 92211292) {
            operateComment.setBanTime(FormatUtils.getSecondLastWord(result.getMessage()));
        }
        if (result.getStatusCode() == 92211017) {
            operateComment.setTopicNotExist(true);
        }
        if (result.getStatusCode() == 92211074) {
            operateComment.setCommentNotExist(true);
        }
        if (result.getStatusCode() == 92211018) {
            operateComment.setParentDeleted(true);
        }
        if (result.getStatusCode() == 92211083) {
            operateComment.setTopicClosed(true);
        }
        if (result.getStatusCode() == 92211069) {
            operateComment.setTimesLimited(true);
            int timesLimit;
            try {
                // If the message cannot be parsed, the times limit becomes 0 and the failure is
                // only logged.
                timesLimit = ResponseUtils.parseTimesLimit(result.getMessage());
            } catch (IllegalArgumentException e) {
                timesLimit = 0;
                AllianceAppForumLog.logDebug("parseTimesLimit fail");
            }
            // Example: status 92211069 with an unparseable message gives timesLimited true and
            // timesLimit 0, and the method still returns isSuccess().
            operateComment.setTimesLimit(timesLimit);
        }
        // On success the comment id from the response is written into both the comment-id and
        // post-id fields.
        if (result.isSuccess()) {
            operateComment.setCommentId(((CommentData) result.getData()).getCommentId());
            operateComment.setPostId(((CommentData) result.getData()).getCommentId());
            // A success reply must carry CommentData, since it is cast without a type check;
            // reviewInfo is optional.
            if (((CommentData) result.getData()).getReviewInfo() != null) {
                operateComment.setReviewStatus(((CommentData) result.getData()).getReviewInfo().getStatus());
            }
        }
        return result.isSuccess();
    }
    @Override
    public Single<List<PersonalComment>> loadPersonalComments(int pageSize, int pageIndex,
            String desUid) {
        JsonObject jsonObject = new JsonObject();
        // pageSize and pageIndex go out as JSON numbers, unlike the notification request, which
        // sends strings. Gson stores a null desUid as JSON null.
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("desUid", desUid);

        return remoteDataSource.getPersonalPosts(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapPersonalComments);
    }

    private List<PersonalComment> mapPersonalComments(ResponseResult response) throws Throwable {
        // The raw List cast hands the data to the mapper without checking element types.
        return commentMapper.get().toPersonalComments((List) response.getData());
    }
    @Override
    public Single<DeleteComment> deleteComments(List<String> ids) {
        JsonObject jsonObject = new JsonObject();
        // The custom Collector starts a JsonArray and appends each id in stream order. It uses the
        // combiner only to merge partial arrays when the stream is parallel. Example: ids ["a",
        // "b"] give {"postIds": ["a", "b"]}, and an empty list still sends an empty array.
        jsonObject.add("postIds", ids.stream().collect(Collector.of(JsonArray::new,
                (JsonArray jsonArr, String id) -> jsonArr.add(id), (JsonArray merged, JsonArray other) -> {
                    merged.addAll(other);
                    return merged;
                })));

        return remoteDataSource.deletePost(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapDeleteComment);
    }

    private DeleteComment mapDeleteComment(ResponseResult response) throws Throwable {
        // The whole ResponseResult, not just its data, goes to the mapper, so status and message
        // are both at hand when it builds the DeleteComment.
        return commentMapper.get().toDeleteComment(response);
    }
}
