package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


/**
 * Binds the user header views onto UserInfoLayout. Every field is required, so construction fails
 * with IllegalStateException on the first missing id or wrong view class.
 */
public class UserInfoLayout_ViewBinding implements Unbinder {
    public UserInfoLayout target;

    @UiThread
    public UserInfoLayout_ViewBinding(UserInfoLayout target, View source) {
        this.target = target;

        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
        target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
        // The follower and follow number and hint ids differ by one word. Keep each field paired
        // with its own id when editing.
        target.userFollowersNum = Utils.findRequiredViewAsType(source, R.id.followers_number, "field 'userFollowersNum'", TextView.class);
        target.followsHint = Utils.findRequiredViewAsType(source, R.id.follows_hint, "field 'followsHint'", TextView.class);
        target.userFollowsNum = Utils.findRequiredViewAsType(source, R.id.follows_number, "field 'userFollowsNum'", TextView.class);
        target.followersHint = Utils.findRequiredViewAsType(source, R.id.followers_hint, "field 'followersHint'", TextView.class);
        target.descStatus = Utils.findRequiredViewAsType(source, R.id.control_desc_status, "field 'descStatus'", ImageView.class);
        target.ivPersonalProfile = Utils.findRequiredViewAsType(source, R.id.iv_personal_profile, "field 'ivPersonalProfile'", ImageView.class);
        // FollowButton must be the class declared in the layout for this id, or the cast check
        // throws.
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
        target.userIp = Utils.findRequiredViewAsType(source, R.id.user_ip, "field 'userIp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a second unbind() throw instead of nulling the
        // fields again.
        UserInfoLayout target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userAvatar = null;
        target.userName = null;
        target.userLevel = null;
        target.userDesc = null;
        target.userFollowersNum = null;
        target.followsHint = null;
        target.userFollowsNum = null;
        target.followersHint = null;
        target.descStatus = null;
        target.ivPersonalProfile = null;
        target.followButton = null;
        target.userIp = null;
    }
}
