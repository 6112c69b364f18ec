package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.local.domain.usecase.CommentUseCase;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.domain.model.Comment;
import com.huawei.allianceforum.common.presentation.util.RxUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;

public class EditCommentViewModel extends ViewModel {
    public final CommentUseCase repository;

    public CompositeDisposable disposables = new CompositeDisposable();

    public EditCommentViewModel(CommentUseCase repository) {
        this.repository = repository;
    }

    /**
     * Sets the repository on the comment before the edit runs. The consumer receives
     * the emitted value, or false on any error, and only the error's class name is logged.
     */
    public void editComment(Comment comment, final Consumer<Boolean> consumer) {
        comment.setRepository(repository.getRepository());
        disposables.add(comment.edit().compose(RxUtils.ioMainTransformer()).subscribe(consumer::accept, error -> {
            ForumLogger2.warnFormatted("editComment error: %s", error.getClass().getSimpleName());
            consumer.accept(false);
        }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
