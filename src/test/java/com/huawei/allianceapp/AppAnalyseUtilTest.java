/*
 * Runs AppAnalyseUtil.loadAllAppOverview against a MockWebServer that the signed-in rule installs
 * as the app's server. Both callback outcomes are collected in one list. The test then checks the
 * reported failure code and the query parameters of the recorded request.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.AllAppOverviewResponse;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * App analytics (AppAnalyseActivity's data): a failed overview call to the AGC gateway reaches the
 * screen as -1, with the asked period and apps in the request.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyseUtilTest {
    /**
     * One server per test instance: the rule below points the app at it and signs in before each
     * test, then shuts it down after.
     */
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Success adds the result object and failure adds the Integer error code, so the first entry
     * can be compared directly with -1.
     */
    private final List<Object> results = new ArrayList<>();

    private <T> ResultCallback<T> callback() {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                results.add(result);
            }

            @Override
            public void onFailure(int errorCode) {
                results.add(errorCode);
            }
        };
    }

    @Test
    public void failedOverviewReachesTheScreenAsMinusOne() throws Exception {
        // The queued 500 answers the overview call.
        server.enqueue(new MockResponse().setResponseCode(500));

        // GregorianCalendar months count from zero, so month 10 shows as 11 in the yyyyMMdd query
        // values checked below.
        AppAnalyseUtil.loadAllAppOverview(context, new GregorianCalendar(2026, 10, 1).getTime(),
            new GregorianCalendar(2026, 10, 30).getTime(), Arrays.asList("101"), "team-1",
            this.<AllAppOverviewResponse>callback());
        // The callback reaches the main looper from a network thread, so this idles the looper
        // until a result arrives, for twenty seconds at most.
        LocalServer.awaitMain(() -> !results.isEmpty());

        assertEquals(-1, results.get(0));
        // The sign-in's requests were drained by the rule, so the first recorded request is the
        // overview call.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("20261101", url.queryParameter("startTime"));
        assertEquals("20261130", url.queryParameter("endTime"));
        assertEquals("101", url.queryParameter("appIDs"));
    }
}
