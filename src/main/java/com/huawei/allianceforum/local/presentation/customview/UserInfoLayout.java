/*
 * Builds a profile header by inflating a layout into itself, caching its child views, and filling
 * them from a User through bind. bind first stores the three listeners and then calls the
 * per-section binders, which read those fields. Follow, description and profile clicks are wired
 * only when their listener is non-null, while count clicks use the count listener directly. The
 * collapsed flag is shared by the pre-draw line check, collapse, expand and the arrow toggle. The
 * follow button's own state decides whether a tap follows or unfollows.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;

import java.util.Optional;

/**
 * Profile header that shows avatar, name, level, IP, description, follower and follow counts, a
 * follow button and a profile entry. bind fills all of it from one User.
 */
public class UserInfoLayout extends FrameLayout {
    public ImageView avatarView;
    public TextView nameView;
    public TextView levelView;
    public TextView descView;
    public TextView followersNumberView;
    public TextView followsHintView;
    public TextView followsNumberView;
    public TextView followersHintView;
    public ImageView descStatusView;
    public ImageView profileView;
    public FollowButton followButton;
    public TextView ipView;

    /**
     * True while the description is clamped to three lines; onArrowClick reads it to decide
     * whether the next tap expands or collapses.
     */
    public boolean collapsed;
    public CountClickListener countClickListener;
    public FollowListener followListener;

    public UserDescListener descListener;

    public UserInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public UserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false so the returned view is the layout root itself, which
        // bindViews searches before it is added as a child of this frame.
        View userInfoLayout = LayoutInflater.from(context)
            .inflate(ResourceLayoutIds.forum_local_user_info_layout, this, false);
        bindViews(userInfoLayout);
        addView(userInfoLayout);
    }

    /**
     * Listeners are saved before the binders run because bindFollow, bindCounts and bindProfile
     * read the fields, not these parameters; isMine hides the follow button and shows the profile
     * entry, and false does the reverse.
     */
    public void bind(User userInfo, boolean isMine, CountClickListener countClickListener,
        FollowListener followListener, UserDescListener descListener) {
        this.countClickListener = countClickListener;
        this.followListener = followListener;
        this.descListener = descListener;
        loadAvatar(userInfo);
        nameView.setText(userInfo.getNickname());
        levelView.setText(userInfo.getLevel());
        bindIp(userInfo.getIpHomeArea());
        bindFollow(userInfo, isMine);
        bindDesc(userInfo);
        bindCounts(userInfo);
        bindProfile(userInfo, isMine);
    }

    public final void loadAvatar(User userInfo) {
        // Glide shows the default persona icon while loading, when loading fails and when the
        // avatar model is null, then crops the image into a circle with a fade-in.
        Glide.with(this).load(userInfo.getAvatar())
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .placeholder(DrawableResIds.forum_local_ic_persona)
            .error(DrawableResIds.forum_local_ic_persona)
            .fallback(DrawableResIds.forum_local_ic_persona)
            .circleCrop()
            .into(avatarView);
    }

    public final void bindDesc(User userInfo) {
        // Line count is only known after layout, so the check runs in a one-shot pre-draw
        // listener; for example a five-line description is clamped to three lines and the down
        // arrow is shown, while a two-line one hides the arrow.
        descView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per bindDesc call instead of before every
                // frame.
                descView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (descView.getLineCount() > 3) {
                    collapse();
                    descStatusView.setVisibility(VISIBLE);
                } else {
                    descStatusView.setVisibility(GONE);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
        String desc = userInfo.getDesc();
        // A null or empty description leaves whatever text the view already held.
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }

        ViewClicks.setThrottledClickListener(descStatusView, this::onArrowClick);
    }

    public final void bindFollow(User userInfo, boolean mine) {
        if (mine) {
            followButton.setVisibility(GONE);
        } else {
            // Without a follow listener no click is wired, but the button is still shown with the
            // user's followed state.
            Optional.ofNullable(followListener).ifPresent(listener -> bindFollowClick(userInfo, listener));
            followButton.setVisibility(VISIBLE);
            followButton.setFollowing(userInfo.isFollowed());
        }
    }

    /**
     * 粉丝与关注
     *
     * @param userInfo 粉丝与关注
     */
    public final void bindCounts(User userInfo) {
        bindCountTexts(userInfo);
        bindCountClicks();
    }

    /**
     * The method references are bound when this runs, so countClickListener must already be set by
     * bind; the hint and the number of each count open the same callback.
     */
    public final void bindCountClicks() {
        ViewClicks.setThrottledClickListener(followersHintView, countClickListener::onFollowersClick);
        ViewClicks.setThrottledClickListener(followersNumberView, countClickListener::onFollowersClick);
        ViewClicks.setThrottledClickListener(followsHintView, countClickListener::onFollowsClick);
        ViewClicks.setThrottledClickListener(followsNumberView, countClickListener::onFollowsClick);
    }

    public void bindCountTexts(User userInfo) {
        followersNumberView.setText(FormatUtils.formatCountWithUnit(getContext(), userInfo.getFollowers()));
        followsNumberView.setText(FormatUtils.formatCountWithUnit(getContext(), userInfo.getFollowCount()));
    }

    /**
     * 个人ip
     *
     * @param ip 个人ip
     */
    public final void bindIp(String ip) {
        // A null or empty area returns before any text is set.
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        ipView.setText(getContext().getString(StringResources.forum_local_ip, ip));
    }

    /**
     * 个人资料
     *
     * @param userInfo 用户信息
     * @param isMine   是否为本人
     */
    public final void bindProfile(User userInfo, boolean isMine) {
        // For other users the entry is hidden, and neither the description nor the profile icon
        // gets a click handler.
        if (!isMine) {
            profileView.setVisibility(GONE);
            return;
        }
        // Both the description text and the profile icon report to the same description listener.
        Optional.ofNullable(descListener).ifPresent(listener -> bindDescClick(userInfo, listener));
        Optional.ofNullable(descListener).ifPresent(listener -> bindProfileClick(userInfo, listener));
        profileView.setVisibility(VISIBLE);
    }

    public void setUserDescText(String desc) {
        // Only null is ignored; an empty string is set and clears the text, unlike bindDesc.
        if (desc == null) {
            return;
        }
        descView.setText(desc);
    }

    public final void collapse() {
        collapsed = true;
        // Three matches the threshold used in bindDesc's pre-draw check.
        descView.setMaxLines(3);
        descStatusView.setBackground(ContextCompat.getDrawable(getContext(), DrawableResIds.forum_local_ic_arrow_down));
    }

    public final void expand() {
        collapsed = false;
        // Integer.MAX_VALUE removes the line limit.
        descView.setMaxLines(Integer.MAX_VALUE);
        descStatusView.setBackground(ContextCompat.getDrawable(getContext(), DrawableResIds.forum_local_ic_arrow_up));

    }

    public final void bindViews(View userInfoLayout) {
        // Every id must resolve in the inflated layout, since the fields are used later without
        // null checks.
        avatarView = userInfoLayout.findViewById(ViewIds3.user_avatar);
        nameView = userInfoLayout.findViewById(ViewIds3.user_name);
        levelView = userInfoLayout.findViewById(ViewIds3.user_level);
        descView = userInfoLayout.findViewById(ViewIds3.user_desc);
        followersNumberView = userInfoLayout.findViewById(ViewIds3.followers_number);
        followsHintView = userInfoLayout.findViewById(ViewIds3.follows_hint);
        followsNumberView = userInfoLayout.findViewById(ViewIds3.follows_number);
        followersHintView = userInfoLayout.findViewById(ViewIds3.followers_hint);
        descStatusView = userInfoLayout.findViewById(ViewIds3.control_desc_status);
        profileView = userInfoLayout.findViewById(ViewIds3.iv_personal_profile);
        followButton = userInfoLayout.findViewById(ViewIds3.follow_button);
        ipView = userInfoLayout.findViewById(ViewIds3.user_ip);
    }

    public final void onArrowClick(View v) {
        if (collapsed) {
            expand();
        } else {
            collapse();
        }
    }

    public final void onFollowClick(FollowListener followListener, User userInfo, View v) {
        // The request is chosen from the button's current state and the state is flipped at once,
        // without waiting on the listener: a button showing following calls onUnfollow and turns
        // to not following.
        if (followButton.isFollowing()) {
            followListener.onUnfollow(userInfo.getId());
        } else {
            followListener.onFollow(userInfo.getId());
        }
        followButton.setFollowing(!followButton.isFollowing());
    }

    public final void bindFollowClick(User userInfo, FollowListener followListener) {
        // The lambda captures the user and listener passed in at bind time.
        ViewClicks.setThrottledClickListener(followButton, v -> onFollowClick(followListener, userInfo, v));
    }

    public final void bindDescClick(User userInfo, UserDescListener descListener) {
        ViewClicks.setThrottledClickListener(descView, v -> onDescClick(userInfo, v));
    }

    public final void onDescClick(User userInfo, View v) {
        // Sends the text shown now, which may come from setUserDescText rather than the User's own
        // description.
        descListener.onDescClick(userInfo.getId(), descView.getText().toString());
    }

    public final void bindProfileClick(User userInfo, UserDescListener descListener) {
        ViewClicks.setThrottledClickListener(profileView, v -> onProfileClick(userInfo, v));
    }

    public final void onProfileClick(User userInfo, View v) {
        // Same callback and arguments as onDescClick, so tapping the profile icon and the
        // description behave alike.
        descListener.onDescClick(userInfo.getId(), descView.getText().toString());

    }

    /**
     * Both methods receive the id of the user whose follow button was tapped.
     */
    public interface FollowListener {
        void onFollow(String userId);

        void onUnfollow(String userId);
    }

    public interface UserDescListener {
        void onDescClick(String userId, String userDesc);
    }

    public interface CountClickListener {
        void onFollowersClick(View view);

        void onFollowsClick(View view);
    }
}
