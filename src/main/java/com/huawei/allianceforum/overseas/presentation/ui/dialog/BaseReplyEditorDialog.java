/*
 * Provides a bottom-anchored reply editor that subclasses specialise by overriding onSend and
 * onCancel. The final onCreateView inflates a fixed layout, caps the input at
 * Comment.getMaxLength(), and wires the buttons through bindCancelButton and bindSendButton, which
 * overrides must call through. The cancel button and the back key both run onCancel and then
 * dismiss, while touches outside are ignored. Send only runs onSend, so closing after a send is up
 * to the subclass. show() asks for the keyboard 200 ms later, and a keyboard listener shrinks or
 * restores the editor as the keyboard appears and hides.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.util.HtmlUtils;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity;

import java.util.Locale;

/**
 * The dialog to edit reply content
 */
public abstract class BaseReplyEditorDialog extends ForumBaseDialogFragment {
    /**
     * Pixel value of 100 dp, set in onCreateView. It stays 0 when there is no context, and then
     * any positive keyboard height passes the checks.
     */
    public int minKeyboardHeight;

    /**
     * Set only when the host is a TopicDetailActivity. Otherwise it stays null and getWebView
     * returns null.
     */
    public TopicDetailActivity topicActivity;

    public EditText replyEditText;

    public TextView replyToView;

    /**
     * Get the reply content
     *
     * @return The reply editor text
     */
    public String getContent() {
        return replyEditText.getText().toString();
    }

    /**
     * Get the reply content converted to html
     *
     * @return The reply content html
     */
    public String getEscapedContent() {
        // Same text as getContent, passed through HtmlUtils.escapeHtml before it is returned.
        return HtmlUtils.escapeHtml(replyEditText.getText().toString(), true);
    }

    /**
     * Set the reply content in edit text
     *
     * @param content The reply content
     */
    public void setReplyContent(String content) {
        // Null or empty content leaves the current text as it is.
        if (!TextUtils.isEmpty(content)) {
            replyEditText.setText(content);
            try {
                // The length filter can cut the text, making content.length() larger than the
                // text, and then setSelection throws. The error is logged and the text stays set.
                replyEditText.setSelection(content.length());
            } catch (Throwable ignore) {
                ForumLogger2.debug("setReplyContent setSelection error.");
            }
        }
    }

    public WebView getWebView() {
        return topicActivity == null ? null : topicActivity.getWebView();
    }

    /**
     * Set the reply target name to view
     *
     * @param replyTo The name of the reply target
     */
    public void setReplyTo(String replyTo) {
        if (!TextUtils.isEmpty(replyTo)) {
            replyToView.setVisibility(View.VISIBLE);
            // The name is put into the resource string, and the result is parsed with
            // Html.fromHtml, so any markup in the string is applied.
            String content = String.format(Locale.ENGLISH, getString(StringResourceIds3.forum_reply_to), replyTo);
            replyToView.setText(Html.fromHtml(content));
        }
    }

    /**
     * Bind listener on cancel button
     *
     * @param cancelButton The cancel button
     */
    @CallSuper
    public void bindCancelButton(TextView cancelButton) {
        // Overrides must call super, or the button loses its cancel-and-dismiss listener.
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Bind listener on send button
     *
     * @param sendButton The send button
     */
    @CallSuper
    public void bindSendButton(TextView sendButton) {
        sendButton.setOnClickListener(this::onSendClick);
    }

    /**
     * Runs on a send tap. The base dialog does not dismiss after it.
     */
    public void onSend() {
        // empty by default
    }

    /**
     * Runs before dismiss on the cancel button and on the back key.
     */
    public void onCancel() {
        // empty by default
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof TopicDetailActivity) {
            topicActivity = (TopicDetailActivity) activity;
            // The activity window pans for the keyboard, while configureWindow makes the dialog
            // window resize.
            topicActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        setStyle(STYLE_NO_FRAME, R.style.ForumCommonDialogTheme);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // 自定义Dialog，接管返回键处理
        Dialog dialog = new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // super.onBackPressed() already cancels the dialog. The explicit onCancel call
                // lets subclasses react, and the extra dismiss keeps the fragment in step.
                super.onBackPressed();
                BaseReplyEditorDialog.this.onCancel();
                dismiss();
            }
        };
        return dialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(LayoutRes3.forum_reply_topic_dialog, container, false);

        Context context = getContext();
        if (context != null) {
            minKeyboardHeight = DisplayUtils.dpToPx(context, 100); // 100: 最小键盘高度
        }

        replyEditText = dialogView.findViewById(ViewIds4.relay_edit_text);
        replyToView = dialogView.findViewById(ViewIds4.reply_to);
        replyEditText.setFocusableInTouchMode(true);
        SoftKeyboardHandler.attachListener(dialogView, new SoftKeyboardHandler.OnSoftKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int height, int visibleBottom) {
                // Shrink the editor to make room for the keyboard
                if (height > minKeyboardHeight && replyEditText.getHeight() > visibleBottom) {
                    // Example: an 1800 px editor and an 800 px keyboard give a 1000 px editor with
                    // an 800 px bottom margin. This only happens when the editor extends past
                    // visibleBottom.
                    updateEditorLayout(replyEditText.getHeight() - height, height);
                }
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (height > minKeyboardHeight) {
                    // Adds the keyboard height back and clears the margin, so 1000 px plus 800 px
                    // returns the editor to 1800 px.
                    updateEditorLayout(replyEditText.getHeight() + height, 0);
                }
            }
        });
        // Text typed or set beyond Comment.getMaxLength() characters is cut off.
        replyEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(Comment.getMaxLength())});

        bindCancelButton(dialogView.findViewById(ViewIds4.cancel));
        bindSendButton(dialogView.findViewById(ViewIds4.send));
        return dialogView;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        configureWindow(dialog);
    }

    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The runnable reads replyEditText only when it runs 200 ms later, not at the moment show
        // is called.
        super.show(manager, tag);

        // 延迟显示键盘
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardHandler.showKeyboard(replyEditText);
            }
        }, 200); // 200：延迟毫秒数
    }

    private void configureWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        // 点击其它区域不关闭弹窗
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);
        // The dialog window resizes for the keyboard, while the editor's own height is adjusted by
        // the keyboard listener.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void onCancelClick(View view) {
        onCancel();
        dismiss();
    }

    private void onSendClick(View view) {
        // Send leaves the dialog open; subclasses decide when to dismiss.
        onSend();
    }

    private void updateEditorLayout(int height, int margin) {
        ViewGroup.LayoutParams lp = replyEditText.getLayoutParams();
        // Only ConstraintLayout params are changed. With any other parent the call does nothing.
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lp;
            params.height = height;
            params.bottomMargin = margin;
            replyEditText.setLayoutParams(params);
        }
    }
}
