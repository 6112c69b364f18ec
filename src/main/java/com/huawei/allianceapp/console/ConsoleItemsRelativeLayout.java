package com.huawei.allianceapp.console;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 定制一个特殊的RelativeLayout
 */
public class ConsoleItemsRelativeLayout extends RelativeLayout {
    private static final double SCALE = 1.7; // 设置宽高比

    /**
     * 构造
     *
     * @param context 上下文
     */
    public ConsoleItemsRelativeLayout(Context context) {
        super(context);
    }

    /**
     * 构造
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public ConsoleItemsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr StyleAttr
     */
    public ConsoleItemsRelativeLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写调用该类需要设置新的宽度等
     *
     * @param widthMeasureSpec 宽度控制
     * @param heightMeasureSpec 高度控制
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent's spec with 0 as its minimum. The parent's height is
        // then dropped, so the layout is always 1.7 times as tall as it is wide.
        super.setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // The cast truncates. A width of 101 gives 171.7, so the height is 171.
        int childHeightSize = (int) (childWidthSize * SCALE);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        // Children are measured against these exact specs, so they see the derived height, not the
        // parent's.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
