/*
 * Binds ForumFragment's follow labels and counts to views found in a source view, wires seven
 * clickable views to the fragment's single onClick handler, and undoes both on unbind. The
 * constructor has to run on the UI thread after the fragment's layout exists. Every lookup is
 * required and throws when an id is absent or the type is wrong. The binding keeps its own
 * references to the clickable views because the fragment holds none for them, and unbind needs
 * those references to detach the listeners.
 */
package com.huawei.allianceapp.features.fourm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ForumFragment_ViewBinding implements Unbinder {
    public ForumFragment target;

    /**
     * Each of these seven fields holds a view whose click listener this binding installed; they
     * are kept so that unbind can remove those listeners.
     */
    public View favView;

    public View topicView;

    public View commentView;

    public View forumFollowingView;

    public View forumFollowerView;

    public View draftView;

    public View allForumMoreView;

    @UiThread
    public ForumFragment_ViewBinding(final ForumFragment target, View source) {
        this.target = target;

        // One local is reused for every clickable lookup, and it is copied into a field before the
        // next lookup overwrites it.
        View view;
        target.followingLabel = Utils.findRequiredViewAsType(source, R.id.tv_following_label, "field 'followingLabel'", TextView.class);
        target.followerLabel = Utils.findRequiredViewAsType(source, R.id.tv_follower_label, "field 'followerLabel'", TextView.class);
        target.followersNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_followers_num, "field 'followersNum'", TextView.class);
        target.followingNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_following_num, "field 'followingNum'", TextView.class);
        target.llFollowAndFollowers = Utils.findRequiredViewAsType(source, R.id.ll_follow_and_followers, "field 'llFollowAndFollowers'", LinearLayout.class);

        // The description names the bound method rather than a field, so a missing id reports that
        // onClick could not be wired.
        view = Utils.findRequiredView(source, R.id.all_forum_more, "method 'onClick'");
        allForumMoreView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending. Its flag is shared by all such listeners, so a fast tap on another of these
        // views is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven listeners pass the clicked view itself, so target.onClick has to tell
                // the sources apart, for example by view id.
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_forum_following, "method 'onClick'");
        forumFollowingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_forum_follower, "method 'onClick'");
        forumFollowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onClick'");
        topicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_fav, "method 'onClick'");
        favView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_draft, "method 'onClick'");
        draftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.followingLabel = null;
        target.followerLabel = null;
        target.followersNum = null;
        target.followingNum = null;
        target.llFollowAndFollowers = null;

        // Each listener is removed before its field is nulled, because once the field is cleared
        // the binding has no other way to reach that view.
        allForumMoreView.setOnClickListener(null);
        allForumMoreView = null;
        forumFollowingView.setOnClickListener(null);
        forumFollowingView = null;
        forumFollowerView.setOnClickListener(null);
        forumFollowerView = null;
        topicView.setOnClickListener(null);
        topicView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        favView.setOnClickListener(null);
        favView = null;
        draftView.setOnClickListener(null);
        draftView = null;
    }
}
