/*
 * Loads an existing topic for editing and submits the changes. loadTopicData zips the topic detail
 * with the section list into a TopicLoadResult. editTopic sends the edited fields through
 * updateTopic, and handleEditResult sorts the reply into onSuccess or onFailure. Both
 * subscriptions live in the inherited disposables, which onCleared disposes.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceapp.PostCallback;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.model.TopicDetail;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;

import java.util.List;
import java.util.function.Consumer;

/**
 * Loads and submits an existing topic, using the use cases held by TopicEditorViewModel.
 */
public class EditTopicViewModel extends TopicEditorViewModel {
    public EditTopicViewModel(TopicUseCase topicUseCase, SectionUseCase sectionUseCase) {
        super(topicUseCase, sectionUseCase);
    }

    /**
     * Combiner for the zip in loadTopicData. Classifications are not loaded here, so they stay
     * null in the result.
     */
    public static TopicLoadResult buildLoadResult(TopicDetail topicDetail, List<Section> topics) {
        return TopicLoadResult.attachTopics(topics, topicDetail);
    }

    private static void handleLoadError(Consumer<TopicLoadResult> finalCallback, Throwable throwable) throws Throwable {
        // A failure of either load ends here, and the callback still gets an empty result with
        // hasDraft and hasError false.
        ForumLogger2.warnFormatted("loaData error: %s", throwable.getClass().getSimpleName());
        finalCallback.accept(TopicLoadResult.empty());
    }

    public static void handleEditError(PostCallback callback, Throwable throwable) throws Throwable {
        ForumLogger2.debug("EditTopicViewModel#editTopic error");
        // Only the fact of an error reaches the callback; the throwable is dropped.
        callback.onError();
    }

    /**
     * Submits the edited topic.
     *
     * @param topic       topic content to submit
     * @param callback    send topic callback
     */
    public void editTopic(@NonNull Topic topic, @NonNull PostCallback callback) {
        // extractIds turns the topic's tags into the id array that updateTopic takes.
        String[] ids = extractIds(topic.getTags());
        disposables.add(topicUseCase.updateTopic(topic.getTopicId(), topic.getClassification(),
                        topic.getSectionId(), topic.getSummary(),
                        topic.getContent(), ids)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(result -> handleEditResult(callback, result), throwable -> handleEditError(callback, throwable)));
    }

    /**
     * Checks the remaining result flags.
     *
     * @param result result value
     * @return true if the result is null or isSuccess, hasAttachmentErrors or hasMissingFields is set
     */
    public final boolean isIncomplete(SendTopic result) {
        // Returns true for a null result, or when any of four flags is set: frequency limit,
        // interval limit, too many images or size limit.
        if (result == null) return true;
        return result.isFrequencyLimited() || result.isIntervalLimited() || result.isTooManyImages() || result.isSizeLimited();
    }

    public final void handleEditResult(PostCallback callback, SendTopic result) throws Throwable {
        // Success needs auth not expired, not blacklisted and isIncomplete false. The
        // invalid-parameter flag is not read on this path, so a result with only that flag set
        // goes to onSuccess.
        if (!result.isAuthExpired() && !result.isBlacklisted() && !isIncomplete(result)) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }


    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Loads the topic detail together with the section list
     * and delivers the result to the callback.
     *
     * @param topicId       id to load
     * @param finalCallback callback
     */
    public void loadTopicData(@NonNull String topicId, Consumer<TopicLoadResult> finalCallback) {
        // Both Singles must succeed for the callback to receive a built result; one failure sends
        // the load to handleLoadError.
        disposables.add(topicUseCase.getTopicDetail(topicId)
                .zipWith(sectionUseCase.getSections(), EditTopicViewModel::buildLoadResult)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(finalCallback::accept, throwable -> handleLoadError(finalCallback, throwable)));
    }

    /**
     * Nothing in this class assigns classifications, so results built here carry it as null.
     */
    public static class TopicLoadResult {
        public List<TopicClassification> classifications;

        public List<Section> topics;

        public Topic draft;

        public boolean hasDraft;

        public boolean hasError;

        public static TopicLoadResult attachTopics(List<Section> topics, TopicDetail basic) {
            return create(topics, basic);
        }

        public static TopicLoadResult empty() {
            return createEmpty();
        }

        public static TopicLoadResult createEmpty() {
            TopicLoadResult result = new TopicLoadResult();
            // hasError keeps its default false, so a failed load shows only as hasDraft false with
            // a null draft and null topics.
            result.hasDraft = false;
            return result;
        }

        /**
         * When the detail holds content, it becomes the draft. Otherwise draft stays null and
         * hasError takes the value of topicDetail.isNotExist().
         */
        public static TopicLoadResult create(List<Section> topics, TopicDetail topicDetail) {
            TopicLoadResult result = new TopicLoadResult();
            result.topics = topics;
            if (topicDetail.getTopic() != null) {
                result.draft = topicDetail.getTopic();
                result.hasDraft = true;
            } else {
                result.hasDraft = false;
                // hasError is only set here, when the detail has no topic.
                result.hasError = topicDetail.isNotExist();
            }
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
