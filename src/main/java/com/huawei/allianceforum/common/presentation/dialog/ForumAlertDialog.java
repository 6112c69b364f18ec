/*
 * Builds a forum dialog anchored at the bottom of the screen, with a title, a message and two
 * buttons. Callers set texts and listeners through the Builder, which writes the dialog's fields
 * through the static setters. onCreate runs on the first show, inflates the layout, looks up the
 * four views and binds those fields once. Subclasses change the layout through getLayoutId and the
 * dialog type through Builder.createDialog.
 */
package com.huawei.allianceforum.common.presentation.dialog;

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

import com.huawei.allianceforum.common.presentation.R;

import java.util.Optional;

/**
 * 论坛弹窗
 *
 */
public class ForumAlertDialog extends AlertDialog {
    /**
     * Null until onCreate runs; the same is true of the other three views.
     */
    public TextView titleView;

    public TextView negativeView;

    public TextView positiveView;

    public TextView messageView;

    /**
     * Read only by bindContent during onCreate, so changes made after the first show do not reach
     * the views.
     */
    public CharSequence title;

    public CharSequence message;

    public CharSequence negativeText;

    public CharSequence positiveText;

    public View.OnClickListener negativeListener;

    public View.OnClickListener positiveListener;

    /**
     * Applies only to the positive button; the negative button always dismisses.
     */
    public boolean autoDismiss = true;

    /**
     * 论坛弹窗
     *
     * @param context 上下文
     */
    public ForumAlertDialog(@NonNull Context context) {
        super(context, R.style.ForumCommonDialogTheme);
    }

    /**
     * Called from onCreate, so an override must return a layout that holds the title, negative,
     * positive and message ids.
     */
    @LayoutRes
    public int getLayoutId() {
        return R.layout.forum_common_alertdialog;
    }

    /**
     * Empty or null text hides the view entirely instead of leaving a blank line.
     */
    public final void bindText(TextView textView, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * 创建弹窗并绑定视图
     *
     * @param savedInstanceState 状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        titleView = findViewById(R.id.title);
        negativeView = findViewById(R.id.negative);
        positiveView = findViewById(R.id.positive);
        messageView = findViewById(R.id.message);
        // Must come after the findViewById calls, because binding dereferences all four views.
        bindContent();
    }

    /**
     * 设置窗口布局，显示在底部
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // Makes the window full width and places it at the bottom edge with its background
            // cleared, so only the layout's own background is drawn.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(null);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public final void bindContent() {
        bindText(this.titleView, this.title);
        bindText(this.messageView, this.message);
        // A null title or message leaves the view as bindText set it; null button texts keep
        // whatever text the layout gives the buttons.
        Optional.ofNullable(this.title).ifPresent(this.titleView::setText);
        Optional.ofNullable(this.message).ifPresent(this.messageView::setText);
        Optional.ofNullable(this.negativeText).ifPresent(this.negativeView::setText);
        Optional.ofNullable(this.positiveText).ifPresent(this.positiveView::setText);
        // The buttons are routed through the dialog's own handlers, so dismissal runs after the
        // caller's listener.
        this.negativeView.setOnClickListener(this::onNegativeClick);
        this.positiveView.setOnClickListener(this::onPositiveClick);
    }

    private void onPositiveClick(View v) {
        if (positiveListener != null) {
            // Passes the button view rather than the argument; for clicks from this binding the
            // two are the same view.
            positiveListener.onClick(positiveView);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    private void onNegativeClick(View v) {
        if (negativeListener != null) {
            negativeListener.onClick(negativeView);
        }
        dismiss();
    }

    /**
     * Each static setter stores the value on the given dialog and returns it. They must be called
     * before the first show to take effect.
     */
    public static CharSequence setTitleText(ForumAlertDialog dialog, CharSequence title) {
        dialog.title = title;
        return dialog.title;
    }

    public static CharSequence setMessageText(ForumAlertDialog dialog, CharSequence message) {
        dialog.message = message;
        return dialog.message;
    }

    public static CharSequence setNegativeText(
        ForumAlertDialog dialog, CharSequence negativeText) {
        dialog.negativeText = negativeText;
        return dialog.negativeText;
    }

    public static CharSequence setPositiveText(
        ForumAlertDialog dialog, CharSequence positiveText) {
        dialog.positiveText = positiveText;
        return dialog.positiveText;
    }

    public static View.OnClickListener setPositiveListener(
        ForumAlertDialog dialog, View.OnClickListener positiveListener) {
        dialog.positiveListener = positiveListener;
        return dialog.positiveListener;
    }

    public static View.OnClickListener setNegativeListener(
        ForumAlertDialog dialog, View.OnClickListener negativeListener) {
        dialog.negativeListener = negativeListener;
        return dialog.negativeListener;
    }

    /**
     * 构建器
     */
    public static class Builder {
        /**
         * Created in the constructor, so every Builder call edits this one dialog instance.
         */
        public final ForumAlertDialog dialog;

        public final Context context;

        /**
         * 构建器
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            this.context = context;
            // createDialog runs inside the constructor, before a subclass Builder's own fields are
            // set, so an override may use only its context argument.
            this.dialog = createDialog(context);
        }

        @NonNull
        public ForumAlertDialog createDialog(@NonNull Context context) {
            return new ForumAlertDialog(context);
        }

        /**
         * 构建器
         *
         * @param cancel 是否取消
         * @return 构建结果
         */
        public ForumAlertDialog.Builder setCanceledOnTouchOutside(boolean cancel) {
            this.dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * 构建器
         *
         * @param resId 消息
         * @return 构建结果
         */
        public Builder setMessage(@StringRes int resId) {
            // The string resource is resolved immediately with the builder's context.
            setMessageText(dialog, context.getString(resId));
            return this;
        }

        /**
         * 构建器
         *
         * @param resId 文本
         * @return 构建结果
         */
        public Builder setNegativeText(@StringRes int resId) {
            ForumAlertDialog.setNegativeText(dialog, context.getString(resId));
            return this;
        }

        /**
         * 构建器
         *
         * @param resId 文本
         * @param listener 监听器
         * @return 构建结果
         */
        public Builder setNegativeButton(@StringRes int resId,
                                        View.OnClickListener listener) {
            ForumAlertDialog.setNegativeText(dialog, context.getString(resId));
            setNegativeListener(dialog, listener);
            return this;
        }

        /**
         * 构建器
         *
         * @param resId 文本
         * @return 构建结果
         */
        public Builder setPositiveText(@StringRes int resId) {
            ForumAlertDialog.setPositiveText(dialog, context.getString(resId));
            return this;
        }

        /**
         * 构建器
         *
         * @param resId 文本
         * @param listener 监听器
         * @return 构建结果
         */
        public Builder setPositiveButton(@StringRes int resId, View.OnClickListener listener) {
            ForumAlertDialog.setPositiveText(dialog, context.getString(resId));
            setPositiveListener(dialog, listener);
            return this;
        }

        /**
         * 构建器
         *
         * @param resId 标题
         * @return 构建结果
         */
        public Builder setTitle(@StringRes int resId) {
            setTitleText(dialog, context.getString(resId));
            return this;
        }

        /**
         * 显示弹窗
         */
        public void show() {
            // Shows the same dialog every time. Texts set through the builder after the first show
            // do not appear, because binding happens once in onCreate.
            this.dialog.show();
        }
    }
}
