/*
 * Serves a fixed section list from a local MockWebServer while the user is signed in. console()
 * adds DomesticConsoleFragment to a bare activity and waits until its sectionItems fill. It then
 * measures and lays out the page at 320 by 470 so the grid has children. One test compares the
 * names in allItems, and the grid's child count, with the sections. The other clicks every
 * non-title row and resolves the intent each click starts to an activity class.
 */
package com.huawei.allianceapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.features.activities.AccountDetailActivity;
import com.huawei.allianceapp.features.activities.AppAnalyseActivity;
import com.huawei.allianceapp.features.activities.AppInfoActivity;
import com.huawei.allianceapp.features.report.ReportActivity;
import com.huawei.allianceapp.ui.activity.ProductListActivity;
import com.huawei.allianceapp.terms.TermsHelper;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Console grid: signed in, the console asks the facade service for its sections and shows them in
 * the grid, a title over its items; a section with no item left is not shown. The page scrolls as
 * a whole, so every row of a grid taller than the screen is drawn. A tapped item opens the screen
 * whose link it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class DomesticConsoleFragmentTest {
    /**
     * The list has six titles and five items, eleven entries in all. The "Empty" title is followed
     * directly by another title, so it has no item, and the expected allItems has ten names
     * without it. Each item carries a different link: appinfo, report, appanalyse, productlist and
     * accountdetail.
     */
    private static final String SECTIONS = "[{\"name\":\"Apps\",\"isTitle\":true},{\"itemId\":\"app\",\"name\":\"My apps\","
        + "\"clickUrl\":\"hwallianceapp://appinfo\"},{\"name\":\"Empty\",\"isTitle\":true},{\"name\":\"Data\",\"isTitle\":true},"
        + "{\"itemId\":\"report\",\"name\":\"Reports\",\"clickUrl\":\"hwallianceapp://report?url=https://a.b/r&title=R\"},"
        + "{\"name\":\"Tools\",\"isTitle\":true},{\"itemId\":\"tool\",\"name\":\"Tool\",\"clickUrl\":\"hwallianceapp://appanalyse?url=u\"},"
        + "{\"name\":\"Docs\",\"isTitle\":true},{\"itemId\":\"doc\",\"name\":\"Doc\",\"clickUrl\":\"hwallianceapp://productlist?serviceItem=7\"},"
        + "{\"name\":\"Help\",\"isTitle\":true},{\"itemId\":\"guide\",\"name\":\"Guide\",\"clickUrl\":\"hwallianceapp://accountdetail?type=1\"}]";

    /**
     * Java initialises fields in the order they are written, and the rule below is built from this
     * server, so the server has to be declared first.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/manage/console", SECTIONS);

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private static DomesticConsoleFragment console() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // TermsHelper is initialised with the application context before the activity and fragment
        // are built.
        TermsHelper.getInstance().initialize(context);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DomesticConsoleFragment console = new DomesticConsoleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, console).commitNow();
        // The sections arrive from the server asynchronously, so this waits until sectionItems is
        // non-empty before the view is measured.
        LocalServer.awaitMain(() -> !console.sectionItems.isEmpty());
        View page = console.requireView();
        // Without an explicit measure and layout the RecyclerView has no children to count or
        // click. 470 is the height given to the page; the grid's child count is still checked
        // against every item.
        page.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        // The layout matches the measured size.
        page.layout(0, 0, 320, 470);
        return console;
    }

    @Test
    public void sectionsOfTheServerFillTheGrid() throws Exception {
        DomesticConsoleFragment console = console();

        assertEquals(Arrays.asList("Apps", "My apps", "Data", "Reports", "Tools", "Tool", "Docs", "Doc", "Help", "Guide"),
            console.allItems.stream().map(item -> item.name).collect(Collectors.toList()));
        // One child for each entry, titles included, means every row was laid out, even those
        // below 470.
        assertEquals(console.allItems.size(), console.allRecyclerView.getChildCount());
    }

    @Test
    public void eachItemOpensTheScreenOfItsLink() throws Exception {
        DomesticConsoleFragment console = console();
        List<String> opened = new ArrayList<>();
        // Index i of allItems is used as the child index, which holds only because every row is
        // laid out.
        for (int i = 0; i < console.allItems.size(); i++) {
            if (!console.allItems.get(i).isTitle) {
                // Clicks within 500 ms of the last one are dropped; the test clock starts near 0.
                console.lastClickTime = -1000L;
                // The click starts an activity, and Robolectric records its intent instead of
                // launching it.
                console.allRecyclerView.getChildAt(i).performClick();
                // getNextStartedActivity takes the oldest recorded intent, so each loop pass reads
                // the intent of its own click.
                Intent link = shadowOf(console.requireActivity()).getNextStartedActivity();
                // The package manager resolves the link against the app's manifest, and the first
                // match's class name is recorded.
                opened.add(console.requireActivity().getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);
            }
        }

        // The expected order follows the items in SECTIONS: My apps, Reports, Tool, Doc, Guide.
        assertEquals(Arrays.asList(AppInfoActivity.class.getName(), ReportActivity.class.getName(),
            AppAnalyseActivity.class.getName(), ProductListActivity.class.getName(), AccountDetailActivity.class.getName()), opened);
    }
}
