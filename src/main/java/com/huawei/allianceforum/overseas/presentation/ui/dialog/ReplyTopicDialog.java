/*
 * Posts a new reply to a topic or to a comment from a reply editor dialog, and keeps any unsent
 * text as a draft in shared preferences. onCreate reads the plain string arguments. Once the view
 * exists, the reply-to text is set and any draft saved for the same section, topic and parent
 * comment is restored. Cancelling saves the editor text as that draft, and a successful reply
 * clears it. Sending runs network and length checks, shows a spinner, syncs and checks
 * permissions, then requests the reply with escaped content through ReplyTopicViewModel, posting
 * comment and topic events on success.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.ApiResponse;
import com.huawei.allianceforum.overseas.presentation.model.event.CommentUpdateEvent;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.overseas.data.source.local.file.SharedPreferencesHelper;
import com.huawei.allianceapp.H5CallbackUtils;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.overseas.presentation.model.event.TopicUpdateEvent;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceforum.overseas.presentation.viewmodel.ReplyTopicViewModel;

import org.greenrobot.eventbus.EventBus;

public class ReplyTopicDialog extends BaseReplyEditorDialog {
    public String sectionId;
    public String topicId;
    public String parentCommentId;
    /**
     * Optional; when null or empty, prefillReplyTo leaves the editor's reply-to unset.
     */
    public String replyTo;

    public LoadingDialog loadingDialog;

    private void prefillReplyTo() {
        if (!TextUtils.isEmpty(replyTo)) {
            setReplyTo(replyTo);
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Concatenates the three ids with no separators, and a null id becomes "null". For example,
     * section "7", topic "42" and no parent give "comment_draft_new_key_742null".
     */
    private String buildDraftKey() {
        return "comment_draft_new_key_" + sectionId + topicId + parentCommentId;
    }

    public static ReplyTopicDialog newInstance(String sectionId, String topicId, String parentCommentId, @Nullable String replyTo) {
        ReplyTopicDialog dialog = new ReplyTopicDialog();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putString("topicId", topicId);
        args.putString("parentCommentId", parentCommentId);
        args.putString("replyTo", replyTo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sectionId = args.getString("sectionId");
            topicId = args.getString("topicId");
            parentCommentId = args.getString("parentCommentId");
            replyTo = args.getString("replyTo");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefillReplyTo();
        restoreDraft();
    }

    @Override
    public void onSend() {
        submitReply();
    }

    @Override
    public void onCancel() {
        // Cancelling keeps the typed text, so reopening the dialog for the same ids restores it.
        saveDraft();
    }

    /**
     * Clears first so that an empty editor also removes an older draft instead of leaving it to be
     * restored.
     */
    private void saveDraft() {
        clearDraft();
        String content = getContent();
        if (!TextUtils.isEmpty(content)) {
            SharedPreferencesHelper.getInstance(requireContext()).putString(buildDraftKey(), content);
        }
    }

    private void clearDraft() {
        SharedPreferencesHelper.getInstance(requireContext()).putString(buildDraftKey(), null);
    }

    /**
     * Passes the stored value straight to setReplyContent, which is null when nothing was saved;
     * it runs after prefillReplyTo in onViewCreated.
     */
    private void restoreDraft() {
        String content = SharedPreferencesHelper.getInstance(requireContext()).getString(buildDraftKey(), null);
        setReplyContent(content);
    }

    private void showLoadingDialog() {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(requireActivity());
        loadingDialog.setMessageRes(StringResourceIds3.forum_posting);
        loadingDialog.show();
    }

    /**
     * The valid case, long enough and not blank, starts the permission sync and returns; any other
     * input falls through to the minimum-length toast.
     */
    public final void submitReply() {
        if (!NetworkUtils2.isNetworkConnected(requireContext())) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
            return;
        }

        String replyContent = getContent();

        Comment comment = new Comment();
        comment.setSectionId(sectionId);
        comment.setParentCommentId(parentCommentId);
        comment.setTopicId(topicId);
        comment.setContent(replyContent);

        if (comment.hasLongContent() && !PluralFormatter.isBlank(replyContent)) {
            SoftKeyboardHandler.hideKeyboard(replyEditText);
            showLoadingDialog();

            permissionHelper.syncPermissions(forumPermission -> onPermissionsChecked(comment, forumPermission),
                    throwable -> onPermissionError(throwable));
            return;
        }

        ToastUtils.showToastById(context, StringResourceIds3.forum_comment_least_char);
    }

    /**
     * The checks run in order, and the first one that fails closes the spinner and returns, so no
     * reply request is sent.
     */
    public final void onPermissionsChecked(Comment comment, ForumPermission forumPermission) {
        if (!forumPermission.canReplyInSection(sectionId)) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_section_not_permission_reply);
            dismissLoadingDialog();
            return;
        }

        if (!forumPermission.canReply()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_section_not_permission_reply);
            dismissLoadingDialog();
            return;
        }

        if (forumPermission.isBanned()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_user_ban_tips);
            dismissLoadingDialog();
            return;
        }

        comment.setContent(getEscapedContent());
        requestReply(comment);
    }

    public final void onPermissionError(Throwable throwable) {
        // Logs only the exception's class name, not its message.
        ForumLogger2.warnFormatted("ReplyTopicDialog#syncPermissions error: %s", throwable.getClass().getSimpleName());
        ToastUtils.showToastById(context, StringResourceIds3.forum_reply_failure);
        dismissLoadingDialog();
    }

    /**
     * The view model is scoped to this fragment, so repeated sends reuse one ReplyTopicViewModel,
     * and the same Comment object reaches onReplyResult.
     */
    public final void requestReply(Comment comment) {
        new ViewModelProvider(this, viewModelFactory)
                .get(ReplyTopicViewModel.class)
                .replyTopic(comment, success -> onReplyResult(comment, success));
    }

    /**
     * On success the draft is cleared, and a CommentUpdateEvent and a TopicUpdateEvent are posted
     * before the dialog is dismissed. On failure the flags are tested in the order restricted,
     * rejected, times limited, content invalid. For example, a times limit of 5 fills the limit
     * message with 5, while 0 or less uses the generic message.
     */
    public final void onReplyResult(Comment comment, Boolean isSuccess) {
        dismissLoadingDialog();

        if (isSuccess) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_reply_successfully);
            sendResultToH5(comment.getCommentId());
            clearDraft();

            CommentUpdateEvent event = new CommentUpdateEvent(comment);
            event.setType(1);
            EventBus.getDefault().post(event);

            notifyTopicReplied(topicId);
            dismiss();
            return;
        }

        if (comment.isRestricted()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_not_supported_language);
        } else if (comment.isRejected()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_topic_not_exist);
        } else if (comment.isTimesLimited()) {
            int limit = comment.getTimesLimit();
            if (limit > 0) {
                ToastUtils.showToastOnUiThread(context, getString(StringResourceIds3.forum_post_comment_times_limited, limit));
            } else {
                ToastUtils.showToastOnUiThread(context, getString(StringResourceIds3.forum_post_comment_times_limited_generic));
            }
        } else if (comment.isContentInvalid()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_comment_post_too_frequently);
        } else {
            ToastUtils.showToastById(context, StringResourceIds3.forum_reply_failure);
        }
    }

    /**
     * Sends the comment's id to the web view inside an ApiResponse named "ReplyTopic".
     */
    private void sendResultToH5(String data) {
        ApiResponse response = new ApiResponse("ReplyTopic");
        response.setData(data);
        H5CallbackUtils.sendToWeb(getWebView(), response);
    }

    /**
     * Subscribers get a Topic whose only field set here is the id.
     */
    public final void notifyTopicReplied(String topicId) {
        Topic feedItem = new Topic();
        // The topic id is carried in the topicId field of the feed item.
        feedItem.setTopicId(topicId);
        EventBus.getDefault().post(new TopicUpdateEvent(feedItem));
    }
}
