/*
 * Shows one notification in a dialog anchored to the bottom of the screen and filling it, with the
 * notification's time, content and avatar. It also has a close area and a delete action that first
 * asks for confirmation. The notification is read from the fragment arguments in onCreate, and
 * onCreateView binds it after bindViews has looked up the views. Every exit goes through
 * dismissDialog, which dismisses the fragment and then runs dismissAction; a confirmed delete then
 * also runs confirmAction. Both actions are public fields set by the caller, and either may be
 * null.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.ui.adapter.NotificationTemplateBindings;
import com.huawei.allianceforum.local.presentation.ui.adapter.TemplateViewBinding;

import java.util.Optional;

/**
 * 通知详情弹窗
 */
public class NotificationDetailDialog extends ForumBaseDialogFragment {
    public TextView contentView;
    public TextView timeView;
    public ImageView avatarView;
    public View closedLayout;
    public TextView deleteView;
    /**
     * Read from the "notification" argument in onCreate and left null when it cannot be resolved;
     * onCreateView then binds nothing, so the close and delete views get no click listeners.
     */
    public Notification notification;
    /**
     * Run by confirmDelete after the dialog has been dismissed and dismissAction has run; skipped
     * when null.
     */
    public Runnable confirmAction;
    /**
     * Run by dismissDialog on each dismissal this class starts: a close tap, a back press or a
     * confirmed delete.
     */
    public Runnable dismissAction;

    private void bindViews(View rootView) {
        contentView = rootView.findViewById(ViewIds3.content);
        timeView = rootView.findViewById(ViewIds3.time);
        avatarView = rootView.findViewById(ViewIds3.avatar);
        closedLayout = rootView.findViewById(ViewIds3.closed_layout);
        deleteView = rootView.findViewById(ViewIds3.delete);
    }

    /**
     * 配置弹窗样式
     *
     * @param dialog dialog
     */
    private void applyWindowStyle(Dialog dialog) {
        // Called from onStart, where getDialog may return null, so both the dialog and its window
        // are checked before styling.
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() == null) {
            return;
        }

        Window window = dialog.getWindow();
        // Anchored to the bottom and filling both dimensions; SOFT_INPUT_ADJUST_RESIZE lets the
        // window shrink when the keyboard opens.
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void dismissFromBack() {
        dismissDialog();
    }

    /**
     * Needs bindViews to have run first, because every view field is used here. The time text
     * becomes an empty string when formatting yields no value.
     */
    public final void bindNotification(View rootView, Notification notification) {
        timeView.setText(FormatUtils.formatDateTimeString(notification.getTime()).orElse(""));
        // Template notifications hand both the avatar and content views to a template binding;
        // other notifications set plain content text and pick the avatar by whether the
        // notification is public.
        if (notification.isTemplate()) {
            NotificationTemplateBindings.createBinding(rootView.getContext())
                .bind(TemplateViewBinding.ViewProvider.create(avatarView, contentView, true), notification);
        } else {
            contentView.setText(notification.getContent());
            if (notification.isPublic()) {
                Glide.with(timeView.getContext()).load(DrawableResIds.forum_common_ic_system_notification_avatar)
                    .circleCrop().into(avatarView);
            } else {
                // For non-public notifications the avatar is loaded from getLink; Glide shows the
                // persona drawable while loading, when the link is null and when the load fails.
                Glide.with(timeView.getContext()).load(notification.getLink()).circleCrop()
                    .fallback(DrawableResIds.forum_local_ic_persona).error(DrawableResIds.forum_local_ic_persona)
                    .placeholder(DrawableResIds.forum_local_ic_persona).into(avatarView);
            }
        }
        closedLayout.setOnClickListener(view -> dismissDialog());
        // Delete goes through ViewClicks.setThrottledClickListener and opens the confirmation
        // dialog rather than deleting at once.
        ViewClicks.setThrottledClickListener(deleteView, view -> onDeleteRequested());
    }

    public final void onDeleteClick(View view) {
        confirmDelete();
    }

    public final void showDeleteConfirm(FragmentActivity fragmentActivity) {
        // Only the positive button is given an action here; it reaches confirmDelete through
        // onDeleteClick.
        new DoubleCheckDialog.Builder(fragmentActivity).setTitle(StringResources.forum_local_notification_delete)
            .setMessage(StringResources.forum_local_notification_delete_message)
            .setNegativeButton(StringResources.forum_local_cancel)
            .setPositiveButton(StringResources.forum_local_notification_delete, view -> onDeleteClick(view))
            .show();
    }

    public final void onDeleteRequested() {
        // No confirmation is shown when the fragment is not attached to an activity.
        Optional.ofNullable(getActivity()).ifPresent(activity -> showDeleteConfirm(activity));
    }

    public final void confirmDelete() {
        // The fragment is dismissed and dismissAction runs before confirmAction, so the caller's
        // delete logic runs with the dialog already closed.
        dismissDialog();
        Optional.ofNullable(confirmAction).ifPresent(Runnable::run);
    }

    public final void dismissDialog() {
        // dismissAllowingStateLoss does not throw the IllegalStateException that dismiss would
        // throw after the host has saved its state.
        dismissAllowingStateLoss();
        Optional.ofNullable(dismissAction).ifPresent(Runnable::run);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ForumCommonDialogTheme);
        notification = resolveArgumentModel("notification", Notification.class).orElse(null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The back-press override is only installed when an activity is present; otherwise the
        // dialog comes from the superclass without it.
        final FragmentActivity context = getActivity();
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            return new Dialog(context, getTheme()) {
                @Override
                public void onBackPressed() {
                    // Back is routed through dismissDialog so that dismissAction runs for a back
                    // press too.
                    dismissFromBack();
                }
            };
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceLayoutIds.forum_local_notification_detail_dialog, container, false);
        bindViews(rootView);
        Optional.ofNullable(NotificationDetailDialog.this.notification)
            .ifPresent(other -> bindNotification(rootView, other));
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Window attributes are applied here because the dialog and its window exist by onStart.
        applyWindowStyle(dialog);
    }
}
