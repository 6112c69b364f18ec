/*
 * Web view helpers. A process-wide singleton hands out SafeWebView instances from a lazily created
 * WebViewPool and resets views for reuse. Static methods compare URLs and drive back navigation
 * against a caller-kept list of loaded URLs. The context should be set before the first
 * obtainWebView, because the pool is built from whatever context is held at that moment and is not
 * rebuilt when the context changes later.
 */
package com.huawei.allianceapp.features.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.webview.APMSH5LoadInstrument;
import com.huawei.allianceapp.features.pool.WebViewPool;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Objects;

@Instrumented
public class WebViewTools {
    public Context context;
    public WebViewPool<SafeWebView> webViewPool;

    /**
     * The holder class is initialised on first access, which creates INSTANCE.
     */
    public static WebViewTools getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * handleBack
     */
    public static boolean handleBack(WebView webView, List<String> loadHistoryUrls) {
        // Back is taken only when at least two URLs are recorded, the web view can go back, and
        // the last recorded URL matches the current one. The last entry is then popped so the list
        // follows the web view's history. Otherwise the method returns false and leaves the list
        // unchanged.
        if (loadHistoryUrls.size() > 1) {
            if (webView.canGoBack() && isSameUrl(loadHistoryUrls.get(loadHistoryUrls.size() - 1), webView.getUrl())) {
                webView.goBack();
                loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                return true;
            }
        }
        return false;
    }

    /**
     * isSameUrl
     */
    public static boolean isSameUrl(String url1, String url2) {
        // 判空处理
        if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
            // Two empty or null URLs count as equal, while one empty and one non-empty URL differ.
            return TextUtils.isEmpty(url1) && TextUtils.isEmpty(url2);
        }
        try {
            URL u1 = new URL(url1);
            URL u2 = new URL(url2);
            // 检查协议
            if (!Objects.equals(u1.getProtocol(), u2.getProtocol())) {
                return false;
            }
            // 检查host
            if (!Objects.equals(u1.getHost(), u2.getHost())) {
                return false;
            }
            // 检查端口
            int port1 = u1.getPort();
            int port2 = u2.getPort();
            if (port1 != port2) {
                if (port1 != -1 || port2 != -1) {
                    return false;
                }
            }
            // 检查路径
            boolean pathMatch = Objects.equals(u1.getPath(), u2.getPath());
            if (!pathMatch) {
                // 处理末尾斜杠差异
                String basePath1 = (u1.getPath() != null && !u1.getPath().endsWith("/"))
                    ? u1.getPath() + "/" : u1.getPath();
                String basePath2 = (u2.getPath() != null && !u2.getPath().endsWith("/"))
                    ? u2.getPath() + "/" : u2.getPath();
                pathMatch = Objects.equals(basePath1, basePath2);
            }
            if (!pathMatch) {
                return false;
            }

            // 检查查询参数
            if (!Objects.equals(u1.getQuery(), u2.getQuery())) {
                return false;
            }
            // 检查片段
            return Objects.equals(u1.getRef(), u2.getRef());
        } catch (MalformedURLException e) {
            // 处理无效URL
            return false;
        }
    }

    /**
     * obtainWebView
     */
    public SafeWebView obtainWebView(String url) {
        // The pool is created once, on first use, from the current context.
        if (null == webViewPool) {
            webViewPool = new WebViewPool<>(context);
        }
        // A null from the pool is passed on to the caller.
        SafeWebView webView = webViewPool.takeView(url);
        if (null == webView) {
            return null;
        }
        // A pooled view may still be attached to an earlier layout. Detaching it lets the caller
        // add it to a new parent without the IllegalStateException thrown for a child that already
        // has a parent.
        ViewParent viewParent = webView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(webView);
        }
        return webView;
    }

    /**
     * setContext
     */
    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * recycleWebView
     *
     */
    public void recycleWebView(WebView webView) {
        // Detaches the view, stops loading, and clears its back history, child views and both
        // clients, so the next user of the view starts without old pages or callbacks.
        ViewParent viewParent = webView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(webView);
        }
        webView.stopLoading();
        webView.clearHistory();
        webView.removeAllViews();
        APMSH5LoadInstrument.setWebViewClient(webView, null);
        webView.setWebChromeClient(null);
    }

    /**
     * SingletonHolder
     *
     */
    public static final class SingletonHolder {
        public static final WebViewTools INSTANCE = new WebViewTools();

        public static WebViewTools getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The constructor is private, so the holder's INSTANCE is the only instance.
     */
    private WebViewTools() {
    }
}
