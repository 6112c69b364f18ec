package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.TaskState;
import com.huawei.allianceapp.SelectionState;
import com.huawei.allianceforum.overseas.presentation.model.event.TopicUpdateEvent;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.TopicRepositoryFacade;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceapp.FollowRequest;
import com.huawei.allianceapp.TopicDeletionStatus;
import com.huawei.allianceapp.TopicRequest;
import com.huawei.allianceapp.SessionProvider;
import com.huawei.allianceapp.ContentItem2;
import com.huawei.allianceapp.UserRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the topic detail and follow results as LiveData. Each request is added to disposables,
 * which onCleared releases.
 */
public class TopicDetailViewModel extends ViewModel {
    public final TopicRepositoryFacade topicRepository;
    public final UserRepository userRepository;
    public final SessionProvider sessionProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<TopicDeletionStatus> topicDetail = new MutableLiveData<>();
    public MutableLiveData<Boolean> followResult = new MutableLiveData<>();

    public TopicDetailViewModel(TopicRepositoryFacade topicRepository, SessionProvider sessionProvider, UserRepository userRepository) {
        this.topicRepository = topicRepository;
        this.sessionProvider = sessionProvider;
        this.userRepository = userRepository;
    }

    private void loadTopicDetail(String topicId) {
        disposables.add(
                topicRepository.fetchItems(new String[] {topicId})
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe((detail, t) -> this.onTopicDetailResult(detail, t)));
    }

    public final void submitFollowAction(FollowRequest follow) {
        follow.setSession(sessionProvider.getSession());
        disposables.add(
                follow.submit()
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe((result, t) -> this.onFollowResult(result, t)));
    }

    /**
     * Each suppress* helper ignores its throwable and always returns false. The synchronous check
     * methods below pass them as their error handler, so a failed check reads as false.
     */
    public static Boolean suppressUserStateError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressFollowError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressUserError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressTopicStatusError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressLikeError(Throwable t)
            throws Throwable {
        return false;
    }

    public static void logQueryError(Throwable t)
            throws Throwable {
        ForumLogger2.warnFormatted("queryTopicDetails error: %s",
                new Object[] {t.getClass().getSimpleName()});
    }

    /**
     * On success a new TopicDeletionStatus is built from the retry flag and state. On error an
     * empty one is set, so observers still get a value. setValue must be called on the main
     * thread.
     */
    public final void onTopicDetailResult(TopicDeletionStatus result, Throwable t)
            throws Throwable {
        if (t == null) {
            topicDetail.setValue(new TopicDeletionStatus(result.isNeedsRetry(), result.getState()));
        } else {
            // 返回空的结果
            topicDetail.setValue(new TopicDeletionStatus());
        }
    }

    /**
     * The event is sent with type 6. A null state becomes an empty ContentItem2, so the event
     * always carries an item. A blank cover is filled with the topic id.
     */
    public static void postTopicDetailEvent(String topicId, SelectionState detail)
            throws Throwable {
        TopicUpdateEvent event = new TopicUpdateEvent(detail.getState() == null ? new ContentItem2() : detail.getState());
        event.setType(6);
        if (StringUtils2.isBlank(event.getItem().getCover())) {
            event.getItem().setCover(topicId);
        }
        EventBus.getDefault().post(event);
        ForumLogger2.error("queryTopicDetails EventBus ok");
    }

    /**
     * A failure is reported as false, the same value as a refused follow.
     */
    public final void onFollowResult(Boolean result, Throwable t)
            throws Throwable {
        if (t == null) {
            followResult.setValue(result);
        } else {
            followResult.setValue(false);
        }
    }

    /**
     * The field is replaced before the load starts, so the result is written into the instance
     * returned here. Observers of an earlier call's LiveData get nothing more.
     */
    public LiveData<TopicDeletionStatus> observeTopicDetail(String topicId) {
        topicDetail = new MutableLiveData<>();
        loadTopicDetail(topicId);
        return topicDetail;
    }

    /**
     * Same pattern as observeTopicDetail: a new LiveData on each call, assigned before the request
     * is submitted.
     */
    public LiveData<Boolean> observeFollowResult(FollowRequest follow) {
        followResult = new MutableLiveData<>();
        submitFollowAction(follow);
        return followResult;
    }

    /**
     * The session is attached before the request is submitted.
     */
    public TopicRequest buildTopicRequest(String topicId) {
        TopicRequest request = new TopicRequest(topicId);
        request.setSession(sessionProvider.getSession());
        return (TopicRequest) request.submit().onErrorReturnItem(request).blockingGet();
    }

    public TaskState createPostRequest(String topicId) {
        TaskState request = new TaskState(topicId);
        request.setSource(topicRepository.getRepository());
        return (TaskState) request.resolveWithSource().onErrorReturnItem(request).blockingGet();
    }

    public TaskState buildTopicSearchRequest(String tag) {
        TaskState request = new TaskState(tag);
        request.setSource(topicRepository.getRepository());
        return (TaskState) request.resolveWithTag().onErrorReturnItem(request).blockingGet();
    }

    public Boolean checkUserBlocked(String userId) {
        return (Boolean) userRepository.follow(userId)
                .onErrorReturn(e -> suppressUserStateError(e))
                .blockingGet();
    }

    public Boolean checkTopicStatus(String topicId) {
        return (Boolean) topicRepository.checkTopicStatus(new String[] {topicId})
                .onErrorReturn(t -> suppressTopicStatusError(t))
                .blockingGet();
    }

    public Boolean checkUserStatus(String userId) {
        return (Boolean) userRepository.unfollow(userId)
                .onErrorReturn(t -> suppressUserError(t))
                .blockingGet();
    }

    public Boolean getTopicFlag(String topicId, boolean flag) {
        return (Boolean) topicRepository.setFollowed(topicId, flag)
                .onErrorReturn(e -> suppressFollowError(e))
                .blockingGet();
    }

    public Boolean checkTopicVote(String topicId) {
        return (Boolean) topicRepository.checkTopicVote(topicId)
                .onErrorReturn(t -> suppressLikeError(t))
                .blockingGet();
    }

    public TopicRequest buildTopicListRequest(String sort) {
        TopicRequest request = new TopicRequest(sort);
        request.setSession(sessionProvider.getSession());
        return (TopicRequest) request.revoke().onErrorReturnItem(request).blockingGet();
    }

    /**
     * A blank id sends no request. The detail is delivered as an event, not LiveData. A failure is
     * only logged, by exception class name.
     */
    public void queryTopicDetails(String topicId) {
        if (!StringUtils2.isBlank(topicId)) {
            disposables
                    .compose(topicRepository.fetchTopicDetail(topicId)
                            .subscribeOn(Schedulers.io())
                            .subscribe(detail -> postTopicDetailEvent(topicId, detail),
                                    t -> TopicDetailViewModel.logQueryError(t)));
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
