/*
 * Extends the topic fragment binding for the forum's main topic list. The superclass binds the
 * shared topic views first; this class then adds a second handle to the sort root and two
 * follow/unfollow messages. Unbinding clears this class's field and then delegates, so one call
 * releases both layers.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class ForumMainTopicFragment_ViewBinding extends TopicFragment_ViewBinding{
    public ForumMainTopicFragment mainTopicFragment;

    @UiThread
    public ForumMainTopicFragment_ViewBinding(ForumMainTopicFragment target, View sourse) {
        // The superclass binds sortRoot from the same forum_sort_root id, so after this
        // constructor sortRoot and sortRoot2 refer to the same view.
        super(target, sourse);
        this.mainTopicFragment = target;

        target.sortRoot2 = Utils.findRequiredView(sourse, R.id.forum_sort_root, "field 'sortView'");

        Resources resources = sourse.getContext().getResources();
        target.followSuccessText = resources.getString(R.string.forum_local_follow_success);
        target.unfollowSuccessText = resources.getString(R.string.forum_local_un_follow_success);
    }

    @Override
    public void unbind() {
        ForumMainTopicFragment target = this.mainTopicFragment;
        if (target == null) {
            // A second call throws here, before super.unbind can run its own check.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.mainTopicFragment = null;
            target.sortRoot2 = null;
            super.unbind();
        }
    }
}
