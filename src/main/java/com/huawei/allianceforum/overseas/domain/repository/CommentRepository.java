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
     * @param pageSize page size
     * @param pageIndex page
     * @param desUid user whose comments are listed
     * @return comments
     */
    Single<List<Comment>> getComments(int pageSize, int pageIndex, String desUid);

    /**
     * unlike a comment
     *
     * @param commentId comment id
     * @return comment interaction
     */
    Single<CommentInteraction> unlikeComment(String commentId);

    /**
     * like a comment
     *
     * @param commentId comment id
     * @return comment interaction
     */
    Single<CommentInteraction> likeComment(String commentId);

    /**
     * edit comment
     *
     * @param comment comment
     * @return edit status
     */
    Single<Boolean> editComment(Comment comment);

    /**
     * delete comment
     *
     * @param comment comment
     * @return delete status
     */
    Single<Boolean> deleteComment(Comment comment);

    /**
     * publish comment
     *
     * @param sendComment sendComment
     * @return publish status
     */
    Single<Boolean> publishComment(Comment sendComment);
}
