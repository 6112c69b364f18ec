/*
 * Backs the editor for an existing topic: it loads the topic with its section, sends updates, and
 * fetches the user's growth info. searchTopic chains getTopic into prepareData, which decides
 * whether a section lookup is needed, and every request's disposable goes into the inherited
 * disposables. Callers get results on the main thread, and failed requests become fallback values
 * or a failure callback rather than errors.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.model.UserGrowthInfo;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;

public class EditTopicViewModel extends TopicEditorViewModel {
    /**
     * Outcome of searchTopic: valid with section and response, invalid with the response kept when
     * the server returned no topic id, or invalid and empty on error.
     */
    public static class LoadResult {
        public Section section;
        public Topic response;
        public boolean valid;

        public Section getSection() {
            return section;
        }

        public Topic getResponse() {
            return response;
        }

        public boolean isValid() {
            return valid;
        }

        public static LoadResult create(Section section, Topic response) {
            LoadResult ret = new LoadResult();

            ret.section = section;

            // prepareData only calls this with a non-null response, so results built on that path
            // are always valid.
            if (response != null) {
                ret.response = response;
                ret.valid = true;
            } else {
                ret.valid = false;
            }

            return ret;
        }

        public static LoadResult fromResponse(Topic response) {
            LoadResult ret = new LoadResult();

            ret.valid = false;
            ret.response = response;

            return ret;
        }

        public static LoadResult empty() {
            LoadResult ret = new LoadResult();
            ret.valid = false;
            return ret;
        }
    }

    public EditTopicViewModel(TopicUseCase repository, SectionUseCase sectionRepository, EventReporter eventReporter) {
        super(repository, sectionRepository, eventReporter);
    }

    public void searchTopic(String topicId, final Consumer<LoadResult> consumer) {
        // Any error in the chain, including the null-response error from prepareData or a failed
        // section lookup, becomes LoadResult.empty().
        disposables.add(this.topicApi.getTopic(topicId)
                .flatMap(this::prepareData)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(consumer::accept, error -> consumer.accept(LoadResult.empty())));
    }

    /**
     * A null response becomes an error, so searchTopic maps it to empty(). Error responses skip
     * the section lookup. Otherwise the section is fetched by the response's section id.
     */
    public final Single<LoadResult> prepareData(Topic response) throws Throwable {
        if (response == null) {
            return Single.error(new NullPointerException("EditTopicViewModel loadData response null"));
        }
        if (TextUtils.isEmpty(response.getTopicId())) {
            return Single.just(LoadResult.fromResponse(response));
        }
        return sectionRepository.getSection(response.getSectionId()).map(section -> {
            return LoadResult.create(section, response);
        });
    }

    public void fetchTopic(Topic item, final PostTopicCallback callback) {
        // An empty topic id in the reply goes to onError with the reply, a non-empty one to
        // onSuccess, and a request error to onFailure with no details.
        disposables.add(topicApi.updateTopic(item)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(contentItem -> {
                    // A refusal comes back as the sent topic with its id cleared and a flag set.
                    if (TextUtils.isEmpty(contentItem.getTopicId())) {
                        callback.onError(contentItem);
                    } else {
                        callback.onSuccess(contentItem);
                    }

                }, error -> {
                    callback.onFailure();
                }));
    }

    public void loadSections(@UiThread final Consumer<UserGrowthInfo> onSuccess) {
        // Fetches user growth info; on error the consumer still gets a freshly constructed
        // UserGrowthInfo, so it always receives a value.
        Disposable task = sectionRepository.getUserGrowthInfo()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess::accept, error -> {
                    onSuccess.accept(new UserGrowthInfo());
                    ForumLogger2.debugError("loadSections error", error);
                });
        disposables.add(task);
    }
}
