package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.Comment;
import com.huawei.allianceapp.CommentRepository;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;

public class EditCommentViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    public final CommentRepository repository;

    public EditCommentViewModel(CommentRepository repository) {
        this.repository = repository;
    }

    /**
     * The user id has to be set before edit() builds the request. Errors are logged by class name
     * only and reported as false, so the callback is answered on both paths.
     */
    public void editComment(Comment comment, Consumer<Boolean> callback) {
        comment.setUserId(repository.getUserId());
        disposables.add(comment.edit()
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
