package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.annotation.UiThread;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ForumSummary;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceapp.SectionRepository;
import com.huawei.allianceapp.TopicRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Base for topic editing screens, with loading of the sections a topic can be posted to.
 */
public class TopicEditorViewModel extends EventReportActivityViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public TopicRepository topicApi;
    public SectionRepository sectionRepository;

    public TopicEditorViewModel(TopicRepository topicApi, SectionRepository sectionRepository, EventReporter dependency) {
        super(dependency);
        this.topicApi = topicApi;
        this.sectionRepository = sectionRepository;
    }

    /**
     * On failure the success callback receives an empty list and the error is only logged.
     */
    public void loadSections(String sourceId, @UiThread ResultCallback<List<ForumSummary>> onSuccess) {
        Disposable disposable = this.sectionRepository.getSectionsById(sourceId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess, e -> onSectionsError(onSuccess, e));
        disposables.add(disposable);
    }

    public static void onSectionsError(ResultCallback<List<ForumSummary>> onSuccess,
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
        // Pending section and topic requests are dropped when the screen's view model is cleared.
        this.disposables.clear();
    }
}
