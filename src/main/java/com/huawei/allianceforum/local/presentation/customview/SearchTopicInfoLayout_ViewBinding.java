package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.local.presentation.R;

/**
 * Binds a topic row in search results. It reuses the topic_* IDs of PersonalTopicInfoLayout, adds
 * author, and has no audit status or delete button.
 */
public class SearchTopicInfoLayout_ViewBinding implements Unbinder {
    public SearchTopicInfoLayout target;

    @UiThread
    public SearchTopicInfoLayout_ViewBinding(SearchTopicInfoLayout target, View source) {
        this.target = target;

        // Here title only needs to be a TextView, unlike the LabelTextView that
        // PersonalTopicInfoLayout requires.
        target.title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'title'", TextView.class);
        target.digest = Utils.findRequiredViewAsType(source, R.id.topic_digest, "field 'digest'", TextView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.topic_tag_flow, "field 'tagFlow'", FlowLayout.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.topic_author, "field 'author'", TextView.class);
        target.visitNum = Utils.findRequiredViewAsType(source, R.id.topic_visit_num, "field 'visitNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'likeNum'", TextView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'commentNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTopicInfoLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.digest = null;
        target.tagFlow = null;
        target.author = null;
        target.visitNum = null;
        target.likeNum = null;
        target.commentNum = null;
    }
}
