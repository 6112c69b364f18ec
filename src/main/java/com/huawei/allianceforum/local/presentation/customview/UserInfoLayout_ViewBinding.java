/*
 * Finds twelve user-profile views inside the source view by resource id and writes them into the
 * target's fields. They cover the avatar, name, level, description, follower and follow counts
 * with their hints, a profile image, the follow button and an IP text. All binding happens in the
 * constructor. unbind nulls every one of those fields and the stored target, after which the
 * binding cannot be used again.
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


public class UserInfoLayout_ViewBinding implements Unbinder {
    public UserInfoLayout target;

    @UiThread
    public UserInfoLayout_ViewBinding(UserInfoLayout target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw IllegalStateException, so
        // construction stops at the first failure with the earlier fields already set.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
        target.followersNumberView = Utils.findRequiredViewAsType(source, R.id.followers_number, "field 'userFollowersNum'", TextView.class);
        target.followsHintView = Utils.findRequiredViewAsType(source, R.id.follows_hint, "field 'followsHint'", TextView.class);
        target.followsNumberView = Utils.findRequiredViewAsType(source, R.id.follows_number, "field 'userFollowsNum'", TextView.class);
        target.followersHintView = Utils.findRequiredViewAsType(source, R.id.followers_hint, "field 'followersHint'", TextView.class);
        target.descStatusView = Utils.findRequiredViewAsType(source, R.id.control_desc_status, "field 'descStatus'", ImageView.class);
        target.profileView = Utils.findRequiredViewAsType(source, R.id.iv_personal_profile, "field 'ivPersonalProfile'", ImageView.class);
        // The follow button is cast to FollowButton, the only custom view type in this binding, so
        // the layout must declare that class under this id.
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
        target.ipView = Utils.findRequiredViewAsType(source, R.id.user_ip, "field 'userIp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoLayout target = this.target;
        // A second unbind call throws here, because the first call set the stored target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.nameView = null;
        target.levelView = null;
        target.descView = null;
        target.followersNumberView = null;
        target.followsHintView = null;
        target.followsNumberView = null;
        target.followersHintView = null;
        target.descStatusView = null;
        target.profileView = null;
        target.followButton = null;
        target.ipView = null;
    }
}
