/*
 * Reply editor for commenting directly on a topic; on success it sends the web page a "ReplyTopic"
 * response that carries only the new post id. The arguments set in newInstance are copied back in
 * onCreate, with sectionId going into forumId. Once the view exists, a saved draft is restored.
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

/**
 * 回复作品
 */
public class ReplyTopicDialog extends BaseReplyEditorDialog {
    /**
     * newInstance
     *
     * @param sectionId sectionId
     * @param topicId   topicId
     * @param parentId  parentId
     * @return ReplyTopicDialog
     */
    public static ReplyTopicDialog newInstance(String sectionId, String topicId, String parentId) {
        ReplyTopicDialog fragment = new ReplyTopicDialog();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putString("topicId", topicId);
        args.putString("parentCommentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTopicNotExist() {
        // A missing topic only shows a toast here: no event is sent to the page and the dialog
        // stays open.
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_topic_not_exist);
    }

    @Override
    public void onReplySuccess(Comment response) {
        ApiResponse h5Response = new ApiResponse("ReplyTopic");
        // The post id itself is the payload, not a result map.
        h5Response.setData(response.getPostId());
        H5CallbackUtils.sendToWeb(getWebView(), h5Response);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            forumId = args.getString("sectionId");
            topicId = args.getString("topicId");
            parentId = args.getString("parentCommentId");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreDraft();
    }
}
