/*
 * Drives JsBridgeInterface, the object a page calls, on a WebView inside a Robolectric activity,
 * and checks what each request URL produces. For "activity" URLs it checks the JSON responseCode
 * and the Intent that gets started. For "custom" URLs it checks the registered handler's string.
 * For a request whose third argument is false, it checks the script later evaluated on the web
 * view. With true, invoke returns the answer directly; with false it returns an empty string and
 * the answer arrives through a page callback.
 */
package com.huawei.jsbridge.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.huawei.allianceapp.JsBridgeInterface;
import com.huawei.hms.hem.scanner.ui.ScannerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * A page calls the app through the "$android" object: "activity" requests open a module's page
 * from its route table (assets/MODULE.prop), "custom" requests reach the registered interface,
 * other schemes and unknown names answer with an error code.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeHandlerTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own activity,
     * web view and bridge; setup() takes the activity through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private final WebView webView = new WebView(activity);

    private final JsBridgeInterface bridge = new JsBridgeInterface(webView);

    @Test
    public void pageOpensScannerFromRouteTable() throws Exception {
        // Scheme "activity", module "scanner", page "main"; the query pair projectId=p7 is
        // expected to reach the started Intent as a string extra.
        String answer = bridge.invoke("r1", "activity://scanner/main?projectId=p7", true);

        assertEquals(0, new JSONObject(answer).getInt("responseCode"));
        // Robolectric records started intents instead of launching them, so the started intent can
        // be read back and its target class and extras checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("p7", started.getStringExtra("projectId"));
    }

    @Test
    public void requestsAreRoutedByScheme() throws Exception {
        // The handler receives the parsed query parameters and the view; whatever string it
        // returns is what invoke returns, with no JSON wrapper, as the next assertion shows.
        CustomizedHandler.register("forum", "token", (params, view) -> "token-of-" + params.get("uid"));
        assertEquals("token-of-42", bridge.invoke("r2", "custom://forum/token?uid=42", true));

        // The codes as the test fixes them: 1000 for a scheme with no handler ("ftp"), 1001 for an
        // activity page absent from the module's route table, 2000 for the "method" scheme.
        assertEquals(1000, new JSONObject(bridge.invoke("r3", "ftp://forum/token", true)).getInt("responseCode"));
        assertEquals(1001, new JSONObject(bridge.invoke("r4", "activity://scanner/none", true)).getInt("responseCode"));
        assertEquals(2000, new JSONObject(bridge.invoke("r5", "method://scanner/none", true)).getInt("responseCode"));
    }

    @Test
    public void encodedAmpersandStaysInParamValue() {
        CustomizedHandler.register("forum", "title", (params, view) -> params.get("name"));
        // The value is decoded only after the query is split on '&', so %26 survives as a literal
        // ampersand and name is "Q&A", not "Q".
        assertEquals("Q&A", bridge.invoke("r7", "custom://forum/title?name=Q%26A", true));
    }

    @Test
    public void asyncRequestIsAnsweredThroughPageCallback() throws Exception {
        // the answer is posted to the web view, which runs posts once it is on screen
        activity.setContentView(webView);
        // The page "none" is not in the route table, so an error answer is still produced, but
        // only through the callback; invoke itself returns "" at once.
        assertEquals("", bridge.invoke("r6", "activity://scanner/none", false));

        // Polls every 20 ms for up to five seconds, running queued main-looper tasks on each pass,
        // because the answer is posted rather than evaluated inside invoke.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        String script = null;
        while (script == null && System.nanoTime() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            script = shadowOf(webView).getLastEvaluatedJavascript();
        }
        // The callback names the request id "r6" as its first argument, which is how the page
        // matches the answer to its call; the script is the failure message.
        assertTrue(script, script.startsWith("window.JsBridge.callback('r6', '"));
    }
}
