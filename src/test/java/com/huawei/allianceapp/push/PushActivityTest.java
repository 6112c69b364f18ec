/*
 * Sends a PRODUCTLIST push intent carrying a service item to PushActivity for a signed-in user,
 * and reads the started intent from Robolectric's queue. The activity is only created, so the
 * redirect and the finish both happen in onCreate.
 */
package com.huawei.allianceapp.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.ui.activity.ProductListActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped product push: for a signed-in user who has agreed to the privacy notice, the push opens
 * the product list on the service it names and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void aProductPushOpensTheProductListOnItsService() {
        Context context = RuntimeEnvironment.getApplication();
        // The service item is sent as the string "7" and arrives as the int array {7} under
        // serviceId.
        Intent push = new Intent("com.huawei.allianceapp.action.PRODUCTLIST").setClass(context, PushActivity.class)
            .putExtra("serviceItem", "7");

        // Only create() runs, so the started activity and the finishing state are both results of
        // onCreate.
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, push).create().get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), opened.getComponent().getClassName());
        assertArrayEquals(new int[] {7}, opened.getIntArrayExtra("serviceId"));
        // The push screen finishes itself after handing on to the product list.
        assertTrue(activity.isFinishing());
    }
}
