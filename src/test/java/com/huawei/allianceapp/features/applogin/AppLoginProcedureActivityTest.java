package com.huawei.allianceapp.features.applogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.terms.TermsSpUtil;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Sign-in: the code that the HUAWEI ID page hands back is traded for a session (getaccesstoken and
 * its cookie), the site's servers come from the route service, the user's info and age group are
 * fetched and the login chain runs; the page ends with 200 and the new session and user are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoginProcedureActivityTest {
    private static final String GRS_KEYS = "grs.keys.com.huawei.cloud.allianceapp";

    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/developer/v1/getinfo", gateway("{\"userID\":\"user2\",\"developerInfo\":{\"userType\":1,\"verifyRealState\":1,"
            + "\"updateRealState\":0,\"verifyType\":\"1\",\"leftAmtVerifyQuantity\":0,\"leftPayVerifyQuantity\":0}}"),
        "/user/v1/getinfo", gateway("{\"displayName\":\"Li\",\"nationalCode\":\"CN\"}"),
        "/getAgeGroupFlag", gateway("{\"ageGroupFlag\":0,\"userID\":\"user2\"}"));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private static String gateway(String resJson) {
        return "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote(resJson) + "}";
    }

    @Test
    public void codeBecomesTheSessionAndTheLoginChainRuns() throws Exception {
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getPath().endsWith("/oauth2/v1/getaccesstoken")) {
                    return answers.dispatch(request);
                }
                return new MockResponse().setBody("{\"userID\":\"user2\",\"csrfToken\":\"csrf2\",\"siteID\":\"1\"}")
                    .addHeader("Set-Cookie", "authInfo=\"{\\\"accesstoken\\\":\\\"at2\\\",\\\"expiretime\\\":"
                        + "\\\"20991231T000000Z\\\",\\\"rtCiphertext\\\":\\\"rt2\\\","
                        + "\\\"siteID\\\":\\\"1\\\"}\"; Path=/");
            }
        });
        // The route service's stand-in names the site's servers from settings: this server.
        System.setProperty(GRS_KEYS, "FACADE_SERVER");
        System.setProperty("grs.base.url", server.url("/").toString());
        // Terms signed earlier: the chain's agreement step goes on.
        TermsSpUtil.setTermsSigned(true);
        Context context = RuntimeEnvironment.getApplication();
        try {
            AppLoginProcedureActivity activity = Robolectric.buildActivity(AppLoginProcedureActivity.class,
                new Intent().putExtra("skipTeamSelect", "true")).setup().get();
            ShadowActivity.IntentForResult hwIdPage = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(hwIdPage.intent, 200, new Intent().putExtra("authCode", "code-7"));
            LocalServer.awaitMain(activity::isFinishing);

            assertTrue(activity.isFinishing());
            assertEquals(200, shadowOf(activity).getResultCode());
            assertEquals("csrf2", UserAuthManager.getCodeServerCookie(context, "csrfToken"));
            assertEquals("user2", UserAuthManager.getDevInfo(context).getUserID());
        } finally {
            System.clearProperty(GRS_KEYS);
            System.clearProperty("grs.base.url");
        }
    }
}
