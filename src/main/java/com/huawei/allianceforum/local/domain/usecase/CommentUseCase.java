package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.common.domain.model.DeleteComment;
import com.huawei.allianceforum.local.domain.model.PersonalComment;
import com.huawei.allianceforum.local.domain.repository.CommentRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Encapsulate the operations related to the comment entity into the comment UseCase
 *
 */
public final class CommentUseCase {
    /**
     * Final, but also exposed through getRepository, so callers can reach the repository directly.
     */
    public final CommentRepository mCommentRepository;

    public CommentUseCase(CommentRepository repository) {
        this.mCommentRepository = repository;
    }

    /**
     * Delete one or more comments
     *
     * @param commentIdList IDs of the comments to delete
     * @return DeleteComment entity
     */
    public Single<DeleteComment> deleteComments(List<String> commentIdList) {
        // The list is forwarded unchanged; no check for null, empty or duplicate IDs is made here.
        return mCommentRepository.deleteComments(commentIdList);
    }

    /**
     * Get my comments
     *
     * @param pageSize Number of records per page
     * @param pageIndex Page index
     * @param userId User whose comments are listed
     * @return Comment information entities
     */
    public Single<List<PersonalComment>> getPersonalComments(int pageSize, int pageIndex, String userId) {
        // Paging values and userId pass through unchecked; their base and allowed range are set
        // by the repository.
        return mCommentRepository.loadPersonalComments(pageSize, pageIndex, userId);
    }

    public CommentRepository getRepository() {
        return mCommentRepository;
    }
}
