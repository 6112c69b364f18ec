/*
 * Checks the app analytics screen against a local server answering the app list and the overview,
 * then walks the same flow through AppHost from a deep link to the help dialog of an app's
 * analysis.
 */
package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * App analytics: for the selected team the screen lists the team's apps, each with the new
 * downloads of the chosen period from the overview; a tapped app opens its analysis, whose help
 * explains the indicators.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyseActivityTest {
    /**
     * The list and the overview are answered for appID 101234567; the overview's newDownloadA of
     * 42 is what the listed row shows as downloads.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/app/list", "{\"appList\":[{\"appID\":101234567,\"appName\":\"Demo\",\"packageType\":1}],\"totalCount\":1}",
        "appIDs=", "{\"allAppOverviewList\":[{\"appID\":101234567,\"newDownloadA\":\"42\"}]}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void teamAppsAreListedWithTheirDownloads() throws Exception {
        AppAnalyseActivity activity = Robolectric.buildActivity(AppAnalyseActivity.class).setup().get();
        // The list fills only after the answers arrive, so the test waits until items is not
        // empty.
        LocalServer.awaitMain(() -> !activity.items.isEmpty());

        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Demo", activity.items.get(0).getAppName());
        assertEquals("42", activity.items.get(0).getAppDownloadTimes());
    }

    @Test
    public void theHelpOfAnAppsAnalysisExplainsItsIndicators() {
        AppHost host = new AppHost();
        host.start("", "", "hwallianceapp://appanalyse?url=https://localhost/analysis", "");
        // The Demo row is tapped by its text, then the help icon by its id name.
        host.click("text:Demo");
        host.click("imageHelp");

        List<String> texts = AppHost.texts(host.shownDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("New downloads", "New users", "Active users")));
    }
}
