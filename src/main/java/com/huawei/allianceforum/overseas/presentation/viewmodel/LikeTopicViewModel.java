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
     * @param topicId topic ID, reported with the event as value
     * @param url url reported with the event
     * @param postId post ID the like is sent for
     * @param isLike is like the topic
     * @return likeResult
     */
    public Single<TopicInteraction> likeOrUnlikeTopic(EventReporter logger, String topicId,
                                             String url, String postId, boolean isLike) {
        // A null logger skips only the reporting; the topic request below still runs.
        if (logger != null) {
            // LinkedHashMap keeps insertion order, so "value" comes before "url". An empty or null
            // topicId or url leaves its key out, and the map can be empty.
            AbstractMap<String, String> metadata = new LinkedHashMap<>();
            if (!TextUtils.isEmpty(topicId)) {
                metadata.put("value", topicId);
            }
            if (!TextUtils.isEmpty(url)) {
                metadata.put("url", url);
            }

            // The event is reported before likeTopic or unlikeTopic is called, so it does not
            // depend on their outcome.
            logger.reportTagEventMap(isLike ? "forum.like" : "forum.unlike", metadata);
        }
        return isLike ? likeTopic(postId) : unlikeTopic(postId);
    }

    /**
     * like topic
     * @param postId post ID
     * @return likeResult
     */
    public final Single<TopicInteraction> likeTopic(String postId) {
        // The throwable handler logs without the throwable's details and returns a fresh
        // TaskState.
        return topicUseCase.likeTopic(postId)
                .compose(RxUtils.ioMainTransformer())
                .onErrorReturn(throwable -> {
                    ForumLogger2.debug("LikeTopicViewModel#likeTopic: failed to like topic");
                    return new TopicInteraction();
                });
    }

    /**
     * unlike topic
     * @param postId post ID
     * @return unlikeResult
     */
    public final Single<TopicInteraction> unlikeTopic(String postId) {
        return topicUseCase.unlikeTopic(postId)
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
