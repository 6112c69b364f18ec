/*
 * Binds a SearchTopicInfoLayout to seven views: title, digest, tag flow, author, and the visit,
 * like and comment counters. The lookups use the same topic_ ids as the personal topic layout
 * binding, but here the title only has to be a TextView. unbind nulls the seven fields after
 * clearing its target and throws on a second call.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.local.presentation.R;

public class SearchTopicInfoLayout_ViewBinding implements Unbinder {
    public SearchTopicInfoLayout target;

    @UiThread
    public SearchTopicInfoLayout_ViewBinding(SearchTopicInfoLayout target, View source) {
        this.target = target;

        // A LabelTextView under topic_title is also accepted, since only TextView is required.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'title'", TextView.class);
        target.digestView = Utils.findRequiredViewAsType(source, R.id.topic_digest, "field 'digest'", TextView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.topic_tag_flow, "field 'tagFlow'", FlowLayout.class);
        // The author view is the one field here that the personal topic binding does not set; that
        // binding's audit status and delete button are absent here.
        target.authorView = Utils.findRequiredViewAsType(source, R.id.topic_author, "field 'author'", TextView.class);
        target.visitNumView = Utils.findRequiredViewAsType(source, R.id.topic_visit_num, "field 'visitNum'", TextView.class);
        target.likeNumView = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'likeNum'", TextView.class);
        target.commentNumView = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'commentNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTopicInfoLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, any further unbind call throws before reaching the fields.
        this.target = null;

        target.titleView = null;
        target.digestView = null;
        target.tagFlow = null;
        target.authorView = null;
        target.visitNumView = null;
        target.likeNumView = null;
        target.commentNumView = null;
    }
}
