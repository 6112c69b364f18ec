/*
 * Notifies a listener when a WebView is still loading a minute after schedule. The runnable is
 * posted on the main looper. schedule restarts the 60000 ms timer, and cancel removes it.
 */
package com.huawei.jsbridge.ui.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * 超时检测器，页面加载超过1分钟仍未完成时回调超时
 */
class TimeoutDetector {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable;

    public TimeoutDetector(WebView webView, TimeOutListener timeoutListener) {
        this.timeoutRunnable = () -> checkTimeout(webView, timeoutListener);
    }

    public static void checkTimeout(WebView webView, TimeOutListener timeoutListener) {
        if (!webView.isAttachedToWindow()) {
            return;
        }
        // Only a partial load counts: progress of 0 or 100, or a view detached from its window,
        // gives no callback.
        if (webView.getProgress() > 0 && webView.getProgress() < 100) {
            timeoutListener.onTimeout(webView);
        }
    }

    /**
     * 取消超时检测任务
     */
    public void cancel() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * 开启任务，如果已经开启了会先取消再开启
     */
    public void schedule() {
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 60000L);
    }

    public interface TimeOutListener {
        void onTimeout(WebView webView);
    }
}
