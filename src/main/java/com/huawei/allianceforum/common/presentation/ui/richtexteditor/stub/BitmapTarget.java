/*
 * Receives a bitmap loaded by Glide for an ImageHolder that is shown inside the rich text editor.
 * On success the bitmap is wrapped in a BitmapDrawable sized to the bitmap's own pixels and handed
 * to the holder. On failure the holder switches to its failed display. In both cases the editor's
 * text is then set again so its layout is rebuilt around the holder's new content, and the cursor
 * keeps its place.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.stub;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;
import com.huawei.allianceapp.ImageHolder;

/**
 * Glide回调 bitmap target
 */
public class BitmapTarget extends CustomTarget<Bitmap> {
    /**
     * 图片状态描述 Drawable
     */
    public final ImageHolder drawable;

    /**
     * RichTextEditor
     */
    public final RichTextEditor editor;

    /**
     * BitmapTarget 构造方法
     *
     * @param editor       RichTextEditor
     * @param stateDrawable 图片状态描述 Drawable
     */
    public BitmapTarget(RichTextEditor editor, ImageHolder stateDrawable) {
        this.editor = editor;
        this.drawable = stateDrawable;
    }

    /**
     * onResourceReady
     *
     * @param resource   加载出来的bitmap
     * @param transition Transition
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The holder can be null, for example when GlideImageStyle.loadBitmap finds no live span
        // for the image id; the loaded bitmap is then dropped without touching the editor.
        if (drawable == null) {
            return;
        }
        drawable.setImageDrawable(new BitmapDrawable(editor.getResources(), resource));

        final int width = resource.getWidth();
        final int height = resource.getHeight();
        // The bounds use the bitmap's own size, so an 800x600 bitmap gives Rect(0, 0, 800, 600).
        Rect bounds = new Rect(0, 0, width, height);
        Drawable finalDrawable = new BitmapDrawable(editor.getResources(), resource);
        finalDrawable.setBounds(bounds);

        // The holder and its inner drawable get the same bounds, so the size the holder reports
        // matches the image it draws.
        drawable.setBounds(bounds);
        drawable.setImageDrawable(finalDrawable);
        refreshEditorText();
    }

    /**
     * onLoadFailed
     *
     * @param errorDrawable errorDrawable
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (drawable == null) {
            return;
        }
        // A failed load also refreshes the text, so the changed failed display is laid out and
        // drawn.
        drawable.showFailed();
        refreshEditorText();
    }

    /**
     * onLoadCleared
     *
     * @param placeholder placeholder
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        AllianceAppForumLog.logVerbose("onLoadCleared");
    }

    /**
     * refreshEditorText
     */
    public final void refreshEditorText() {
        // Setting the editor's current text again forces its spans to be measured and drawn anew.
        // The selection end is read before setText and restored afterwards, so the cursor does not
        // jump. Style handling is switched off only for the time of this replacement.
        editor.getTextStyleManager().setEnabled(false);
        int start = editor.getSelectionEnd();
        editor.setText(editor.getText());
        editor.setSelection(start);
        editor.getTextStyleManager().setEnabled(true);
    }
}
