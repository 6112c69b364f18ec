package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.local.domain.usecase.CommentUseCase;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.domain.model.Comment;
import com.huawei.allianceforum.common.presentation.util.RxUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;

public class ReplyTopicViewModel extends ViewModel {
    public final CommentUseCase service;
    public CompositeDisposable disposables = new CompositeDisposable();

    public ReplyTopicViewModel(CommentUseCase service) {
        this.service = service;
    }

    /**
     * The repository is set before the reply is submitted. The callback gets the submit result on
     * success and false on any error, so it fires exactly once.
     */
    public void replyTopic(Comment request, Consumer<Boolean> replyCallback) {
        request.setRepository(service.getRepository());
        disposables.add(request
            .submit()
            .compose(RxUtils.ioMainTransformer())
            .subscribe(replyCallback::accept,
                e -> {
                    ForumLogger2.debugError("replyTopic error: %s", e);
                    replyCallback.accept(false);
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
