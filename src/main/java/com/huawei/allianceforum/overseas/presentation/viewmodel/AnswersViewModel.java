package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

/**
 * Supplies a paged list of one user's answers plus like and unlike actions; subscriptions
 * kept in disposables are ended when the ViewModel is cleared.
 */
public class AnswersViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CommentUseCase repository;

    public AnswersViewModel(CommentUseCase repository) {
        this.repository = repository;
    }

    public PageLoader<Comment> createAnswersPaging(String desUid) {
        return new PageLoader<>(new AnswersPageSource(repository, desUid));
    }

    /**
     * The repository is set on the comment before the request is built; a liked answer is unliked
     * (unlikeComment sends unlike), any other is liked (likeComment sends like). Errors
     * never reach the subscriber: they are logged and turned into an empty CommentInteraction.
     */
    public Single<CommentInteraction> toggleLike(Comment comment) {
        comment.setRepository(repository.getCommentRepository());
        return (comment.isLiked() ? comment.unlikeComment() : comment.likeComment())
                .compose(RxUtils.ioMainTransformer())
                .onErrorReturn(throwable -> {
                    ForumLogger2.debug("AnswersViewModel#likeOrUnlikeComment: failed to unlike comment");
                    return new CommentInteraction();
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public static class AnswersPageSource implements PageLoader.DataSource<Comment> {
        public CommentUseCase repository;

        public String desUid;

        public AnswersPageSource(CommentUseCase repository, String desUid) {
            this.repository = repository;
            this.desUid = desUid;
        }

        @Override
        public Single<List<Comment>> loadPage(List<List<Comment>> loadList) {
            // Page numbers start at 1, 20 items per page; with two pages already loaded this asks
            // for page 3.
            return repository.getComments(20, loadList.size() + 1, desUid);
        }

        // true once the last loaded page is missing or shorter than a full page
        @Override
        public boolean hasMore(List<List<Comment>> loadList) {
            return loadList.size() > 0
                    && (loadList.get(loadList.size() - 1) == null
                    || loadList.get(loadList.size() - 1).size() < 20);
        }
    }
}
