/*
 * An invite button built from an inflated child layout that holds one text view. updateState picks
 * between the invite and invited labels, and enables the button only when normal is true and the
 * target is not the current user. setOnClickListener registers the listener on both this frame and
 * the inner content view.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceapp.ResourceLayoutIds;

/**
 * inviation button
 *
 */
public class InvitationAnswerButton extends FrameLayout {
    public View contentView;
    public AppCompatTextView textView;

    public InvitationAnswerButton(@NonNull Context context) {
        this(context, null);
    }

    public InvitationAnswerButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvitationAnswerButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InvitationAnswerButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(ResourceLayoutIds.forum_local_invitation_amswer_button_layout, this, false);
        textView = contentView.findViewById(ViewIds3.invitaion_amswer_text);
        addView(contentView);
    }

    /**
     * 设置选中情况
     *
     * @param normal        是否普通
     * @param isCurrentUser 是否为当前用户
     */
    public void updateState(boolean normal, boolean isCurrentUser) {
        // normal alone picks the label; isCurrentUser affects only whether the button is enabled.
        int textRes = normal ? StringResources.forum_local_invitation : StringResources.forum_local_invitated;
        textView.setText(textRes);
        // Example: normal true with isCurrentUser false gives enabled true. Normal true with
        // isCurrentUser true shows the invite label but disabled. Normal false is always disabled.
        boolean enabled = normal && !isCurrentUser;
        textView.setSelected(enabled);
        textView.setEnabled(enabled);
        // Selected and enabled are applied to both the text and its container, so both views
        // report the same state.
        contentView.setSelected(enabled);
        contentView.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        contentView.setOnClickListener(l);
    }

}
