/*
 * Looks up nine child views of a topic info layout inside the given source view and stores them in
 * the target's fields, so the target can use them without its own lookups. The constructor does
 * all the binding at once and fails fast if any view is missing or has the wrong type. unbind
 * later clears the same fields and works only once per binding.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelTextView;

public class TopicInfoLayout_ViewBinding implements Unbinder {
    /**
     * Holds the bound layout until unbind and is null afterwards, which is how a second unbind
     * call is detected.
     */
    public TopicInfoLayout target;

    @UiThread
    public TopicInfoLayout_ViewBinding(TopicInfoLayout target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view is not of the
        // given class; the quoted text only appears in that exception message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'title'", LabelTextView.class);
        target.digestView = Utils.findRequiredViewAsType(source, R.id.topic_digest, "field 'digest'", TextView.class);
        target.previewView = Utils.findRequiredViewAsType(source, R.id.topic_preview, "field 'preview'", ImageView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.topic_tag_flow, "field 'tagFlow'", FlowLayout.class);
        target.visitNumView = Utils.findRequiredViewAsType(source, R.id.topic_visit_num, "field 'visitNumView'", TextView.class);
        target.likeNumView = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'likeNumView'", TextView.class);
        target.commentNumView = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'commentNumView'", TextView.class);
        target.authorView = Utils.findRequiredViewAsType(source, R.id.topic_author, "field 'author'", TextView.class);
        // The root is kept as a plain View, so no class check is made for it.
        target.rootView = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicInfoLayout target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target makes any later unbind call fail at the check above instead of
        // running again.
        this.target = null;

        target.titleView = null;
        target.digestView = null;
        target.previewView = null;
        target.tagFlow = null;
        target.visitNumView = null;
        target.likeNumView = null;
        target.commentNumView = null;
        target.authorView = null;
        target.rootView = null;
    }
}
