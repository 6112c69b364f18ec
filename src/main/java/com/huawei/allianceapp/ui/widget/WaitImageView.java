/*
 * Image view that keeps the Context it was built with in a public field.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class WaitImageView extends AppCompatImageView{
    public Context context;

    /**
     * WaitImageView 构造函数
     *
     * @param context 上下文
     */
    public WaitImageView(Context context) {
        // Each constructor chains to the three-argument one, which stores context; the assignment
        // here stores the same object again.
        this(context, null);
        this.context = context;
    }

    /**
     * WaitImageView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public WaitImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
    }

    public WaitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        this.context = context;
    }
}
