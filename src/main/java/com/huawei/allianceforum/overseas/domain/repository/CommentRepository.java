package com.huawei.allianceforum.overseas.domain.repository;

import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * comment repository
 */
public interface CommentRepository {
    /**
     * get comments
     *
     * @param page page
     * @param pageSize page size
     * @param topicId topic id
     * @return comments
     */
    Single<List<Comment>> getComments(int page, int pageSize, String topicId);

    /**
     * get comment interactions
     *
     * @param commentId comment id
     * @return comment interaction
     */
    Single<CommentInteraction> getCommentInteraction(String commentId);

    /**
     * get comment interactions status
     *
     * @param commentId comment id
     * @return comment interaction status
     */
    Single<CommentInteraction> getCommentInteractionStatus(String commentId);

    /**
     * delete comment
     *
     * @param comment comment
     * @return delete status
     */
    Single<Boolean> deleteComment(Comment comment);

    /**
     * report comment
     *
     * @param comment comment
     * @return report status
     */
    Single<Boolean> reportComment(Comment comment);

    /**
     * publish comment
     *
     * @param sendComment sendComment
     * @return publish status
     */
    Single<Boolean> publishComment(Comment sendComment);
}
