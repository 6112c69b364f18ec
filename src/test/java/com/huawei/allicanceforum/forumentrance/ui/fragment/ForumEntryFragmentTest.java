package com.huawei.allicanceforum.forumentrance.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The forum tab of the main screen: on the China site it starts the local forum and shows its
 * main page, elsewhere the overseas forum's; the section tabs come from the forum server (a local
 * MockWebServer, reached through the GRS domain the forum's requests are sent to).
 */
@RunWith(RobolectricTestRunner.class)
public class ForumEntryFragmentTest {
    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/sections/getSectionList")) {
                    return new MockResponse().setBody("{\"code\":0,\"result\":[{\"fid\":\"s1\",\"name\":\"Section 1\"},"
                        + "{\"fid\":\"s2\",\"name\":\"Section 2\"}]}");
                }
                return new MockResponse().setBody("{\"code\":0,\"result\":[]}");
            }
        });
        server.start();
        DomainConstant.setImageDomain(server.url("/").toString());
        DomainConstant.setHelpDomain(server.url("/").toString());
        CountryConfig.getInstance().setCountry("CN");
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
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
        long end = System.currentTimeMillis() + 5000;
        while (tabs.getTabCount() < tabCount && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
