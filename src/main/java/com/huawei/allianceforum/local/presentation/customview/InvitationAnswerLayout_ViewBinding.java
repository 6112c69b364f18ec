/*
 * Binds an InvitationAnswerLayout to its answer button, avatar, hero image, name, label and
 * invitation list views, and releases them in unbind. Lookups happen in the constructor and fail
 * at once with IllegalStateException when an id is missing. unbind nulls all six fields after
 * clearing its target, so it works only once.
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

public class InvitationAnswerLayout_ViewBinding implements Unbinder {
    public InvitationAnswerLayout target;

    @UiThread
    public InvitationAnswerLayout_ViewBinding(InvitationAnswerLayout target, View source) {
        this.target = target;

        // The view under the inviting button id goes into answerButton and must be an
        // InvitationAnswerButton, or construction throws.
        target.answerButton = Utils.findRequiredViewAsType(source, R.id.inviting_button, "field 'invitingButton'", InvitationAnswerButton.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_image_view,
            "field 'avatarImageView'", ImageView.class);
        target.heroView = Utils.findRequiredViewAsType(source, R.id.hero_image_view,
            "field 'heroImageView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_label_text_view,
            "field 'nameLabelTextView'", LabelTextView.class);
        target.labelView = Utils.findRequiredViewAsType(source, R.id.label_text_view,
            "field 'labelTextView'", TextView.class);
        // This lookup has no type check; any view found under the id is accepted and kept as a
        // plain View.
        target.invitationListView = Utils.findRequiredView(source, R.id.cl_invitation_list, "field 'clInvitationList'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationAnswerLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this line a repeated unbind throws, because the check above sees null.
        this.target = null;
        target.answerButton = null;
        target.avatarView = null;
        target.heroView = null;
        target.nameView = null;
        target.labelView = null;
        target.invitationListView = null;
    }
}
