/*
 * Shows a two-button verify dialog. onCreateView makes the window background transparent, inflates
 * the layout and wires both buttons through setupButtons. Each button calls the matching listener
 * method, if one is set, and then always dismisses. The listener should be set with setListener
 * before the dialog is shown; without one, either button just closes it.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;

import java.util.Objects;

/**
 * class of verify dialog fragment
 *
 */
public class VerifyDialogFragment extends DialogFragment {
    private static final String TAG = "VerifyDialogFragment";

    /**
     * Inflated view kept after onCreateView; setupButtons looks both buttons up in it.
     */
    public View m_dialog_view;

    /**
     * Optional; null means the buttons only dismiss.
     */
    public VerifyListener m_listener;

    /**
     * interface of verify listener
     *
     */
    public interface VerifyListener {
        void onSubmit();

        void onCancel();
    }

    public final void setupButtons(View rootView) {
        rootView.findViewById(R.id.fragment_verify_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still attached.
                if (m_listener != null) {
                    m_listener.onCancel();
                }
                dismiss();
            }
        });

        rootView.findViewById(R.id.fragment_verify_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_listener != null) {
                    m_listener.onSubmit();
                }

                dismiss();
            }
        });
    }

    /**
     * set listener
     *
     * @param listener listener
     */
    public void setListener(VerifyListener listener) {
        m_listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            Dialog dialog = getDialog();
            // getDialog returns null when the fragment is not shown as a dialog. requireNonNull
            // turns that into the caught exception, so the view is still inflated without the
            // transparent background.
            Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            AppLog.logDebug(TAG, "onCreateView NullPointerException");
        }
        m_dialog_view = inflater.inflate(R.layout.fragment_verify_dialog, container, false);

        setupButtons(m_dialog_view);

        return m_dialog_view;
    }
}
