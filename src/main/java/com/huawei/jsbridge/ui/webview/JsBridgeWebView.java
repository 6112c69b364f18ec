/*
 * Extends a whitelist-aware WebView so that pages get two JavaScript interfaces, callers can OR
 * extra IME option flags into the editor info, and a page-stall watcher is tied to the client.
 * Setting a client that implements PageStallListener creates the watcher. After that, each
 * non-about: loadUrl rearms its timer and destroy cancels it. The client is also kept in a field
 * so that getWebViewClient returns it. Loads made before a listening client is set are not
 * watched.
 */
package com.huawei.jsbridge.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;

import com.huawei.allianceapp.AndroidJsInterface;
import com.huawei.allianceapp.JsBridgeInterface;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.Optional;

public class JsBridgeWebView extends SafeWebView {
    public WebViewClient webClient;
    /**
     * Null until setWebViewClient receives a client that implements PageStallListener, and
     * replaced on each such call.
     */
    public PageStallWatcher progressWatcher;
    // -10086 means no extra IME options were set
    public int imeOptions = -10086;

    public JsBridgeWebView(Context context) {
        this(context, null);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    public final void init() {
        setupBridge();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupBridge() {
        WebViewConfigurator.configure(getContext(), this)
                .setSupportZoom(false);

        // Pages reach JsBridgeInterface as $android and AndroidJsInterface as android, and both
        // are given this view.
        addJavascriptInterface(new JsBridgeInterface(this), "$android");
        addJavascriptInterface(new AndroidJsInterface(this), "android");
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes any pending stall check so that it cannot fire on a destroyed view.
        Optional.ofNullable(progressWatcher).ifPresent(PageStallWatcher::cancel);
        setWebViewClient(null);
    }

    @Override
    public WebViewClient getWebViewClient() {
        return webClient;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);

        // about: URLs such as about:blank are not watched. A new load restarts the 60-second timer
        // instead of adding a second one.
        if(!URLUtil.isAboutUrl(url) && progressWatcher != null) {
            progressWatcher.schedule();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // The value is ORed into the flags the superclass wrote, so those bits are kept. While the
        // sentinel is held, nothing is added.
        if (imeOptions != -10086) {
            outAttrs.imeOptions |= imeOptions;
        }
        return connection;
    }

    public void setImeOptions(int value) {
        imeOptions = value;
    }

    @Override
    public void setWebViewClient(WebViewClient client, boolean addDefaultInterfaces) {
        super.setWebViewClient(client, addDefaultInterfaces);
        webClient = client;

        // Only listener clients get a watcher. Setting a non-listener client leaves any earlier
        // watcher in place.
        if (client instanceof PageStallWatcher.PageStallListener) {
            progressWatcher = new PageStallWatcher(this, (PageStallWatcher.PageStallListener) client);
        }
    }
}
