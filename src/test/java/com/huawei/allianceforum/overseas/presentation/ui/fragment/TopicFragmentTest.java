/*
 * Exercises the forum home outside China. showForum sets the country, mounts ForumEntryFragment
 * and waits until a row from the stubbed topic list is on screen, and the first two tests start
 * from there. One follows the search bar to the started SearchActivity intent and its url extra.
 * Another feeds a like through the web page's JavaScript bridge and reads the list row back. The
 * last test mounts TagListFragment on its own and checks its final log report after the host
 * pauses.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.JsBridgeInterface;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.overseas.presentation.ui.activity.SearchActivity;
import com.huawei.allicanceforum.forumentrance.ui.fragment.ForumEntryFragment;
import com.huawei.jsbridge.ui.webview.JsBridgeWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * The overseas forum's topic list: its search bar asks the server for the latest topic and opens the
 * forum's search page on that topic's site; a like on a topic's page shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {
    /**
     * The single topic has author Ann, 3 likes and a detailUrl on
     * forum.example.com/forumPortal/en/. The search test expects that same host and path prefix
     * followed by topicsearch.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer().answer("/topics/getTopicList",
        "{\"code\":0,\"result\":[{\"tid\":\"t1\",\"postId\":\"p1\",\"title\":\"Signing\",\"likes\":3,"
            + "\"authorInfo\":{\"nickName\":\"Ann\"},"
            + "\"detailUrl\":\"https://forum.example.com/forumPortal/en/topic/t1?fid=2\"}]}");

    /** The forum's home outside China, once it shows its topic list. */
    private static AppCompatActivity showForum() throws InterruptedException {
        // Set before the fragment is added, so the entry fragment is created while the country is
        // DE.
        CountryConfig.getInstance().setCountry("DE");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, new ForumEntryFragment()).commitNow();
        // The author name view is used as the sign that a topic row from the stubbed list has been
        // rendered.
        ForumTestServer.await(() -> activity.findViewById(R.id.author_name) != null);
        return activity;
    }

    @Test
    public void theSearchBarOpensTheSearchPageOfTheForumsSite() throws Exception {
        AppCompatActivity activity = showForum();

        activity.findViewById(R.id.forum_search_bar).performClick();
        AtomicReference<Intent> search = new AtomicReference<>();
        // The main looper is polled rather than read once, because the search page may be started
        // after performClick returns. The AtomicReference carries the intent out of the lambda.
        LocalServer.awaitMain(() -> {
            search.set(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            return search.get() != null;
        });

        assertEquals(SearchActivity.class.getName(), search.get().getComponent().getClassName());
        assertEquals("https://forum.example.com/forumPortal/en/topicsearch", search.get().getStringExtra("url"));
    }

    @Test
    public void aLikeOnTheTopicsPageShowsInTheListWithItsAuthor() throws Exception {
        // Registered before showForum, so the like call made through the bridge has an answer
        // waiting.
        server.answer("/posts/like", "{\"code\":0}");
        AppCompatActivity activity = showForum();

        // The topic page's script (js-bridge.js) likes the topic; the page sends its id and post id.
        JsBridgeWebView page = new JsBridgeWebView(activity);
        ((JsBridgeInterface) shadowOf(page).getJavascriptInterface("$android"))
            .invoke("r1", "method://overseas/likeTopic?postId=p1&topicId=t1&like=true", true);
        // Runs whatever the bridge call left queued on the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ann", ((TextView) activity.findViewById(R.id.author_name)).getText().toString());
        // The count still reads 3, the value from the topic list. Only the selected state of the
        // icon reflects the like.
        assertEquals("3", ((TextView) activity.findViewById(R.id.like)).getText().toString());
        assertTrue(activity.findViewById(R.id.like_icon).isSelected());
    }

    @Test
    public void leavingTheTagsTabReportsItsExit() {
        // The controller is kept instead of just the activity so that the host can be paused
        // afterwards.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, TagListFragment.newInstance("Tags")).commitNow();

        // Pausing the host also pauses the attached fragment, which is what makes it report its
        // exit.
        host.pause();

        // The fragment's reports, in the order it made them: "onResume Fragment", "onPause Fragment".
        List<String> reports = ShadowLog.getLogsForTag("ReportHelper").stream().map(item -> item.msg.trim())
            .filter(msg -> msg.endsWith(" Fragment")).collect(Collectors.toList());
        // Only the last matching report is checked, so the test does not depend on how many
        // earlier reports the fragment logged.
        assertEquals("onPause Fragment", reports.get(reports.size() - 1));
    }
}
