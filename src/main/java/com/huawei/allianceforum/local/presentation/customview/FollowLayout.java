/*
 * A user row for follow lists: avatar, name, level and a FollowButton, inflated from one layout.
 * bindUser fills the views from a User, hides the button when that user is the current one, makes
 * a tap on the whole row open the user center, and stores the user and its id.
 * setFollowClickListener routes button taps to a FollowListener, choosing onFollow or onUnfollow
 * from the button's present state. bindUser must run before a button tap, or the listener receives
 * null for both user and userId.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelTextView;
import com.huawei.allianceforum.local.presentation.ui.activity.UserCenterActivity;

/**
 * 关注Layout
 *
 */
public class FollowLayout extends ConstraintLayout {

    /**
     * transform cenetr crop
     */
    public final CenterCrop cropTransform;

    /**
     * drawable rounded trans form
     */
    public final RoundedCorners roundedTransform;

    public ImageView avatarView;

    public LabelTextView nameView;

    public TextView levelView;

    public FollowButton followButton;

    /**
     * Copy of user.getId() taken at bind time and passed to the listener together with user.
     */
    public String userId;

    public User user;

    public FollowLayout(@NonNull Context context) {
        this(context, null);
    }

    public FollowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(ResourceLayoutIds.forum_local_item_follow, this, false);
        bindViews(root);
        addView(root);
        // Built once per view and reused for every avatar load; the corner radius is 20 dp
        // converted to pixels for this display.
        this.cropTransform = new CenterCrop();
        this.roundedTransform = new RoundedCorners(DisplayUtils.dpToPx(getContext(), 20));
    }

    private void bindViews(View view) {
        this.avatarView = view.findViewById(ViewIds3.avatar_image_view);
        this.nameView = view.findViewById(ViewIds3.name_label_text_view);
        this.levelView = view.findViewById(ViewIds3.level_text_view);
        this.followButton = view.findViewById(ViewIds3.follow_button);
    }

    /**
     * Expects a non-null user. Each call replaces the row's click listener, so a reused view opens
     * the user that was bound last. Glide shows the placeholder while loading and applies center
     * crop, then the rounded corners.
     */
    public void bindUser(User user, String currentUserId) {

        // 填充Avatar
        Glide.with(this)
                .load(user.getAvatar())
                .placeholder(DrawableResIds.forum_local_ic_persona)
                .transform(cropTransform, roundedTransform)
                .into(avatarView);

        ViewClicks.setThrottledClickListener(this, v -> openUserCenter(user, v));

        // TextUtils.equals treats two nulls as equal, so a user with no id also hides the button
        // when currentUserId is null.
        if (TextUtils.equals(user.getId(), currentUserId)) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
        }

        nameView.setText(user.getNickname());
        levelView.setText(user.getLevel());
        // Sets the button's state from the user's followed flag; a later tap picks follow or
        // unfollow from this state.
        followButton.setFollowing(user.isFollowed());

        // 记录当前的user信息
        userId = user.getId();
        this.user = user;

    }

    public final void openUserCenter(User user, View view) {
        UserCenterActivity.start(getContext(), user);
    }

    /**
     * Reads the button's displayed state, not user.isFollowed(), and does not flip it. The caller
     * must call setFollowing after a request succeeds, or the next tap sends the same action
     * again.
     */
    public final void onFollowClicked(FollowListener listener, View view) {
        if (followButton.isFollowing()) {
            listener.onUnfollow(user, userId);
        } else {
            listener.onFollow(user, userId);
        }
    }

    /**
     * 设置当前的follow layout interface
     *
     * @param followListener listener
     */
    public void setFollowClickListener(FollowListener followListener) {
        // Only the button gets this handler; the row-wide click set in bindUser still opens the
        // user center.
        ViewClicks.setThrottledClickListener(followButton, v -> onFollowClicked(followListener, v));
    }

    /**
     * @description:关注动作监控
     */
    public interface FollowListener {
        /**
         * 关注
         *
         * @param user   user
         * @param userId id
         */
        void onFollow(User user, String userId);

        /**
         * 取消关注
         *
         * @param user   user
         * @param userId id
         */
        void onUnfollow(User user, String userId);
    }

}
