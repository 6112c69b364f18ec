package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Editor view model for new topics: aggregate search, classifications, sections, draft saving and
 * publishing.
 */
public class SendTopicViewModel extends TopicEditorViewModel {
    public SendTopicViewModel(TopicUseCase topicUseCase, SectionUseCase sectionApi) {
        super(topicUseCase, sectionApi);
    }

    /**
     * Topic aggregate query results callback
     */
    public interface AggregateCallback {
        /**
         * Delivers the searched topics
         * @param results searched topics
         */
        void onResult(List<TopicInfoAggregateSearch> results);
    }

    /**
     * Save Draft result callback
     */
    public interface DraftSaveCallback {
        /**
         * Show progress message with string resource
         * @param messageId message string resource
         */
        void showProgress(@StringRes int messageId);

        /**
         * Show message with string resource
         * @param messageId message string resource
         */
        void showResourceMessage(@StringRes int messageId);

        /**
         * Show message
         * @param message message
         */
        void showMessage(String message);
    }
    /**
     * Topic aggregate search.
     * @param searchString the search String.
     * @param callback retrieve the result from the api.
     */
    public void aggregateSearch(String searchString, @NonNull AggregateCallback callback) {
        // This is a two-stage lookup. The search results go to searchTopicInfo for details, and
        // the callback fires only from that second stage.
        disposables.add(topicUseCase
                .getTopicInfoAggregate(searchString)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(searchTopics ->  onAggregateResult(callback, searchTopics),
                        throwable -> onAggregateSearchError(throwable)));
    }

    /**
     * Send topic info search.
     * @param topicInfoAggregateSearchList  is a object to retrieve the content of one topic
     * @param callback call back.
     */
    public void searchTopicInfo(List<TopicInfoAggregateSearch> topicInfoAggregateSearchList,
                                @NonNull AggregateCallback callback) {
        // Null or empty input does nothing: no request is made and the callback is never called.
        if (topicInfoAggregateSearchList != null && topicInfoAggregateSearchList.size() > 0) {
            disposables.add(topicUseCase
                    .searchTopicInfo(topicInfoAggregateSearchList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(searchedTopics -> notifyAggregateResult(callback, searchedTopics),
                            throwable -> onTopicInfoSearchError(throwable)));
        }
    }

    /**
     * Gets topic classifications
     * @param includeEvent whether the Event classification is added
     * @param callback callback for the topic classifications
     */
    public void getTopicClassifications(boolean includeEvent, Consumer<List<TopicClassification>> callback) {
        // Only a success consumer is given; no error handler is supplied in this chain.
        disposables.add(sectionUseCase.getTopicClassifications(includeEvent)
                .compose(RxUtils.ioMainTransformer())
                .onErrorReturnItem(new ArrayList<>(0))
                .subscribe(callback::accept));
    }

    /**
     * Gets the section list
     * @param callback is a object to manage the callback response from server
     */
    public void getSectionList(Consumer<List<Section>> callback) {
        disposables.add(sectionUseCase.getSections()
                .compose(RxUtils.ioMainTransformer())
                .onErrorReturnItem(new ArrayList<>(0))
                .subscribe(callback::accept));
    }

    /**
     * Sends the result of TopicSearch to SearchTopicInfo for get the topic\'s Title
     * @param aggregateResults aggregateResults is the result of topic aggregate search.
     */
    public final void onAggregateResult(AggregateCallback callback, List<TopicInfoAggregateSearch> aggregateResults) throws  Throwable {
        searchTopicInfo(aggregateResults, callback);
    }

    /**
     * A null or empty result is dropped, so the callback cannot tell no matches apart from a
     * failure.
     */
    public static void notifyAggregateResult(AggregateCallback callback, List<TopicInfoAggregateSearch> searchedTopics) throws Throwable {
        if (searchedTopics != null && searchedTopics.size() > 0) {
            callback.onResult(searchedTopics);
        }
    }

    /**
     * When the search topic information fails, the log content is printed.
     * @param throwable  error information
     */

    public static void onAggregateSearchError(Throwable throwable) throws Throwable {
        // Only the exception class is logged.
        ForumLogger2.debug("Error aggregateSearch: " + throwable.getClass());
    }

    public static void onTopicInfoSearchError(Throwable throwable) throws Throwable {
        ForumLogger2.debug("Error getTopicInfoSearch: " + throwable.getClass());
    }

    /**
     * Save draft
     * @param context is context.
     * @param topic is the the topic information.
     * @param callback save the result in the variable.
     */
    public void saveDraft(Context context, LocalTopicDraft topic, DraftSaveCallback callback) {
        // Progress is shown before the request. Every result and error path below ends with a
        // message on the callback.
        callback.showProgress(StringResourceIds3.forum_draft_saving);
        // Tag ids are extracted first; null is passed as the topic id of saveTopicDraft.
        String[] tagIds = extractIds(topic.getTags());
        disposables
                .add(topicUseCase
                        .saveTopicDraft(topic, null, tagIds)
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe(result -> handleDraftSaveResult(callback, context, result),
                                throwable -> handleDraftSaveError(callback, context, throwable)));
    }

    public Single<SendTopic> publishTopic(int classification, String sectionId, String title, String content, List<Tag> tags) {
        String[] tagIds = extractIds(tags);
        // Unlike the other requests here, this chain is returned rather than added to disposables,
        // so the caller owns it.
        return topicUseCase.sendTopic(null, classification, sectionId, title, content, tagIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void handleDraftSaveError(DraftSaveCallback callback, Context context, Throwable throwable) throws Throwable {
        ForumLogger2.warnFormatted("Save draft failed: %s", throwable.getClass().getSimpleName());
        // Every failure, whatever its type, shows forum_no_network.
        callback.showMessage(context.getString(StringResourceIds3.forum_no_network));
    }

    public static void handleDraftSaveResult(DraftSaveCallback callback, Context context, LocalTopicDraft saveResult) throws Throwable {
        // Checks run in order: success, draft limit, image size limit, the specific error code,
        // then the generic failure.
        if (saveResult.isLocked()) {
            callback.showResourceMessage(StringResourceIds3.forum_draft_save_success);
        } else if (saveResult.isPinned()){
            int draftLimit = saveResult.getSortOrder();
            String draftText;
            // A limit of 0 or less uses the general text. A limit of 5 is filled into
            // forum_save_draft_limited.
            if (draftLimit > 0) {
                draftText = context.getString(StringResourceIds3.forum_save_draft_limited, draftLimit);
            } else {
                draftText = context.getString(StringResourceIds3.forum_save_draft_limited_general);
            }
            callback.showMessage(draftText);
        } else if (saveResult.isPublished()) {
            int imageSizeLimit = saveResult.getTopicId();
            String imageSizeText;
            // The known flag decides the text here, not the value. imageSizeLimit is read even
            // when it is not used.
            if (saveResult.hasTopicId()) {
                imageSizeText = context.getString(StringResourceIds3.forum_upload_image_one_day_size_limited, imageSizeLimit);
            } else {
                imageSizeText = context.getString(StringResourceIds3.forum_upload_image_one_day_size_limited_general);
            }
            callback.showMessage(imageSizeText);
        } else if(saveResult.getPosition() == 92211242){
            callback.showMessage(context.getString(StringResourceIds3.forum_edit_topic_only_on_pc));
        } else {
            callback.showMessage(context.getString(StringResourceIds3.forum_draft_update_failed));
        }
    }
}
