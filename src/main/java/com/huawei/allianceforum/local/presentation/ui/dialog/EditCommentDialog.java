/*
 * Edits an existing comment using the reply editor. newInstance puts a parcelable CommentParams
 * into the arguments, onCreate copies it into the base fields, and onViewCreated restores a saved
 * draft or falls back to the comment's current text. Sending goes through the base network, text
 * and permission checks, but postReply sends the request through EditCommentViewModel instead. A
 * successful edit and a missing topic are reported to the web page as an EditComment callback,
 * while the other failure hooks show a toast and close the dialog.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ApiResponse;
import com.huawei.allianceforum.local.data.source.local.SharedPreferencesHelper;
import com.huawei.allianceapp.H5CallbackUtils;
import com.huawei.allianceforum.local.domain.model.Comment;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.util.HtmlUtils;
import com.huawei.allianceforum.local.presentation.viewmodel.EditCommentViewModel;

import java.util.HashMap;
import java.util.Map;

public class EditCommentDialog extends BaseReplyEditorDialog {

    public static EditCommentDialog newInstance(CommentParams params) {
        EditCommentDialog dialog = new EditCommentDialog();
        Bundle bundle = new Bundle();
        // The key "params" must match the one readArguments reads.
        bundle.putParcelable("params", params);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields have to be filled here, before onViewCreated calls restoreDraft, which builds
        // the draft key from them.
        readArguments();
    }

    public final void trackEditCommentEvent(boolean success, Map<String, String> attr) {
        // The result is wrapped in an ApiResponse named EditComment and sent to the web view given
        // by getWebView.
        ApiResponse response = new ApiResponse("EditComment");
        response.setData(H5CallbackUtils.buildResult(success, attr));
        H5CallbackUtils.sendToWeb(getWebView(), response);
    }

    @Override
    public void onCommentNotExist() {
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_comment_not_exist);
        dismiss();
    }

    @Override
    public void onReplyNotAllowed() {
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_status_invalid_reply);
        dismiss();
    }

    @Override
    public String getDraftKey() {
        // Adding replyId keeps the drafts for edits of different comments under the same parent
        // apart, and apart from the key for a new reply.
        return "local_comment_draft_new_key_" + forumId + topicId + parentId + replyId;
    }

    @Override
    public void onParentReferenceDeleted() {
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_personal_parent_comment_reference_deleted);
        dismiss();
    }

    @Override
    public void restoreDraft() {
        final String draftContent =
            SharedPreferencesHelper.getInstance(requireContext()).getString(getDraftKey(), null);
        if (TextUtils.isEmpty(draftContent)) {
            // When there is no draft, the comment's original text is loaded, and then the empty
            // stored entry is removed.
            setReplyContent(defaultContent);
            clearDraft();
            return;
        }
        setReplyContent(draftContent);
    }

    @Override
    public void postReply(Comment requestConfig) {
        // Uses EditCommentViewModel.editComment in place of the base reply view model, and its
        // result goes through the same handleReplyResult.
        new ViewModelProvider(this, viewModelFactory).get(EditCommentViewModel.class)
            .editComment(requestConfig, b -> onSubmitResult(requestConfig, b));
    }

    public final void onSubmitResult(Comment request, Boolean success) {
        handleReplyResult(request, success);
    }

    @Override
    public void onReplySuccess(Comment initialRequest) {
        Map<String, String> attr = new HashMap<>();
        attr.put("commentId", initialRequest.getPostId());
        // The content is HTML-escaped before it is passed to the web page.
        attr.put("commentContent", HtmlUtils.escapeHtml(initialRequest.getContent(), true));
        // The same review status that handleReplyResult branches on.
        attr.put("sendReviewStatus", String.valueOf(initialRequest.getReviewStatus()));
        trackEditCommentEvent(true, attr);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The draft is restored only after super.onViewCreated, when onCreateView has already
        // created replyEditText.
        restoreDraft();
    }

    @Override
    public void onTopicNotExist() {
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_topic_not_exist);
        // Of the failure hooks overridden here, only this one sends a failure callback to the web
        // page, with no attributes.
        trackEditCommentEvent(false, new HashMap<>());
        dismiss();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments or params, every id and defaultContent stays null.
        if (bundle == null) {
            return;
        }
        CommentParams commentParams = bundle.getParcelable("params");
        if (commentParams == null) {
            return;
        }

        topicId = commentParams.getTopicId();
        replyId = commentParams.getReplyId();
        forumId = commentParams.getForumId();
        parentId = commentParams.getParentId();
        defaultContent = commentParams.getDefaultContent();
    }

    /**
     * The order of fields in writeToParcel must match the order in which the Parcel constructor
     * reads them: topic, reply, forum, parent, then default content.
     */
    public static final class CommentParams implements Parcelable {
        public String topicId;

        public String replyId;

        public String forumId;

        public String parentId;

        public String defaultContent;

        public CommentParams() {
        }

        public CommentParams(Parcel in) {
            topicId = in.readString();
            replyId = in.readString();
            forumId = in.readString();
            parentId = in.readString();
            defaultContent = in.readString();
        }

        public String getDefaultContent() {
            return defaultContent;
        }

        public String getParentId() {
            return parentId;
        }

        public String getReplyId() {
            return replyId;
        }

        public String getForumId() {
            return forumId;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(topicId);
            parcel.writeString(replyId);
            parcel.writeString(forumId);
            parcel.writeString(parentId);
            parcel.writeString(defaultContent);
        }

        /**
         * Android uses this CREATOR to rebuild CommentParams from a Parcel, for example when the
         * arguments bundle is restored.
         */
        public static final Parcelable.Creator<CommentParams> CREATOR = new Parcelable.Creator<CommentParams>() {
            @Override
            public CommentParams createFromParcel(Parcel in) {
                return new CommentParams(in);
            }

            @Override
            public CommentParams[] newArray(int size) {
                return new CommentParams[size];
            }
        };
    }
}
