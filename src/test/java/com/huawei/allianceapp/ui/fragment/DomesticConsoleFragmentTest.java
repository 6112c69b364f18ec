package com.huawei.allianceapp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.base.storage.GetSetFromSP;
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
 * the grid, a title over its items; a section with no item left is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DomesticConsoleFragmentTest {
    private static final String SECTIONS = "[{\"name\":\"Apps\",\"isTitle\":true},{\"itemId\":\"app\",\"name\":\"My apps\"},"
        + "{\"name\":\"Empty\",\"isTitle\":true},{\"name\":\"Data\",\"isTitle\":true},{\"itemId\":\"report\",\"name\":\"Reports\"}]";

    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/manage/console", SECTIONS);

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void sectionsOfTheServerFillTheGrid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TermsHelper.getInstance().initialize(context);
        GetSetFromSP.setTermsAgreeWelcomeState(context, true);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DomesticConsoleFragment console = new DomesticConsoleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, console).commitNow();
        LocalServer.awaitMain(() -> !console.sectionItems.isEmpty());

        assertEquals(Arrays.asList("Apps", "My apps", "Data", "Reports"),
            console.allItems.stream().map(item -> item.name).collect(Collectors.toList()));
    }
}
