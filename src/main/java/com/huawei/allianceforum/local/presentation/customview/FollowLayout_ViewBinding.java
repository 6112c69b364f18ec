/*
 * Binds a FollowLayout to its avatar, name, level and follow button views by resource id, and
 * releases them in unbind. No listeners are attached, so unbinding only nulls the four fields
 * after clearing its own target. Calling unbind twice throws IllegalStateException.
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
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelTextView;

public class FollowLayout_ViewBinding implements Unbinder {
    public FollowLayout target;

    @UiThread
    public FollowLayout_ViewBinding(FollowLayout target, View source) {
        this.target = target;

        // The name view must be a LabelTextView and the button a FollowButton. A view of another
        // class under these ids makes the constructor throw instead of storing it.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_image_view,
                "field 'avatarImageView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_label_text_view,
                "field 'nameLabelTextView'", LabelTextView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.level_text_view,
                "field 'levelTextView'", TextView.class);
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button,
                "field 'followButton'", FollowButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any later unbind fail fast at the check.
        this.target = null;

        target.avatarView = null;
        target.nameView = null;
        target.levelView = null;

        target.followButton = null;
    }
}
