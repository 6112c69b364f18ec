/*
 * Collapses long text to maxLine lines ending in "..." and toggles between that short text and the
 * full text. setContent shows the full text and clears simpleContent when the content changes. The
 * next onMeasure then calls updateContent, which builds simpleContent from the laid-out lines,
 * shows it, and reports to the listener whether the text was cut. toggleContent swaps curContent
 * between simpleContent and content. Exceptions thrown during measure are logged, not rethrown.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.secure.android.common.util.SafeString;

/**
 * 文本展开收起
 */
public class MultiLineTextView extends AppCompatTextView {
    /**
     * 折叠状态：全部显示时需要的额外占用的宽度 例如“收起”
     */
    public float foldingShrinkMeasureWidth = 0;
    /**
     * 折叠状态：未全部显示时需要的额外占用的宽度 例如“查看更多”
     */
    public float foldingMoreMeasureWidth = 0;

    /**
     * 最大行数,默认为2
     */
    public int maxLine = 2;
    /**
     * 全部的内容
     */
    public String content;
    /**
     * 折叠展示的内容,此处的长度小于实际内容的长度
     */
    public String simpleContent;
    /**
     * 当前展示的内容
     */
    public String curContent;

    /**
     * Called at the end of each updateContent with whether the text was shortened.
     */
    public OnContentChangedListener mListener;

    public MultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        foldingMoreMeasureWidth = DisplayUtils.dpToPx(getContext(), 30);
        foldingShrinkMeasureWidth = DisplayUtils.dpToPx(getContext(), 30);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Only new content is shortened again; the same content keeps its short text.
        if (!TextUtils.equals(this.content, content)) {
            this.simpleContent = null;
        }
        this.content = content;
        setText(content);
    }

    public String getSimpleContent() {
        return simpleContent;
    }

    /**
     * Also makes the given text current and displayed. While it is non-null, onMeasure does not
     * recompute it.
     */
    public void setSimpleContent(String simpleContent) {
        this.simpleContent = simpleContent;
        this.curContent = simpleContent;
        setText(this.simpleContent);
    }

    public String getCurContent() {
        return curContent;
    }

    /**
     * Only records the value; the displayed text is not changed.
     */
    public void setCurContent(String curContent) {
        this.curContent = curContent;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public float getFoldingShrinkMeasureWidth() {
        return foldingShrinkMeasureWidth;
    }

    public void setFoldingShrinkMeasureWidth(float foldingShrinkMeasureWidth) {
        this.foldingShrinkMeasureWidth = foldingShrinkMeasureWidth;
    }

    public float getFoldingMoreMeasureWidth() {
        return foldingMoreMeasureWidth;
    }

    public void setFoldingMoreMeasureWidth(float foldingMoreMeasureWidth) {
        this.foldingMoreMeasureWidth = foldingMoreMeasureWidth;
    }

    public void setListener(OnContentChangedListener listener) {
        this.mListener = listener;
    }

    public OnContentChangedListener getListener() {
        return this.mListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The short text can only be computed once a first measure has set the line count and
            // layout. Once simpleContent is set, it is not computed again until new content is set.
            // A second measure then sizes the view to the shortened text.
            if (simpleContent == null) {
                updateContent();
                if (simpleContent != null) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        } catch (NullPointerException e) {
            AppLog.logDebug("MultiLineTextView", "onMeasure error with NullPointerException");
        } catch (Exception e) {
            AppLog.logDebug("MultiLineTextView", "onMeasure error with Exception");
        }
    }

    /**
     * 更新展示内容
     */
    public final void updateContent() {
        // Zero lines with non-empty content means no layout exists yet, so it returns and a later
        // measure retries. Empty content continues and ends with simpleContent equal to content.
        int curLine = getLineCount();
        if (curLine == 0 && !TextUtils.isEmpty(content)) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth <= 0) {
            return;
        }
        int contentWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        // The fresh paint copies only the text size, not the typeface, from this view.
        TextPaint paint = new TextPaint();
        paint.setTextSize(this.getTextSize());
        boolean change = false;
        if (curLine > maxLine) {
            //待展示的最后一行内容
            String curString = getLineText(maxLine);
            //待展示的最后一行内容包含"..."
            String ellipsize = ellipsizeText(curString, contentWidth, paint);
            change = true;
            simpleContent = getTextToLine(maxLine - 1) + ellipsize;
            //全部内容的最后一行放不下“收起”时换行
            if (contentWidth < paint.measureText(getLineText(curLine)) + foldingShrinkMeasureWidth) {
                // When the last full line plus foldingShrinkMeasureWidth exceeds the content
                // width, the full text gains a trailing line separator.
                content = content + System.lineSeparator();
            }
        } else {
            //默认显示全部
            simpleContent = content;
        }
        curContent = simpleContent;
        // The text is replaced only when it was cut; otherwise the full text already shows.
        if (change) {
            setText(curContent);
        }

        if (getListener() != null) {
            getListener().onChanged(change);
        }
    }

    /**
     * 在文本内容后面加上省略号，必要时截短文本
     */
    public final String ellipsizeText(String content, int width, TextPaint textPaint) {
        //计算后的数值小于界限（代表着显示不下需要显示“...”）进入循环
        float showSum = textPaint.measureText(content);
        // The space kept free is the width of "..." plus foldingMoreMeasureWidth.
        float more = textPaint.measureText("...") + foldingMoreMeasureWidth;
        if (width < showSum + more) {
            int index = 1;
            String original = content;
            do {
                // Each pass removes one more character from the original line, for totals of 1, 2,
                // 3.
                content = SafeString.substring(original, 0, original.length() - index);
                showSum = textPaint.measureText(content);
                index++;
            } while (width < showSum + more);
        }

        return content.trim() + "...";
    }

    /**
     * Returns the text from the start through the end of the given 1-based line, clamped to the
     * line count. Zero lines, empty text or a line of 0 or less give "".
     */
    private String getTextToLine(int line) {
        if (line <= 0) {
            return "";
        }
        int lineCount = getLineCount();
        if (lineCount <= 0) {
            return "";
        }

        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (line > lineCount) {
            line = lineCount;
        }
        int lineSEnd = getLayout().getLineEnd(line - 1);
        return SafeString.substring(text, 0, lineSEnd);
    }

    /**
     * 获取第几行的文本
     */
    public final String getLineText(int line) {
        if (line <= 0) {
            return "";
        }
        int lineCount = getLineCount();
        if (lineCount <= 0) {
            return "";
        }
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (line >= lineCount) {
            line = lineCount;
        }
        try {
            int lineStart = line - 2 >= 0 ? getLayout().getLineEnd(line - 2) : 0;
            int lineEnd = getLayout().getLineEnd(line - 1);
            return SafeString.substring(text, lineStart, lineEnd);
        } catch (IndexOutOfBoundsException e) {
            AppLog.logDebug("MultiLineTextView", "getLineString error with IndexOutOfBoundsException");
            return "";
        }
    }

    /**
     * 展开、收起操作
     */
    public void toggleContent() {
        // Does nothing until both values are set. When the text was not cut, simpleContent equals
        // content, so toggling shows the same text.
        if (curContent != null && simpleContent != null) {
            if (curContent.equals(simpleContent)) {
                curContent = content;
            } else {
                curContent = simpleContent;
            }
            setText(curContent);
        }
    }

    public void setOnContentChangedListener(OnContentChangedListener listener) {
        this.setListener(listener);
    }

    /**
     * Receives true when updateContent shortened the text and false when it showed the full text.
     */
    public interface OnContentChangedListener {
        /**
         * 裁剪是否有发生改变
         */
        void onChanged(boolean isCut);
    }
}
