/*
 * Drives a topic detail screen: it deletes topics and comments, runs like, follow, favorite and
 * mark-solved actions, and fetches the topic detail. Deletions run asynchronously, and each result
 * lands in a LiveData that is created anew for every request. The other actions block on their
 * request and turn a failure into an empty object or false. The fetched detail is not kept in
 * LiveData; it is broadcast on the default EventBus as a TopicUpdateEvent. The asynchronous
 * subscriptions share one CompositeDisposable, which onCleared disposes.
 */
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

public class TopicDetailViewModel extends ViewModel {
    public final TopicUseCase topicUseCase;
    public final UserUseCase userUseCase;
    public final CommentUseCase commentUseCase;
    /**
     * Holds the subscriptions of deleteTopic, deleteComment and queryTopicDetails. Disposing it in
     * onCleared stops their callbacks, and any disposable added after that is disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Public, and replaced by observeDeleteTopic and observeDeleteComment on each call, so an
     * observer still holding an older LiveData gets no result from a later request.
     */
    public MutableLiveData<DeleteTopic> deleteTopicResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteCommentResult = new MutableLiveData<>();

    public TopicDetailViewModel(TopicUseCase topicUseCase, CommentUseCase commentUseCase, UserUseCase userUseCase) {
        this.topicUseCase = topicUseCase;
        this.commentUseCase = commentUseCase;
        this.userUseCase = userUseCase;
    }

    /**
     * The single id is wrapped in a one-element array because deleteTopics takes a batch. The
     * result and the error both go to onDeleteTopicResult.
     */
    private void deleteTopic(String topicId) {
        disposables.add(
                topicUseCase.deleteTopics(new String[] {topicId})
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe((detail, t) -> this.onDeleteTopicResult(detail, t)));
    }

    /**
     * The caller's Comment is given the repository before deleteComment is called on it, because
     * the delete runs through the comment object itself; the passed object is changed by this.
     */
    public final void deleteComment(Comment comment) {
        comment.setRepository(commentUseCase.getCommentRepository());
        disposables.add(
                comment.deleteComment()
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe((result, t) -> this.onDeleteCommentResult(result, t)));
    }

    /**
     * Each suppress* helper ignores its throwable and always returns false. The synchronous request
     * methods below pass them as their error handler, so a failed request reads as false.
     */
    public static Boolean suppressFollowUserError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressMarkSolvedError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressUnfollowUserError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressUnfavoriteError(Throwable t)
            throws Throwable {
        return false;
    }

    public static Boolean suppressFavoriteError(Throwable t)
            throws Throwable {
        return false;
    }

    /**
     * Only the exception's class name is logged, not its message. No LiveData is set and no event
     * is posted, so observers receive nothing for a failed query.
     */
    public static void logQueryError(Throwable t)
            throws Throwable {
        ForumLogger2.warnFormatted("queryTopicDetails error: %s",
                new Object[] {t.getClass().getSimpleName()});
    }

    /**
     * On success the DeleteTopic result is set as it is. On error an
     * empty one is set, so observers still get a value. setValue must be called on the main
     * thread.
     */
    public final void onDeleteTopicResult(DeleteTopic result, Throwable t)
            throws Throwable {
        if (t == null) {
            deleteTopicResult.setValue(result);
        } else {
            // 返回空的结果
            deleteTopicResult.setValue(new DeleteTopic());
        }
    }

    /**
     * The event is sent with type 6. A null topic becomes an empty Topic, so the event
     * always carries an item. A blank topicId is filled with the topic id.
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
     * A failure is reported as false, the same value as a refused deletion.
     */
    public final void onDeleteCommentResult(Boolean result, Throwable t)
            throws Throwable {
        if (t == null) {
            deleteCommentResult.setValue(result);
        } else {
            deleteCommentResult.setValue(false);
        }
    }

    /**
     * The field is reassigned before deleteTopic starts the request, so onDeleteTopicResult writes
     * into the very LiveData returned here.
     */
    public LiveData<DeleteTopic> observeDeleteTopic(String topicId) {
        deleteTopicResult = new MutableLiveData<>();
        deleteTopic(topicId);
        return deleteTopicResult;
    }

    /**
     * Same pattern as observeDeleteTopic: a new LiveData on each call, assigned before the request
     * is submitted.
     */
    public LiveData<Boolean> observeDeleteComment(Comment comment) {
        deleteCommentResult = new MutableLiveData<>();
        deleteComment(comment);
        return deleteCommentResult;
    }

    /**
     * Builds a Comment holding only the id and the repository, so the like goes through the
     * comment object. blockingGet holds the calling thread until the request ends, and a failure
     * returns an empty CommentInteraction instead of throwing.
     */
    public CommentInteraction likeComment(String postId) {
        Comment request = new Comment();
        request.setCommentId(postId);
        request.setRepository(commentUseCase.getCommentRepository());
        return request.likeComment().onErrorReturnItem(new CommentInteraction()).blockingGet();
    }

    /**
     * Blocks the caller like likeComment does; on error an empty TopicInteraction is returned.
     */
    public TopicInteraction likeTopic(String postId) {
        return topicUseCase.likeTopic(postId).onErrorReturnItem(new TopicInteraction()).blockingGet();
    }

    public TopicInteraction unlikeTopic(String postId) {
        return topicUseCase.unlikeTopic(postId).onErrorReturnItem(new TopicInteraction()).blockingGet();
    }

    /**
     * Blocks until the request ends. The server's true or false is passed through, and any error
     * becomes false through suppressFollowUserError.
     */
    public Boolean followUser(String userId) {
        return userUseCase.followUser(userId)
                .onErrorReturn(e -> suppressFollowUserError(e))
                .blockingGet();
    }

    /**
     * Wraps the id in a one-element array for the batch call. Like favoriteTopic, it blocks and
     * returns false on error.
     */
    public Boolean unfavoriteTopic(String topicId) {
        return topicUseCase.unfavoriteTopics(new String[] {topicId})
                .onErrorReturn(t -> suppressUnfavoriteError(t))
                .blockingGet();
    }

    public Boolean unfollowUser(String userId) {
        return userUseCase.unfollowUser(userId)
                .onErrorReturn(t -> suppressUnfollowUserError(t))
                .blockingGet();
    }

    /**
     * solved is passed through as is, so the same call can mark or unmark. It blocks and returns
     * false on error.
     */
    public Boolean markSolved(String postId, boolean solved) {
        return topicUseCase.markSolved(postId, solved)
                .onErrorReturn(e -> suppressMarkSolvedError(e))
                .blockingGet();
    }

    public Boolean favoriteTopic(String topicId) {
        return topicUseCase.favoriteTopic(topicId)
                .onErrorReturn(t -> suppressFavoriteError(t))
                .blockingGet();
    }

    /**
     * Mirrors likeComment for the unlike request, with the same blocking and the same empty-result
     * fallback.
     */
    public CommentInteraction unlikeComment(String postId) {
        Comment request = new Comment();
        request.setCommentId(postId);
        request.setRepository(commentUseCase.getCommentRepository());
        return request.unlikeComment().onErrorReturnItem(new CommentInteraction()).blockingGet();
    }

    /**
     * A blank id, as StringUtils2.isBlank decides, skips the request, and then no event is posted
     * and nothing is logged. The chain has subscribeOn but no observeOn, so postTopicDetailEvent
     * runs on the thread where the request completes, not on the main thread.
     */
    public void queryTopicDetails(String topicId) {
        if (!StringUtils2.isBlank(topicId)) {
            disposables
                    .add(topicUseCase.getTopicDetail(topicId)
                            .subscribeOn(Schedulers.io())
                            .subscribe(detail -> postTopicDetailEvent(topicId, detail),
                                    t -> TopicDetailViewModel.logQueryError(t)));
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing keeps pending delete and query callbacks from writing LiveData or posting
        // events after the ViewModel is cleared. The blocking calls are not tracked here.
        disposables.dispose();
    }
}
