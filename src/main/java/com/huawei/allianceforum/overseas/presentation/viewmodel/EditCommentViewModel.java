package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;

public class EditCommentViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    public final CommentUseCase repository;

    public EditCommentViewModel(CommentUseCase repository) {
        this.repository = repository;
    }

    /**
     * The repository has to be set before the edit request is built (editComment sends editPost). Errors are logged by class name
     * only and reported as false, so the callback is answered on both paths.
     */
    public void editComment(Comment comment, Consumer<Boolean> callback) {
        comment.setRepository(repository.getCommentRepository());
        disposables.add(comment.editComment()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback::accept, throwable -> {
                    ForumLogger2.warnFormatted("editComment error: %s", throwable.getClass().getSimpleName());
                    callback.accept(false);
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
