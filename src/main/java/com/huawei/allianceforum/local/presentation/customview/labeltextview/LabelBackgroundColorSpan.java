/*
 * Draws a forum label as a filled rounded rectangle with centered text, in place of the characters
 * the span covers. The constructor resolves the caption and colors from a Label and converts fixed
 * dp and sp sizes to pixels once. getSize reserves the badge width plus a trailing gap in the
 * layout. draw then paints the background and the caption using those stored measurements, never
 * the spanned characters themselves.
 */
package com.huawei.allianceforum.local.presentation.customview.labeltextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

/**
 * 可设置背景和文字的ReplacementSpan子类
 */
class LabelBackgroundColorSpan extends ReplacementSpan {

    @ColorInt
    public final int backgroundColor;

    @ColorInt
    public final int textColor;

    public final float width;

    public final float height;

    public final int horizontalPadding;

    public final int cornerRadius;

    public final int gap;

    public final String text;

    public final int textSize;

    public LabelBackgroundColorSpan(@NonNull Context context, int rewardCount, @NonNull Label from) {
        // rewardCount is only used for REWARD, whose string takes it as a format argument; for
        // other labels it is ignored.
        text = Label.REWARD == from
                ? context.getString(from.getTextRes(), rewardCount)
                : context.getString(from.getTextRes());
        backgroundColor = context.getColor(from.getBgColorRes());
        textColor = context.getColor(from.getTextColorRes());
        horizontalPadding = ScreenUtils.dpToPx(context, 4);
        gap = ScreenUtils.dpToPx(context, 8);
        cornerRadius = ScreenUtils.dpToPx(context, 2);
        textSize = ScreenUtils.spToPx(context, 12);

        // Padding is applied above and below as well as at the sides; e.g. if spToPx gives 12 and
        // dpToPx gives 4, height is 12 + 4 * 2 = 20.
        height = textSize + horizontalPadding * 2;
        // A caption of one character or none gets a width equal to its height, so the badge is
        // square; only longer captions are measured.
        float textWidth = height;
        if (text.length() > 1) {
            textWidth = measureTextWidth();
        }
        width = textWidth;
    }

    /**
     * 测量标签文字的宽度（含左右内边距）
     *
     * @return 标签文字的宽度值
     */
    public final float measureTextWidth() {
        // Uses a fresh Paint with only the text size set, so it measures with the default
        // typeface, e.g. bounds of 30 plus padding 4 * 2 gives 38. It needs text, textSize and
        // horizontalPadding already assigned, which is why the constructor calls it last.
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // 获取文本的边界矩形（大小）
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width() + horizontalPadding * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
        @NonNull Paint paint) {
        // 画背景
        Paint mPaint = new Paint();
        // 设置背景颜色
        mPaint.setColor(backgroundColor);
        // 设置样式(是空心矩形还是实心矩形)
        mPaint.setStyle(Style.FILL);
        mPaint.setAntiAlias(true);

        // Taken from the host paint, so the badge is centred on the surrounding line's text box: y
        // + ascent is that box's top, and half the spare height is added; e.g. ascent -16, descent
        // 4 and height 20 give rectTop = y - 16.
        float fontHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        // 绘制矩形上边沿
        float rectTop = y + (fontHeight - height) / 2 + paint.getFontMetrics().ascent;
        RectF rect = new RectF(x, rectTop, x + width, rectTop + height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);

        // 画文字
        TextPaint textPaint = new TextPaint();
        // 设置画笔颜色
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // 去除锯齿
        textPaint.setAntiAlias(true);
        // 设置字体
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        // 设置文字对齐方式，文字以传入的 x 为水平中心绘制
        textPaint.setTextAlign(Align.CENTER);

        // 获取Paint.FontMetrics类，并获取文本高度
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // 绘制矩形文字
        float xText = x + width / 2;
        // fontMetrics.top is negative, so subtracting it moves from the top of the centred text
        // box down to its baseline.
        float yText = rectTop + (height - textHeight) / 2 - fontMetrics.top;

        canvas.drawText(this.text, xText, yText, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
        @Nullable Paint.FontMetricsInt fm) {
        // Truncates width to whole pixels and adds the gap after the badge; fm is left untouched,
        // so the span does not change line height.
        return (int) width + gap;
    }
}
