/*
 * Bottom-anchored dialog with an optional title, an optional message and two buttons. The nested
 * Builder creates the dialog up front and writes texts and listeners straight into its public
 * fields. Nothing reads those fields until show triggers onCreate, which inflates the layout,
 * looks up the four views and calls bindData. A button click runs the caller's listener first and
 * then dismisses, except that the positive button stays open when autoDismiss is false.
 */
package com.huawei.allianceapp;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.Optional;

/**
 * 通用弹窗
 */
public class CommonDialog2 extends AlertDialog {

    public TextView titleView;

    public TextView messageView;

    public TextView negativeView;

    public TextView positiveView;

    public CharSequence titleText;

    public CharSequence messageText;

    public CharSequence negativeText;

    public CharSequence positiveText;

    public View.OnClickListener negativeListener;

    public View.OnClickListener positiveListener;

    /**
     * When false, the positive button leaves the dialog open after its listener runs; the negative
     * button dismisses either way.
     */
    public boolean autoDismiss = true;

    public CommonDialog2(@NonNull Context context) {
        super(context, R.style.ForumCommonDialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout returned by an overriding getLayoutRes must still contain all four
        // ViewIdConstants ids, because bindData calls methods on each view without a null check.
        setContentView(getLayoutRes());

        titleView = findViewById(ViewIdConstants.title);
        negativeView = findViewById(ViewIdConstants.negative);
        positiveView = findViewById(ViewIdConstants.positive);
        messageView = findViewById(ViewIdConstants.message);

        bindData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width, wrapped height, pinned to the bottom; setBackgroundDrawable(null) removes
        // the default window background, so only the layout's own background shows.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(null);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Title and message are hidden when null or empty. The button views are never hidden; when
     * their text field is null they keep the text from the layout. Called from onCreate, so fields
     * changed later are not shown unless this runs again.
     */
    public final void bindData() {
        bindText(titleView, titleText);
        bindText(messageView, messageText);

        Optional.ofNullable(titleText).ifPresent(titleView::setText);
        Optional.ofNullable(messageText).ifPresent(messageView::setText);
        Optional.ofNullable(negativeText).ifPresent(negativeView::setText);
        Optional.ofNullable(positiveText).ifPresent(positiveView::setText);

        negativeView.setOnClickListener(this::onNegativeClick);
        positiveView.setOnClickListener(this::onPositiveClick);
    }

    /**
     * The listener receives negativeView itself, which is the same view bindData wired this
     * handler to; dismissal happens even without a listener.
     */
    public final void onNegativeClick(View view) {
        if (negativeListener != null) {
            negativeListener.onClick(negativeView);
        }
        dismiss();
    }

    public final void onPositiveClick(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(positiveView);
        }

        if (autoDismiss) {
            dismiss();
        }
    }

    @LayoutRes
    public int getLayoutRes() {
        return LayoutResources2.forum_common_alertdialog;
    }

    /**
     * Example: text null or "" sets GONE, so the view takes no space; text "Delete?" sets VISIBLE
     * and shows that text.
     */
    public final void bindText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    public static class Builder {

        public final Context context;
        /**
         * Built in the constructor through createDialog, so a subclass override of createDialog
         * runs before that subclass's own fields are initialized.
         */
        public final CommonDialog2 dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = createDialog(context);
        }

        @NonNull public CommonDialog2 createDialog(@NonNull Context context) {
            return new CommonDialog2(context);
        }

        public Builder setCanceledOnTouchOutside(boolean b) {
            dialog.setCanceledOnTouchOutside(b);
            return this;
        }

        /**
         * Setters resolve string resources at once through context.getString and return this for
         * chaining; the one-argument button setters leave any earlier listener in place.
         */
        public Builder setMessage(@StringRes int message) {
            dialog.messageText = context.getString(message);
            return this;
        }

        public Builder setNegativeButton(@StringRes int text) {
            dialog.negativeText = context.getString(text);
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, View.OnClickListener listener) {
            dialog.negativeText = context.getString(text);
            dialog.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text) {
            dialog.positiveText = context.getString(text);
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, View.OnClickListener listener) {
            dialog.positiveText = context.getString(text);
            dialog.positiveListener = listener;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            dialog.titleText = context.getString(title);
            return this;
        }

        /**
         * The first show runs onCreate, which binds the values set through this builder.
         */
        public void show() {
            dialog.show();
        }

    }

}
