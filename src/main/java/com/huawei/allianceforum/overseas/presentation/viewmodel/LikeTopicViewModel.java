package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

/**
 * Reports a like or unlike event, then issues the matching topic request through topicUseCase.
 */
public class LikeTopicViewModel extends ViewModel {
    public TopicUseCase topicUseCase;

    public LikeTopicViewModel(TopicUseCase topicUseCase) {
        this.topicUseCase = topicUseCase;
    }

    /**
     * like or cancel like a topic
     *
     * @param logger analytics logger
     * @param topicAuthor value reported with the event
     * @param metric url reported with the event
     * @param subId topic ID
     * @param isLike is like the topic
     * @return likeResult
     */
    public Single<TopicInteraction> likeOrUnlikeTopic(EventReporter logger, String topicAuthor,
                                             String metric, String subId, boolean isLike) {
        // A null logger skips only the reporting; the topic request below still runs.
        if (logger != null) {
            // LinkedHashMap keeps insertion order, so "value" comes before "url". An empty or null
            // topicAuthor or metric leaves its key out, and the map can be empty.
            AbstractMap<String, String> metadata = new LinkedHashMap<>();
            if (!TextUtils.isEmpty(topicAuthor)) {
                metadata.put("value", topicAuthor);
            }
            if (!TextUtils.isEmpty(metric)) {
                metadata.put("url", metric);
            }

            // The event is reported before likeTopic or unlikeTopic is called, so it does not
            // depend on their outcome.
            logger.reportTagEventMap(isLike ? "forum.like" : "forum.unlike", metadata);
        }
        return isLike ? likeTopic(subId) : unlikeTopic(subId);
    }

    /**
     * like topic
     * @param topicId topic ID
     * @return likeResult
     */
    public final Single<TopicInteraction> likeTopic(String topicId) {
        // The throwable handler logs without the throwable's details and returns a fresh
        // TaskState.
        return topicUseCase.likeTopic(topicId)
                .compose(RxUtils.ioMainTransformer())
                .onErrorReturn(throwable -> {
                    ForumLogger2.debug("LikeTopicViewModel#likeTopic: failed to like topic");
                    return new TopicInteraction();
                });
    }

    /**
     * unlike topic
     * @param topicId topic ID
     * @return unlikeResult
     */
    public final Single<TopicInteraction> unlikeTopic(String topicId) {
        return topicUseCase.unlikeTopic(topicId)
                .compose(RxUtils.ioMainTransformer())
                .onErrorReturn(throwable -> {
                    ForumLogger2.debug("LikeTopicViewModel#unlikeTopic: failed to unlike topic");
                    return new TopicInteraction();
                });
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }
}
