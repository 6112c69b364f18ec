/*
 * Tip banner that expands and collapses vertically with scale animations. It starts collapsed
 * right after inflation; showTips posts two delayed tasks on the view, one that makes it visible
 * and expands it at 300 ms and one that collapses it at 1500 ms and passes the caller's listener
 * to that animation. The tasks hold the view weakly and do nothing once it is gone.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.huawei.allianceapp.R;

import java.lang.ref.WeakReference;

/**
 * 自定义顶部弹出提示框
 *
 */
public class TopTipsView extends LinearLayout {
    public TextView tipsText;

    /**
     * TopTipsView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性集合
     */
    public TopTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * TopTipsView 构造函数
     *
     * @param context 上下文
     */
    public TopTipsView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * TopTipsView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式
     */
    public TopTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Collapses from full height to zero in 300 ms; the listener, which may be null, gets this
     * animation's callbacks.
     */
    public final void scaleOut(Animation.AnimationListener listener) {
        startScale(1.0f, 0.0f, 300, listener);
    }

    public final void initView(Context context) {
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.hiappbase_top_tips_view,
                null);
        addView(view, params);
        tipsText = view.findViewById(R.id.newcontent_tips_id);
        // Collapsed right after inflation so the banner starts hidden until showTips runs.
        scaleOut(null);
    }

    public void showTips(Animation.AnimationListener listener) {
        // Delays count from this call: expand at 300 ms, finishing near 600 ms, and collapse at
        // 1500 ms, so the banner stays fully open for about 900 ms.
        postDelayed(new ShowTipsTask(this), 300);
        postDelayed(new HideTipsTask(this, listener), 1500);
    }

    public static void scaleOutAndNotify(TopTipsView view, Animation.AnimationListener listener) {
        view.scaleOut(listener);
    }

    public static void scaleInView(TopTipsView view) {
        view.scaleIn();
    }

    public final void scaleIn() {
        startScale(0.0f, 1.0f, 300, null);
    }

    public final void startScale(float from, float to, int duration,
                            Animation.AnimationListener listener) {
        // Only the Y axis scales, from 'from' to 'to'; with the default pivot at the top-left the
        // banner grows down from its top edge.
        Animation animation = new ScaleAnimation(1, 1, from, to);
        animation.setInterpolator(new LinearOutSlowInInterpolator());
        animation.setDuration(duration);
        animation.setFillEnabled(true);
        // Keeps the final scale after the animation ends; without it the view would snap back to
        // full size after collapsing.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        startAnimation(animation);
    }

    public void setTips(String content) {
        // tipsText is set in initView, so this check matters only if the layout lacks that text
        // view.
        if (tipsText != null) {
            tipsText.setText(content);
        }
    }

    /**
     * 显示弹出窗口任务
     *
     */
    public static class ShowTipsTask implements Runnable {
        /**
         * Weak so a pending posted task does not keep a detached view alive.
         */
        public WeakReference<TopTipsView> viewRef;

        public ShowTipsTask(TopTipsView topTipsView) {
            viewRef = new WeakReference<>(topTipsView);
        }

        @Override
        public void run() {
            if (viewRef == null) {
                return;
            }
            TopTipsView tipsView = viewRef.get();
            if (tipsView == null) {
                return;
            }
            // A view that is GONE is made visible first, since scaling alone would not show it.
            if (View.GONE == tipsView.getVisibility()) {
                tipsView.setVisibility(View.VISIBLE);
            }
            scaleInView(tipsView);
        }
    }

    /**
     * 隐藏弹出窗口任务
     *
     */
    public static class HideTipsTask implements Runnable {
        public WeakReference<TopTipsView> viewRef;

        public Animation.AnimationListener listener;

        public HideTipsTask(TopTipsView topTipsView, Animation.AnimationListener listener) {
            viewRef = new WeakReference<>(topTipsView);
            this.listener = listener;
        }

        @Override
        public void run() {
            if (viewRef == null) {
                return;
            }
            TopTipsView tipsView = viewRef.get();
            if (tipsView == null) {
                return;
            }
            scaleOutAndNotify(tipsView, listener);
        }
    }
}
