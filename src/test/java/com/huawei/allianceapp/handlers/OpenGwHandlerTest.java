/*
 * call() sends one fixed api name with a one-entry body through OpenGwHandler.requestSync and
 * parses the answer into GetVerifyTypeRsp. The first test checks the parsed verifyType and the
 * request's path, Cookie header and body. The second queues four answers, which four calls take in
 * order, and checks each error code. These are a non-zero returnCode, NSP_STATUS from inside
 * resJson, "9999" for a resJson that is not JSON, and "-1" for an HTTP 500. Then, with an empty
 * session, a fifth call gives "-1" without reaching the server.
 */
package com.huawei.allianceapp.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.identityverify.bean.GetVerifyTypeRsp;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The GW backend: OpenGwHandler sends an api through the code server delegate of the backup
 * server URL with the session cookie, and maps the answer (or its failure) into the response type.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenGwHandlerTest {
    /**
     * Sent in the request body, where the first test looks for it.
     */
    private static final String API = "OpenCommon.DelegateTm.OpenUP_Server4User_getVerifyType";

    /** A session as the web login saves it (UserAuthManager.saveLoginInfo). */
    public static final String SESSION = "authInfo=\"{\\\"accesstoken\\\":\\\"at1\\\","
        + "\\\"expiretime\\\":\\\"20991231T000000Z\\\",\\\"rtCiphertext\\\":\\\"rt1\\\",\\\"siteID\\\":\\\"1\\\"}\";"
        + "csrfToken=csrf1;x-uid=user1;x-country=CN";

    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A fresh body each call; the class argument picks the type requestSync fills.
     */
    private GetVerifyTypeRsp call() {
        Map<String, Object> body = new HashMap<>();
        body.put("req", "x");
        return OpenGwHandler.requestSync(context, API, body, GetVerifyTypeRsp.class);
    }

    @Test
    public void requestSyncSendsTheApiWithTheSessionAndParsesResJson() throws Exception {
        // resJson is JSON inside a JSON string, so it is escaped twice; verifyType 5 comes from
        // the inner object.
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"verifyType\\\":5}\"}"));

        GetVerifyTypeRsp rsp = call();

        assertEquals(5, rsp.getVerifyType());
        RecordedRequest request = server.takeRequest();
        assertEquals("/codeserver/Common/v1/delegate", request.getPath());
        assertTrue(request.getHeader("Cookie").contains("at1"));
        // The csrf token is appended after the session's other cookie parts.
        assertTrue(request.getHeader("Cookie").endsWith(";csrfToken=csrf1"));
        assertTrue(request.getBody().readUtf8().contains(API));
    }

    @Test
    public void failuresComeBackAsErrorCodes() {
        // The requests of the sign-in come first.
        int signIn = server.getRequestCount();
        // These four answers are taken in this order by the four calls below.
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"1001\",\"description\":\"no\"}"));
        server.enqueue(new MockResponse()
            .setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"NSP_STATUS\\\":\\\"102\\\"}\"}"));
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"not json\"}"));
        server.enqueue(new MockResponse().setResponseCode(500)
            .setBody("{\"returnCode\":\"2002\",\"description\":\"busy\"}"));

        assertEquals("1001", call().getErrorCode());
        // returnCode is "0", yet the NSP_STATUS found inside resJson becomes the error code.
        assertEquals("102", call().getErrorCode());
        assertEquals("9999", call().getErrorCode());
        // an HTTP error's body is only the failure text (HttpResponseProcess): no code comes back
        assertEquals("-1", call().getErrorCode());

        UserAuthManager.saveLoginInfo(context, "authInfo=");
        assertEquals("-1", call().getErrorCode());
        // Four requests beyond the sign-in's: the session-less fifth call sent nothing.
        assertEquals(signIn + 4, server.getRequestCount());
    }
}
