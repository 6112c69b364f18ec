package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceforum.overseas.domain.model.TopicDetail;
import com.huawei.allianceforum.overseas.presentation.model.event.TopicUpdateEvent;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the topic detail and follow results as LiveData. Each request is added to disposables,
 * which onCleared releases.
 */
public class TopicDetailViewModel extends ViewModel {
    public final TopicUseCase topicRepository;
    public final UserUseCase userRepository;
    public final CommentUseCase commentUseCase;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<DeleteTopic> topicDetail = new MutableLiveData<>();
    public MutableLiveData<Boolean> followResult = new MutableLiveData<>();

    public TopicDetailViewModel(TopicUseCase topicRepository, CommentUseCase commentUseCase, UserUseCase userRepository) {
        this.topicRepository = topicRepository;
        this.commentUseCase = commentUseCase;
        this.userRepository = userRepository;
    }

    private void loadTopicDetail(String topicId) {
        disposables.add(
                topicRepository.deleteTopics(new String[] {topicId})
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe((detail, t) -> this.onTopicDetailResult(detail, t)));
    }

    public final void submitFollowAction(Comment follow) {
        follow.setRepository(commentUseCase.getCommentRepository());
        disposables.add(
                follow.deleteComment()
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe((result, t) -> this.onFollowResult(result, t)));
    }

    /**
     * Each suppress* helper ignores its throwable and always returns false. The synchronous check
     * methods below pass them as their error handler, so a failed check reads as false.
     */
    public static Boolean suppressFollowUserError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressFollowError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressUnfollowUserError(Throwable t)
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
     * On success a new DeleteTopic is built from the retry flag and state. On error an
     * empty one is set, so observers still get a value. setValue must be called on the main
     * thread.
     */
    public final void onTopicDetailResult(DeleteTopic result, Throwable t)
            throws Throwable {
        if (t == null) {
            topicDetail.setValue(result);
        } else {
            // 返回空的结果
            topicDetail.setValue(new DeleteTopic());
        }
    }

    /**
     * The event is sent with type 6. A null state becomes an empty Topic, so the event
     * always carries an item. A blank cover is filled with the topic id.
     */
    public static void postTopicDetailEvent(String topicId, TopicDetail detail)
            throws Throwable {
        TopicUpdateEvent event = new TopicUpdateEvent(detail.getTopic() == null ? new Topic() : detail.getTopic());
        event.setEventType(6);
        if (StringUtils2.isBlank(event.getTopic().getTopicId())) {
            event.getTopic().setTopicId(topicId);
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
    public LiveData<DeleteTopic> observeTopicDetail(String topicId) {
        topicDetail = new MutableLiveData<>();
        loadTopicDetail(topicId);
        return topicDetail;
    }

    /**
     * Same pattern as observeTopicDetail: a new LiveData on each call, assigned before the request
     * is submitted.
     */
    public LiveData<Boolean> observeFollowResult(Comment follow) {
        followResult = new MutableLiveData<>();
        submitFollowAction(follow);
        return followResult;
    }

    /**
     * The session is attached before the request is submitted.
     */
    public CommentInteraction buildTopicRequest(String topicId) {
        Comment request = new Comment();
        request.setCommentId(topicId);
        request.setRepository(commentUseCase.getCommentRepository());
        return request.likeComment().onErrorReturnItem(new CommentInteraction()).blockingGet();
    }

    public TopicInteraction createPostRequest(String topicId) {
        return topicRepository.likeTopic(topicId).onErrorReturnItem(new TopicInteraction()).blockingGet();
    }

    public TopicInteraction buildTopicSearchRequest(String tag) {
        return topicRepository.unlikeTopic(tag).onErrorReturnItem(new TopicInteraction()).blockingGet();
    }

    public Boolean followUser(String userId) {
        return userRepository.followUser(userId)
                .onErrorReturn(e -> suppressFollowUserError(e))
                .blockingGet();
    }

    public Boolean checkTopicStatus(String topicId) {
        return topicRepository.unfavoriteTopics(new String[] {topicId})
                .onErrorReturn(t -> suppressTopicStatusError(t))
                .blockingGet();
    }

    public Boolean unfollowUser(String userId) {
        return userRepository.unfollowUser(userId)
                .onErrorReturn(t -> suppressUnfollowUserError(t))
                .blockingGet();
    }

    public Boolean getTopicFlag(String topicId, boolean flag) {
        return topicRepository.markSolved(topicId, flag)
                .onErrorReturn(e -> suppressFollowError(e))
                .blockingGet();
    }

    public Boolean checkTopicVote(String topicId) {
        return topicRepository.favoriteTopic(topicId)
                .onErrorReturn(t -> suppressLikeError(t))
                .blockingGet();
    }

    public CommentInteraction buildTopicListRequest(String sort) {
        Comment request = new Comment();
        request.setCommentId(sort);
        request.setRepository(commentUseCase.getCommentRepository());
        return request.unlikeComment().onErrorReturnItem(new CommentInteraction()).blockingGet();
    }

    /**
     * A blank id sends no request. The detail is delivered as an event, not LiveData. A failure is
     * only logged, by exception class name.
     */
    public void queryTopicDetails(String topicId) {
        if (!StringUtils2.isBlank(topicId)) {
            disposables
                    .add(topicRepository.getTopicDetail(topicId)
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
