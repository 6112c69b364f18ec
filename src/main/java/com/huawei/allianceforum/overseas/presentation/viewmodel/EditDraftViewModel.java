/*
 * Drives the draft editor. loadDraftData gathers the draft detail, the section list and the topic
 * classifications into one DraftLoadResult. saveDraft and postDraft send the edited content and
 * turn the server's flags into callback calls. searchAggregate chains into searchTopicInfo for
 * topic search. Tag ids are turned into an id array with extractIds before any save or post. Every
 * subscription goes into the inherited disposables, which onCleared disposes, so no callback fires
 * after the ViewModel is cleared.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.huawei.allianceapp.PostCallback;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.overseas.domain.model.TopicDetail;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;
import com.huawei.allianceforum.overseas.presentation.viewmodel.SendTopicViewModel.AggregateCallback;

import java.util.List;
import java.util.function.Consumer;

/**
 * Loads, saves, posts and searches for an existing draft, using the use cases held by
 * TopicEditorViewModel.
 */
public class EditDraftViewModel extends TopicEditorViewModel {
    public EditDraftViewModel(TopicUseCase topicUseCase, SectionUseCase sectionUseCase) {
        super(topicUseCase, sectionUseCase);
    }

    public static void notifyAggregateResults(AggregateCallback callback, List<TopicInfoAggregateSearch> result) throws Throwable {
        // A null or empty list ends the search silently; the callback is only called with at least
        // one result.
        if (result != null && result.size() > 0) {
            callback.onResult(result);
        }
    }

    public static void logTopicInfoSearchError(Throwable e) throws Throwable {
        ForumLogger2.debug("Error getTopicInfoSearch: " + e.getClass());
    }

    /**
     * Combiner for the first zip in loadDraftData: the detail and the section list become a
     * DraftLoadResult.
     */
    public static DraftLoadResult buildLoadResult(TopicDetail draftDetail, List<Section> topics) throws Throwable {
        return DraftLoadResult.fromRawTopics(topics, draftDetail);
    }

    /**
     * Combiner for the second zip: adds the classification list to the result built by
     * buildLoadResult and returns that same instance.
     */
    public static DraftLoadResult attachTopicClassifications(DraftLoadResult result, List<TopicClassification> clsList) throws Throwable {
        return DraftLoadResult.attachClassifications(clsList, result);
    }

    private static void handleLoadError(Consumer<DraftLoadResult> callback, Throwable throwable) throws Throwable {
        // Any failure of the three loads lands here. The callback still gets an empty result with
        // hasDraft and hasError both false, so the screen is answered on every path.
        ForumLogger2.warnFormatted("loaData error: %s", throwable.getClass().getSimpleName());
        callback.accept(DraftLoadResult.empty());
    }

    public static void handlePostResult(PostCallback callback, SendTopic result) throws Throwable {
        // Success needs all seven flags clear: frequency limit, interval limit, auth expiry,
        // blacklist, too many images, size limit and invalid parameters. For example, a result
        // with only isSizeLimited set goes to onFailure.
        boolean hasErrors = result.isAuthExpired() || result.isBlacklisted();
        boolean hasImg = result.isTooManyImages() || result.isSizeLimited();
        boolean hasMissing = result.isInvalidParams();
        if (!result.isFrequencyLimited() && !result.isIntervalLimited() && !hasErrors && !hasImg && !hasMissing) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }

    public static void handlePostError(PostCallback callback, Throwable throwable) throws Throwable {
        // The throwable is not passed on; the callback only learns that an error happened.
        ForumLogger2.debug("EditDraftViewModel#postDraft error");
        callback.onError();
    }

    public static void logAggregateSearchError(Throwable e) throws Throwable {
        ForumLogger2.debug("Error aggregateSearch: " + e.getClass());
    }

    public final void onAggregateResult(AggregateCallback callback, List<TopicInfoAggregateSearch> directResult) throws Throwable {
        // Results from getTopicInfoAggregate are not delivered to the callback here. They are fed
        // into searchTopicInfo, and only its results reach AggregateCallback.
        searchTopicInfo(directResult, callback);
    }

    /**
     * Loads the draft detail together with the section list and the topic classifications,
     * and delivers a DraftLoadResult to the provided callback.
     *
     * @param topicId       id to load
     * @param finalCallback receives the load result
     */
    public void loadDraftData(@NonNull String topicId, Consumer<DraftLoadResult> finalCallback) {
        // getTopicDetail is zipped with getSections and then with getTopicClassifications(true).
        // The result is emitted only when all three succeed; a single failure sends the whole load
        // to handleLoadError.
        disposables.add(
                topicUseCase.getTopicDetail(topicId)
                        .zipWith(sectionUseCase.getSections(), EditDraftViewModel::buildLoadResult)
                        .zipWith(sectionUseCase.getTopicClassifications(true), EditDraftViewModel::attachTopicClassifications)
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe(finalCallback::accept, throwable -> handleLoadError(finalCallback, throwable))
        );
    }


    public void postDraft(@NonNull Topic topic, @NonNull PostCallback callback) {
        // extractIds turns the topic's tags into the id array that sendTopic takes.
        String[] tagIds = extractIds(topic.getTags());
        disposables.add(
                topicUseCase.sendTopic(topic.getTopicId(), topic.getClassification(),
                                topic.getSectionId(), topic.getSummary(),
                                topic.getContent(), tagIds)
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe(result -> handlePostResult(callback, result), throwable -> handlePostError(callback, throwable))
        );
    }

    public void saveDraft(Context ctx, LocalTopicDraft result, String topicId, DraftSaveCallback cb) {
        // Progress is shown before the request is built, and every path below ends with
        // onSaveSuccess or showMessage.
        cb.showProgress(StringResourceIds3.forum_draft_saving);
        String[] tagIds = extractIds(result.getTags());
        disposables.add(topicUseCase.saveTopicDraft(result, topicId, tagIds)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(draftResult -> {
                    // The flags are checked in this order and the first one set wins, so a locked
                    // result counts as saved even if other flags are also set.
                    if (draftResult.isLocked()) {
                        cb.onSaveSuccess(StringResourceIds3.forum_draft_save_success);
                    } else if (draftResult.isPinned()) {
                        // The limit count comes from getSortOrder. With 3, the formatted limited
                        // message shows 3; 0 or less falls back to the general message.
                        int imageDailyLimit = draftResult.getSortOrder();
                        if (imageDailyLimit > 0) {
                            cb.showMessage(ctx.getString(StringResourceIds3.forum_save_draft_limited, imageDailyLimit));
                        } else {
                            cb.showMessage(ctx.getString(StringResourceIds3.forum_save_draft_limited_general));
                        }
                    } else if (draftResult.isPublished()) {
                        // Here the count comes from getTopicId, and hasTopicId decides whether the
                        // count is shown; without it the general daily size message is used.
                        int dailyLimitCount = draftResult.getTopicId();
                        if (draftResult.hasTopicId()) {
                            cb.showMessage(ctx.getString(StringResourceIds3.forum_upload_image_one_day_size_limited, dailyLimitCount));
                        } else {
                            cb.showMessage(ctx.getString(StringResourceIds3.forum_upload_image_one_day_size_limited_general));
                        }
                    } else if (draftResult.getPosition() == 92211242) {
                        cb.showMessage(ctx.getString(StringResourceIds3.forum_edit_topic_only_on_pc));
                    } else {
                        cb.showMessage(ctx.getString(StringResourceIds3.forum_draft_update_failed));
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error maps to the no-network message, and only the exception class
                        // name is logged.
                        ForumLogger2.warnFormatted("Save draft failed: %s", throwable.getClass().getSimpleName());
                        cb.showMessage(ctx.getString(StringResourceIds3.forum_no_network));
                    }
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * When user search topic, it will get the aggregate data.
     */
    public void searchAggregate(String searchText, @NonNull AggregateCallback callback) {
        // Errors from the aggregate request are only logged, so the callback is not called on
        // failure.
        disposables.add(topicUseCase.getTopicInfoAggregate(searchText)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(result -> onAggregateResult(callback, result), EditDraftViewModel::logAggregateSearchError));
    }

    /**
     * After aggregate data is returned, it will get the topic info data.
     */
    public void searchTopicInfo(List<TopicInfoAggregateSearch> topicInfoAggregateSearchList, @NonNull AggregateCallback callback) {
        // This chain subscribes on the computation scheduler and observes on the main thread
        // instead of composing RxUtils.ioMainTransformer. Its errors are only logged.
        if (topicInfoAggregateSearchList != null && topicInfoAggregateSearchList.size() > 0) {
            disposables.add(topicUseCase.searchTopicInfo(topicInfoAggregateSearchList)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> notifyAggregateResults(callback, result), EditDraftViewModel::logTopicInfoSearchError));
        }
    }

    /**
     * Receives the outcome of saveDraft: showProgress once at the start, then either onSaveSuccess
     * with a string resource id or showMessage with text already formatted from the context.
     */
    public interface DraftSaveCallback {
        /**
         * Called when a draft is successfully saved.
         *
         * @param message  Message representing the success of the draft operation
         */
        void onSaveSuccess(@StringRes int message);

        /**
         * Notify user when a transient message need be displayed.
         *
         * @param message  The message to be displayed to the user
         */
        void showMessage(String message);

        /**
         * Notify user when a save draft need be progress displayed.
         *
         * @param msgId  The message to be displayed to the user
         */
        void showProgress(@StringRes int msgId);
    }

    /**
     * Holder handed to the callback of loadDraftData. A successful load fills topics and
     * classifications, and sets either draft with hasDraft or hasError from the detail. An empty
     * result leaves every list and draft null and both flags false.
     */
    public static class DraftLoadResult {
        public List<TopicClassification> classifications;

        public List<Section> topics;

        public Topic draft;

        public boolean hasDraft;

        public boolean hasError;

        public static DraftLoadResult fromRawTopics(List<Section> topics, TopicDetail group) {
            return create(topics, group);
        }

        public static DraftLoadResult attachClassifications(List<TopicClassification> classifications, DraftLoadResult basic) {
            return withClassifications(classifications, basic);
        }

        public static DraftLoadResult empty() {
            return createEmpty();
        }

        /**
         * hasDraft is set explicitly, while hasError keeps its default false, so a load error is
         * not signalled through hasError.
         */
        public static DraftLoadResult createEmpty() {
            DraftLoadResult result = new DraftLoadResult();
            result.hasDraft = false;
            return result;
        }

        /**
         * When the detail holds content, it becomes the draft. Otherwise draft stays null and
         * hasError takes the value of group.isNotExist().
         */
        public static DraftLoadResult create(List<Section> topics, TopicDetail group) {
            DraftLoadResult result = new DraftLoadResult();
            result.topics = topics;
            if (group.getTopic() != null) {
                result.draft = group.getTopic();
                result.hasDraft = true;
            } else {
                result.hasDraft = false;
                // hasError is only set on this branch, so a result built with a draft keeps
                // hasError false.
                result.hasError = group.isNotExist();
            }
            return result;
        }

        public static DraftLoadResult withClassifications(List<TopicClassification> classifications, DraftLoadResult result) {
            // Mutates and returns the same instance rather than building a new one.
            result.classifications = classifications;
            return result;
        }

        public List<TopicClassification> getClassifications() {
            return classifications;
        }

        public List<Section> getTopics() {
            return topics;
        }

        public Topic getDraft() {
            return draft;
        }

        public boolean getHasDraft() {
            return hasDraft;
        }

        public boolean getHasError() {
            return hasError;
        }
    }
}
