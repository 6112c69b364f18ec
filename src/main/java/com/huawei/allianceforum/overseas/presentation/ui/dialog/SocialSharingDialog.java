/*
 * Shows a sheet with a share action and a cancel action, and reports a share tap to a
 * caller-supplied ShareListener set through the chaining setListener. The frameless style is
 * applied in onCreate. The window is pinned to the bottom at full width in onStart, once the
 * dialog window exists. Touches outside the sheet do not close it.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.overseas.presentation.R;

public class SocialSharingDialog extends DialogFragment {
    /**
     * A plain field that is not stored in the arguments, so a fragment recreated by the system
     * starts with null here until setListener is called again.
     */
    public ShareListener listener;

    public static SocialSharingDialog newInstance() {
        return new SocialSharingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style and theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ForumCommonDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes3.forum_layout_dialog_social_sharing, container, false);
        TextView shareLinks = view.findViewById(ViewIds4.shareLinks);
        TextView cancel = view.findViewById(ViewIds4.cancel);
        shareLinks.setOnClickListener(v -> clickToLinks());
        cancel.setOnClickListener(v -> clickCancel());
        return view;
    }

    /**
     * With no listener, the tap does nothing and the sheet stays open; otherwise the listener runs
     * before the dismiss.
     */
    public void clickToLinks() {
        if (listener != null) {
            listener.onShare();
            dismiss();
        }
    }

    public void clickCancel() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout(getDialog());
    }

    /**
     * Returns early when there is no dialog or no window, so the layout step is skipped instead of
     * failing.
     */
    private void applyWindowLayout(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns this so a call can chain straight after newInstance().
     */
    public SocialSharingDialog setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ShareListener {
        void onShare();
    }
}
