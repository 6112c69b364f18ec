/*
 * A row that recommends one user to invite: avatar, a badge image, name, a good-at label and an
 * InvitationAnswerButton. bindInvitation shows the list container, loads the avatar, toggles the
 * badge from isAvailable, makes the avatar open the user center, fills the texts, updates the
 * button and keeps the invitation. setInvitationAnswerClickListener sends button taps to an
 * AnswerListener together with that stored invitation. The stored invitation is null until a
 * non-null bind has run.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelTextView;
import com.huawei.allianceforum.local.presentation.ui.activity.UserCenterActivity;

/**
 * 回答邀请 Layout
 *
 */
public class InvitationAnswerLayout extends ConstraintLayout {
    /**
     * transform cenetr crop
     */
    public final CenterCrop cropTransform;

    /**
     * drawable rounded trans form
     */
    public final RoundedCorners roundedTransform;

    public ImageView avatarView;

    public ImageView heroView;

    public LabelTextView nameView;

    public TextView labelView;

    public InvitationAnswerButton answerButton;

    public View invitationListView;

    /**
     * Holds the last non-null invitation bound; a null bind keeps the previous one.
     */
    public RecommendInvitees invitation;

    public InvitationAnswerLayout(@NonNull Context context) {
        this(context, null);
    }

    public InvitationAnswerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(ResourceLayoutIds.forum_local_item_invition_answer, this, false);
        bindViews(root);
        addView(root);
        // Built once per view and reused for every avatar load; the corner radius is 20 dp in
        // pixels.
        this.cropTransform = new CenterCrop();
        this.roundedTransform = new RoundedCorners(DisplayUtils.dpToPx(getContext(), 20));
    }

    private void bindViews(View view) {
        this.answerButton = view.findViewById(ViewIds3.inviting_button);
        this.avatarView = view.findViewById(ViewIds3.avatar_image_view);
        this.heroView = view.findViewById(ViewIds3.hero_image_view);
        this.nameView = view.findViewById(ViewIds3.name_label_text_view);
        this.labelView = view.findViewById(ViewIds3.label_text_view);
        this.invitationListView = view.findViewById(ViewIds3.cl_invitation_list);
    }

    private void openUserCenter(User user, View view) {
        UserCenterActivity.start(getContext(), user);
    }

    @SuppressLint("SetTextI18n")
    public void bindInvitation(RecommendInvitees invitation, String currentUserId) {
        // A null invitation changes nothing: the views keep their previous contents and
        // invitationListView keeps its previous visibility.
        if (invitation == null) {
            return;
        }

        invitationListView.setVisibility(VISIBLE);

        // 头像
        Glide.with(this)
                .load(invitation.getIcon())
                .placeholder(DrawableResIds.forum_local_ic_persona)
                .transform(cropTransform, roundedTransform)
                .into(avatarView);

        // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        this.heroView.setVisibility(invitation.isAvailable() ? VISIBLE : GONE);

        // A minimal user carrying only the id from getUid() is enough to open the user center.
        User userInfo = new User();
        userInfo.setId(invitation.getUid());

        // Only the avatar opens the user center here, not the whole row; each bind replaces the
        // previous listener.
        ViewClicks.setThrottledClickListener(this.avatarView, view -> {
            openUserCenter(userInfo, view);
        });

        nameView.setText(invitation.getNickName());

        labelView.setText(invitation.getGoodAt());

        // getUid() must not be null or this throws. A null currentUserId never matches, so the
        // button stays enabled when isSucceeded() is true.
        answerButton.updateState(invitation.isAccepted(), invitation.getUid().equals(currentUserId));

        // 记录当前的user信息
        this.invitation = invitation;
    }

    /**
     * Ignores the clicked view and passes whichever invitation was bound last, so a rebound row
     * reports its current data.
     */
    public final void onAnswerClicked(AnswerListener listener, View view) {
        listener.onAnswer(this.invitation);
    }

    /**
     * 设置当前的answer layotu interface
     *
     * @param answerListener listener
     */
    public void setInvitationAnswerClickListener(AnswerListener answerListener) {
        // Only the answer button gets this handler; the avatar keeps the listener set in
        // bindInvitation.
        ViewClicks.setThrottledClickListener(answerButton, view -> onAnswerClicked(answerListener, view));
    }

    /**
     * @description:回答监听器
     */
    public interface AnswerListener {
        /**
         * 回答
         *
         * @param invitation RecommendInvitees
         */
        void onAnswer(RecommendInvitees invitation);
    }

}
