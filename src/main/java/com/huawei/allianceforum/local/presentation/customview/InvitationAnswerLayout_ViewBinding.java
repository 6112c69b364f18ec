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

/**
 * Binds the invitation row's views into InvitationAnswerLayout. All of them are required, so a
 * layout missing any of these IDs fails at construction.
 */
public class InvitationAnswerLayout_ViewBinding implements Unbinder {
    public InvitationAnswerLayout target;

    @UiThread
    public InvitationAnswerLayout_ViewBinding(InvitationAnswerLayout target, View source) {
        this.target = target;

        target.invitingButton = Utils.findRequiredViewAsType(source, R.id.inviting_button, "field 'invitingButton'", InvitationAnswerButton.class);
        target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar_image_view,
            "field 'avatarImageView'", ImageView.class);
        target.heroImageView = Utils.findRequiredViewAsType(source, R.id.hero_image_view,
            "field 'heroImageView'", ImageView.class);
        target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.name_label_text_view,
            "field 'nameLabelTextView'", LabelTextView.class);
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label_text_view,
            "field 'labelTextView'", TextView.class);
        // Looked up without a type check, so a View of any type with this ID is accepted.
        target.clInvitationList = Utils.findRequiredView(source, R.id.cl_invitation_list, "field 'clInvitationList'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationAnswerLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind throws rather than repeating the
        // work.
        this.target = null;
        target.invitingButton = null;
        target.avatarImageView = null;
        target.heroImageView = null;
        target.nameLabelTextView = null;
        target.labelTextView = null;
        target.clInvitationList = null;
    }
}
