package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.RichTextEditor;

/**
 * The drawable of one image in a RichTextEditor. Until the picture arrives it is a grey box, as
 * wide as the editor's text, with a line of text: the placeholder text while the image uploads,
 * the confirm text while it downloads, the cancel text once that failed. A click on the image
 * retries the failed operation (getMode: UPLOAD or DOWNLOAD); while a load runs, or once the
 * picture is shown, getMode is NONE and a click does nothing.
 */
public class ImageHolder extends Drawable {
    private static final int BOX_COLOR = Color.rgb(0xEE, 0xEE, 0xEE);

    private static final int TEXT_COLOR = Color.rgb(0x66, 0x66, 0x66);

    private final Context context;

    private final Paint boxPaint = new Paint();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @StringRes
    private int placeholderRes;

    @StringRes
    private int confirmRes;

    @StringRes
    private int cancelRes;

    @StringRes
    private int textRes;

    private Mode operation = Mode.UPLOAD;

    private boolean failed;

    private Drawable image;

    public ImageHolder(Context context, RichTextEditor editor) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boxPaint.setColor(BOX_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
        int width = editor.getWidth() - editor.getPaddingLeft() - editor.getPaddingRight();
        if (width <= 0) {
            width = metrics.widthPixels;
        }
        setBounds(0, 0, width, width / 2);
    }

    public Mode getMode() {
        return failed ? operation : Mode.NONE;
    }

    public void setPlaceholderRes(@StringRes int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setConfirmRes(@StringRes int confirmRes) {
        this.confirmRes = confirmRes;
    }

    public void setCancelRes(@StringRes int cancelRes) {
        this.cancelRes = cancelRes;
    }

    /**
     * The image is uploading.
     */
    public void showPlaceholder() {
        show(Mode.UPLOAD, placeholderRes);
    }

    /**
     * The image is downloading.
     */
    public void showDownloading() {
        show(Mode.DOWNLOAD, confirmRes);
    }

    /**
     * The running upload or download failed: the box shows the cancel text and a click retries.
     */
    public void showFailed() {
        image = null;
        failed = true;
        textRes = cancelRes;
        invalidateSelf();
    }

    /**
     * Shows the loaded picture in this drawable's bounds.
     */
    public void setImageDrawable(@Nullable Drawable drawable) {
        image = drawable;
        failed = false;
        invalidateSelf();
    }

    private void show(Mode mode, @StringRes int text) {
        operation = mode;
        image = null;
        failed = false;
        textRes = text;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        if (image != null) {
            image.setBounds(bounds);
            image.draw(canvas);
            return;
        }
        canvas.drawRect(bounds, boxPaint);
        if (textRes != 0) {
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(context.getString(textRes), bounds.exactCenterX(), baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        boxPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        boxPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * What a click on the image retries.
     */
    public enum Mode {
        UPLOAD, DOWNLOAD, NONE
    }
}
