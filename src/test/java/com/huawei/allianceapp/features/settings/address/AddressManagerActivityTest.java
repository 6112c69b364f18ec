/*
 * openWith enqueues one response, builds the activity, checks that its first request is the
 * address list, then waits until one of the three outcomes shows: rows, the empty tip or the error
 * view. Tests then read the activity's fields. The edit test takes the intent started for a
 * result, builds the form from it, and hands RESULT_OK back through receiveResult to trigger the
 * reload.
 */
package com.huawei.allianceapp.features.settings.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;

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

/**
 * Shipping addresses: the list comes from the community service (getUserAddressList) with the
 * session; an empty list shows the empty tip, a server error the network error view. An edited
 * address is saved (updateUserAddress) and the list loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    /**
     * The response must be enqueued before the activity is built, because its first request
     * consumes the head of the server's queue.
     */
    private AddressManagerActivity openWith(MockResponse response) throws Exception {
        server.enqueue(response);
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        // takeRequest blocks until the activity's list request has reached the server.
        assertTrue(server.takeRequest().getPath().endsWith("/v1/invitationtask/developer/getUserAddressList"));
        // Any one of the three outcomes ends the wait, so the same helper serves the list, empty
        // and error cases.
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
        // totalCount is taken from the answer's value, 2 here, and matches the two rows.
        assertEquals(2, activity.totalCount);
    }

    @Test
    public void emptyListAndServerErrorHaveTheirOwnViews() throws Exception {
        assertEquals(View.VISIBLE, openWith(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":"
            + "\"{\\\"value\\\":{\\\"totalCount\\\":0,\\\"userAddressList\\\":[]}}\"}")).tipView.getVisibility());
        // Each openWith call builds its own activity and takes its own request; a 500 with a
        // non-JSON body ends on the network error view.
        assertEquals(View.VISIBLE, openWith(new MockResponse().setResponseCode(500).setBody("busy")).networkErrorView.getVisibility());
    }

    @Test
    public void anEditedAddressIsSavedAndTheListReloads() throws Exception {
        // JSONObject.quote turns the inner JSON into an escaped string literal, the form in which
        // resJson carries it.
        String list = "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"value\":{\"totalCount\":1,"
            + "\"userAddressList\":[{\"id\":\"a1\",\"name\":\"Li\",\"phoneNumber\":\"13812345678\","
            + "\"addressField2\":\"Guangdong\",\"addressField3\":\"Shenzhen\",\"addressField4\":\"Nanshan\","
            + "\"detailAddress\":\"Road 1\"}]}}") + "}";
        AddressManagerActivity activity = openWith(new MockResponse().setBody(list));
        RecyclerView rows = activity.recyclerView;
        // Measuring and laying out the list makes it create its view holders; without this
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_layout).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddUpdateAddressActivity form = Robolectric.buildActivity(AddUpdateAddressActivity.class, edit).setup().get();
        // Worked example: the area joins addressField2 to 4 with no separator, Guangdong +
        // Shenzhen + Nanshan.
        assertEquals("GuangdongShenzhenNanshan", form.areaText.getText().toString());

        form.detailEdit.setText("Road 2");
        // The save answer is queued before the tap so the update request finds it.
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"code\\\":\\\"0\\\"}\"}"));
        form.addButton.performClick();
        // The form finishes only after the save is answered.
        LocalServer.awaitMain(form::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The list request was already taken in openWith, so the next one recorded is the update.
        RecordedRequest update = server.takeRequest();
        assertTrue(update.getPath().endsWith("/updateUserAddress"));
        String body = update.getBody().readUtf8();
        // The body must carry the new detail and the edited address's id a1.
        assertTrue(body, body.contains("Road 2") && body.contains("a1"));
        server.enqueue(new MockResponse().setBody(list));
        // RESULT_OK from the form makes the list load again, which takes the list answer queued
        // just above.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(server.takeRequest().getPath().endsWith("/getUserAddressList"));
    }
}
