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
     * @param page     page number
     * @param size     page size
     * @param fieldId  field ID
     * @return list of comments {@link Comment}
     */
    public Single<List<Comment>> getComments(int page, int size, String fieldId) {
        // Page, size and ID go to the repository unchanged. Nothing here checks the range or an
        // empty ID.
        return repository.getComments(page, size, fieldId);
    }

    public CommentRepository getCommentRepository() {
        return repository;
    }
}
