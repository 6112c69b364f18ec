package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ForumLogger2;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * an extendable class for query my posts or my collect items
 *
 */
public abstract class BasePersonalTopicViewModel extends ViewModel {
    public TopicUseCase repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePersonalTopicViewModel(TopicUseCase repository) {
        this.repository = repository;
    }

    /**
     * load topics associated with section id
     *
     * @param sectionId section id
     * @return page loader to load topic
     */
    public abstract PageLoader<Topic> loadTopics(String sectionId);

    /**
     * delete a topic
     *
     * @param info     post info
     * @param callback listener for event callback
     */
    public void deleteDraft(Topic info, Consumer<DeleteTopic> callback) {
        // Any failure is logged by exception class only, and the callback still gets a fresh
        // DeleteTopic, so the caller always hears back.
        disposables.add(
                repository
                        .deleteTopics(new String[]{info.getTopicId()})
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe(callback, exception -> onDeleteError(callback, exception)));
    }

    public static void onDeleteError(Consumer<DeleteTopic> callback, Throwable throwable) throws Throwable {
        ForumLogger2.warnFormatted("Delete draft error: %s", throwable.getClass().getSimpleName());
        callback.accept(new DeleteTopic());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Pending deletions end with the view model.
        disposables.dispose();
    }
}
