package com.huawei.hms.hem.scanner.ui.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.hem.scanner.databinding.ScanCustomDialogBinding;
import com.huawei.hms.hem.scanner.ui.adapter.EmptyCallback;

/**
 * dialog's fragment show more extra message
 * context style to dialog
 *
 */
public class CustomDialogFragment extends DialogFragment {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE = "title";
    private static final String KEY_IS_NOTE = "isNote";

    /**
     * Message, title and flag are saved with the fragment's state; the callback lives only on the
     * instance built with it.
     */
    private String message;
    private String title;
    private Boolean isNote;
    private EmptyCallback callback;

    /**
     * Constructor
     *
     * @param message Extra you want to show at window
     * @param title title of window
     * @param isNote note flag passed to the layout
     * @param callback callback invoked on confirm
     */
    public CustomDialogFragment(String message, String title, Boolean isNote, EmptyCallback callback) {
        this.message = message;
        this.title = title;
        this.isNote = isNote;
        this.callback = callback;
    }

    /**
     * The framework uses this constructor to re-create the fragment. Such an instance takes back
     * message, title and flag in onCreate; its callback stays null.
     */
    public CustomDialogFragment() {
    }

    /**
     * @return created builder
     */
    public static CustomDialogFragmentBuilder builder() {
        return new CustomDialogFragmentBuilder();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(KEY_MESSAGE);
            title = savedInstanceState.getString(KEY_TITLE);
            isNote = (Boolean) savedInstanceState.getSerializable(KEY_IS_NOTE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MESSAGE, message);
        outState.putString(KEY_TITLE, title);
        outState.putSerializable(KEY_IS_NOTE, isNote);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout binds title and isNote. The message is parsed as HTML, so markup in it is
        // rendered and not shown as text.
        ScanCustomDialogBinding scanCustomDialogBinding = ScanCustomDialogBinding.inflate(inflater, container, false);
        scanCustomDialogBinding.setTitle(title);
        scanCustomDialogBinding.setIsNote(isNote);
        // Cancel only dismisses; the callback is never run from here.
        scanCustomDialogBinding.tvCancel.setOnClickListener(v -> dismiss());
        scanCustomDialogBinding.tvMessage.setText(Html.fromHtml(message));
        // The callback runs before dismiss, while the dialog is still showing. A re-created dialog
        // has lost its callback, so its confirm only dismisses.
        scanCustomDialogBinding.tvConfirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.next();
            }
            dismiss();
        });
        return scanCustomDialogBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made here, once the dialog exists. getDialog() or its window can be
        // null, for example when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Anchors the dialog to the bottom edge at full width.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // A transparent window background lets the layout's own background show, with no
            // default window frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Builder for CustomDialogFragment
     */
    public static class CustomDialogFragmentBuilder {
        private String message;
        private String title;
        private Boolean isNote;
        private EmptyCallback callback;

        /**
         * @param message extra message
         * @return created builder
         */
        public CustomDialogFragmentBuilder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * @param title title content
         * @return created builder
         */
        public CustomDialogFragmentBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * @param isNote note flag passed to the layout
         * @return created builder
         */
        public CustomDialogFragmentBuilder isNote(Boolean isNote) {
            this.isNote = isNote;
            return this;
        }

        /**
         * @param callback callback interface
         * @return created builder
         */
        public CustomDialogFragmentBuilder callback(EmptyCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         *
         * @return CustomDialogFragment
         */
        public CustomDialogFragment build() {
            return new CustomDialogFragment(message, title, isNote, callback);
        }

        @Override
        public String toString() {
            return "CustomDialogFragment.CustomDialogFragmentBuilder(message=" + this.message + ", title=" + this.title + ", isNote=" + this.isNote + ", callback=" + this.callback + ")";
        }
    }
}
