package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;

public class ReplyTopicViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public final CommentUseCase commentUseCase;

    public ReplyTopicViewModel(CommentUseCase commentUseCase) {
        this.commentUseCase = commentUseCase;
    }

    /**
     * Reply to the topic.
     *
     * @param replyData is the data to reply to the topic.
     * @param callback is the callback.
     */
    public void replyTopic(Comment replyData, Consumer<Boolean> callback) {
        // replyData is changed in place: its repository is set before the reply is submitted.
        replyData.setRepository(this.commentUseCase.getCommentRepository());
        // On success the callback receives the value produced by the submitPost request. Failures go through
        // onReplyError.
        disposables.add(replyData
                .publishComment()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback::accept, throwable -> onReplyError(callback, throwable)));
    }

    /**
     * Reply to the topic error.
     * @param callback is the callback.
     * @param throwable  exception of reply topic.
     */
    private static void onReplyError(Consumer callback, Throwable throwable) throws Throwable {
        // Only the exception class name is logged, not its message. The callback then gets false
        // for every kind of failure.
        ForumLogger2.warnFormatted("replyTopic error: %s", throwable.getClass().getSimpleName());
        callback.accept(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
