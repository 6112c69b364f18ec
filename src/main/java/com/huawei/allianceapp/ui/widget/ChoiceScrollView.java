/*
 * Vertical wheel picker for LanguageBean items, drawn directly on a canvas. The selected item
 * always sits at the list's middle index, so dragging rotates the list itself by one row each time
 * the drag passes half a row, and scrollOffset holds the remaining shift. On release a Timer posts
 * to scrollHandler every 10 ms, which pulls the offset back to zero in 2 px steps and then reports
 * the centered item to the listener. Text size and alpha fade with distance from the center
 * through computeScale, using sizes set in onMeasure.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.LanguageBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChoiceScrollView extends View {
    /**
     * Largest and smallest text sizes in pixels; onMeasure replaces them with one eighth and one
     * sixteenth of the view height.
     */
    private float maxTextSize = 16;

    private float minTextSize = 12;

    /**
     * Alpha ranges from 100 for items far from the center up to 255 at the center.
     */
    private float maxAlpha = 255;

    private float minAlpha = 100;

    private int selectedColor;

    private int normalColor;

    /**
     * Drag shift of the whole wheel in pixels; onTouchMove keeps it within about half a row of
     * rest.
     */
    private float scrollOffset = 0;

    private Paint paint;

    private int viewWidth;

    private float lastTouchY;

    /**
     * Drawing waits for onMeasure, because every size and position derives from the measured
     * height and width.
     */
    private boolean measured = false;

    private int viewHeight;

    private Timer timer;

    private SettleTask scrollTask;

    private List<LanguageBean> languages;

    /**
     * Index of the centered item, set to languages.size() / 2 by setLanguageBeanList and
     * setSelectedIndex.
     */
    private int selectedIndex;

    private OnSelectListener onSelectListener;

    /**
     * Draws the centered item in the selected color, then each item above and below it through
     * drawItem; a zero offset gives full scale and therefore maxTextSize.
     */
    private void drawLanguages(Canvas canvas) {
        float scale = BigDecimal.valueOf(computeScale(viewHeight / new BigDecimal(4).floatValue(), scrollOffset))
                .floatValue();
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(size);
        paint.setColor(selectedColor);
        float x = new BigDecimal(viewWidth).floatValue() / new BigDecimal(2).floatValue();
        float y = new BigDecimal(viewHeight).floatValue() / new BigDecimal(2).floatValue() + scrollOffset;
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom shifts the baseline so the glyphs
        // are vertically centered on y.
        y -= fmi.bottom / new BigDecimal(2).floatValue() + fmi.top / new BigDecimal(2).floatValue();
        canvas.drawText(languages.get(selectedIndex).getLanguage(), x, y, paint);
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < languages.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int rowNum, int type) {
        // Rows are minTextSize * 2.6 apart; in a 400 px view minTextSize is 25, so row n sits 65n
        // px from the center before the drag offset.
        float extraHeight = minTextSize * 2.6f * rowNum;
        // type is -1 above the center and 1 below it, so the same drag brings one side closer and
        // pushes the other away.
        float offsetY = scrollOffset * type;
        float distance = extraHeight + offsetY;
        float scaleY = BigDecimal.valueOf(computeScale(viewHeight / new BigDecimal(4).floatValue(), distance))
                .floatValue();
        float size = minTextSize + (maxTextSize - minTextSize) * scaleY;
        float alpha = minAlpha + (maxAlpha - minAlpha) * scaleY;
        paint.setTextSize(size);
        paint.setColor(normalColor);
        paint.setAlpha((int) alpha);
        float y = new BigDecimal(viewHeight).floatValue() / new BigDecimal(2).floatValue() + type * distance;
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        y -= fmi.bottom / new BigDecimal(2).floatValue() + fmi.top / new BigDecimal(2).floatValue();
        // Items above use lower indexes and items below use higher ones; the loop bounds in
        // drawLanguages keep this index inside the list.
        int languagesIndex = selectedIndex + type * rowNum;
        canvas.drawText(languages.get(languagesIndex).getLanguage(),
                new BigDecimal(viewWidth).floatValue() / new BigDecimal(2).floatValue(), y, paint);
    }

    private void initPaint() {
        timer = new Timer();
        languages = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private void onTouchDown(MotionEvent event) {
        // A new touch cancels any settle animation in progress.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        scrollOffset = scrollOffset + (event.getY() - lastTouchY);
        // Passing half a row rotates the list and shifts the offset back by a full row; with a 65
        // px row, an offset of 35 rotates backward and becomes -30.
        if (scrollOffset > minTextSize * 2.6f / 2) {
            rotateBackward();
            scrollOffset = scrollOffset - minTextSize * 2.6f;
        } else if (scrollOffset < -minTextSize * 2.6f / 2) {
            rotateForward();
            scrollOffset = scrollOffset + minTextSize * 2.6f;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void startSettle() {
        // An offset already at rest needs no animation, and the listener is not called in that
        // case.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new SettleTask(scrollHandler);
        // Runs on the Timer thread every 10 ms; each run only posts a message, so the offset is
        // changed and redrawn on scrollHandler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Each message moves the offset 2 px toward zero; once it is within 2 px, it snaps to zero,
     * stops the task and notifies the listener. For example, an offset of 7 goes to 5, 3, 1 and
     * then 0.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelect();
                }
            } else {
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    public static class SettleTask extends TimerTask {
        private Handler handler;

        public SettleTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Moves the first item to the end, so every item shifts up one index and the item below the
     * center becomes centered.
     */
    private void rotateForward() {
        LanguageBean backup = languages.get(0);
        languages.remove(0);
        languages.add(backup);
    }

    /**
     * Moves the last item to the front, so the item above the center becomes centered.
     */
    private void rotateBackward() {
        LanguageBean info = languages.get(languages.size() - 1);
        languages.remove(languages.size() - 1);
        languages.add(0, info);
    }

    /**
     * Calculates the corresponding zoom ratio according to the coordinate height.
     *
     * @param defaultY zoom ratio constant
     * @param offsetY  height coordinate
     * @return scaling multiple 0-1
     */
    private float computeScale(float defaultY, float offsetY) {
        // The scale is 1 - (offsetY / defaultY)^2, clamped at 0; with defaultY 100, an offset of
        // 50 gives 0.75 and any offset of 100 or more gives 0.
        float scale = (float) (1 - Math.pow(offsetY / defaultY, 2));
        if (scale < 0) {
            scale = 0;
        }
        return scale;
    }

    /**
     * Reports whichever item sits at the center index after the rotations.
     */
    private void notifySelect() {
        if (onSelectListener != null) {
            onSelectListener.onSelect(languages.get(selectedIndex));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured && !languages.isEmpty()) {
            drawLanguages(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
        // Settling on attach moves any leftover offset back to rest.
        startSettle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the task and timer ends the 10 ms posts; onAttachedToWindow creates a new
        // Timer if the view is attached again.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        maxTextSize = viewHeight / 8f;
        minTextSize = maxTextSize / 2f;
        measured = true;
        invalidate();
    }

    public ChoiceScrollView(Context context) {
        this(context, null);
    }

    public ChoiceScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.selectedColor = context.getResources().getColor(R.color.bar_color_checked);
        this.normalColor = context.getResources().getColor(R.color.text_dark);
        initPaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startSettle();
                break;
            default:
                break;
        }
        // Always consumes the event so the following move and up events keep arriving.
        return true;
    }

    public interface OnSelectListener {
        void onSelect(LanguageBean selected);
    }

    /**
     * The given list is kept by reference and later rotations reorder it in place; the centered
     * index is its middle, for example 2 for five items.
     */
    public void setLanguageBeanList(List<LanguageBean> languages) {
        this.languages = languages;
        selectedIndex = languages.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * Matches on exact language text and does nothing when no item matches.
     */
    public void setSelected(String language) {
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getLanguage().equals(language)) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Rotates the list until the target item reaches the middle index; with five items and target
     * 4 the offset is 2 - 4 = -2, so two forward rotations move that item from index 4 to index 2.
     */
    public void setSelectedIndex(int target) {
        selectedIndex = target;
        int offset = languages.size() / 2 - selectedIndex;
        int index;
        if (offset < 0) {
            for (index = 0; index < -offset; index++) {
                rotateForward();
                selectedIndex--;
            }
        } else if (offset > 0) {
            for (index = 0; index < offset; index++) {
                rotateBackward();
                selectedIndex++;
            }
        }
        invalidate();
    }
}
