/*
 * Binds the user info layout's name, level, avatar and follow-button views into its fields by
 * resource id and nulls them again on unbind. No click listeners are set, so unbind only clears
 * fields. Binding throws if any view is missing or has a different type, and a second unbind
 * throws because the first one nulls target.
 */
package com.huawei.allianceforum.overseas.presentation.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.overseas.presentation.R;


/**
 * View bindings for {@link UserInfoLayout}.
 */
public class UserInfoLayout_ViewBinding implements Unbinder {
    public UserInfoLayout target;

    @UiThread
    public UserInfoLayout_ViewBinding(UserInfoLayout target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameView'", TextView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevelView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatarView'", ImageView.class);
        // FollowButton resolves without an import because it is in this same package.
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameView = null;
        target.levelView = null;
        target.avatarView = null;
        target.followButton = null;
    }
}
