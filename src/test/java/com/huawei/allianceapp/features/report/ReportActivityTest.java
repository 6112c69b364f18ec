package com.huawei.allianceapp.features.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.huawei.allianceapp.LocalServer;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics report: the report link names the report page and its title; the screen loads that
 * page of a trusted site in its web view with the app's JS objects.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theLinkedReportPageLoadsWithTheJsObjects() {
        String page = "https://localhost/consumer/report/pay";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hwallianceapp://com.huawei.allianceapp/report?url="
            + Uri.encode(page) + "&title=Pay"));

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(activity.webView).getJavascriptInterface("AppAndroid"));
    }
}
