/*
 * Binds a PersonalTopicInfoLayout to eight child views: title, digest, tag flow, three counters,
 * audit status and a delete button. The constructor stores each view found by id in the layout's
 * fields, with a type check. unbind nulls the same eight fields after clearing its own target. No
 * click listeners are attached here, including on the delete button.
 */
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

public class PersonalTopicInfoLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as released.
     */
    public PersonalTopicInfoLayout target;

    @UiThread
    public PersonalTopicInfoLayout_ViewBinding(PersonalTopicInfoLayout target, View source) {
        this.target = target;

        // The title must be a LabelTextView and the tag container a FlowLayout; a plain TextView
        // under the title id makes construction throw.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'title'", LabelTextView.class);
        target.digestView = Utils.findRequiredViewAsType(source, R.id.topic_digest, "field 'digest'", TextView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.topic_tag_flow, "field 'tagFlow'", FlowLayout.class);
        target.visitNumView = Utils.findRequiredViewAsType(source, R.id.topic_visit_num, "field 'visitNum'", TextView.class);
        target.likeNumView = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'likeNum'", TextView.class);
        target.commentNumView = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'commentNum'", TextView.class);
        // The audit status and delete button use ids with a module prefix, unlike the topic_ ids
        // above. The delete button must be an AppCompatImageView.
        target.auditStatusView = Utils.findRequiredViewAsType(source, R.id.forum_local_topic_audit_status, "field 'auditStatusTv'", TextView.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.forum_local_personal_topic_delete_btn, "field 'delete'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalTopicInfoLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw at the check before any field is
        // touched again.
        this.target = null;

        target.titleView = null;
        target.digestView = null;
        target.tagFlow = null;
        target.visitNumView = null;
        target.likeNumView = null;
        target.commentNumView = null;
        target.auditStatusView = null;
        target.deleteButton = null;
    }
}
