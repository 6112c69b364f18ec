package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.huawei.jsbridge.handler.CustomizedHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page's bridge call ("$android".invoke) reaches the handler its scheme names.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeInterfaceTest {
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    @Test
    public void customRequestReachesTheRegisteredModuleMethod() {
        CustomizedHandler.register("common", "echo", (params, view) -> "hello " + params.get("name"));

        assertEquals("hello page", new JsBridgeInterface(webView).invoke("r1", "custom://common/echo?name=page", true));
        assertEquals("", new JsBridgeInterface(webView).invoke("r2", "custom://common/unknown", true));
    }

    @Test
    public void unknownSchemeAnswersWithTheErrorCode() {
        String answer = new JsBridgeInterface(webView).invoke("r3", "ftp://common/echo", true);

        assertTrue(answer, answer.contains("\"responseCode\":" + JsBridgeInterface.UNSUPPORTED_SCHEME));
        assertTrue(answer, answer.contains("\"requestId\":\"r3\""));
    }
}
