/*
 * Carries out forum actions that a web page asks for. Most public entry points take a string map
 * of page parameters plus a Context. They run the action through the injected view models and
 * repositories and show a toast for the outcome. They then either return a result string from
 * H5CallbackUtils.buildResult or later push an ApiResponse to the page's WebView, and successful
 * changes are also posted on the default EventBus. A deletion runs in this order: confirm dialog
 * on the main thread, loading dialog, observed view-model result, then a page callback or an
 * activity finish; needPrivacySign instead blocks its caller until the privacy status arrives.
 */
package com.huawei.allianceforum.overseas.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import android.text.Html;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceapp.ApiResponse;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.ContextUtils;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.DebounceGuard;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceapp.EventListener;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceapp.ForumExecutor;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.H5CallbackUtils;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceforum.overseas.presentation.model.event.CommentUpdateEvent;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.overseas.presentation.model.event.TopicUpdateEvent;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.EditTopicActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TagTopicListActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.EditCommentDialog;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.ReplyTopicDialog;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.SocialSharingDialog;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicDetailViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

public class H5Api extends ContextUtils {

    /**
     * Used by getXHdHeaders for the login check, the token refresh and the three header values.
     */
    public LoginRepository loginRepository;

    /**
     * Decides when a token refresh may run and whether force login is on, and runs the login flow
     * started by login.
     */
    public LoginManager loginManager;

    /**
     * Receives the analytics events from trackForumEvent and from the sharing entry point.
     */
    public EventReporter eventReporter;

    /**
     * Its flag is copied, as a string, into the ForumPrivacySignFlag entry built by getXHdHeaders.
     */
    public PrivacySignFlag signFlag;

    /**
     * Queried by fetchPrivacySignStatus, whose callbacks feed needPrivacySign.
     */
    public PrivacySignViewModel privacySignViewModel;

    /**
     * Performs the follow, favorite, like, mark-solved and delete calls; the synchronous calls
     * return results that drive both the toasts and the page results.
     */
    public TopicDetailViewModel topicDetailViewModel;

    /**
     * Most toasts use this context rather than the page's context passed into each call.
     */
    public final Context appContext;

    public H5Api(Context appContext) {
        this.appContext = appContext;
        // Injection fills the public fields during construction, so they are ready as soon as the
        // constructor returns.
        DaggerComponentManager.getInstance().getForumComponent(appContext).injectH5Api(this);
    }

    /**
     * The toast tells three outcomes apart: success, failure while connected, and failure while
     * offline. The view-model result is returned unchanged so followOrUnFollowUser can put it into
     * the page result.
     */
    private Boolean unfollowUser(String userId, Context context) {
        Boolean unFollow = topicDetailViewModel.unfollowUser(userId);
        if (unFollow) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_un_follow_success);
        } else if (NetworkUtils2.isNetworkConnected(context)) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_un_follow_error);
        } else {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
        }
        return unFollow;
    }

    /**
     * On success, other screens learn of the change through a TopicUpdateEvent; on failure only a
     * toast appears, and the offline message takes priority over the generic failure text.
     */
    private Boolean cancelFavorite(String topicId) {
        Boolean isCancelled = topicDetailViewModel.unfavoriteTopic(topicId);
        if (isCancelled) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_cancel_favorite_success);
            Topic topic = new Topic();
            topic.setTopicId(topicId);
            TopicUpdateEvent updateEvent = new TopicUpdateEvent(topic);
            // Event type 4 marks a removed favorite. The topic id travels in the topicId field of an
            // otherwise empty Topic.
            updateEvent.setEventType(4);
            EventBus.getDefault().post(updateEvent);
        } else if (!NetworkUtils2.isNetworkConnected(appContext)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
        } else {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_cancel_favorite_failed);
        }
        return isCancelled;
    }

    /**
     * Nothing happens, not even the loading dialog, when the context yields no lifecycle owner,
     * because the deletion result is observed against that owner.
     */
    private void deleteTopic(String topicId, boolean h5Delete, Context context, Map<String, String> map) {
        toLifecycleOwner(context).ifPresent(lifecycleOwner -> observeTopicDeletion(
                context, topicId, h5Delete, map, lifecycleOwner));
    }

    /**
     * Mirrors cancelFavorite with the add-favorite view-model call, its own messages and event
     * type 5.
     */
    private Boolean addFavorite(String topicId) {
        Boolean isAdd = topicDetailViewModel.favoriteTopic(topicId);
        if (isAdd) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_favorite_success);
            Topic topic = new Topic();
            topic.setTopicId(topicId);
            TopicUpdateEvent updateEvent = new TopicUpdateEvent(topic);
            // Event type 5 marks an added favorite, using the same topicId-field convention as
            // cancelFavorite.
            updateEvent.setEventType(5);
            EventBus.getDefault().post(updateEvent);
        } else if (!NetworkUtils2.isNetworkConnected(appContext)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
        } else {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_favorite_failed);
        }
        return isAdd;
    }

    /**
     * Same three-way toast as unfollowUser, returned as a primitive boolean.
     */
    private boolean followUser(String userId, Context context) {
        boolean followUser = topicDetailViewModel.followUser(userId);
        if (followUser) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_follow_success);
        } else if (NetworkUtils2.isNetworkConnected(context)) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_follow_error);
        } else {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
        }
        return followUser;
    }

    private void dispatchDeleteResult(
        Context context,
        boolean h5Delete,
        Map<String, String> map
    ) {
        // The page is notified, or the activity closed, only when the context yields a WebView;
        // otherwise nothing is sent and the activity stays open.
        toWebView(context).ifPresent(
            webView -> notifyTopicDeleted(h5Delete, map, context, webView));
    }

    private void handleTopicDeleteResult(
        DeleteTopic result,
        boolean h5Delete,
        Context context, Map<String, String> map) {
        // A true isSuccess is the success path here. A false one ends in one of the not-exist,
        // fail or offline toasts, and only the not-exist case still reports the deletion to the
        // page or closes the activity.
        if (!result.isSuccess()) {
            if (result.hasAlreadyBeenDeleted()) {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_topic_not_exist);
                dispatchDeleteResult(context, h5Delete, map);
            } else if (NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_delete_fail);
            } else {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
            }
            return;
        }
        // On success the page or activity is handled first. When the request map then carries a
        // non-empty fid, a ForumListRefreshEvent for that section is posted.
        ToastUtils.showToastById(appContext, StringResourceIds3.forum_delete_success);
        dispatchDeleteResult(context, h5Delete, map);
        String sectionId = map.get("fid");
        if (!TextUtils.isEmpty(sectionId)) {
            ForumListRefreshEvent event = new ForumListRefreshEvent();
            event.setSectionId(sectionId);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * resetSession
     *
     * @param context context
     */
    public static void resetSession(Context context) {
        // isCountryAccessible queues this on the main thread when force login is on.
        FragmentUtils.showNotAccessible(context);
    }

    public static void reloadAfterLogin(ForumCommonBaseWebViewActivity activity,
        Boolean loginResult) {
        // A false login result leaves the page as it is. When the result is true and the account
        // reports logged in, the page reloads once ForumClickAction's login requirement is
        // accepted; when it is true but the account is still logged out, the activity closes.
        if (loginResult) {
            if (AccountManager.getInstance().isLoggedIn()) {
                ForumClickAction.fromActivity(activity)
                    .requireLogin()
                    .setOnAccepted(activity::reload)
                    .start();
            } else {
                activity.finish();
            }
        }
    }

    public static void respondWithStatus(SingleEmitter emitter,
        PrivacySign status) {
        // Emits 1 when signing is needed and 0 otherwise; needPrivacySign reads these codes.
        emitter.onSuccess(status.needsSigning() ? 1 : 0);
    }

    public static void respondWithError(SingleEmitter emitter, Throwable error) {
        // The error is not inspected: every failure becomes code 2, which needPrivacySign turns
        // into a false result and a toast.
        emitter.onSuccess(2);
    }

    private static void applyDownloadFileName(String url, String fileName,
        Activity activity) {
        // An activity that does not implement EventListener ignores the file name, yet
        // setDownloadFileName still reports success.
        if (activity instanceof EventListener) {
            ((EventListener) activity).onEvent(url, fileName);
        }
    }

    public static void runOnClick(Runnable action, View v) {
        // The clicked view is ignored; this adapts a Runnable to the dialog's click listener.
        action.run();
    }

    public static void requestPrivacySign(Map<String, String> map,
        ForumCommonBaseWebViewActivity activity) {
        // The page receives the outcome under the name PrivacySignResult. The callback is built
        // before the prompt so the user's later choice reaches the same map, response and
        // activity.
        ApiResponse response = new ApiResponse("PrivacySignResult");
        Consumer<Boolean> callback = choice -> sendPrivacySignResult(map, response, activity,
            choice);
        // The prompt is built on the main thread through ForumExecutor, whatever thread the caller
        // is on.
        ForumExecutor.getInstance()
            .runOnMainThread(() -> showPrivacySignPrompt(activity, callback));
    }

    public static void sendPrivacySignResult(Map<String, String> map,
        ApiResponse response,
        ForumCommonBaseWebViewActivity activity,
        Boolean choice) {
        // The caller's map is changed in place: privacySignIfAgree is added as "true" or "false",
        // and the whole map goes back to the page as Gson JSON. A page that sent topicId therefore
        // gets topicId back alongside the choice.
        map.put("privacySignIfAgree", String.valueOf(choice));
        response.setData(new Gson().toJson(map));
        H5CallbackUtils.sendToWeb(activity.getWebView(), response);
    }

    public static void notifyAgreed(Consumer<Boolean> callback) {
        callback.accept(Boolean.TRUE);
    }

    public static void notifyDeclined(Consumer<Boolean> callback) {
        callback.accept(Boolean.FALSE);
    }

    public static void showPrivacySignPrompt(ForumCommonBaseWebViewActivity activity,
        Consumer<Boolean> callback) {
        // Acceptance passes TRUE and rejection passes FALSE to the same callback, so the page gets
        // one response from whichever path start() takes.
        ForumClickAction.fromActivity(activity)
            .requireLoginAndForce()
            .requireLogin()
            .setOnAccepted(() -> notifyAgreed(callback))
            .setOnRejected(() -> notifyDeclined(callback))
            .start();
    }

    public static void showSocialSharing(Context context, FragmentActivity activity) {
        // The context is cast to ShareListener; showSocialSharingDialog reaches this only after
        // asSharingListener has confirmed that type.
        SocialSharingDialog.newInstance()
            .setListener((SocialSharingDialog.ShareListener) context)
            .show(activity.getSupportFragmentManager(), "socialSharingDialog");
    }

    public static void openTopicDetail(Map<String, String> map,
        Activity activity) {
        try {
            // A missing topicUrl opens nothing. The URL arrives URL-encoded and is decoded as
            // UTF-8 before TopicDetailActivity starts, so a%2Fb becomes a/b.
            if (map.get("topicUrl") != null) {
                TopicDetailActivity.startTopic(activity, URLDecoder.decode(map.get(
                    "topicUrl"), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            ForumLogger2.debug("H5Api#showTopicDetail error");
        }
    }

    /**
     * Wraps the type check in an Optional so showSocialSharingDialog can chain it with flatMap.
     */
    private Optional<SocialSharingDialog.ShareListener> asSharingListener(Context c) {
        if (c instanceof SocialSharingDialog.ShareListener) {
            return Optional.of((SocialSharingDialog.ShareListener) c);
        }
        return Optional.empty();
    }

    /**
     * The reply flag picks between mark and cancel-mark messages. Reply true with result false
     * while online shows the mark-failed text, and reply false with result true shows the
     * cancel-success text. An offline failure shows the no-network text whatever reply is.
     */
    public final void showMarkBestReplyResult(boolean reply, boolean result) {
        if (result) {
            ToastUtils.showToastById(appContext,
                reply ? StringResourceIds3.forum_mark_best_reply_success :
                    StringResourceIds3.forum_mark_best_reply_cancel_success);
        } else if (!NetworkUtils2.isNetworkConnected(appContext)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
        } else {
            ToastUtils.showToastById(appContext,
                reply ? StringResourceIds3.forum_mark_best_reply_failed :
                    StringResourceIds3.forum_mark_best_reply_cancel_failed);
        }
    }

    /**
     * The Comment here carries only the post id and the new liked state. It goes out as a
     * CommentUpdateEvent of type 2, the same type addCommentLike uses, so receivers tell a like
     * from an unlike by the liked field.
     */
    public final Boolean removeCommentLike(String postId) {
        Comment postRequest = new Comment();
        postRequest.setPostId(postId);
        CommentInteraction likeResult = topicDetailViewModel.unlikeComment(postId);
        if (likeResult.isSuccess()) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_cancel_like_successfully);
            postRequest.setLiked(false);
            CommentUpdateEvent postActionEvent = new CommentUpdateEvent(postRequest);
            postActionEvent.setType(2);
            EventBus.getDefault().post(postActionEvent);
            return true;
        } else if (!NetworkUtils2.isNetworkConnected(appContext)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
        } else {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_cancel_like_fail);
        }
        return false;
    }

    public final void sendTopicEvent(String postId, String topicId,
        boolean isLike) {
        // Receivers read this event by field: postId holds the post id, topicId holds the topic id,
        // and liked holds the new like state. Event type 3 marks a like change.
        Topic topic = new Topic();
        topic.setPostId(postId); // postId
        topic.setTopicId(topicId); // topicId
        topic.setLiked(isLike);
        TopicUpdateEvent updateEvent = new TopicUpdateEvent(topic);
        updateEvent.setEventType(3);
        EventBus.getDefault().post(updateEvent);
    }

    public final Boolean cancelTopicLike(String postId, String topicId) {
        // On success sendTopicEvent reports liked false; a failure only toasts and returns false,
        // which likeTopic hands to the page.
        TopicInteraction taskState = topicDetailViewModel.unlikeTopic(postId);
        if (taskState.isSuccess()) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_cancel_like_successfully);
            sendTopicEvent(postId, topicId, false);
            return true;
        } else if (!NetworkUtils2.isNetworkConnected(appContext)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
        } else {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_cancel_like_fail);
        }
        return false;
    }

    public final void deleteComment(String postId, Context context, Map<String, String> map) {
        // Only the post id is set on the Comment; the same object is carried through to the delete
        // event and the not-exist check.
        Comment postRequest = new Comment();
        postRequest.setPostId(postId);
        toLifecycleOwner(context).ifPresent(
            lifecycleOwner -> observeCommentDeletion(
                context, postRequest, map, lifecycleOwner));
    }

    public final void dispatchCommentDelete(boolean h5Delete, Comment postRequest,
        Context context, Map<String, String> map) {
        // As with topics, the result reaches the page only when a WebView can be obtained from the
        // context.
        toWebView(context).ifPresent(
            webView -> handleCommentDeleteResult(h5Delete, map, postRequest, context, webView));
    }

    public final void onCommentDeleted(Comment postRequest,
        Context context, Map<String, String> map, LoadingDialog dialog,
        Boolean deleteResult) {
        // The Boolean from observeDeleteComment goes into the h5Delete parameter, so downstream it
        // means whether the deletion succeeded. The loading dialog is dismissed only after the
        // result has been handled.
        dispatchCommentDelete(deleteResult, postRequest, context, map);
        dialog.dismiss();
    }

    public final void observeCommentDeletion(Context context, Comment postRequest,
        Map<String, String> map, LifecycleOwner lifecycleOwner) {
        // The dialog is shown before the request and stays up until the observer, bound to
        // lifecycleOwner, delivers a result.
        LoadingDialog loadingDialog = createDeletingDialog(context);
        loadingDialog.show();
        topicDetailViewModel.observeDeleteComment(postRequest)
            .observe(lifecycleOwner,
                deleteResult -> onCommentDeleted(postRequest, context, map, loadingDialog,
                    deleteResult));
    }

    public final void onTopicDeleteResult(boolean h5Delete, Context context, Map<String, String> map,
        LoadingDialog loadingDialog, DeleteTopic result) {
        // The result is handled first and the dialog dismissed afterwards, the same order as
        // onCommentDeleted.
        handleTopicDeleteResult(result, h5Delete, context, map);
        loadingDialog.dismiss();
    }

    public final void observeTopicDeletion(Context context, String topicId,
        boolean h5Delete, Map<String, String> map, LifecycleOwner lifecycleOwner) {
        // Same pattern as comment deletion: the dialog stays up until observeDeleteTopic delivers
        // a DeleteTopic.
        LoadingDialog loadingDialog = createDeletingDialog(context);
        loadingDialog.show();
        topicDetailViewModel.observeDeleteTopic(topicId)
            .observe(lifecycleOwner,
                result -> onTopicDeleteResult(h5Delete, context, map,
                    loadingDialog, result));
    }

    private LoadingDialog createDeletingDialog(Context context) {
        // Shared by topic and comment deletion: it builds a loading dialog with the deleting
        // message but leaves showing it to the caller.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessageRes(StringResourceIds3.forum_deleting);
        return loadingDialog;
    }

    public final void openEditTopic(Context context, Map<String, String> map, Activity activity) {
        // The offline check runs before the editor launches. The topic id comes from the map, and
        // the activity starts for a result with a fixed request code.
        if (!NetworkUtils2.isNetworkConnected(context)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
            return;
        }
        EditTopicActivity.startForResult(activity,
            map.get("topicId"), 10086);
    }

    public final void notifyTopicDeleted(boolean h5Delete, Map<String, String> map,
        Context context, WebView webView) {
        // With h5Delete true the page stays open and receives a DeleteTopic response built from
        // the original map with a true result. Otherwise the hosting activity, if any, is closed
        // and the page gets no response.
        if (h5Delete) {
            ApiResponse response = new ApiResponse("DeleteTopic");
            response.setData(H5CallbackUtils.buildResult(true, map));
            H5CallbackUtils.sendToWeb(webView, response);
        } else {
            toActivity(context).ifPresent(Activity::finish);
        }
    }

    public final void handleCommentDeleteResult(boolean h5Delete,
        Map<String, String> map, Comment postRequest,
        Context context, WebView webView) {
        // Every call sends exactly one DeleteComment response. It is either a true result after a
        // success toast and a CommentUpdateEvent of type 1, or a false result after one of three
        // failure toasts.
        ApiResponse response = new ApiResponse("DeleteComment");
        if (h5Delete) {
            ToastUtils.showToastById(appContext,
                StringResourceIds3.forum_delete_success);
            response.setData(H5CallbackUtils.buildResult(true, map));
            CommentUpdateEvent actionEvent = new CommentUpdateEvent(postRequest);
            actionEvent.setType(1);
            EventBus.getDefault().post(actionEvent);
        } else {
            // The not-exist toast takes priority over the network check, and the offline message
            // appears only when no connection is found.
            if (postRequest.isDeleted()) {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_post_not_exist);
            } else if (NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_delete_fail);
            } else {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
            }
            response.setData(H5CallbackUtils.buildResult(false, map));
        }
        H5CallbackUtils.sendToWeb(webView, response);
    }

    public final void requestReloadAfterLogin(ForumCommonBaseWebViewActivity activity) {
        // The login result is passed to reloadAfterLogin, which reloads the page, closes it, or
        // leaves it as it is.
        loginManager.login(activity,
            result -> reloadAfterLogin(activity, result));
    }

    public final void requestReload(ForumCommonBaseWebViewActivity activity) {
        // The login flow is started from the main thread through ForumExecutor.
        ForumExecutor.getInstance().runOnMainThread(
            () -> requestReloadAfterLogin(activity));
    }

    /**
     * editTopic
     *
     * @param map map
     * @param context context
     */
    public void editTopic(Map<String, String> map, Context context) {
        // Does nothing when the context yields no Activity.
        toActivity(context).ifPresent(activity -> openEditTopic(context, map, activity));
    }


    public final void fetchPrivacySignStatus(SingleEmitter emitter) throws Throwable {
        // Adapts the view model's two callbacks to a SingleEmitter so needPrivacySign can wait on
        // a Single. Success emits 0 or 1, an error emits 2, and onError is never called.
        privacySignViewModel.queryPrivacyStatus(
            status -> respondWithStatus(emitter, status),
            error ->
                respondWithError(emitter, error));
    }

    /**
     * favoriteTopic
     *
     * @param map map
     * @return String
     */
    public String favoriteTopic(Map<String, String> map) {
        // Only the text true, in any case, adds the favorite; a missing or other value cancels it,
        // so favorite=TRUE adds and favorite=yes cancels. The analytics event is reported before
        // the request, whatever its outcome.
        boolean isFavorite = Boolean.parseBoolean(map.get("favorite"));
        String topicId = map.get("topicId");
        trackForumEvent(
            isFavorite ? "forum.favorite" :
                "forum.cancel.favorite", topicId);
        Boolean result = isFavorite ? addFavorite(topicId) : cancelFavorite(topicId);
        return H5CallbackUtils.buildResult(result, map);
    }

    /**
     * followOrUnFollowUser
     *
     * @param map map
     * @param context context
     * @return String
     */
    public String followOrUnFollowUser(Map<String, String> map, Context context) {
        // Same parsing rule as favoriteTopic: only true in any case follows, and anything else
        // unfollows. No analytics event is sent here.
        boolean isFollow = Boolean.parseBoolean(map.get("follow"));
        String userId = map.get("userId");
        Boolean result;
        result = isFollow ? followUser(userId, context) : unfollowUser(userId, context);
        return H5CallbackUtils.buildResult(result, map);
    }


    /**
     * getXHdHeaders
     *
     * @param map map
     * @return String
     */
    public String getXHdHeaders(Map<String, String> map) {
        JsonObject jsonObject = new JsonObject();
        // A logged-out user gets an empty string rather than an encoded empty object.
        if (!loginRepository.isLoggedIn()) {
            return "";
        }
        // When loginManager allows it, a token refresh is requested before the header values are
        // read.
        if (loginManager.canRefreshNow()) {
            loginRepository.refreshAccessToken();
        }
        jsonObject.addProperty(
            "X-HD-CSRF", loginRepository.getCsrfToken());
        jsonObject.addProperty(
            "X-HD-DATE", loginRepository.getServerDate());
        jsonObject.addProperty(
            "X-HD-SERIALNO", loginRepository.getSerialNumber());
        jsonObject.addProperty(
            "ForumPrivacySignFlag",
            String.valueOf(signFlag.getFlag()));
        try {
            // The JSON is URL-encoded as UTF-8, so {"X-HD-CSRF":"t"} reaches the page as
            // %7B%22X-HD-CSRF%22%3A%22t%22%7D and must be decoded there. An encoding failure also
            // yields an empty string.
            return URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ForumLogger2.debug("Encode XHD Headers failed");
            return "";
        }
    }

    /**
     * goBack
     *
     * @param map map
     * @param context context
     */
    public void goBack(Map<String, String> map, Context context) {
        // The map is not used; the hosting activity, if any, is finished.
        toActivity(context).ifPresent(Activity::finish);
    }

    public final void deleteCommentByPost(Map<String, String> map, Context context) {
        // The postId from the map picks the comment, and the map itself is kept for the eventual
        // DeleteComment response.
        String postId = map.get("postId");
        deleteComment(postId, context, map);
    }

    public final void confirmDeleteComment(Context context, Map<String, String> map) {
        // Deletion starts only from the positive button of the confirm dialog.
        showDeleteConfirmDialog(context, () -> deleteCommentByPost(map, context));
    }

    /**
     * isCountryAccessible
     *
     * @param map map
     * @param context context
     * @return String
     */
    public String isCountryAccessible(Map<String, String> map, Context context) {
        // Without force login the page is told access is fine. With force login the session reset
        // is queued on the main thread and the page gets a false result.
        if (!loginManager.isForceLogin()) {
            return H5CallbackUtils.buildResult(true, map);
        }
        ForumExecutor.getInstance().runOnMainThread(() -> resetSession(context));
        return H5CallbackUtils.buildResult(false, map);
    }

    public final void deleteTopicAction(
        String topicId,
        boolean h5Delete, Context context, Map<String, String> map) {
        deleteTopic(topicId, h5Delete, context, map);
    }


    public final void confirmDeleteTopic(Map<String, String> map, Context context) {
        String topicId = map.get("topicId");
        // canReturn decides what follows a topic deletion: true keeps the page and reports to it,
        // and any other value closes the activity. Both values are read before the dialog opens
        // and are captured by the click action.
        boolean h5Delete = Boolean.parseBoolean(map.get("canReturn"));
        showDeleteConfirmDialog(context, () -> deleteTopicAction(topicId, h5Delete,
            context, map));
    }

    /**
     * likeComment
     *
     * @param map map
     * @return String
     */
    public String likeComment(Map<String, String> map) {
        // Unlike likeTopic, no analytics event is reported. A like value of true in any case
        // likes, and anything else unlikes.
        String isLike = map.get("like");
        String postId = map.get("postId");
        Boolean result =
            Boolean.parseBoolean(isLike) ? addCommentLike(postId) : removeCommentLike(postId);
        return H5CallbackUtils.buildResult(result, map);
    }

    /**
     * likeTopic
     *
     * @param map map
     * @return String
     */
    public String likeTopic(Map<String, String> map) {
        // The analytics event goes out before the request. postId is sent to the view model, while
        // topicId feeds analytics and the update event.
        boolean isLike = Boolean.parseBoolean(map.get("like"));
        String postId = map.get("postId");
        String topicId = map.get("topicId");
        trackForumEvent(isLike ? "forum.like" :
            "forum.unlike", topicId);
        Boolean result = isLike ? addTopicLike(postId, topicId) :
            cancelTopicLike(postId, topicId);
        return H5CallbackUtils.buildResult(result, map);
    }

    /**
     * login
     *
     * @param map map
     * @param context context
     */
    public void login(Map<String, String> map, Context context) {
        // Only a ForumCommonBaseWebViewActivity host can start login here; other contexts do
        // nothing and the map is not used.
        toForumWebViewActivity(context).ifPresent(this::requestReload);
    }


    /**
     * markGoodComment
     *
     * @param map map
     * @return String
     */
    public String markGoodComment(Map<String, String> map) {
        // A solved value of true marks the post as best reply, and other values unmark it; the
        // same parsed flag picks the toast text.
        String reply = map.get("solved");
        String postId = map.get("postId");
        Boolean result = topicDetailViewModel.markSolved(postId,
            Boolean.parseBoolean(reply));
        showMarkBestReplyResult(Boolean.parseBoolean(reply), result);
        return H5CallbackUtils.buildResult(result, map);
    }

    /**
     * needPrivacySign
     *
     * @param map map
     * @param context context
     * @return String
     */
    public String needPrivacySign(Map<String, String> map, Context context) {
        // 0: no sign needed, 1: sign needed, 2: query failed
        int flag = (Integer) Single.create(
            this::fetchPrivacySignStatus)
            .blockingGet();
        boolean isSuccess = true;

        // needPrivacySign is "true" only for code 1. Code 0 gives "false" with a true result,
        // while code 2 gives "false" with a false result.
        map.put("needPrivacySign", String.valueOf(flag == 1));
        if (flag == 2) {
            isSuccess = false;
        }
        // A failed query shows the offline toast when there is no connection and the server-busy
        // toast otherwise.
        if (!isSuccess) {
            if (!NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
            } else {
                ToastUtils.showToastById(context,
                    StringResourceIds3.forum_server_busy_try_later);
            }
        }
        return H5CallbackUtils.buildResult(isSuccess, map);
    }

    public final void showReplyDialog(Map<String, String> map,
        FragmentActivity activity) {
        // Missing keys yield null, and the values are passed to ReplyTopicDialog as they are.
        String sectionId = map.get("sectionId");
        String topicId = map.get("topicId");
        String parentCommentId = map.get("parentCommentId");
        String replyTo = map.get("replyTo");

        trackForumEvent(
            "forum.reply_topic", topicId);
        ReplyTopicDialog.newInstance(sectionId, topicId, parentCommentId, replyTo)
            .show(activity.getSupportFragmentManager(),
                "replyTopicDialog");
    }

    public final Optional<FragmentActivity> resolveSharingActivity(Context context,
        SocialSharingDialog.ShareListener listener) {
        // The listener argument is not used; it only lets the flatMap in showSocialSharingDialog
        // pass through, and the result comes from toFragmentActivity(context) alone.
        return toFragmentActivity(context);
    }

    /**
     * setDownloadFileName
     *
     * @param map map
     * @param context context
     * @return String
     */
    public String setDownloadFileName(Map<String, String> map, Context context) {
        String url = map.get("fileUrl");
        String fileName = map.get("fileName");
        toActivity(context)
            .ifPresent(activity -> applyDownloadFileName(url, fileName, activity));
        // The result is true even when no activity or EventListener receives the file name.
        return H5CallbackUtils.buildResult(true, map);
    }

    /**
     * showDeleteCommentDialog
     *
     * @param map map
     * @param context context
     */
    public void showDeleteCommentDialog(Map<String, String> map, Context context) {
        // The confirm dialog is built on the main thread through ForumExecutor.
        ForumExecutor.getInstance().runOnMainThread(
            () -> confirmDeleteComment(context, map));
    }

    /**
     * showDeleteTopicDialog
     *
     * @param map map
     * @param context context
     */
    public void showDeleteTopicDialog(Map<String, String> map, Context context) {
        // The confirm dialog is built on the main thread; the map is read there, when
        // confirmDeleteTopic runs.
        ForumExecutor.getInstance().runOnMainThread(
            () -> confirmDeleteTopic(map, context));
    }


    /**
     * showEditCommentDialog
     *
     * @param map map
     * @param context context
     */
    public void showEditCommentDialog(Map<String, String> map, Context context) {
        ForumLogger2.debug("showEditCommentDialog");
        // Repeated taps inside DebounceGuard's window are dropped before any check or toast.
        if (DebounceGuard.isWithinDebounceWindow()) {
            return;
        }
        int channel;
        if (!NetworkUtils2.isNetworkConnected(context)) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
            return;
        }
        // Only channel 2 passes. A missing, non-numeric or other channel shows the same
        // edit-only-on-PC toast, so "2" proceeds while "1" or "abc" stops here.
        String channelString = map.get("channel");
        ForumLogger2.warnFormatted("channelString: %s", channelString);
        if (channelString == null) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_comment_only_on_pc);
            return;
        }
        try {
            channel = Integer.parseInt(channelString);
        } catch (NumberFormatException num) {
            ForumLogger2.debug("Channel string format error");
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_comment_only_on_pc);
            return;
        }
        if (channel != 2) { // only comments from channel 2 (PC) can be edited here
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_comment_only_on_pc);
            return;
        }
        String sectionId = map.get("sectionId");
        String parentCommentId = map.get("parentCommentId");
        String topicId = map.get("topicId");
        String postId = map.get("postId");
        String replyTo = map.get("replyTo");
        // Content starts as an empty string, so a missing content, or a failed decode, opens the
        // dialog with an empty draft.
        String content = "";
        try {
            if (map.get("content") != null) {
                content = URLDecoder.decode(map.get("content"), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            ForumLogger2.debug("H5Api#showEditCommentDialog decode content error");
        }
        // The decoded HTML becomes styled text and is then flattened with toString, so tags such
        // as <b> are removed and only their text reaches the draft.
        CharSequence contentSpan =
            Html.fromHtml(content, 268435456);
        String draft = contentSpan.toString();
        // A context that is not a FragmentActivity gets no dialog, even after every check has
        // passed.
        if (context instanceof FragmentActivity) {
            EditCommentDialog.CommentParams param = new EditCommentDialog.CommentParams();
            param.setDraft(draft);
            param.setParentCommentId(parentCommentId);
            param.setCommentId(postId);
            param.setTopicId(topicId);
            param.setSectionId(sectionId);
            // replyTo is stored through setContent, while the decoded content goes in as the
            // draft.
            param.setContent(replyTo);
            EditCommentDialog.newInstance(param).show(((FragmentActivity) context).
                    getSupportFragmentManager(),
                "editCommentDialog");
        }
    }


    /**
     * showPrivacySignDialog
     *
     * @param map map
     * @param context context
     */
    public void showPrivacySignDialog(Map<String, String> map, Context context) {
        // Only a ForumCommonBaseWebViewActivity host qualifies. The page's answer arrives later
        // through requestPrivacySign's callback, not as a return value.
        toForumWebViewActivity(context)
            .ifPresent(activity -> requestPrivacySign(map, activity));
    }

    /**
     * showReplyTopicDialog
     *
     * @param map map
     * @param context context
     */
    public void showReplyTopicDialog(Map<String, String> map, Context context) {
        // Same debounce as showEditCommentDialog, followed by the FragmentActivity requirement.
        if (DebounceGuard.isWithinDebounceWindow()) {
            return;
        }
        toFragmentActivity(context)
            .ifPresent(activity -> showReplyDialog(map, activity));
    }

    /**
     * showSocialSharingDialog
     *
     * @param map map
     * @param context context
     */
    public void showSocialSharingDialog(Map<String, String> map, Context context) {
        // The share event is reported before the context is checked, so it is counted even when no
        // dialog appears.
        eventReporter.reportTagEvent("forum.share");
        asSharingListener(context)
            .flatMap(listener -> resolveSharingActivity(context, listener))
            .ifPresent(activity -> showSocialSharing(context, activity));
    }

    /**
     * showTopicDetail
     *
     * @param map map
     * @param context context
     */
    public void showTopicDetail(Map<String, String> map, Context context) {
        // Decoding and the activity start happen in openTopicDetail, and only when an Activity is
        // available.
        toActivity(context).ifPresent(activity -> openTopicDetail(map, activity));
    }

    /**
     * startTagTopicList
     *
     * @param map map
     * @param context context
     */
    public void startTagTopicList(Map<String, String> map, Context context) {
        // The Tag is built only from the id and name in the map, and the list starts with the
        // given context without an Activity check.
        String tagId = map.get("tagId");
        String tagName = map.get("tagName");
        Tag forumTag = new Tag();
        forumTag.setTagId(tagId);
        forumTag.setName(tagName);
        TagTopicListActivity.startFromTag(context, forumTag);
    }

    /**
     * startUserCenter
     *
     * @param map map
     * @param context context
     */
    public void startUserCenter(Map<String, String> map, Context context) {
        // Only the user id is set on the User passed to UserCenterActivity; a missing userId is
        // passed on as null.
        String userId = map.get("userId");
        User user = new User();
        user.setId(userId);
        UserCenterActivity.start(context, user);
    }


    /**
     * log
     *
     * @param map map
     */
    public void log(Map<String, String> map) {
    }

    /**
     * Same event shape as removeCommentLike but with liked true; only the success path returns
     * true.
     */
    public final Boolean addCommentLike(String postId) {
        Comment postRequest = new Comment();
        postRequest.setPostId(postId);
        CommentInteraction result = topicDetailViewModel.likeComment(postId);
        if (result.isSuccess()) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_like_successfully);
            postRequest.setLiked(true);
            CommentUpdateEvent postActionEvent = new CommentUpdateEvent(postRequest);
            postActionEvent.setType(2);
            EventBus.getDefault().post(postActionEvent);
            return true;
        } else if (!NetworkUtils2.isNetworkConnected(appContext)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
        } else {
            // A limit failure with isLikeLimited shows the numeric limit from getLikeLimit in the
            // message; other limit failures use the general text.
            if (result.isLikeLimited()) {
                if (result.getLikeLimit() > 0) {
                    ToastUtils.showToastOnUiThread(appContext,
                        appContext.getString(StringResourceIds3.forum_like_over_limit,
                            result.getLikeLimit()));
                } else {
                    ToastUtils.showToastById(appContext,
                        StringResourceIds3.forum_like_over_limit_general);
                }
            } else {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_like_fail);
            }
        }
        return false;
    }

    public final Boolean addTopicLike(String postId, String topicId) {
        // The postId, not the topic id, goes to the view model; topicId is used only in the update
        // event.
        TopicInteraction taskState = topicDetailViewModel.likeTopic(postId);
        if (taskState.isSuccess()) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_like_successfully);
            sendTopicEvent(postId, topicId, true);
            return true;
        } else if (!NetworkUtils2.isNetworkConnected(appContext)) {
            ToastUtils.showToastById(appContext, StringResourceIds3.forum_no_network);
        } else {
            if (taskState
                .isLikeLimited()) { // like limit reached
                // The getLikeLimit value is formatted into the over-limit message only in this
                // branch.
                if (taskState.getLikeLimit() > 0) { // limit count is known
                    ToastUtils.showToastOnUiThread(appContext, appContext.getString(
                        StringResourceIds3.forum_like_over_limit, taskState.getLikeLimit()));
                } else {
                    ToastUtils.showToastById(appContext,
                        StringResourceIds3.forum_like_over_limit_general);
                }
            } else {
                ToastUtils.showToastById(appContext, StringResourceIds3.forum_like_fail);
            }
        }
        return false;
    }

    public final void trackForumEvent(String eventName, String topicId) {
        // An empty or null topicId sends the event with an empty map rather than a blank value
        // entry.
        AbstractMap<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(topicId)) {
            map.put("value", topicId);
        }
        eventReporter.reportTagEventMap(eventName, map);
    }

    public final void showDeleteConfirmDialog(Context context, Runnable onDelete) {
        // Shared by topic and comment deletion; onDelete runs only from the positive button's
        // click, through runOnClick.
        DoubleCheckDialog.Builder builder = new DoubleCheckDialog.Builder(context);
        builder.setTitle(StringResourceIds3.forum_delete_topic_title)
            .setMessage(StringResourceIds3.forum_delete_message)
            .setNegativeButton(StringResourceIds3.forum_delete_negative)
            .setPositiveButton(StringResourceIds3.forum_delete_positive,
                v -> runOnClick(onDelete, v)).show();
    }
}
