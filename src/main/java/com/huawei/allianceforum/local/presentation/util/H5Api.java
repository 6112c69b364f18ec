/*
 * Bridges a forum web page to native Android screens. Each public method that takes a string map
 * handles one page request: it reads the map's keys, checks what kind of context it was given
 * through the ContextUtils helpers, and then opens a native dialog or activity or calls
 * TopicDetailViewModel. Most methods that return a String hand back the request map, often with
 * added keys, wrapped by H5CallbackUtils.buildResult with a success flag. Delete, adopt and
 * recommend actions follow one chain: a confirmation dialog, a loading dialog, an observed
 * view-model result, toasts, and then an ApiResponse event pushed to the WebView. The view models,
 * repositories and flag are injected in the constructor, and every flow relies on them.
 */
package com.huawei.allianceforum.local.presentation.util;

import android.app.Activity;
import android.text.Html;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceapp.ApiResponse;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.DeleteComment;
import com.huawei.allianceapp.CommonDialog2;
import com.huawei.allianceapp.ContextUtils;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceapp.EventListener;
import com.huawei.allianceforum.local.presentation.model.event.FavouriteEvent;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;
import com.huawei.allianceapp.ForumExecutor;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.GagDeeplinkUtils;
import com.huawei.allianceapp.H5CallbackUtils;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PackageUtils;
import com.huawei.allianceforum.local.domain.model.TopicInteraction;
import com.huawei.allianceapp.PathCallback;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceforum.local.presentation.model.event.DeleteTopicEvent;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceapp.UrlValidator;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.VisibilityListener;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.EditTopicActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.InvitationAnswerActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.UserCenterActivity;
import com.huawei.allianceforum.local.presentation.ui.dialog.EditCommentDialog;
import com.huawei.allianceforum.local.presentation.ui.dialog.ReplyOthersDialog;
import com.huawei.allianceforum.local.presentation.ui.dialog.ReplyTopicDialog;
import com.huawei.allianceforum.local.presentation.ui.dialog.SocialSharingDialog;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicDetailViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

/**
 * H5加载的web页面与Android原生交互的工具类
 */
@SuppressWarnings("unchecked")
public class H5Api extends ContextUtils {
    /**
     * Fragment tags passed to show() for each dialog, so the FragmentManager can tell apart
     * dialogs of different kinds shown on one activity.
     */
    private static final String FRAGMENT_TAG_REPLY_OTHERS_DIALOG = "replyOthersDialog";
    private static final String FRAGMENT_TAG_REPLY_TOPIC_DIALOG = "replyTopicDialog";
    private static final String FRAGMENT_TAG_EDIT_COMMENT_DIALOG = "editCommentDialog";
    private static final String FRAGMENT_TAG_SOCIAL_SHARE_DIALOG = "socialSharingDialog";
    /**
     * Request code handed to EditTopicActivity.startForResult when the edit screen is opened from
     * the page.
     */
    private static final int REQUEST_CODE_EDIT = 10086;
    /**
     * Status code from a like or unlike call that triggers the in-page "not supported" toast in
     * place of the usual success or failure toasts.
     */
    private static final int LIKE_NOT_SUPPORTED_CODE = 92211300;
    /**
     * Context given at construction; the delete, edit and like flows show their toasts on it, even
     * when the page hands in a different context.
     */
    public final Context context;

    /**
     * Public, non-final fields filled by injectH5Api in the constructor; each request method reads
     * them without null checks.
     */
    public LoginManager loginManager;
    public PrivacySignViewModel privacySignViewModel;
    public TopicDetailViewModel topicDetailViewModel;
    public LoginRepository loginRepository;
    public PrivacySignFlag privacySignFlag;

    /**
     * 埋点上报
     *
     * @param map args
     */
    public void log(Map<String, String> map) {
    }

    /**
     * 构造方法会触发依赖注入
     *
     * @param context context
     */
    public H5Api(Context context) {
        this.context = context;
        // Injection runs after the context is stored, because the forum component is looked up
        // from that same context.
        DaggerComponentManager.getInstance().getForumComponent(context).injectH5Api(this);
    }

    /**
     * 获取应用的versionCode，放入参数中返回给前端
     *
     * @param args 待返回的参数
     * @return 传入的参数
     */
    public String judgeNewVersion(Map<String, String> args, Context context) {
        // Adds versionCode to the caller's own map, so the page gets back every key it sent plus
        // this one; if the package info is null the map is returned unchanged, still flagged as
        // success.
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, "com.huawei.allianceapp");
        if (packageInfo != null) {
            args.put("versionCode", String.valueOf(packageInfo.versionCode));
        }
        return H5CallbackUtils.buildResult(true, args);
    }

    /**
     * 显示转发的Dialog。
     *
     * @param args    title，description
     * @param context context
     */
    public void showSocialSharingDialog(Map<String, String> args, Context context) {
        String title = args.get("title");
        String description = args.get("description");
        // The dialog opens only when the context is both a SharingListener and a FragmentActivity;
        // if either check fails the Optional is empty and nothing is shown.
        asSharingListener(context)
                .flatMap(listener -> findSharingActivity(context, listener))
                .ifPresent(
                        activity ->
                                openSocialSharingDialog(title, description, context, activity));
        // The share event is reported even when no dialog was opened.
        topicDetailViewModel.reportEvent("event.forum.local.share");
    }

    public static void openSocialSharingDialog(String title, String description,
        Context context, FragmentActivity activity) {
        // The share URL comes from currentUrl() only when the activity is a TopicDetailActivity,
        // and is null otherwise; the listener is the context cast directly, so callers must pass a
        // context that implements SharingListener.
        SocialSharingDialog.newInstance(title, description,
                (activity instanceof TopicDetailActivity)
                        ? ((TopicDetailActivity) activity).currentUrl() : null).setListener(
                (SocialSharingDialog.SharingListener) context).show(activity.getSupportFragmentManager(),
                FRAGMENT_TAG_SOCIAL_SHARE_DIALOG);
    }

    public final Optional<FragmentActivity> findSharingActivity(Context context,
            SocialSharingDialog.SharingListener listener) {
        // Resolves through toFragmentActivity on the context alone; the listener argument is not
        // read.
        return toFragmentActivity(context);
    }

    public final Optional<SocialSharingDialog.SharingListener> asSharingListener(Context context) {
        if (context instanceof SocialSharingDialog.SharingListener) {
            return Optional.of((SocialSharingDialog.SharingListener) context);
        }
        return Optional.empty();
    }

    /**
     * 登录。
     *
     * @param args    无参数
     * @param context context 必须是ForumCommonBaseWebViewActivity
     */
    public void login(Map<String, String> args, Context context) {
        // Login runs only for a ForumCommonBaseWebViewActivity; for any other context the request
        // is dropped without feedback.
        toForumWebViewActivity(context).ifPresent(activity -> runLoginCheck(context, activity));
    }

    public final void runLoginCheck(Context context, ForumCommonBaseWebViewActivity activity) {
        // Passed to ForumExecutor.runOnMainThread before LoginManager.login is called with the
        // activity.
        ForumExecutor.getInstance().runOnMainThread(() -> checkLoginAndReload(activity, context));
    }

    public final void checkLoginAndReload(ForumCommonBaseWebViewActivity activity, Context context) {
        loginManager.login(activity, result -> finishOrLogin(activity, context, result));
    }

    public static void finishOrLogin(ForumCommonBaseWebViewActivity activity, Context context,
            Boolean isSuccessful) {
        // A failed login does nothing. A successful one either finishes the activity, when
        // RegionManager says so, or first runs the privacy sign action without a login dialog and
        // then reloads the page.
        if (isSuccessful) {
            if (RegionManager.getInstance().shouldFinishOnLogin()) {
                activity.finish();
                return;
            }
            ForumSignAction.Builder.create(context).setShowLoginDialog(false)
                    .setResultCallback(result -> reloadActivity(activity, result)).start();
        }
    }

    public static void reloadActivity(ForumCommonBaseWebViewActivity activity, Boolean result) {
        // Reloads whatever the sign result was, so the page updates after login even if signing
        // did not complete.
        activity.reload();
    }

    /**
     * 显示编辑评论Dialog。
     *
     * @param args    channel,sectionId,parentCommentId,topicId,postId
     * @param context context 必须是 FragmentActivity
     */
    public void showEditCommentDialog(Map<String, String> args, Context context) {
        ForumLogger2.debug("showEditCommentDialog");
        // The network check comes first, so an offline user sees the no-network toast before any
        // channel check.
        if (!NetworkUtils2.isNetworkConnected(context)) {
            ToastUtils.showToastById(context, StringResources.forum_local_toast_no_network);
            return;
        }
        String channelString = args.get("channel");
        ForumLogger2.warnFormatted("channelString: %s", channelString);
        try {
            // Only channel 2 may be edited here. For example, "2" continues; "1" or a missing
            // channel shows the "only on PC" toast; "abc" throws NumberFormatException and shows
            // the same toast.
            if (channelString == null || Integer.parseInt(channelString) != 2) {
                ToastUtils.showToastById(context,
                        StringResources.forum_local_edit_comment_only_on_pc);
                return;
            }
        } catch (NumberFormatException e) {
            ForumLogger2.debug("Channel string format error");
            ToastUtils.showToastById(context, StringResources.forum_local_edit_comment_only_on_pc);
            return;
        }
        String forumId = args.get("sectionId");
        String parentId = args.get("parentCommentId");
        String topicId = args.get("topicId");
        String replyId = args.get("postId");
        String defaultContent = "";
        // content arrives URL-encoded. If decoding throws, defaultContent stays empty and the
        // dialog still opens.
        try {
            if (args.get("content") != null) {
                defaultContent = URLDecoder.decode(args.get("content"), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            ForumLogger2.debug("H5Api#showEditCommentDialog decode content error");
        }
        // Turns the decoded HTML into plain text, using the given flag, so the edit box shows text
        // without markup.
        defaultContent =
                Html.fromHtml(defaultContent, 268435456).toString();
        // After all checks pass, the dialog opens only for a FragmentActivity; any other context
        // ends the call silently.
        if (context instanceof FragmentActivity) {
            EditCommentDialog.CommentParams params = new EditCommentDialog.CommentParams();
            params.setDefaultContent(defaultContent);
            params.setParentId(parentId);
            params.setReplyId(replyId);
            params.setTopicId(topicId);
            params.setForumId(forumId);
            EditCommentDialog
                    .newInstance(params)
                    .show(((FragmentActivity) context).getSupportFragmentManager(),
                            FRAGMENT_TAG_EDIT_COMMENT_DIALOG);
        }
    }

    /**
     * 显示帖子详情。
     *
     * @param args    topicUrl
     * @param context context
     */
    public void showTopicDetail(Map<String, String> args, Context context) {
        toActivity(context).ifPresent(activity -> showTopicDetailFromUrl(args, context, activity));
    }

    /**
     * A missing topicUrl ends the call with no toast. A present one is URL-decoded and must pass
     * isUrlInWhitelist before TopicDetailActivity is started; a decode failure is only logged.
     */
    public final void showTopicDetailFromUrl(Map<String, String> args, Context context, Activity activity) {
        try {
            if (args.get("topicUrl") != null) {
                String topicUrl = URLDecoder.decode(args.get("topicUrl"), "UTF-8");
                // 判断是否为白名单url
                if (isUrlInWhitelist(topicUrl, context)) {
                    TopicDetailActivity.startByUrl(activity, topicUrl);
                } else {
                    // 提示url不在白名单中
                    ToastUtils.showToastById(context,
                            StringResources.forum_local_link_not_in_whitelist);
                }
            }
        } catch (UnsupportedEncodingException e) {
            ForumLogger2.debug("H5Api#showTopicDetail error");
        }
    }

    /**
     * 删除评论。
     *
     * @param arg     参数
     * @param context context
     */
    public void showDeleteCommentDialog(Map<String, String> arg, Context context) {
        // The confirmation dialog is passed to runOnMainThread, while the delete event is reported
        // right away, before the user confirms or cancels.
        ForumExecutor.getInstance().runOnMainThread(() -> confirmDeleteComment(arg, context));
        topicDetailViewModel.reportEvent("event.forum.local.delete_comment");
    }

    public final void confirmDeleteComment(Map<String, String> arg, Context context) {
        String replyId = arg.get("postId");
        // The delete runs only if the positive button is pressed; postId is read now and captured
        // by the callback.
        showDeleteConfirmDialog(context, StringResources.forum_local_comment_message,
                () -> deleteCommentAction(replyId, arg, context));
    }

    public final void deleteCommentAction(String replyId, Map<String, String> arg, Context context) {
        deleteComment(replyId, arg, context);
    }

    public final void deleteComment(String replyId, Map<String, String> arg, Context context) {
        // Needs a LifecycleOwner to observe the result; without one, the confirmed delete is
        // skipped with no request and no toast.
        toLifecycleOwner(context).ifPresent(lifecycleOwner -> deleteCommentAsync(context, replyId, arg, lifecycleOwner));
    }

    public final void deleteCommentAsync(Context context, String replyId, Map<String, String> arg,
            LifecycleOwner lifecycleOwner) {
        // The loading dialog is shown before the request and dismissed in onDeleteCommentResult
        // after the result has been handled.
        LoadingDialog dialog = createDeletingDialog(context);
        dialog.show();
        topicDetailViewModel
                .deleteComment(replyId)
                .observe(lifecycleOwner, it -> onDeleteCommentResult(arg, context, dialog, it));
    }

    public final LoadingDialog createDeletingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessageRes(StringResources.forum_local_deleting);
        return dialog;
    }

    public final void onDeleteCommentResult(Map<String, String> arg, Context context,
            LoadingDialog dialog, DeleteComment it) {
        // Toasts and page events happen before the loading dialog is dismissed.
        handleDeleteCommentResult(it, arg, context);
        dialog.dismiss();
    }

    public final void handleDeleteCommentResult(DeleteComment commentState, Map<String, String> arg,
            Context context) {
        // On success: toast, tell the page, then post DeleteTopicEvent. Not-exist and owner-only end
        // silently, with no toast and no page event. Already-deleted also tells the page, so it
        // can drop the comment. Any other state picks its toast by network state.
        if (commentState.isSuccess()) {
            ToastUtils.showToastById(this.context, StringResources.forum_local_delete_success);
            sendDeleteCommentToWeb(context, arg);
            EventBus.getDefault().post(new DeleteTopicEvent());
        } else if (commentState.isCommentNotExist()) {
            return;
        } else if (commentState.isOnlyOwnerCanDelete()) {
            return;
        } else if (commentState.hasAlreadyBeenDeleted()) {
            ToastUtils.showToastById(this.context, StringResources.forum_local_personal_comment_reference_deleted);
            sendDeleteCommentToWeb(context, arg);
        } else {
            // Unlisted failure states pick the toast by network state: server busy when connected,
            // no network otherwise.
            if (NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(this.context, StringResources.forum_local_toast_server_busy_try_later);
            } else {
                ToastUtils.showToastById(this.context, StringResources.forum_local_toast_no_network);
            }
        }
    }

    public final void sendDeleteCommentToWeb(Context context, Map<String, String> arg) {
        toWebView(context)
                .ifPresent(webView -> sendDeleteCommentEvent(arg, webView));
    }

    public static void sendDeleteCommentEvent(Map<String, String> arg, WebView webView) {
        // The page receives a DeleteComment event whose data is the original request map flagged
        // as success, so it can find which comment to drop.
        ApiResponse apiData = new ApiResponse("DeleteComment");
        apiData.setData(H5CallbackUtils.buildResult(true, arg));
        H5CallbackUtils.sendToWeb(webView, apiData);
    }

    /**
     * 显示删除帖子Dialog。
     *
     * @param arg     参数
     * @param context context
     */
    public void showDeleteTopicDialog(Map<String, String> arg, Context context) {
        // Same ordering as comment deletion: the dialog goes through runOnMainThread and the
        // delete_topic event is reported at once.
        ForumExecutor.getInstance().runOnMainThread(() -> confirmDeleteTopic(arg, context));
        topicDetailViewModel.reportEvent("event.forum.local.delete_topic");
    }

    public final void confirmDeleteTopic(Map<String, String> arg, Context context) {
        String topicId = arg.get("topicId");
        // parseBoolean yields true only for "true", ignoring case; a missing or other value gives
        // false, which later finishes the activity instead of notifying the page.
        boolean canReturn = Boolean.parseBoolean(arg.get("canReturn"));
        showDeleteConfirmDialog(context, StringResources.forum_local_topic_message,
                () -> deleteTopicWithReturn(topicId, canReturn, context, arg));
    }

    public final void deleteTopicWithReturn(String topicId, boolean canReturn, Context context,
            Map<String, String> arg) {
        deleteTopic(topicId, canReturn, context, arg);
    }

    public final void deleteTopic(String topicId, boolean canReturn, Context context,
            Map<String, String> arg) {
        toLifecycleOwner(context).ifPresent(lifecycleOwner -> deleteTopicAsync(context, topicId, canReturn, arg, lifecycleOwner));
    }

    public final void deleteTopicAsync(Context context, String topicId, boolean canReturn,
            Map<String, String> arg,
            LifecycleOwner lifecycleOwner) {
        // Same loading-dialog lifecycle as comment deletion: shown here, dismissed in
        // onDeleteTopicResult after handling.
        LoadingDialog dialog = createDeletingDialog(context);
        dialog.show();
        topicDetailViewModel
                .deleteTopic(topicId)
                .observe(lifecycleOwner, it -> onDeleteTopicResult(canReturn, context, arg, dialog,
                        it));
    }

    public final void onDeleteTopicResult(boolean canReturn, Context context, Map<String, String> arg,
            LoadingDialog dialog, DeleteTopic it) {
        handleDeleteTopicResult(it, canReturn, context, arg);
        dialog.dismiss();
    }

    public final void handleDeleteTopicResult(DeleteTopic it, boolean canReturn, Context context,
            Map<String, String> arg) {
        if (it.isSuccess()) {
            ToastUtils.showToastById(this.context, StringResources.forum_local_delete_topic_success);
            notifyTopicDeleted(context, canReturn, arg);
            // fid names the section whose list is refreshed; when it is null or empty, only the
            // delete events are sent.
            String sectionId = arg.get("fid");
            if (!TextUtils.isEmpty(sectionId)) {
                // 删除成功时通知专区列表页面刷新
                ForumListRefreshEvent forumListRefreshEvent = new ForumListRefreshEvent();
                forumListRefreshEvent.setSectionId(sectionId);
                EventBus.getDefault().post(forumListRefreshEvent);
            }
        } else if (it.hasAlreadyBeenDeleted()) {
            ToastUtils.showToastById(this.context, StringResources.forum_local_topic_not_exist);
            notifyTopicDeleted(context, canReturn, arg);
        } else {
            if (NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(this.context, StringResources.forum_local_toast_server_busy_try_later);
            } else {
                ToastUtils.showToastById(this.context, StringResources.forum_local_toast_no_network);
            }
        }
    }

    public final void notifyTopicDeleted(Context context, boolean canReturn, Map<String, String> arg) {
        // DeleteTopicEvent is posted even when the context has no web view.
        EventBus.getDefault().post(new DeleteTopicEvent());
        toWebView(context).ifPresent(webView -> notifyDeleteTopic(canReturn, arg, context, webView));
    }

    public final void notifyDeleteTopic(boolean canReturn, Map<String, String> arg, Context context,
            WebView webView) {
        // When canReturn is true the page gets a DeleteTopic event with the request map and stays
        // open; when false the hosting activity is finished.
        if (canReturn) {
            ApiResponse apiData = new ApiResponse("DeleteTopic");
            apiData.setData(H5CallbackUtils.buildResult(true, arg));
            H5CallbackUtils.sendToWeb(webView, apiData);
        } else {
            toActivity(context).ifPresent(Activity::finish);
        }
    }

    public final void openEditTopic(Context context, Map<String, String> args, Activity activity) {
        // Network is checked on the given context, but the toast is shown on the stored context.
        if (!NetworkUtils2.isNetworkConnected(context)) {
            ToastUtils.showToastById(this.context, StringResources.forum_local_toast_no_network);
            return;
        }
        EditTopicActivity.startForResult(activity, args.get("topicId"), REQUEST_CODE_EDIT);
    }

    public final void showDeleteConfirmDialog(Context context, int messageRes, Runnable action) {
        // Shared by comment and topic deletion; only the message differs, and the action runs
        // solely from the positive button.
        new DoubleCheckDialog.Builder(context)
            .setTitle(StringResources.forum_local_delete_topic_title)
            .setMessage(messageRes)
            .setNegativeButton(StringResources.forum_local_delete_negative)
            .setPositiveButton(StringResources.forum_local_delete_positive, view -> runOnConfirm(action, view))
            .show();
    }

    /**
     * Adapts the button's view callback to a plain Runnable; the view is not used.
     */
    public static void runOnConfirm(Runnable action, View view) {
        action.run();
    }

    public final boolean followUser(String userId, Context context) {
        // Result comes straight from the view model; true shows the follow-success toast, false
        // shows the network toast through ViewUtils.
        boolean result = topicDetailViewModel.followUser(userId);
        if (result) {
            ToastUtils.showToastById(context, StringResources.forum_local_follow_success);
        } else {
            ViewUtils.showNetworkToastSafely(context);
        }
        return result;
    }

    /**
     * Returns a boxed Boolean; followOrUnFollowUser unboxes it with booleanValue().
     */
    public final Boolean unfollowUser(String userId, Context context) {
        boolean result = topicDetailViewModel.unfollowUser(userId);
        if (result) {
            ToastUtils.showToastById(context, StringResources.forum_local_un_follow_success);
        } else {
            ViewUtils.showNetworkToastSafely(context);
        }
        return result;
    }

    public final void showLikeNotSupportedTip(WebView webView) {
        // Shows the toast inside the given WebView, not as a system toast.
        ViewUtils.showToastInWebView(webView, context.getString(StringResources.forum_not_supported_currently_like));
    }

    public static void openReplyTopicDialog(Map<String, String> arg, FragmentActivity activity) {
        // Passes sectionId, topicId and parentCommentId straight from the page map; missing keys
        // reach the dialog as null.
        ReplyTopicDialog.newInstance(
                arg.get("sectionId"), arg.get("topicId"),
                arg.get("parentCommentId")).show(activity.getSupportFragmentManager(),
                FRAGMENT_TAG_REPLY_TOPIC_DIALOG);
    }

    public static void openReplyOthersDialog(Map<String, String> arg, FragmentActivity activity) {
        // Adds nickName and isFirstLevelReply as raw strings; no parsing is done here.
        ReplyOthersDialog.newInstance(
                arg.get("sectionId"), arg.get("topicId"),
                arg.get("parentCommentId"), arg.get("nickName"),
                arg.get("isFirstLevelReply")).show(activity.getSupportFragmentManager(),
                FRAGMENT_TAG_REPLY_OTHERS_DIALOG);
    }

    /**
     * Loading dialog used by the adopt and recommend flows; deletion uses createDeletingDialog.
     */
    public final LoadingDialog createRequestLoadingDialog(Context activity) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessageRes(StringResources.forum_local_privacy_sign_loading);
        return dialog;
    }

    /**
     * 采纳回复
     *
     * @param arg     postId
     * @param context context 必须是ForumCommonBaseWebViewActivity
     */
    public void adoptReply(Map<String, String> arg, Context context) {
        String postId = arg.get("postId");
        // The activity type only gates the flow; the confirmation dialog and the request use the
        // context itself.
        toForumWebViewActivity(context)
                .ifPresent(activity -> showAdoptConfirmAsync(context, postId, arg, activity));
    }

    public final void showAdoptConfirmAsync(Context context, String postId,
            Map<String, String> arg, ForumCommonBaseWebViewActivity activity) {
        ForumExecutor.getInstance().runOnMainThread(() ->
                showAdoptConfirmDialog(context, postId, arg));
    }

    public final void showAdoptConfirmDialog(Context context, String postId,
            Map<String, String> arg) {
        // Only the positive button leads to the adopt request; the negative button does nothing
        // more here.
        new CommonDialog2.Builder(context)
            .setTitle(StringResources.forum_local_send_topic_success_with_url_dialog_title)
            .setMessage(StringResources.forum_local_adopt_answer_message)
            .setNegativeButton(StringResources.forum_local_adopt_answer_negative)
            .setPositiveButton(StringResources.forum_local_adopt_answer_positive,
                view -> confirmAdopt(postId, arg, context, view))
            .show();
    }

    public final void confirmAdopt(String postId, Map<String, String> arg, Context context, View view) {
        adoptReplyInternal(postId, arg, context);
    }

    public final void adoptReplyInternal(String postId, Map<String, String> arg, Context context) {
        // Without a LifecycleOwner the confirmed adopt never reaches the view model.
        toLifecycleOwner(context)
                .ifPresent(lifecycleOwner -> observeAdoptReply(context, postId, arg, lifecycleOwner));
    }

    public final void observeAdoptReply(Context context, String postId, Map<String, String> arg,
            LifecycleOwner lifecycleOwner) {
        LoadingDialog dialog = createRequestLoadingDialog(context);
        dialog.show();
        topicDetailViewModel.adoptPost(postId)
                .observe(lifecycleOwner, state -> onAdoptResult(arg, context, dialog, state));
    }

    public final void onAdoptResult(Map<String, String> arg, Context context, LoadingDialog dialog,
            TopicInteraction state) {
        // "Adopt" is the event name the page receives; the success toast names the adopted answer.
        notifyInteractionResult(state, arg, "Adopt", StringResources.forum_local_answer_adopted_success, context);
        dialog.dismiss();
    }

    public final void notifyInteractionResult(TopicInteraction state,
            Map<String, String> arg, String eventName, int successTip, Context context) {
        // If the context has no WebView, no toast is shown either, because showResultToast runs
        // only inside notifyResultEvent.
        toWebView(context).ifPresent(webView -> notifyResultEvent(context, state, successTip, eventName, arg, webView));
    }

    public final void notifyResultEvent(Context context, TopicInteraction state, int successTip,
            String eventName, Map<String, String> arg, WebView webView) {
        // The toast outcome becomes the success flag sent to the page, so the page and the toast
        // always agree.
        boolean isSuccess = showResultToast(context, state, successTip);
        ApiResponse data = new ApiResponse(eventName);
        data.setData(H5CallbackUtils.buildResult(isSuccess, arg));
        H5CallbackUtils.sendToWeb(webView, data);
    }

    /**
     * Returns true only for a successful state. Offline failures show no network; online failures
     * use the state's message resource when it is positive and resolves to a non-empty string,
     * else server busy. For example, a messageResId of 0 gives the server-busy toast.
     */
    public final boolean showResultToast(Context context, TopicInteraction state, int successTip) {
        boolean isSuccess = true;
        if (state.isSuccess()) {
            ToastUtils.showToastById(context, successTip);
        } else {
            isSuccess = false;
            if (!NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(context, StringResources.forum_local_toast_no_network);
            } else {
                int prevPage = state.getMessageResId();
                if (prevPage > 0) {
                    String msg = context.getString(prevPage);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToastOnUiThread(context, msg);
                    } else {
                        ToastUtils.showToastById(context, StringResources.forum_local_toast_server_busy_try_later);
                    }
                } else {
                    ToastUtils.showToastById(context, StringResources.forum_local_toast_server_busy_try_later);
                }
            }
        }
        return isSuccess;
    }

    public final boolean likePost(String postId) {
        TopicInteraction state = topicDetailViewModel.likePostSync(postId);
        // The not-supported code is checked before isSuccess, so that code always returns false
        // and shows the in-page toast, whatever the success flag says.
        if (state.getStatusCode() == LIKE_NOT_SUPPORTED_CODE) {
            toWebView(context).ifPresent(webView -> showLikeNotSupported(webView));
            return false;
        } else if (state.isSuccess()) {
            ToastUtils.showToastById(context, StringResources.forum_local_like_success);
            return true;
        } else {
            if (!NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(context, StringResources.forum_local_toast_no_network);
            } else if (state.isLimited()) {
                // A positive limit is put into the over-limit message; for example, a limit of 5
                // gives the formatted message with 5, while 0 or less gives the general over-limit
                // text.
                if (state.getTimesLimit() > 0) {
                    Context ctx = context;
                    ToastUtils.showToastOnUiThread(ctx, ctx.getString(StringResources.forum_local_like_over_limit, state.getTimesLimit()));
                } else {
                    ToastUtils.showToastById(context, StringResources.forum_local_like_over_limit_general);
                }
            } else {
                ToastUtils.showToastById(context, StringResources.forum_local_toast_server_busy_try_later);
            }
            return false;
        }
    }

    public final void showLikeNotSupported(WebView webView) {
        ViewUtils.showToastInWebView(webView, context.getString(StringResources.forum_not_supported_currently_like));
    }

    public final boolean cancelLikePost(String postId) {
        // Unlike handles the not-supported code the same way as like, but has no limit branch:
        // every other failure shows the network toast.
        TopicInteraction state = topicDetailViewModel.unlikePostSync(postId);
        if (state.getStatusCode() == LIKE_NOT_SUPPORTED_CODE) {
            toWebView(context).ifPresent(webView -> showLikeNotSupportedTip(webView));
            return false;
        } else if (state.isSuccess()) {
            ToastUtils.showToastById(context, StringResources.forum_local_unlike_success);
            return true;
        } else {
            ViewUtils.showNetworkToastSafely(context);
            return false;
        }
    }

    public final String likeOrUnlike(Map<String, String> arg) {
        // A missing or non-"true" like value takes the unlike path; for example, "TRUE" likes and
        // null unlikes.
        boolean like = Boolean.parseBoolean(arg.get("like"));
        String postId = arg.get("postId");
        boolean isSuccess = like ? likePost(postId) : cancelLikePost(postId);
        return H5CallbackUtils.buildResult(isSuccess, arg);
    }

    public final Boolean addFavorite(String topicId) {
        // Adding a favorite posts a default-typed FavouriteEvent when it succeeds.
        boolean result = topicDetailViewModel.favoriteTopic(topicId);
        if (result) {
            ToastUtils.showToastById(context, StringResources.forum_local_favorite_success);
            EventBus.getDefault().post(new FavouriteEvent());
        } else {
            ViewUtils.showNetworkToastSafely(context);
        }
        return result;
    }

    public final Boolean cancelFavorite(String topicId) {
        // A successful unfavorite posts a FavouriteEvent set to FAVOURITE_CANCEL, so listeners can
        // tell it from an add.
        boolean result = topicDetailViewModel.unfavoriteTopic(topicId);
        if (result) {
            ToastUtils.showToastById(context, StringResources.forum_local_cancel_favorite_success);
            FavouriteEvent favoriteEvent = new FavouriteEvent();
            favoriteEvent.setType(FavouriteEvent.FavouriteType.FAVOURITE_CANCEL);
            EventBus.getDefault().post(favoriteEvent);
        } else {
            ViewUtils.showNetworkToastSafely(context);
        }
        return result;
    }

    /**
     * 收藏、取消收藏帖子
     *
     * @param arg favorite, topicId
     */
    public String favoriteTopic(Map<String, String> arg) {
        // As with like, anything but "true" means unfavorite; the favorite event is reported only
        // for adds, after the request has run, whatever its outcome.
        boolean favorite = Boolean.parseBoolean(arg.get("favorite"));
        String topicId = arg.get("topicId");
        boolean isSuccess = favorite ? addFavorite(topicId) : cancelFavorite(topicId);
        if (favorite) {
            topicDetailViewModel.reportEvent("event.forum.local.favorite");
        }
        return H5CallbackUtils.buildResult(isSuccess, arg);
    }

    /**
     * 跳转用户中心
     *
     * @param args    userId
     * @param context context
     */
    public void startUserCenter(Map<String, String> args, Context context) {
        String userId = args.get("userId");
        // The user is built from the id alone, so the user center starts with no other profile
        // fields; a null userId is passed through unchecked.
        User userInfo = new User();
        userInfo.setId(userId);
        UserCenterActivity.start(context, userInfo);
    }

    /**
     * 版主推荐回复
     *
     * @param arg     postId, hasRecommended
     * @param context context 必须是ForumCommonBaseWebViewActivity
     */
    public void recommendReply(Map<String, String> arg, Context context) {
        String postId = arg.get("postId");
        // hasRecommended only chooses the confirmation message; the same recommendPost request
        // runs either way.
        boolean hasRecommended = Boolean.parseBoolean(arg.get("hasRecommended"));
        toForumWebViewActivity(context)
                .ifPresent(activity -> showRecommendConfirmAsync(context, hasRecommended, postId, arg, activity));
    }

    public final void showRecommendConfirmAsync(Context context, boolean hasRecommended, String postId,
            Map<String, String> arg, ForumCommonBaseWebViewActivity activity) {
        ForumExecutor.getInstance().runOnMainThread(() ->
                showRecommendConfirmDialog(context, hasRecommended, postId, arg));
    }

    public final void showRecommendConfirmDialog(Context context, boolean hasRecommended,
        String postId, Map<String, String> arg) {
        // The message tells whether the post is already recommended; the buttons reuse the adopt
        // dialog's labels.
        new CommonDialog2.Builder(context)
            .setTitle(StringResources.forum_local_post_comment_success_with_url_dialog_title)
            .setMessage(hasRecommended ? StringResources.forum_local_admin_renewal_confirm_dialog_message
                : StringResources.forum_local_no_admin_renewal_confirm_dialog_message)
            .setNegativeButton(StringResources.forum_local_adopt_answer_negative)
            .setPositiveButton(StringResources.forum_local_adopt_answer_positive,
                v -> confirmRecommend(postId, arg, context, v))
            .show();
    }

    public final void confirmRecommend(String postId, Map<String, String> arg, Context context,
        View view) {
        recommendReplyInternal(postId, arg, context);
    }

    public final void recommendReplyInternal(String postId, Map<String, String> arg, Context context) {
        // As with adopt, no LifecycleOwner means no recommend request.
        toLifecycleOwner(context)
                .ifPresent(owner -> observeRecommend(context, postId, arg, owner));
    }

    public final void observeRecommend(Context context, String postId,
        Map<String, String> arg,
            LifecycleOwner owner) {
        LoadingDialog dialog = createRequestLoadingDialog(context);
        dialog.show();
        topicDetailViewModel.recommendPost(postId)
                .observe(owner, state -> onRecommendResult(arg, context, dialog, state));
    }

    public final void onRecommendResult(Map<String, String> arg, Context context, LoadingDialog dialog,
            TopicInteraction state) {
        // The page receives a "Recommend" event carrying the toast's success flag.
        notifyInteractionResult(state, arg, "Recommend", StringResources.forum_local_successfully_set_as_moderator_recommendation, context);
        dialog.dismiss();
    }

    /**
     * 编辑帖子
     *
     * @param args    topicId
     * @param context context
     */
    public void editTopic(Map<String, String> args, Context context) {
        // Editing needs an Activity, to start EditTopicActivity for a result; without one the
        // request is dropped.
        toActivity(context)
                .ifPresent(activity -> openEditTopic(context, args, activity));
    }

    public static void openInvitationAnswer(Map<String, String> args,
        ForumCommonBaseWebViewActivity activity) {
        // tid, not topicId, carries the topic for the invitation screen.
        InvitationAnswerActivity.start(activity, args.get("userId"), args.get("tid"));
    }

    /**
     * 跳转邀请回答页
     *
     * @param args    参数
     * @param context context
     */
    public void inviteReply(Map<String, String> args, Context context) {
        toForumWebViewActivity(context)
                .ifPresent(activity -> openInvitationAnswer(args, activity));
    }

    public static void setDialogOpened(boolean isDialogOpened, Activity activity) {
        // The page's dialog state reaches the activity only if it implements VisibilityListener;
        // otherwise it is ignored.
        if (activity instanceof VisibilityListener) {
            ((VisibilityListener) activity).onVisibilityChanged(isDialogOpened);
        }
    }

    /**
     * 判断该dialog是否显示
     *
     * @param args    "dialogOpened"
     * @param context activity
     */
    public void setDialogStatus(Map<String, String> args, Context context) {
        // Any value other than "true", including a missing key, reports the dialog as closed.
        boolean isDialogOpened = Boolean.parseBoolean(args.get("dialogOpened"));
        toActivity(context).ifPresent(activity -> setDialogOpened(isDialogOpened, activity));
    }

    public static void setDownloadFile(String fileUrl, String fileName, Activity activity) {
        // Forwards the URL and name to an EventListener activity; any other activity ignores them.
        if (activity instanceof EventListener) {
            ((EventListener) activity).onEvent(fileUrl, fileName);
        }
    }

    /**
     * 下载文件
     *
     * @param args    "fileName", "fileUrl"
     * @param context activity
     */
    public String setDownloadFileName(Map<String, String> args, Context context) {
        String fileUrl = args.get("fileUrl");
        String fileName = args.get("fileName");
        toActivity(context).ifPresent(activity -> setDownloadFile(fileUrl, fileName, activity));
        // Returns success whether or not an activity or listener received the file details.
        return H5CallbackUtils.buildResult(true, args);
    }

    public static void setComplainParam(String complainParam, Activity activity) {
        // A non-empty complain parameter goes to a PathCallback activity; otherwise nothing
        // happens.
        if (activity instanceof PathCallback) {
            ((PathCallback) activity).onPathReady(complainParam);
        }
    }

    /**
     * 举报功能
     *
     * @param arg     complainParam
     * @param context activity
     */
    public void shouldShowComplain(Map<String, String> arg, Context context) {
        String complainParam = arg.get("complainParam");
        // A null or empty complain parameter ends the call before the activity lookup.
        if (TextUtils.isEmpty(complainParam)) {
            return;
        }
        toActivity(context).ifPresent(activity -> setComplainParam(complainParam, activity));
    }

    public static void showComplainDialog(String complainParam,
        ForumCommonBaseWebViewActivity activity) {
        ForumExecutor.getInstance().runOnMainThread(() -> showConfirmAndReload(activity, complainParam));
    }

    public static void showConfirmAndReload(ForumCommonBaseWebViewActivity activity, String complainParam) {
        // Unlike the login flow, this sign action may show the login dialog and forces signing
        // before the complaint deeplink.
        ForumSignAction.Builder.create(activity).setShowLoginDialog(true).enableForceSign()
                .setResultCallback(result -> showToastAndReload(activity, complainParam, result))
                .start();
    }

    public static void showToastAndReload(ForumCommonBaseWebViewActivity activity, String complainParam, Boolean result) {
        // The deeplink jump and reload run for any sign result, including a failed one.
        GagDeeplinkUtils.jumpDeeplinkGag(activity, complainParam);
        activity.reload();
    }

    /**
     * 回复评论
     *
     * @param arg     parentCommentId
     * @param context activity
     */
    public void showReplyOthersDialog(Map<String, String> arg, Context context) {
        toFragmentActivity(context).ifPresent(activity -> openReplyOthersDialog(arg, activity));
        // The reply event is reported even when no FragmentActivity was found and no dialog
        // opened.
        topicDetailViewModel.reportEvent("event.forum.local.reply");
    }

    /**
     * 回复帖子
     *
     * @param arg     topicId
     * @param context activity
     */
    public void showReplyTopicDialog(Map<String, String> arg, Context context) {
        toFragmentActivity(context).ifPresent(activity -> openReplyTopicDialog(arg, activity));
        topicDetailViewModel.reportEvent("event.forum.local.reply");
    }

    /**
     * 展示子回复时上报事件
     *
     * @param arg     参数
     * @param context context
     */
    public void reportChildrenRepliesDisplay(Map<String, String> arg, Context context) {
        topicDetailViewModel.reportEvent("event.forum.local.sub_comment");
    }

    public final boolean isUrlInWhitelist(String url, Context context) {
        // An empty or null URL is rejected before UrlValidator is called; otherwise the configured
        // whitelist and environment decide.
        return !TextUtils.isEmpty(url)
                && UrlValidator.isAllowedUrl(context, url, UrlConfig.getWhiteList(),
                UrlConfig.getEnvironment());
    }

    /**
     * 帖子点赞、取消点赞
     *
     * @param arg like, postId
     */
    public String likeTopic(Map<String, String> arg) {
        boolean like = Boolean.parseBoolean(arg.get("like"));
        // The like event is reported before the request, for likes only, and whether or not it
        // succeeds.
        if (like) {
            topicDetailViewModel.reportEvent("event.forum.local.like_post");
        }
        return likeOrUnlike(arg);
    }

    /**
     * 举报回复
     *
     * @param arg complainParam
     */
    public void reportReply(Map<String, String> arg, Context context) {
        String complainParam = arg.get("complainParam");
        // Same guard as shouldShowComplain, but this path runs the sign action before opening the
        // complaint.
        if (TextUtils.isEmpty(complainParam)) {
            return;
        }
        toForumWebViewActivity(context).ifPresent(activity -> showComplainDialog(complainParam, activity));
    }

    /**
     * 评论点赞、取消点赞
     *
     * @param arg like, status, postId
     */
    public String likeComment(Map<String, String> arg) {
        boolean like = Boolean.parseBoolean(arg.get("like"));
        // The like event is reported before the status check, so a disabled comment still counts a
        // like attempt.
        if (like) {
            topicDetailViewModel.reportEvent("event.forum.local.like_comment");
        }
        String status = arg.get("status");
        // A status of "1" blocks the request: the view model is not called and the page gets a
        // failure result.
        if (isLikeDisabled(status)) {
            ToastUtils.showToastById(this.context, StringResources.forum_local_likes_are_not_supported_temporarily);
            return H5CallbackUtils.buildResult(false, arg);
        }
        return likeOrUnlike(arg);
    }

    public final boolean isLikeDisabled(String status) {
        return "1".equals(status);
    }

    /**
     * 关注、取消关注用户
     *
     * @param arg follow, userId
     */
    public String followOrUnFollowUser(Map<String, String> arg, Context context) {
        boolean follow = Boolean.parseBoolean(arg.get("follow"));
        String userId = arg.get("userId");
        // The follow and unfollow helpers show their own toasts; this method only wraps their
        // result for the page.
        boolean isSuccess = follow ? followUser(userId, context) : unfollowUser(userId, context).booleanValue();
        return H5CallbackUtils.buildResult(isSuccess, arg);
    }

    // 1: 需要签署，0: 无需签署，2: 查询失败
    public static void replyStateCallback(SingleEmitter<Integer> emitter, PrivacySign it) {
        // Turns the privacy check into one emitted code, so needPrivacySign can wait on a single
        // value.
        emitter.onSuccess(it.needsSigning() ? 1 : 0);
    }

    public static void replyErrorCallback(SingleEmitter<Integer> emitter, Throwable error) {
        // Errors are emitted as code 2 rather than as an error, so the Single always succeeds and
        // blockingGet never throws from the check.
        emitter.onSuccess(2);
    }

    public final void queryPrivacySignState(SingleEmitter<Integer> emitter) throws Throwable {
        // Both callbacks feed the same emitter; whichever checkAuth calls first completes the
        // Single.
        privacySignViewModel.checkAuth(it -> replyStateCallback(emitter, it),
            error -> replyErrorCallback(emitter, error));
    }

    /**
     * 询问隐私签署状态
     *
     * @param arg     参数
     * @param context Context
     */
    public String needPrivacySign(Map<String, String> arg, Context context) {
        // blockingGet holds the calling thread until checkAuth calls back. For example, code 1
        // gives needPrivacySign "true" with success, code 0 gives "false" with success, and code 2
        // gives "false" with failure plus the network toast.
        int needPrivacySignState = Single.<Integer>create(it -> queryPrivacySignState(it)).blockingGet();
        boolean needPrivacySign = needPrivacySignState != 2;
        arg.put("needPrivacySign", String.valueOf(needPrivacySignState == 1));
        if (!needPrivacySign) {
            ViewUtils.showNetworkToastSafely(context);
        }
        return H5CallbackUtils.buildResult(needPrivacySign, arg);
    }

    /**
     * 显示征求隐私签署的弹框
     *
     * @param arg     参数
     * @param context Context
     */
    public void showPrivacySignDialog(Map<String, String> arg, Context context) {
        toForumWebViewActivity(context).ifPresent(activity -> askPrivacySign(arg, activity));
    }

    public static void acceptPrivacySign(Consumer<Boolean> result, Boolean isAgreed) {
        // The result callback always passes TRUE and the failure action passes FALSE, so the page
        // learns only whether signing completed.
        result.accept(Boolean.TRUE);
    }

    public static void rejectPrivacySign(Consumer<Boolean> result) {
        result.accept(Boolean.FALSE);
    }

    public static void showPrivacySignPrompt(ForumCommonBaseWebViewActivity activity, Consumer<Boolean> result) {
        ForumSignAction.Builder.create(activity).setShowLoginDialog(false).enableForceSign()
                .setResultCallback(agreed -> acceptPrivacySign(result, agreed))
                .setFailureAction(() -> rejectPrivacySign(result))
                .start();
    }

    public static void askPrivacySign(Map<String, String> arg, ForumCommonBaseWebViewActivity activity) {
        ApiResponse response = new ApiResponse("PrivacySignResult");
        // One ApiResponse is built up front and filled in when the sign result arrives.
        Consumer<Boolean> result = agreed -> sendPrivacySignResult(arg, response, activity, agreed);
        // The sign prompt is shown through runOnMainThread, with login dialog off and signing
        // forced.
        ForumExecutor.getInstance().runOnMainThread(() -> showPrivacySignPrompt(activity, result));
    }

    public static void sendPrivacySignResult(Map<String, String> arg,
                                              ApiResponse apiData,
        ForumCommonBaseWebViewActivity activity, Boolean agreed) {
        // Writes privacySignIfAgree into the caller's map, then sends the whole map as Gson JSON
        // and reloads the page so it picks up the new sign state.
        arg.put("privacySignIfAgree", String.valueOf(agreed));
        apiData.setData(new Gson().toJson(arg));
        H5CallbackUtils.sendToWeb(activity.getWebView(), apiData);
        activity.reload();
    }

    /**
     * 获取X-HD请求头，URL编码后返回
     *
     * @param args 参数
     * @return 编码后的请求头，失败时为空字符串
     */
    public String getXHdHeaders(Map<String, String> args) {
        JsonObject jsonObject = new JsonObject();
        // A user who is not logged in gets an empty string before any token work.
        if (!loginRepository.isLoggedIn()) {
            return "";
        }
        // The access token is refreshed before the CSRF, date and serial number are read, when
        // LoginManager allows it, so the headers come from the refreshed session.
        if (loginManager.canRefreshNow()) {
            loginRepository.refreshAccessToken();
        }
        jsonObject.addProperty("X-HD-CSRF", loginRepository.getCsrfToken());
        jsonObject.addProperty("X-HD-DATE", loginRepository.getServerDate());
        jsonObject.addProperty("X-HD-SERIALNO", loginRepository.getSerialNumber());
        // The privacy sign flag is sent as a string alongside the login headers.
        jsonObject.addProperty("ForumPrivacySignFlag", String.valueOf(privacySignFlag.getFlag()));
        try {
            // The JSON is URL-encoded so the page can carry it as one string; if encoding fails,
            // an empty string is returned.
            return URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ForumLogger2.debug("Encode XHD Headers failed");
        }
        return "";
    }
}
