/*
 * Binds a SendTopicSearchLayout to a title, a label icon, three counters and a root view, and
 * nulls all six in unbind. As with the other bindings, the constructor throws
 * IllegalStateException when an id is missing, and unbind works only once.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class SendTopicSearchLayout_ViewBinding implements Unbinder {
    public SendTopicSearchLayout target;

    @UiThread
    public SendTopicSearchLayout_ViewBinding(SendTopicSearchLayout target, View source) {
        this.target = target;
        // The counters reuse the topic_ ids; the quoted names likes, replies and views appear only
        // in failure messages.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'searchText'", TextView.class);
        target.labelIconView = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ImageView.class);
        target.likeNumView = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'likes'", TextView.class);
        target.commentNumView = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'replies'", TextView.class);
        target.visitNumView = Utils.findRequiredViewAsType(source, R.id.topic_visit_num, "field 'views'", TextView.class);
        // The root is kept as a plain View with no type check.
        target.rootView = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SendTopicSearchLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind throws instead of nulling the fields
        // again.
        this.target = null;

        target.titleView = null;
        target.labelIconView = null;
        target.likeNumView = null;
        target.commentNumView = null;
        target.visitNumView = null;
        target.rootView = null;
    }
}
