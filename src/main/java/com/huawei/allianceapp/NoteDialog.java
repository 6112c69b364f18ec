/*
 * Bottom-anchored dialog that shows a title, scrollable detail text, a close button and an
 * optional caution line. The constructors only store the texts. onCreate inflates the layout and
 * looks up the views, and onStart applies the window settings and the texts. show then limits the
 * detail height once the dialog is showing. The close button runs any listener set through
 * setCloseListener and then dismisses the dialog.
 */
package com.huawei.allianceapp;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 通用提示弹窗
 */
public class NoteDialog extends AlertDialog {
    public TextView titleView;

    public TextView detailView;

    public TextView closeView;

    public String titleText;

    public String detailText;

    public String closeText;

    public String beCarefulText;

    public TextView beCarefulView;

    public View.OnClickListener closeListener;

    /**
     * 构造方法
     *
     * @param context context
     * @param title   title
     * @param detail  detail
     * @param close   close
     */
    public NoteDialog(@NonNull Context context, String title, String detail, String close) {
        // Passing null here means the caution view is never made visible.
        this(context, title, detail, close, null);
    }

    /**
     * 构造方法
     *
     * @param context    context
     * @param title      title
     * @param detail     detail
     * @param close      close
     * @param beCareText becareful
     */
    public NoteDialog(@NonNull Context context, String title, String detail, String close, String beCareText) {
        super(context, R.style.ForumCommonDialogTheme);
        titleText = title;
        detailText = detail;
        closeText = close;
        beCarefulText = beCareText;
    }

    public void setListeners() {
        // This needs closeView, so it is called only after the findViewById lookups in onCreate.
        closeView.setOnClickListener(this::onCloseClick);
    }

    public final void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.onClick(v);
        }
        // dismiss runs after the listener, so the listener sees the dialog still showing, and it
        // runs even without a listener.
        dismiss();
    }

    public final void adjustMaxHeight() {
        // The detail area may use 80% of the screen height minus 112dp. For a 2000px screen where
        // 112dp is 336px, that gives 1600 minus 336, or 1264px.
        int maxHeight = (int) (DisplayUtils.getScreenHeight(getContext()) * 0.8);
        detailView.setMaxHeight(maxHeight - DisplayUtils.dpToPx(getContext(), 112));
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources2.forum_common_note_dialog);

        titleView = findViewById(ViewIdConstants.tag_title);
        detailView = findViewById(ViewIdConstants.detail);
        closeView = findViewById(ViewIdConstants.close);
        beCarefulView = findViewById(ViewIdConstants.be_careful);
        setListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Texts and visibility are applied only when a window exists, so without one the views
        // keep their layout defaults.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, giving full width and
            // content height.
            getWindow().setLayout(-1, -2);
            getWindow().setBackgroundDrawable(null);
            titleView.setText(titleText);
            detailView.setText(detailText);
            detailView.setMovementMethod(ScrollingMovementMethod.getInstance());
            closeView.setText(closeText);
            // The caution line is shown only for non-empty text; otherwise its visibility stays as
            // the layout defines it.
            if (!TextUtils.isEmpty(beCarefulText)) {
                beCarefulView.setVisibility(View.VISIBLE);
                beCarefulView.setText(beCarefulText);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate the first time, so detailView exists before its height is
        // adjusted.
        adjustMaxHeight();
    }

}
