/*
 * Base for topic editor screens. It holds the topic and section use cases and a shared set of
 * request disposables that subclasses add to and onCleared clears. loadSections fetches the topic
 * classes for a source id and hands the caller a list, which is empty on failure. The nested
 * interfaces are the callbacks that subclasses use to answer searches, draft saves and posts.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class TopicEditorViewModel extends EventReportActivityViewModel {
    /**
     * Shared with subclasses, which add their own requests here so onCleared covers them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public TopicUseCase topicApi;
    public SectionUseCase sectionRepository;

    public TopicEditorViewModel(TopicUseCase topicApi, SectionUseCase sectionRepository, EventReporter eventReporter) {
        super(eventReporter);
        this.topicApi = topicApi;
        this.sectionRepository = sectionRepository;
    }

    /**
     * onSuccess runs once whether the request succeeds or fails; on failure it gets an empty list.
     */
    public void loadSections(String sourceId, @UiThread Consumer<List<Section>> onSuccess) {
        Disposable disposable = this.sectionRepository.getTopicClasses(sourceId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess, e -> onSectionsError(onSuccess, e));
        disposables.add(disposable);
    }

    public static void onSectionsError(Consumer<List<Section>> onSuccess,
                                        Throwable error) throws Throwable{
        onSuccess.accept(new ArrayList<>(0));
        ForumLogger2.debugError("loadSections error", error);
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.empty();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear, unlike dispose, leaves the set usable for later additions.
        this.disposables.clear();
    }

    /**
     * Answers a search for topics like the title being typed.
     */
    public interface TopicSearchCallback {
        /**
         * SendTopicViewModel only calls this with a non-empty list.
         */
        void onResult(@NonNull List<TopicInfoSearch> result);

        void onError();
    }

    /**
     * Answers a draft save: the success text's resource id, or the failure text.
     */
    public interface DraftSaveCallback {
        void onSuccess(int resId);

        void onFailure(String message);
    }

    /**
     * Answers a post or an edit: the posted topic, the sent topic with the server's refusal flags,
     * or a request that failed.
     */
    public interface PostTopicCallback {
        void onSuccess(@NonNull Topic topic);

        void onError(@NonNull Topic topic);

        /**
         * Called when the request itself fails, so there is no topic to pass.
         */
        void onFailure();
    }
}
