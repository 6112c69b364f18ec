package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.allianceapp.beans.http.GetPortalNewsListRsp;
import com.huawei.allianceapp.terms.TermsHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home feed's portal calls, as MoreActActivity pages through the developer news.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeApiClientTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TermsHelper.getInstance().initialize(context);
        GetSetFromSP.setTermsAgreeWelcomeState(context, true);
    }

    @Test
    public void newsPageIsRequestedAndParsed() throws Exception {
        server.enqueue(new MockResponse().setBody(
            "{\"value\":{\"totalRecords\":41,\"list\":[{\"newsID\":\"n1\",\"title\":\"Release notes\"}]}}"));

        GetPortalNewsListRsp rsp = HomeApiClient.getPortalNewsList(2);

        assertEquals(41, rsp.getValue().getTotalRecords());
        assertEquals("Release notes", rsp.getValue().getList().get(0).getTitle());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"pageIndex\":2") && body.contains("\"pageSize\":20"));
    }

    @Test
    public void nothingIsSentBeforeTheUserAgreementIsSigned() {
        GetSetFromSP.setTermsAgreeWelcomeState(context, false);

        assertNull(HomeApiClient.getPortalNewsList(1));
        assertNull(HomeApiClient.getBannerList());
        assertEquals(0, server.getRequestCount());
    }
}
