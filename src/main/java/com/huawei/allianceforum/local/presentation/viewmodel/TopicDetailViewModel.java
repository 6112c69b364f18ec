/*
 * Handles actions on a topic detail screen: deleting the topic or a comment, recommending,
 * adopting, liking and favoriting posts, and following users. The delete, recommend and adopt
 * actions run asynchronously and report into LiveData fields, and a failure yields a blank result
 * object rather than an error. The like, favorite and follow calls block until the request ends
 * and return a fallback on error. The screen sets topicId, sectionId, isBanner, viewMode and
 * referrer, which feed getPageId and getAnalyticsParams.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.allianceforum.common.domain.model.DeleteComment;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.local.domain.model.TopicInteraction;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.usecase.CommentUseCase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Optional;

public class TopicDetailViewModel extends EventReportActivityViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<DeleteTopic> deleteTopicResult = new MutableLiveData<>();
    public MutableLiveData<DeleteComment> deleteCommentResult = new MutableLiveData<>();
    public MutableLiveData<TopicInteraction> recommendResult = new MutableLiveData<>();
    public MutableLiveData<TopicInteraction> adoptResult = new MutableLiveData<>();
    public final TopicUseCase topicUseCase;
    public final UserUseCase userUseCase;
    public final CommentUseCase commentUseCase;
    @Nullable
    public String topicId = null;
    @Nullable
    public String sectionId = null;
    @Nullable
    public boolean isBanner = false;
    @Nullable
    public boolean viewMode = false;
    @Nullable
    public String referrer = "";

    public TopicDetailViewModel(TopicUseCase topicUseCase, UserUseCase userUseCase,
                                CommentUseCase commentUseCase, EventReporter eventReporter) {
        super(eventReporter);
        this.topicUseCase = topicUseCase;
        this.userUseCase = userUseCase;
        this.commentUseCase = commentUseCase;
    }

    @Override
    public Optional<String> getPageId() {
        // A banner takes priority over topicId. With neither, no page id is reported.
        if (isBanner) {
            return Optional.of("page.forum.local.banner_detail");
        }
        if (TextUtils.isEmpty(this.topicId)) {
            return Optional.empty();
        }
        return Optional.of("page.forum.local.section_topic_detail");
    }

    /**
     * Each call replaces deleteTopicResult with a new LiveData, so observers of an earlier one get no
     * later results.
     */
    public LiveData<DeleteTopic> deleteTopic(String topicId) {
        deleteTopicResult = new MutableLiveData<>();
        subscribeDeleteTopic(topicId);
        return deleteTopicResult;
    }

    public final void subscribeDeleteTopic(String id) {
        // onTopicDeleted uses setValue, so this chain must deliver on the main thread, unlike
        // deleteComment, which posts. The two-argument subscribe gets either the result or the
        // error.
        Disposable disposable = topicUseCase.deleteTopics(new String[]{id})
                .compose(RxUtils.ioMainTransformer()).subscribe(this::onTopicDeleted);
        disposables.add(disposable);
    }

    /**
     * A failure yields a default DeleteTopic, not an error.
     */
    public final void onTopicDeleted(DeleteTopic result, Throwable e) throws Throwable {
        if (e == null) {
            this.deleteTopicResult.setValue(result);
        } else {
            this.deleteTopicResult.setValue(new DeleteTopic());
        }
    }

    /**
     * All calls post into the same deleteCommentResult LiveData. The request runs on a computation thread,
     * so the result is posted.
     */
    public LiveData<DeleteComment> deleteComment(String commentId) {
        Disposable disposable = commentUseCase.deleteComments(Arrays.asList(new String[]{commentId}))
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onCommentDeleted);
        this.disposables.add(disposable);
        return deleteCommentResult;
    }

    public final void onCommentDeleted(DeleteComment result, Throwable e) throws Throwable {
        if (e == null) {
            this.deleteCommentResult.postValue(result);
        } else {
            this.deleteCommentResult.postValue(new DeleteComment());
        }
    }

    /**
     * Returns the shared recommendResult, so every caller and observer sees the latest result from
     * any post. The repository is attached before the request is built.
     */
    public LiveData<TopicInteraction> recommendPost(String postId) {
        TopicInteraction interaction = new TopicInteraction(postId);
        interaction.setRepository(topicUseCase.getRepository());
        Disposable disposable = interaction.recommendPost()
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onRecommendResult);
        this.disposables.add(disposable);
        return recommendResult;
    }

    /**
     * On error a blank TopicInteraction is posted, so observers always receive a value.
     */
    public final void onRecommendResult(TopicInteraction result, Throwable e) throws Throwable {
        if (e == null) {
            this.recommendResult.postValue(result);
        } else {
            this.recommendResult.postValue(new TopicInteraction());
        }
    }

    /**
     * This blocks the calling thread until the like request ends, so it must not run on the main
     * thread. On error it returns the state it built.
     */
    public TopicInteraction likePostSync(String postId) {
        TopicInteraction state = new TopicInteraction(postId);
        state.setRepository(topicUseCase.getRepository());
        // onErrorReturnItem turns any failure into the state object built above, so the caller
        // always gets an object back.
        return state.likePost().onErrorReturnItem(state).blockingGet();
    }

    /**
     * As with recommendPost, every call reports into the one shared adoptResult.
     */
    public LiveData<TopicInteraction> adoptPost(String postId) {
        TopicInteraction interaction = new TopicInteraction(postId);
        interaction.setRepository(topicUseCase.getRepository());
        Disposable disposable = interaction.adoptPost()
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onAdoptResult);
        this.disposables.add(disposable);
        return adoptResult;
    }

    public final void onAdoptResult(TopicInteraction result, Throwable e) throws Throwable {
        if (e == null) {
            this.adoptResult.postValue(result);
        } else {
            this.adoptResult.postValue(new TopicInteraction());
        }
    }

    /**
     * Blocks the calling thread. Any error returns false, which looks the same as a false answer
     * from the server.
     */
    public boolean unfavoriteTopic(String topicId) {
        Topic item = new Topic(topicId);
        item.setRepository(topicUseCase.getRepository());
        return item.unfavoriteTopic().onErrorReturnItem(false).blockingGet();
    }

    /**
     * Same blocking and error behaviour as unfavoriteTopic.
     */
    public boolean favoriteTopic(String topicId) {
        Topic item = new Topic(topicId);
        item.setRepository(topicUseCase.getRepository());
        return item.favoriteTopic().onErrorReturnItem(false).blockingGet();
    }

    public boolean followUser(String userId) {
        // The event is reported before the request, whether or not it succeeds. The call then
        // blocks until the answer arrives.
        reportEvent("event.forum.local.follow");
        return userUseCase.followUser(userId).onErrorReturnItem(false).blockingGet();
    }

    public boolean unfollowUser(String userId) {
        reportEvent("event.forum.local.unfollow");
        return userUseCase.unfollowUser(userId).onErrorReturnItem(false).blockingGet();
    }

    /**
     * Works like likePostSync for an unlike, with the same blocking and fallback on error.
     */
    public TopicInteraction unlikePostSync(String postId) {
        TopicInteraction state = new TopicInteraction(postId);
        state.setRepository(topicUseCase.getRepository());
        return state.unlikePost().onErrorReturnItem(state).blockingGet();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public void setTopicId(@Nullable String topicId) {
        this.topicId = topicId;
    }

    public void setSectionId(@Nullable String sectionId) {
        this.sectionId = sectionId;
    }

    public void setBanner(@Nullable boolean banner) {
        this.isBanner = banner;
    }

    public void setReferrer(@Nullable String referrer) {
        this.referrer = referrer;
    }

    public void setViewMode(@Nullable boolean viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public ActionEventData getAnalyticsParams() {
        ActionEventData params = new ActionEventData();
        // Launcher type is 2 in view mode and 1 otherwise. Any non-empty referrer marks the page
        // as opened from an H5 page and is sent as its URL.
        params.setLauncherType(viewMode ? 2 : 1);
        params.setH5Page(!TextUtils.isEmpty(referrer));
        params.setH5Url(referrer);
        // The initializer reads topicId and sectionId at call time, and null values are stored as
        // they are.
        params.setExtras(new HashMap<String, String>() {{
            put("topicId", TopicDetailViewModel.this.topicId);
            put("sectionId", TopicDetailViewModel.this.sectionId);
        }});
        return params;
    }
}
