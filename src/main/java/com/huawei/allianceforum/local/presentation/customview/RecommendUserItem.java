/*
 * Card for a recommended user. It inflates the user info layout into this FrameLayout and exposes
 * the avatar, name, level and follow button views both as public fields and through getters,
 * leaving all data binding to the caller. The three shorter constructors chain down to the
 * four-argument one, passing 0 for the default style attribute and resource.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;

public class RecommendUserItem extends FrameLayout {
    public ImageView avatarView;
    public TextView nameView;
    public TextView levelView;
    public FollowButton followButton;

    public RecommendUserItem(@NonNull Context context) {
        this(context, null);
    }

    public RecommendUserItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendUserItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Child views are looked up on the inflated view before it is added, because the lookups do
     * not depend on it being attached. The four-argument FrameLayout constructor called here needs
     * API level 21 or higher.
     */
    public RecommendUserItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_layout_recommend_users_info,
                this, false);
        avatarView = view.findViewById(ViewIds3.user_avatar);
        nameView = view.findViewById(ViewIds3.user_name);
        levelView = view.findViewById(ViewIds3.user_level);
        followButton = view.findViewById(ViewIds3.follow);
        addView(view);
    }

    public ImageView getAvatar() {
        return avatarView;
    }

    public TextView getName() {
        return nameView;
    }

    public TextView getLevel() {
        return levelView;
    }

    public FollowButton getFollow() {
        return followButton;
    }
}
