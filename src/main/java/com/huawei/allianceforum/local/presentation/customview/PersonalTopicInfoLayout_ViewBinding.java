package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelTextView;

/**
 * Binds a personal topic row, including its audit status and delete button. All eight views are
 * required.
 */
public class PersonalTopicInfoLayout_ViewBinding implements Unbinder {
    public PersonalTopicInfoLayout target;

    @UiThread
    public PersonalTopicInfoLayout_ViewBinding(PersonalTopicInfoLayout target, View source) {
        this.target = target;

        // title must be a LabelTextView, while digest and the counters only need to be TextViews.
        target.title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'title'", LabelTextView.class);
        target.digest = Utils.findRequiredViewAsType(source, R.id.topic_digest, "field 'digest'", TextView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.topic_tag_flow, "field 'tagFlow'", FlowLayout.class);
        target.visitNum = Utils.findRequiredViewAsType(source, R.id.topic_visit_num, "field 'visitNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'likeNum'", TextView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'commentNum'", TextView.class);
        target.auditStatusTv = Utils.findRequiredViewAsType(source, R.id.forum_local_topic_audit_status, "field 'auditStatusTv'", TextView.class);
        // delete must be an AppCompatImageView; a plain ImageView in the layout makes binding
        // throw.
        target.delete = Utils.findRequiredViewAsType(source, R.id.forum_local_personal_topic_delete_btn, "field 'delete'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind throws if called twice.
        PersonalTopicInfoLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.digest = null;
        target.tagFlow = null;
        target.visitNum = null;
        target.likeNum = null;
        target.commentNum = null;
        target.auditStatusTv = null;
        target.delete = null;
    }
}
