/*
 * Shows one user's avatar, name, level and follow button from an inflated template. Each public
 * setter returns this, so callers can chain bind and follow calls. Subclasses choose the template
 * by overriding getResourceId, which the constructor calls; any template must hold views with the
 * four ids looked up there. Follow taps reach a Consumer that receives the FollowButton.
 */
package com.huawei.allianceforum.overseas.presentation.ui.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.huawei.allianceapp.DrawableIds;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds4;

public class UserInfoLayout extends FrameLayout {

    protected TextView nameView;

    protected TextView levelView;

    protected ImageView avatarView;

    protected FollowButton followButton;

    public UserInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public UserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getResourceId can be overridden, so a subclass's version runs here before that
        // subclass's own fields are initialized.
        View layout = LayoutInflater.from(context).inflate(getResourceId(), this, false);
        nameView = layout.findViewById(ViewIds4.user_name);
        levelView = layout.findViewById(ViewIds4.user_level);
        avatarView = layout.findViewById(ViewIds4.user_avatar);
        followButton = layout.findViewById(ViewIds4.follow_button);
        addView(layout);
    }

    public int getResourceId() {
        return LayoutRes3.forum_layout_template_user_avatar_name_level_follow;
    }

    public UserInfoLayout bindUser(User user) {
        // The no-op listener replaces any earlier avatar listener; setting it also makes the
        // avatar clickable.
        return bindUserWithListener(user, UserInfoLayout::noOpClick);
    }

    public UserInfoLayout bindUserWithListener(User user, View.OnClickListener listener) {
        // These placeholder strings are shown when the nickname or the level is null or empty.
        String emptyNameValue = getContext().getString(StringResourceIds3.forum_text_view_empty_place_holder);
        String emptyLevelValue = getContext().getString(StringResourceIds3.forum_text_view_empty_level_place_holder);

        nameView.setText(!TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : emptyNameValue);
        levelView.setText(!TextUtils.isEmpty(user.getLevel()) ? user.getLevel() : emptyLevelValue);

        // Glide.with(this) ties the request to this view's lifetime. The persona icon covers
        // loading, failure and a null avatar, and the loaded image fades in, cropped to a circle.
        Glide.with(this)
            .load(user.getAvatar())
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .placeholder(DrawableIds.forum_common_ic_persona)
            .error(DrawableIds.forum_common_ic_persona)
            .fallback(DrawableIds.forum_common_ic_persona)
            .circleCrop()
            .into(avatarView);
        followButton.setFollowing(user.isFollowed());
        avatarView.setOnClickListener(listener);
        return this;
    }

    public UserInfoLayout hideFollowButton() {
        // INVISIBLE keeps the button's space, so the name and level do not shift.
        followButton.setVisibility(View.INVISIBLE);
        return this;
    }

    public UserInfoLayout setFollowing(boolean following) {
        followButton.setFollowing(following);
        return this;
    }

    public UserInfoLayout setFollowClickListener(Consumer<FollowButton> listener) {
        // Makes the button visible again, undoing hideFollowButton; the listener receives the
        // button itself and can call setFollowing on it.
        followButton.setVisibility(View.VISIBLE);
        followButton.setOnClickListener(v -> listener.accept(followButton));
        return this;
    }

    private static void noOpClick(View view) {
    }
}
