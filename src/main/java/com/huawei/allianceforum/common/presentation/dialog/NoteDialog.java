/*
 * Shows a note anchored at the bottom of the screen, with a title, a scrollable detail text, a
 * close button and an optional warning line. The texts are fixed at construction. onCreate binds
 * the views and onStart writes the texts. The detail height is capped after show, because the
 * views exist only once the first show has run onCreate.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.common.presentation.R;
import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

/**
 * 论坛弹窗
 *
 */
public class NoteDialog extends AlertDialog {
    public TextView titleV;

    public TextView detailV;

    public TextView closeV;

    public TextView carefulV;

    public String title;

    public String detail;

    public String closeText;

    public String carefulText;

    /**
     * Optional; when this is null, closing still dismisses the dialog.
     */
    public View.OnClickListener closeListener;

    /**
     * 论坛弹窗
     *
     * @param context 上下文
     * @param title 标题
     * @param detail 描述
     * @param closeText close
     */
    public NoteDialog(@NonNull final Context context, String title,
                      String detail, String closeText) {
        // Passes a null warning text, so the warning line is never made visible.
        this(context, title, detail, closeText, null);
    }

    /**
     * 论坛弹窗
     *
     * @param context 上下文
     * @param title 标题
     * @param detail 描述
     * @param closeText close
     * @param carefulText careful
     */
    public NoteDialog(@NonNull final Context context, String title, String detail,
                      String closeText, String carefulText) {
        super(context, R.style.ForumCommonDialogTheme);
        this.title = title;
        this.detail = detail;
        this.closeText = closeText;
        this.carefulText = carefulText;
    }

    private void onCloseClick(View v) {
        if (closeListener != null) {
            // The listener runs before dismiss, so the dialog is still showing when it is called.
            closeListener.onClick(v);
        }
        dismiss();
    }

    public void bindListeners() {
        this.closeV.setOnClickListener(this::onCloseClick);
    }

    // Limits the detail text to 80% of the screen height minus 112 for the rest of the dialog
    public final void adjustMaxHeight() {
        // Example: on a screen 2000 pixels high the cap starts at 1600, and the pixel value of 112
        // dp is then subtracted from that.
        int maxHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);
        detailV.setMaxHeight(maxHeight - ScreenUtils.dpToPx(getContext(), 112));
    }

    /**
     * 论坛弹窗
     *
     * @param listener 监听器
     */
    public void setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    /**
     * 创建弹窗并绑定视图
     *
     * @param savedInstanceState 状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_common_note_dialog);
        titleV = findViewById(R.id.tag_title);
        detailV = findViewById(R.id.detail);
        closeV = findViewById(R.id.close);
        carefulV = findViewById(R.id.be_careful);
        bindListeners();
    }

    /**
     * 设置窗口布局并填充文本
     */
    @Override
    public void onStart() {
        super.onStart();
        // All text binding sits inside this check, so without a window the views keep the text
        // from the layout.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(null);
            titleV.setText(title);
            detailV.setText(detail);
            // Lets the detail text scroll once it is taller than the maximum height set after
            // show.
            detailV.setMovementMethod(ScrollingMovementMethod.getInstance());
            closeV.setText(closeText);
            // This is the only place the warning line is shown; an empty or null text leaves its
            // visibility as the layout defines it.
            if (!TextUtils.isEmpty(carefulText)) {
                carefulV.setVisibility(View.VISIBLE);
                carefulV.setText(carefulText);
            }
        }
    }

    /**
     * 显示弹窗并调整最大高度
     */
    @Override
    public void show() {
        super.show();
        // Must follow super.show, which runs onCreate on the first show and assigns detailV;
        // before that call the field is null.
        adjustMaxHeight();
    }
}
