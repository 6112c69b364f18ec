/*
 * Backs a draft editor: it loads a topic together with the section list, saves drafts and turns
 * the server's answer into a success or a user-facing failure message, and runs a two-step topic
 * info search. Every request's disposable goes into the inherited disposables so onCleared can
 * stop it, and results reach callers on the main thread through consumers or callbacks. The search
 * is chained: loadTopicInfo fetches entries and hands them through onSearchResults to queryTopics,
 * which makes the second request.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;

import java.util.List;
import java.util.function.Consumer;

public class EditDraftViewModel extends TopicEditorViewModel {
    /**
     * Result given to loadTopic's consumer; valid and failed together mark three outcomes: valid
     * with a response, failed with whatever response came back, and neither when the request
     * itself failed.
     */
    public static class SearchResult2 {
        public List<Section> topics;
        public Topic response;
        public boolean failed;
        public boolean valid;

        public List<Section> getTopics() {
            return topics;
        }

        public Topic getResponse() {
            return response;
        }

        public boolean isFailed() {
            return failed;
        }

        public boolean isValid() {
            return valid;
        }

        /**
         * Only a non-null response with a non-empty topic id counts as valid; otherwise the
         * response is dropped and failed is set, while the section list is kept either way.
         */
        public static SearchResult2 fromList(List<Section> list, Topic response) {
            SearchResult2 ret = new SearchResult2();

            ret.topics = list;

            if (response != null && !TextUtils.isEmpty(response.getTopicId())) {
                ret.valid = true;
                ret.response = response;
            } else {
                ret.valid = false;
                ret.failed = true;
            }

            return ret;
        }

        /**
         * Keeps the response although the result is marked failed, so the caller can still read
         * what the server returned.
         */
        public static SearchResult2 fromResponse(Topic response) {
            SearchResult2 ret = new SearchResult2();

            ret.valid = false;
            ret.failed = true;
            ret.response = response;

            return ret;
        }

        /**
         * Leaves failed false and both references null, which marks a request error rather than a
         * server refusal.
         */
        public static SearchResult2 empty() {
            SearchResult2 ret = new SearchResult2();
            ret.valid = false;
            return ret;
        }
    }

    public EditDraftViewModel(TopicUseCase repository, SectionUseCase sectionRepository, EventReporter eventReporter) {
        super(repository, sectionRepository, eventReporter);
    }

    public void loadTopic(@NonNull String topicId, final Consumer<SearchResult2> consumer) {
        // zipWith waits for both the topic and the section list, and an error in either yields
        // empty(); a topic with an empty id ignores the list and becomes fromResponse.
        this.disposables.add(this.topicApi.getTopic(topicId).zipWith(this.sectionRepository.getSections(), (response, list) -> TextUtils.isEmpty(response.getTopicId()) ? SearchResult2.fromResponse(response) : SearchResult2.fromList(list, response)).compose(RxUtils.ioMainTransformer()).subscribe(consumer::accept, error -> consumer.accept(SearchResult2.empty())));
    }

    public void saveDraft(final Context context, Topic topic, final DraftSaveCallback callback) {
        disposables.add(topicApi.saveDraft(topic).compose(RxUtils.ioMainTransformer()).subscribe(new io.reactivex.rxjava3.functions.Consumer<Topic>() {
            @Override
            public void accept(Topic draftResult) throws Exception {
                // Checks run in a fixed order and the first match wins, so a result flagged both
                // interval-limited and char-limited shows only the interval message.
                if (draftResult.isSubmitSuccess()) {
                    callback.onSuccess(StringResources.forum_local_draft_save_success);
                    return;
                }
                if (draftResult.isSubmitIntervalLimited()) {
                    int limitScore = draftResult.getSubmitIntervalLimit();
                    // A positive limit is formatted into the message, e.g. 30 puts 30 into the
                    // limited text; zero or a negative value selects the general text.
                    if (limitScore > 0) {
                        callback.onFailure(context.getString(StringResources.forum_local_save_draft_limited, limitScore));
                    } else {
                        callback.onFailure(context.getString(StringResources.forum_local_save_draft_limited_general));
                    }
                    return;
                }
                if (draftResult.isCharLimited()) {
                    int imageSizeLimit = draftResult.getCharLimit();
                    // Only -1 selects the general text; any other value, zero included, is
                    // formatted into the message.
                    if (draftResult.getCharLimit() != -1) {
                        callback.onFailure(context.getString(StringResources.forum_local_upload_image_one_day_size_limited, imageSizeLimit));
                    } else {
                        callback.onFailure(context.getString(StringResources.forum_local_upload_image_one_day_size_limited_general));
                    }
                    return;
                }
                int lockState = draftResult.getErrorCode();
                // This single error code gets its own message; every other code, including a
                // result with no flag set, reports the server as busy.
                if (lockState == 92211242) {
                    callback.onFailure(context.getString(StringResources.forum_local_edit_topic_pc_limit));
                } else {
                    callback.onFailure(context.getString(StringResources.forum_local_toast_server_busy_try_later));
                }
            }
        }, error -> {
            ForumLogger2.debugError("Save draft failed: %s", error);
            callback.onFailure(context.getString(StringResources.forum_local_toast_server_busy_try_later));
        }));
    }

    public void loadTopicInfo(String topicId, @NonNull final TopicSearchCallback callback) {
        // An empty id returns without calling the callback, so the caller gets neither a result
        // nor an error.
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        this.disposables.add(this.topicApi.getTopicInfoSearch(topicId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            onSearchResults(callback, list);
        }, error -> {
            callback.onError();
            ForumLogger2.debug("Error searchTopic: " + error.getClass());
        }));
    }

    public final void onSearchResults(TopicSearchCallback callback, List<TopicInfoSearch> list) {
        queryTopics(list, callback);
    }

    public void queryTopics(List<TopicInfoSearch> list, @NonNull final TopicSearchCallback callback) {
        // A null or empty list starts no request, and an empty summary list on success is not
        // passed to the callback either.
        if (list != null && list.size() > 0) {
            this.disposables.add(this.topicApi.getTopicInfoForSearch(list).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(forumSummaries -> {
                if (forumSummaries != null && forumSummaries.size() > 0) {
                    callback.onResult(forumSummaries);
                }
            }, error -> {
                callback.onError();
                ForumLogger2.debug("Error getTopicInfoSearch: " + error.getClass());
            }));
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // After dispose the composite immediately disposes anything added later, so requests
        // started after clearing never run.
        this.disposables.dispose();
    }
}
