package com.huawei.allianceapp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.terms.TermsHelper;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Console grid: signed in, the console asks the facade service for its sections and shows them in
 * the grid, a title over its items; a section with no item left is not shown. The page scrolls as
 * a whole, so every row of a grid taller than the screen is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class DomesticConsoleFragmentTest {
    private static final String SECTIONS = "[{\"name\":\"Apps\",\"isTitle\":true},{\"itemId\":\"app\",\"name\":\"My apps\"},"
        + "{\"name\":\"Empty\",\"isTitle\":true},{\"name\":\"Data\",\"isTitle\":true},{\"itemId\":\"report\",\"name\":\"Reports\"},"
        + "{\"name\":\"Tools\",\"isTitle\":true},{\"itemId\":\"tool\",\"name\":\"Tool\"},{\"name\":\"Docs\",\"isTitle\":true},"
        + "{\"itemId\":\"doc\",\"name\":\"Doc\"},{\"name\":\"Help\",\"isTitle\":true},{\"itemId\":\"guide\",\"name\":\"Guide\"}]";

    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/manage/console", SECTIONS);

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void sectionsOfTheServerFillTheGrid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TermsHelper.getInstance().initialize(context);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DomesticConsoleFragment console = new DomesticConsoleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, console).commitNow();
        LocalServer.awaitMain(() -> !console.sectionItems.isEmpty());

        assertEquals(Arrays.asList("Apps", "My apps", "Data", "Reports", "Tools", "Tool", "Docs", "Doc", "Help", "Guide"),
            console.allItems.stream().map(item -> item.name).collect(Collectors.toList()));
        View page = console.requireView();
        page.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 320, 470);
        assertEquals(console.allItems.size(), console.allRecyclerView.getChildCount());
    }
}
