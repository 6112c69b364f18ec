/*
 * Both tests run signed in through a rule fed the mock server, and enqueue the answers that
 * AgcHandler.getTeamList reads. The first checks the parsed team list and the recorded request's
 * path and oauth2Token header. The second checks that a 500 status comes back as an IOException
 * whose message starts with the code. It then checks that, once the saved session is replaced by
 * one with no authInfo value, the call throws AllianceAppException without sending a request.
 */
package com.huawei.allianceapp.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The AGC backend: AgcHandler calls the API gateway with the session's access token, turns HTTP
 * failures into IOException and refuses to call without a session.
 */
@RunWith(RobolectricTestRunner.class)
public class AgcHandlerTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void teamListIsFetchedWithTheAccessToken() throws Exception {
        // Two teams, so the list size is 2 and index 1 holds "t2".
        server.enqueue(new MockResponse().setBody("{\"teams\":[{\"id\":\"t1\"},{\"id\":\"t2\"}]}"));

        TeamListResponse teams = AgcHandler.getTeamList(context);

        assertEquals(2, teams.getTeams().size());
        assertEquals("t2", teams.getTeams().get(1).getId());
        RecordedRequest request = server.takeRequest();
        assertEquals("/agc/apigw/ups/user-permission-service/v1/user-team-list", request.getPath());
        // "at1" is the accesstoken of the session in OpenGwHandlerTest.SESSION.
        assertEquals("at1", request.getHeader("oauth2Token"));
    }

    @Test
    public void httpFailuresAndMissingSessionFail() throws Exception {
        // The requests of the sign-in come first.
        int signIn = server.getRequestCount();
        // The count is taken before this answer, so the later count measures only this test's
        // calls.
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            AgcHandler.getTeamList(context);
            fail("HTTP 500 must fail");
        } catch (IOException e) {
            assertTrue(e.getMessage().startsWith("http response code 500"));
        }

        // Replaces the saved session with one whose authInfo has nothing after the equals sign.
        UserAuthManager.saveLoginInfo(context, "authInfo=");
        try {
            AgcHandler.getTeamList(context);
            fail("no session must fail");
        } catch (AllianceAppException e) {
            // One more than the sign-in's requests: only the 500 call reached the server, and the
            // session-less call sent none.
            assertEquals(signIn + 1, server.getRequestCount());
        }
    }
}
