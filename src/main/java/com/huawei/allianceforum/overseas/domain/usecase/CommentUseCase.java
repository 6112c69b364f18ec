package com.huawei.allianceforum.overseas.domain.usecase;

import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.repository.CommentRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * CommentUseCase
 */
public final class CommentUseCase {
    /**
     * Public and not final. getCommentRepository returns this same instance, so callers can reach
     * the other comment operations through it.
     */
    public CommentRepository repository;

    /**
     * Construction method
     *
     * @param repository CommentRepository
     */
    public CommentUseCase(CommentRepository repository) {
        this.repository = repository;
    }

    /**
     * Obtaining comments
     *
     * @param pageSize  page size
     * @param pageIndex page number
     * @param desUid    user whose comments are listed
     * @return list of comments {@link Comment}
     */
    public Single<List<Comment>> getComments(int pageSize, int pageIndex, String desUid) {
        // Size, page and ID go to the repository unchanged. Nothing here checks the range or an
        // empty ID.
        return repository.getComments(pageSize, pageIndex, desUid);
    }

    public CommentRepository getCommentRepository() {
        return repository;
    }
}
