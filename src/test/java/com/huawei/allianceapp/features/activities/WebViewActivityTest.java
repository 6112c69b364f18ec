package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Web page: only an https url of a whitelisted host is loaded, with the JS bridge objects "android"
 * and "AppAndroid"; any other url closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Before
    public void setUp() {
        AppConfig.whiteList = Collections.singletonList("developer.example.com");
    }

    private WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
            .putExtra("Url", url).putExtra("bUsedCacheWebview", false);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void whitelistedPageLoadsWithTheJsBridge() {
        WebViewActivity activity = open("https://developer.example.com/page");

        assertFalse(activity.isFinishing());
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://developer.example.com/page"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("android"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("AppAndroid"));
    }

    @Test
    public void otherUrlsAreRefused() {
        assertTrue(open("http://developer.example.com/page").isFinishing());
        assertTrue(open("https://elsewhere.example.org/page").isFinishing());
    }
}
