/*
 * Edits an existing forum comment inside a reply editor dialog and reports the result to the user,
 * the event bus and an embedded web page. The arguments arrive as a parcelable CommentParams in
 * the Bundle. onCreate copies them into fields, and once the view exists they prefill the editor.
 * Sending runs a fixed chain: network check, length and blank check, loading dialog, asynchronous
 * permission sync, permission checks, then an edit request with escaped content through
 * EditCommentViewModel, then result handling. The permission failure, permission error and edit
 * result paths each close the loading dialog that the chain opened.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.ApiResponse;
import com.huawei.allianceforum.overseas.presentation.model.event.CommentUpdateEvent;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceapp.H5CallbackUtils;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceforum.overseas.presentation.viewmodel.EditCommentViewModel;

import org.greenrobot.eventbus.EventBus;

public class EditCommentDialog extends BaseReplyEditorDialog {
    /**
     * These fields are copied from CommentParams by readArguments, and they stay null when no
     * arguments or no params were supplied.
     */
    public String sectionId;
    public String topicId;
    public String parentCommentId;
    public String content;
    public String commentId;
    /**
     * content is passed to setReplyTo and draft to setReplyContent, and each is used only when it
     * is non-empty.
     */
    public String draft;
    /**
     * Holds the single spinner shown during a send; each new send replaces it after dismissing the
     * old one.
     */
    public LoadingDialog loadingDialog;

    /**
     * The null check covers sends that never reached showLoadingDialog, and isShowing skips a
     * dialog that is already closed.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Stores params under the "params" key that readArguments reads back; fragment arguments are
     * kept when the system recreates the fragment.
     */
    public static EditCommentDialog newInstance(CommentParams params) {
        EditCommentDialog dialog = new EditCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", params);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * If the bundle or the params are missing, every field stays null, and the prefill methods
     * then do nothing because TextUtils.isEmpty treats null as empty.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        CommentParams commentParams = bundle.getParcelable("params");
        if (null == commentParams) {
            return;
        }
        topicId = commentParams.getTopicId();
        commentId = commentParams.getCommentId();
        sectionId = commentParams.getSectionId();
        parentCommentId = commentParams.getParentCommentId();
        content = commentParams.getContent();
        draft = commentParams.getDraft();
    }

    /**
     * Dismisses any earlier spinner first so the field always refers to the dialog on screen;
     * without this a replaced spinner would stay visible with nothing left to close it.
     */
    private void showLoadingDialog() {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(requireActivity());
        loadingDialog.setMessageRes(StringResourceIds3.forum_posting);
        loadingDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onViewCreated, because prefillContent and prefillDraft read the
        // fields it sets.
        readArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefillContent();
        prefillDraft();
    }

    @Override
    public void bindSendButton(TextView sendButton) {
        super.bindSendButton(sendButton);
        sendButton.setText(StringResourceIds3.forum_send);
    }

    @Override
    public void onSend() {
        // super.onSend() runs before the submission chain starts.
        super.onSend();
        submitComment();
    }

    public final void prefillContent() {
        if (!TextUtils.isEmpty(content)) {
            setReplyTo(content);
        }
    }

    /**
     * Builds the comment from the argument ids and the raw editor text, and rejects it when
     * hasLongContent is false or the text is blank, for example whitespace only. The raw text is
     * used only for this check; it is replaced by escaped text after the permissions pass.
     */
    public final void submitComment() {
        if (!NetworkUtils2.isNetworkConnected(requireContext())) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
            return;
        }
        String commentContent = getContent();
        Comment comment = new Comment();
        comment.setCommentId(commentId);
        comment.setSectionId(sectionId);
        comment.setTopicId(topicId);
        comment.setParentCommentId(parentCommentId);
        comment.setContent(commentContent);
        if (!comment.hasLongContent() || PluralFormatter.isBlank(commentContent)) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_comment_least_char);
            return;
        }
        // From this point the loading dialog is open, so every later outcome must close it.
        SoftKeyboardHandler.hideKeyboard(replyEditText);
        showLoadingDialog();
        permissionHelper.syncPermissions(forumPermission -> onPermissionsChecked(comment, forumPermission),
                throwable -> onPermissionError(throwable));
    }

    /**
     * The checks run in the order section right, general reply right, ban. The first failure shows
     * its toast, closes the spinner and stops, so a banned user who also lacks section rights sees
     * the section message, not the ban message.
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
        // The escaped text overwrites the raw text set in submitComment just before the request is
        // sent.
        comment.setContent(getEscapedContent());
        requestEdit(comment);
    }

    /**
     * Logs a fixed message without the throwable's details, then shows the edit-failed toast and
     * closes the spinner.
     */
    public final void onPermissionError(Throwable throwable) {
        ForumLogger2.debug("EditCommentDialog#onRequestEditComment error: syncPermissions error");
        ToastUtils.showToastById(context, StringResourceIds3.forum_edit_reply_failed);
        dismissLoadingDialog();
    }

    public final void prefillDraft() {
        if (!TextUtils.isEmpty(draft)) {
            setReplyContent(draft);
        }
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the same EditCommentViewModel on
     * repeated sends, and the lambda hands the same Comment object to the result handler.
     */
    public final void requestEdit(Comment comment) {
        new ViewModelProvider(this, viewModelFactory)
                .get(EditCommentViewModel.class)
                .editComment(comment, success -> onEditResult(comment, success));
    }

    /**
     * isSuccess is unboxed when it is passed to handleEditResult, so the callback must not deliver
     * null.
     */
    public final void onEditResult(Comment comment, Boolean isSuccess) {
        handleEditResult(isSuccess, comment);
    }

    /**
     * Closes the spinner first on both outcomes. On failure it tests the comment's flags in the
     * order restricted, rejected, interval limited, and the first true flag picks the toast. For
     * example, an interval of 30 fills the interval message with 30, while 0 or less falls back to
     * the general message.
     */
    public final void handleEditResult(boolean isSuccess, Comment comment) {
        dismissLoadingDialog();
        if (isSuccess) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_reply_successfully);
            dismiss();
            // Subscribers receive the same Comment object that was sent, holding the escaped
            // content, tagged with type 1.
            CommentUpdateEvent event = new CommentUpdateEvent(comment);
            event.setType(1);
            EventBus.getDefault().post(event);
            sendResultToH5(comment.getCommentId());
            return;
        }
        if (comment.isRestricted()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_not_supported_language);
        } else if (comment.isRejected()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_post_not_exist);
        } else if (comment.isIntervalLimited()) {
            int interval = comment.getIntervalLimit();
            if (interval > 0) {
                ToastUtils.showToastOnUiThread(context, getString(StringResourceIds3.forum_send_topic_interval_limit, interval));
            } else {
                ToastUtils.showToastOnUiThread(context, getString(StringResourceIds3.forum_save_draft_limited_general));
            }
        } else {
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_reply_failed);
        }
    }

    /**
     * Logs the id, wraps it in an ApiResponse named "EditComment" and passes it to H5CallbackUtils
     * together with the inherited web view.
     */
    public final void sendResultToH5(String data) {
        ForumLogger2.infoFormatted("sendCommentToH5: %s", data);
        ApiResponse response = new ApiResponse("EditComment");
        response.setData(data);
        H5CallbackUtils.sendToWeb(getWebView(), response);
    }

    /**
     * Carries the six dialog arguments through the Bundle; Parcel.writeString and readString
     * preserve null values.
     */
    public static final class CommentParams implements Parcelable {
        public static final Creator<CommentParams> CREATOR = new Creator<CommentParams>() {
            @Override
            public CommentParams createFromParcel(Parcel source) {
                return new CommentParams(source);
            }

            @Override
            public CommentParams[] newArray(int size) {
                return new CommentParams[size];
            }
        };
        public String topicId;
        public String commentId;
        public String sectionId;
        public String parentCommentId;
        public String draft;
        public String content;

        public CommentParams() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Changing one order
         * without the other would shift values into the wrong fields, for example putting topicId
         * into commentId.
         */
        public CommentParams(Parcel in) {
            topicId = in.readString();
            commentId = in.readString();
            sectionId = in.readString();
            parentCommentId = in.readString();
            draft = in.readString();
            content = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(topicId);
            dest.writeString(commentId);
            dest.writeString(sectionId);
            dest.writeString(parentCommentId);
            dest.writeString(draft);
            dest.writeString(content);
        }

        public String getDraft() {
            return draft;
        }

        public void setDraft(String draft) {
            this.draft = draft;
        }

        public String getParentCommentId() {
            return parentCommentId;
        }

        public void setParentCommentId(String parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }
    }
}
