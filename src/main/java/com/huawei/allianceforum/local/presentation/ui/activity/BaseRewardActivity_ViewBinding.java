/*
 * Finds the reward-form views in the source view and stores them on the target. These are the
 * reward section, balance text, points input, two check boxes, the add-tags control, the tag
 * container and the reward switch. All lookups run in the constructor and throw on a missing or
 * mistyped view. unbind nulls each field and the stored target, so it must not be called twice.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.huawei.allianceforum.local.presentation.R;

public class BaseRewardActivity_ViewBinding implements Unbinder {
    public BaseRewardActivity target;

    @UiThread
    public BaseRewardActivity_ViewBinding(BaseRewardActivity target, View source) {
        this.target = target;

        // Bound as a plain View without a type check, like the add-tags control below, so any view
        // class is accepted under these ids.
        target.rewardLayout = Utils.findRequiredView(source, R.id.ll_reward_layout, "field 'rewardLayout'");
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.pointsInput = Utils.findRequiredViewAsType(source, R.id.edit_integral, "field 'editIntegral'", EditText.class);
        target.checkReplyOnlyVisibleToAuthor = Utils.findRequiredViewAsType(source, R.id.check_reply_author, "field 'checkReplyOnlyVisibleToAuthor'", AppCompatCheckBox.class);
        target.anonymousCheckBox = Utils.findRequiredViewAsType(source, R.id.check_anonymous, "field 'checkAnonymous'", AppCompatCheckBox.class);
        target.addTagsButton = Utils.findRequiredView(source, R.id.add_tags_btn, "field 'addTagsView'");
        // The tag container must be a FlexboxLayout from the flexbox library; any other class
        // under this id fails the cast check.
        target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexboxLayout'", FlexboxLayout.class);
        target.rewardSwitch = Utils.findRequiredViewAsType(source, R.id.reward_switch, "field 'rewardSwitch'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRewardActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so any later unbind call hits the check above and throws.
        this.target = null;

        target.rewardLayout = null;
        target.balanceText = null;
        target.pointsInput = null;
        target.checkReplyOnlyVisibleToAuthor = null;
        target.anonymousCheckBox = null;
        target.addTagsButton = null;
        target.tagsLayout = null;
        target.rewardSwitch = null;
    }
}
