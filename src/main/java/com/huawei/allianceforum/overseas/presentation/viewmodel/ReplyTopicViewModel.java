package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ReplyRequest;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceapp.TopicRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;

public class ReplyTopicViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public final TopicRepository topicRepository;

    public ReplyTopicViewModel(TopicRepository topicRepository) {
        this.topicRepository = topicRepository;
    }

    /**
     * Reply to the topic.
     *
     * @param replyData is the data to reply to the topic.
     * @param callback is the callback.
     */
    public void replyTopic(ReplyRequest replyData, Consumer<Boolean> callback) {
        // replyData is changed in place: its context is overwritten before submit is called.
        replyData.setContext(this.topicRepository.getContext());
        // On success the callback receives the value produced by submit. Failures go through
        // onReplyError.
        disposables.add(replyData
                .submit()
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
