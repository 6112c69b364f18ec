package com.huawei.allianceapp.features.settings.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.handlers.OpenGwHandlerTest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shipping addresses: the list comes from the community service (getUserAddressList) with the
 * session; an empty list shows the empty tip, a server error the network error view.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.start();
        AppConfig.environment = server.url("/").toString();
        AllianceRetrofit.getInstance().init(context, "release");
        UserAuthManager.saveLoginInfo(context, OpenGwHandlerTest.SESSION);
    }

    @After
    public void tearDown() throws Exception {
        UserAuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), "authInfo=");
        server.shutdown();
    }

    private AddressManagerActivity openWith(MockResponse response) throws Exception {
        server.enqueue(response);
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        assertTrue(server.takeRequest().getPath().endsWith("/v1/invitationtask/developer/getUserAddressList"));
        for (int i = 0; i < 100 && activity.adapter.getItemCount() == 0
            && activity.tipView.getVisibility() != View.VISIBLE
            && activity.networkErrorView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void addressesAreListed() throws Exception {
        AddressManagerActivity activity = openWith(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":"
            + "\"{\\\"value\\\":{\\\"totalCount\\\":2,\\\"userAddressList\\\":[{\\\"id\\\":\\\"a1\\\",\\\"name\\\":\\\"Li\\\"},"
            + "{\\\"id\\\":\\\"a2\\\",\\\"name\\\":\\\"Wang\\\",\\\"isDefault\\\":1}]}}\"}"));

        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(2, activity.totalCount);
    }

    @Test
    public void emptyListAndServerErrorHaveTheirOwnViews() throws Exception {
        assertEquals(View.VISIBLE, openWith(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":"
            + "\"{\\\"value\\\":{\\\"totalCount\\\":0,\\\"userAddressList\\\":[]}}\"}")).tipView.getVisibility());
        assertEquals(View.VISIBLE, openWith(new MockResponse().setResponseCode(500).setBody("busy")).networkErrorView.getVisibility());
    }
}
