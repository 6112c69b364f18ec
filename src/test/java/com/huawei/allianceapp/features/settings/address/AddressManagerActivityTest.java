package com.huawei.allianceapp.features.settings.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.huawei.allianceapp.LocalServer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shipping addresses: the list comes from the community service (getUserAddressList) with the
 * session; an empty list shows the empty tip, a server error the network error view.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private AddressManagerActivity openWith(MockResponse response) throws Exception {
        server.enqueue(response);
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        assertTrue(server.takeRequest().getPath().endsWith("/v1/invitationtask/developer/getUserAddressList"));
        LocalServer.awaitMain(() -> activity.adapter.getItemCount() > 0 || activity.tipView.getVisibility() == View.VISIBLE
            || activity.networkErrorView.getVisibility() == View.VISIBLE);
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
