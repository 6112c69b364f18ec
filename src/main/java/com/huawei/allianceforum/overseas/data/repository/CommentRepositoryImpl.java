/*
 * Turns comment operations into JSON request bodies for the remote data source and maps each reply
 * back. Comment lists go through the lazily resolved CommentMapper, and like and unlike replies
 * become CommentInteraction objects. Edit, delete and publish replies pass through static handlers
 * that record server status codes as flags on the caller's Comment and return only the success
 * flag. A caller must read that same Comment after the Single completes to learn why a call
 * failed. Each method builds a new request object, and the only state held is the two injected
 * dependencies.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.overseas.data.mapper.CommentMapper;
import com.huawei.allianceforum.overseas.data.model.CommentData;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;
import com.huawei.allianceforum.overseas.domain.repository.CommentRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class CommentRepositoryImpl implements CommentRepository {
    public RemoteDataSource remoteDataSource;

    /**
     * Nothing is resolved at construction; the mapper is first requested inside a map step, and
     * the factory's Lazy then returns the same mapper for later replies.
     */
    public Lazy<CommentMapper> commentMapperLazy;

    public CommentRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<CommentMapper> commentMapperLazy) {
        this.remoteDataSource = remoteDataSource;
        this.commentMapperLazy = commentMapperLazy;
    }

    @Override
    public Single<List<Comment>> getComments(int pageSize, int pageIndex, String desUid) {
        // Page size and index are sent as strings, not JSON numbers, and the list is read through
        // getPersonalPosts with desUid as the only filter.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageIndex));
        jsonObject.addProperty("desUid", desUid);
        return remoteDataSource.getPersonalPosts(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapComments);
    }

    /**
     * The result goes through handleEditResponse. The Boolean is only the success flag, and any
     * limit or rejection detail is left on the given comment.
     */
    @Override
    public Single<Boolean> editComment(Comment comment) {
        // Unlike publishComment, this body also carries the comment's postId; anonymous is always
        // sent as the number 0.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sectionId", comment.getSectionId());
        jsonObject.addProperty("parentPostId", comment.getParentCommentId());
        jsonObject.addProperty("content", comment.getContent());
        jsonObject.addProperty("anonymous", 0);
        jsonObject.addProperty("topicId", comment.getTopicId());
        jsonObject.addProperty("postId", comment.getPostId());
        return remoteDataSource.editPost(RequestBodyUtil.createJsonBody(jsonObject)).map(result ->
                handleEditResponse(comment, result));
    }

    @Override
    public Single<CommentInteraction> likeComment(String pid) {
        // The pid is the only field; the reply becomes a CommentInteraction through the mapper's
        // buildInteraction, the same call unlikeComment reaches.
        JsonObject json = new JsonObject();
        json.addProperty("pid", pid);
        return remoteDataSource.likePost(RequestBodyUtil.createJsonBody(json))
                .map(this::mapInteractionDetail);
    }

    /**
     * The reply data is cast to a raw List before it reaches the mapper, so non-list data throws
     * inside map and fails the Single.
     */
    private List mapComments(ResponseResult result) throws Throwable {
        return commentMapperLazy.get().toCommentList((List) result.getData());
    }

    @Override
    public Single<Boolean> deleteComment(Comment comment) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        // The single id is serialized by Gson into a one-element JSON array and parsed back into a
        // JsonElement so it can be added under postIds; id "p1" becomes ["p1"].
        String[] postIds = {comment.getPostId()};
        String arrJson = gson.toJson(postIds);
        JsonElement jsonArray = JsonParser.parseString(arrJson);
        jsonObject.add("postIds", jsonArray);
        return remoteDataSource.deletePost(RequestBodyUtil.createJsonBody(jsonObject)).map(result -> handleDeleteResponse(comment, result));
    }

    private CommentInteraction mapInteractionDetail(ResponseResult result) throws Throwable {
        return commentMapperLazy.get().buildInteraction(result);
    }

    /**
     * Only status code 92211083 changes the comment, by marking it rejected; every other code
     * leaves it untouched, and the return value is isSuccess whatever the code.
     */
    public static Boolean handleDeleteResponse(Comment comment, ResponseResult result) throws Throwable {
        if (result.getStatusCode() == 92211083) {
            comment.setRejected(true);
        }
        return result.isSuccess();
    }

    @Override
    public Single<CommentInteraction> unlikeComment(String pid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pid", pid);
        return remoteDataSource.unlikePost(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapInteraction);
    }
    /**
     * Each status check is separate and only sets flags, never clears them: 92211119 sets
     * restricted, 92211068 sets interval-limited with a cooldown, and 92211009 sets rejected.
     */
    public static Boolean handleEditResponse(Comment comment, ResponseResult result) throws Throwable {
        if (result.getStatusCode() == 92211119) {
            comment.setRestricted(true);
        }
        if (result.getStatusCode() == 92211068) {
            comment.setIntervalLimited(true);
            // The cooldown stays 0 when parseIntervalSeconds throws IllegalArgumentException, so
            // an interval-limited comment can carry a limit of 0; the parse failure is only logged
            // at debug level.
            int cooldown = 0;
            try {
                cooldown = ResponseUtils.parseIntervalSeconds(result.getMessage());
            } catch (IllegalArgumentException e) {
                AllianceAppForumLog.logDebug("parseIntervalLimit fail");
            }
            comment.setIntervalLimit(cooldown);
        }
        if (result.getStatusCode() == 92211009) {
            comment.setRejected(true);
        }
        return result.isSuccess();
    }

    private CommentInteraction mapInteraction(ResponseResult result) throws Throwable {
        return commentMapperLazy.get().buildInteraction(result);
    }

    @Override
    public Single<Boolean> publishComment(Comment comment) {
        // No postId is sent here; on success handleAddCommentResponse reads the new id from the
        // reply and writes it onto the comment.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("anonymous", 0);
        jsonObject.addProperty("sectionId", comment.getSectionId());
        jsonObject.addProperty("topicId", comment.getTopicId());
        jsonObject.addProperty("parentPostId", comment.getParentCommentId());
        jsonObject.addProperty("content", comment.getContent());
        return remoteDataSource.submitPost(RequestBodyUtil.createJsonBody(jsonObject)).map(result ->
                handleAddCommentResponse(comment, result));
    }

    /**
     * Either 92211282 or 92211284 marks the content invalid, 92211119 restricted, 92211017
     * rejected and 92211069 times-limited, each tested on its own.
     */
    public static Boolean handleAddCommentResponse(Comment comment, ResponseResult result) throws Throwable {
        if (result.getStatusCode() == 92211282 || result.getStatusCode() == 92211284) {
            comment.setContentInvalid(true);
        }
        if (result.getStatusCode() == 92211119) {
            comment.setRestricted(true);
        }
        if (result.getStatusCode() == 92211017) {
            comment.setRejected(true);
        }
        if (result.getStatusCode() == 92211069) {
            comment.setTimesLimited(true);
            // The limit stays 0 if parseTimesLimit throws IllegalArgumentException; the failure is
            // only logged.
            int limit = 0;
            try {
                limit = ResponseUtils.parseTimesLimit(result.getMessage());
            } catch (IllegalArgumentException e) {
                AllianceAppForumLog.logDebug("parseTimesLimit fail");
            }
            comment.setTimesLimit(limit);
        }
        // On success the reply data is cast to CommentData for its id, so a successful reply
        // carrying any other type fails the Single with ClassCastException.
        if (result.isSuccess()) {
            comment.setCommentId(((CommentData) result.getData()).getCommentId());
        }
        return result.isSuccess();
    }
}
