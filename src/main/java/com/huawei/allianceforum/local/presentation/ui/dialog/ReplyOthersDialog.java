/*
 * Reply editor for answering another user's comment; it reports each outcome to the web page as a
 * "ReplyOthers" response. newInstance stores the section, topic, parent comment, nickname and a
 * first-level flag as string arguments, and onCreate copies them into the editor fields. When the
 * topic or the parent comment no longer exists, the dialog shows a toast, sends a failure event
 * that names which one is gone, and closes. On success it sends the new post id and does not
 * dismiss itself here.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.ApiResponse;
import com.huawei.allianceapp.H5CallbackUtils;
import com.huawei.allianceforum.local.domain.model.Comment;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 回复他人
 */
public class ReplyOthersDialog extends BaseReplyEditorDialog {

    public String nickName;
    public String firstLevelReply;

    /**
     * new ReplyOthersDialog Instance
     *
     * @param sectionId  sectionId
     * @param topicId    topicId
     * @param parentId   parentId
     * @param nickName   nickName
     * @param firstLevelReply  firstLevelReply
     * @return ReplyOthersDialog
     */
    public static ReplyOthersDialog newInstance(String sectionId, String topicId, String parentId, String nickName, String firstLevelReply) {
        ReplyOthersDialog fragment = new ReplyOthersDialog();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putString("topicId", topicId);
        // These key names must match the ones read back in onCreate; the parent id is stored under
        // "parentCommentId".
        args.putString("parentCommentId", parentId);
        args.putString("nickName", nickName);
        args.putString("isFirstLevelReply", firstLevelReply);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onTopicNotExist() {
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_topic_not_exist);
        Map<String, String> responseMap = new HashMap<>();
        // The two deletion flags are always sent as opposites, so the page can tell whether the
        // topic or the parent comment vanished.
        responseMap.put("isTopicDeleted", Boolean.toString(true));
        responseMap.put("isParentCommentDeleted", Boolean.toString(false));
        sendReplyEvent(false, responseMap);
        dismiss();
    }

    @Override
    public void onParentReferenceDeleted() {
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_cannot_reply);
        Map<String, String> responseMap = new HashMap<>();
        responseMap.put("isParentCommentDeleted", Boolean.toString(true));
        responseMap.put("isTopicDeleted", Boolean.toString(false));
        sendReplyEvent(false, responseMap);
        dismiss();
    }

    @Override
    public void onReplySuccess(Comment response) {
        Map<String, String> responseMap = new HashMap<>();
        responseMap.put("postId", response.getPostId());
        sendReplyEvent(true, responseMap);
    }

    /**
     * Adds the isFirstLevelReply argument as given to newInstance (possibly null) to each event,
     * then wraps the map together with the outcome flag: true from onReplySuccess, false from the
     * two deletion callbacks.
     */
    private void sendReplyEvent(boolean saveDraft, Map<String, String> responseMap) {
        responseMap.put("isFirstLevelReply", firstLevelReply);
        ApiResponse response = new ApiResponse("ReplyOthers");
        response.setData(H5CallbackUtils.buildResult(saveDraft, responseMap));
        H5CallbackUtils.sendToWeb(getWebView(), response);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The sectionId argument is stored in the inherited forumId field.
            forumId = args.getString("sectionId");
            topicId = args.getString("topicId");
            parentId = args.getString("parentCommentId");
            nickName = args.getString("nickName");
            firstLevelReply = args.getString("isFirstLevelReply");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // nickName must be non-null here, because String.concat throws NullPointerException on a
        // null argument; the label is the localized prefix followed directly by the nickname.
        String author = getString(StringResources.forum_local_reply_author).concat(nickName);
        setReplyAuthor(author);
        setAuthorVisible(true);
        restoreDraft();
    }
}
