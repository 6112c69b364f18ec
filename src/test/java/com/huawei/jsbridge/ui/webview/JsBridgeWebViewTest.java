/*
 * Checks the bridge web view and its client under Robolectric. The view registers bridge
 * interfaces under the names "$android" and "android". After a page finishes loading, the client
 * evaluates the js-bridge.js asset only when the URL lies under the whitelist stored in shared
 * preferences. shouldOverrideUrlLoading sends a URL outside the whitelist to an ACTION_VIEW
 * intent. The first test writes the whitelist before building the view and client.
 */
package com.huawei.jsbridge.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.allianceapp.JsBridgeInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The bridge web view hands pages the "$android" / "android" objects and, through its client,
 * injects assets/js-bridge.js only into pages of its whitelist; links elsewhere go to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeWebViewTest {
    /**
     * Starts with the whitelist entry the first test stores, so the client treats it as a
     * whitelisted page.
     */
    private static final String PAGE = "https://developer.example.com/consumer/cn/forum";

    @Test
    public void whitelistedPageGetsBridgeScript() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The server's web whitelist as the app stores it.
        SPUtil.putAlianceValue(activity, "url_white_list", "https://developer.example.com/consumer");
        JsBridgeWebView view = new JsBridgeWebView(activity);
        JsBridgeWebViewClient client = new JsBridgeWebViewClient();
        view.setWebViewClient(client, false);

        assertTrue(shadowOf(view).getJavascriptInterface("$android") instanceof JsBridgeInterface);
        assertTrue(shadowOf(view).getJavascriptInterface("android") instanceof JsBridgeInterface);

        // A finished page on another host gets no script, so the last evaluated JavaScript stays
        // null.
        client.onPageFinished(view, "https://other.example.org/page");
        assertNull(shadowOf(view).getLastEvaluatedJavascript());

        client.onPageFinished(view, PAGE);
        String script;
        // The asset is read straight from the app's assets, so the comparison shows the client
        // evaluates the file's exact text.
        try (InputStream in = activity.getAssets().open("js-bridge.js")) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(script, shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(script.contains("window.JsBridge"));
    }

    @Test
    public void linkOutsideWhitelistOpensBrowser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsBridgeWebView view = new JsBridgeWebView(activity);
        JsBridgeWebViewClient client = new JsBridgeWebViewClient();

        // This test stores no whitelist, so the URL counts as outside it; true tells the web view
        // not to load it, and the client starts an ACTION_VIEW intent whose data is the URL.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example.org/page"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://other.example.org/page", started.getDataString());
    }
}
