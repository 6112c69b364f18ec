/*
 * Each test queues one success answer, stores a push token with UserAuthManager.savePushToken,
 * then calls a PushTokenHandler method. It waits up to 10 s for the request rather than assuming
 * it is already recorded. The first test checks the path, the session cookie in the Cookie header,
 * and the token in the body. The second checks that the delete sends the token and clears the
 * stored one. It also checks that a savePushToken afterwards sends nothing within 500 ms.
 */
package com.huawei.allianceapp.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.LocalServer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Push token upload: the stored HMS push token goes to the gateway's savePushToken api with the
 * session, and signing out deletes it on the server before forgetting it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenHandlerTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private final Context context = RuntimeEnvironment.getApplication();

    private void answerOk() {
        // returnCode "0" with an empty resJson object is the whole success answer.
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{}\"}"));
    }

    @Test
    public void storedTokenIsUploadedWithTheSession() throws Exception {
        answerOk();
        UserAuthManager.savePushToken(context, "push-token-1");

        PushTokenHandler.savePushToken(context);

        // takeRequest with a timeout gives null when nothing arrives, hence the null check.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/partnerfacadeservice/general/nonstandard", request.getPath());
        assertTrue(request.getHeader("Cookie").contains("at1"));
        assertTrue(request.getBody().readUtf8().contains("push-token-1"));
    }

    @Test
    public void deleteSendsTheTokenOnceThenNothingIsLeftToSend() throws Exception {
        answerOk();
        UserAuthManager.savePushToken(context, "push-token-2");

        PushTokenHandler.deletePushToken(context);
        RecordedRequest delete = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(delete);
        assertTrue(delete.getBody().readUtf8().contains("push-token-2"));
        // The stored token is cleared after the delete's request.
        assertNull(UserAuthManager.getPushToken(context));

        PushTokenHandler.savePushToken(context);
        // No stored token is left, so no upload request comes; null after 500 ms.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }
}
