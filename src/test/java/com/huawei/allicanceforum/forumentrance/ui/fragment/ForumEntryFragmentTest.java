package com.huawei.allicanceforum.forumentrance.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The forum tab of the main screen: on the China site it starts the local forum and shows its
 * main page, elsewhere the overseas forum's; the section tabs come from the forum server (a local
 * MockWebServer, reached through the GRS domain the forum's requests are sent to).
 */
@RunWith(RobolectricTestRunner.class)
public class ForumEntryFragmentTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().answer("/sections/getSectionList",
        "{\"code\":0,\"result\":[{\"fid\":\"s1\",\"name\":\"Section 1\"},{\"fid\":\"s2\",\"name\":\"Section 2\"}]}");

    @Before
    public void setUp() {
        CountryConfig.getInstance().setCountry("CN");
    }

    /**
     * Shows the forum tab and waits for its section tabs, loaded on the forum's worker threads,
     * running only what is due on the main looper.
     */
    private static ForumTabLayout showForumTab(int tabLayoutId, int tabCount) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, new ForumEntryFragment()).commitNow();
        ForumTabLayout tabs = activity.findViewById(tabLayoutId);
        assertNotNull(tabs);
        ForumTestServer.await(() -> tabs.getTabCount() >= tabCount);
        return tabs;
    }

    @Test
    public void forumTabShowsTheLocalForumWithTheServersSections() throws Exception {
        ForumTabLayout tabs = showForumTab(R.id.local_forum_main_tab, 3);

        // The recommend tab, then the sections.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Section 1", String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void outsideChinaTheTabShowsTheOverseasForum() throws Exception {
        CountryConfig.getInstance().setCountry("DE");

        ForumTabLayout tabs = showForumTab(R.id.forum_main_tab, 5);

        // All questions, the sections, then tags and users.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Section 1", String.valueOf(tabs.getTabAt(1).getText()));
    }
}
