/*
 * Runs a one-minute check on the main thread that tells the listener about a stall. schedule
 * replaces any pending check, and cancel removes it.
 */
package com.huawei.jsbridge.ui.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class PageStallWatcher {
    public final Runnable timeoutTask;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PageStallWatcher(WebView webView, PageStallListener listener) {
        timeoutTask = () -> checkLoadStalled(webView, listener);
    }

    public static void checkLoadStalled(WebView webView, PageStallListener listener) {
        // Only an attached view whose progress is between 1 and 99 is reported. For example, 45
        // after a minute is reported, while 0 or 100 is not.
        if (webView.isAttachedToWindow() && webView.getProgress() > 0 && webView.getProgress() < 100) {
            listener.onLoadStalled(webView);
        }
    }

    public void cancel() {
        handler.removeCallbacks(timeoutTask);
    }

    public void schedule() {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 60 * 1000 /* ms */);
    }

    public interface PageStallListener {
        void onLoadStalled(WebView view);
    }
}
