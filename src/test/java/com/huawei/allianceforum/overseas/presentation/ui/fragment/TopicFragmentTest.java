package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.overseas.presentation.ui.activity.SearchActivity;
import com.huawei.allicanceforum.forumentrance.ui.fragment.ForumEntryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Searching the overseas forum: the search bar of the forum's home asks the server for the latest
 * topic and opens the forum's search page on that topic's site.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().answer("/topics/getTopicList",
        "{\"code\":0,\"result\":[{\"tid\":\"t1\",\"title\":\"Signing\","
            + "\"detailUrl\":\"https://forum.example.com/forumPortal/en/topic/t1?fid=2\"}]}");

    @Test
    public void theSearchBarOpensTheSearchPageOfTheForumsSite() throws Exception {
        CountryConfig.getInstance().setCountry("DE");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, new ForumEntryFragment()).commitNow();
        ForumTestServer.await(() -> activity.findViewById(R.id.forum_search_bar) != null);

        activity.findViewById(R.id.forum_search_bar).performClick();
        AtomicReference<Intent> search = new AtomicReference<>();
        LocalServer.awaitMain(() -> {
            search.set(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            return search.get() != null;
        });

        assertEquals(SearchActivity.class.getName(), search.get().getComponent().getClassName());
        assertEquals("https://forum.example.com/forumPortal/en/topicsearch", search.get().getStringExtra("url"));
    }
}
