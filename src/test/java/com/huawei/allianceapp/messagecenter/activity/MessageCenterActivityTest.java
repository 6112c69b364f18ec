/*
 * Exercises MessageCenterActivity's tabs, its entry points and the interaction web page under
 * Robolectric, with a ForumTestServer rule that is signed in and answers the forum station message
 * list with one "recommended" notice. open builds the activity from an intent and idles the main
 * looper so posted work has run before any assertion. Entries are tested three ways: the "my
 * message" call, a named tab, and the forum bell, which hands over through an intent
 * ForumTestServer captures. The interaction test drives the WebViewClient callbacks by hand to
 * follow a failed page and the way back.
 */
package com.huawei.allianceapp.messagecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.local.presentation.ui.fragment.ForumMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Message center: its tabs come from MessageCenterFragmentFactory (my messages, system notices and,
 * for the signed-in user's Chinese team, interaction), a push or link that names a tab opens on it,
 * and, opened from the forum's bell, its system tab shows the forum's notices. An interaction's
 * page shows the page the user goes back to after a failed one.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    /**
     * The notice's body gives a topic, an operator and a reason; the bell test expects all three
     * in one line of text.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn().answer("/queryForumStationMsgList",
        "{\"code\":0,\"result\":[{\"msgID\":\"m1\",\"eventMsgID\":\"forum_openforum_recommend_on\",\"bodyMobile\":"
            + "{\"topicTitle\":\"Signing an APK\",\"operName\":\"Wang\",\"operId\":\"u7\",\"reason\":\"Clear\"}}]}");

    private MessageCenterActivity open(Intent intent) {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        // Idling the main looper runs work the activity posted during setup, so tab counts and the
        // current tab are final when read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void myMessageEntryOpensTheFirstTabOfTheFactory() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The entry is called with true; the started intent is then taken from the caller's queue,
        // so this also checks what the entry puts in it.
        MessageCenterActivity.openMyMessageChecked(caller, true);
        Intent started = shadowOf(caller).getNextStartedActivity();

        MessageCenterActivity activity = open(started);

        // Three tabs come from the factory; the signed-in test user gets the interaction tab as
        // well.
        assertEquals(3, activity.binding.messageViewPager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.message_center_my_message),
            activity.binding.messageTab.getTabAt(0).getText().toString());
        assertEquals(0, activity.getCurrentTab());
        // Passing true to openMyMessageChecked gives a sign flag of 1.
        assertEquals(1, activity.getSignFlag());
    }

    @Test
    public void namedTabIsSelected() {
        Intent intent = new Intent().putExtra(MessageCenterActivity.EXTRA_TAB_NAME, "SystemMessage");

        // The intent has no component until setClassName; the tab name "SystemMessage" selects
        // index 1.
        assertEquals(1, open(intent.setClassName("com.huawei.allianceapp", MessageCenterActivity.class.getName())).getCurrentTab());
    }

    @Test
    public void theForumBellShowsEachNoticeWithItsTopicOperatorAndReason() throws Exception {
        assertTheBellShows("Signing an APK was set as recommended by Wang. Reason: Clear");
    }

    @Test
    public void aBackslashInATopicTitleIsShownAsWritten() throws Exception {
        // Replaces the rule's answer for this test only: "C:\\\\Temp" in Java is "C:\\Temp" in
        // JSON, which parses to C:\Temp, the same text the expected "C:\\Temp" holds.
        server.answer("/queryForumStationMsgList", "{\"code\":0,\"result\":[{\"msgID\":\"m2\",\"eventMsgID\":"
            + "\"forum_openforum_recommend_on\",\"bodyMobile\":{\"topicTitle\":\"Logs in C:\\\\Temp\",\"operName\":\"Wang\","
            + "\"operId\":\"u7\",\"reason\":\"Clear\"}}]}");

        assertTheBellShows("Logs in C:\\Temp was set as recommended by Wang. Reason: Clear");
    }

    @Test
    public void thePageTheUserGoesBackToAfterAFailedOneIsShown() throws Exception {
        // Both hosts are whitelisted before the activity is built; the page URL's host is
        // developer.example.com.
        AppConfig.whiteList = Arrays.asList("developer.example.com", "localhost");
        String list = "https://developer.example.com/cis/list";
        InteractiveCenterActivity activity = Robolectric.buildActivity(InteractiveCenterActivity.class, new Intent()
            .setClassName("com.huawei.allianceapp", InteractiveCenterActivity.class.getName()).putExtra("path", list))
            .setup().get();
        // The client's callbacks are called directly, so page finishes happen only where the test
        // calls them.
        ForumTestServer.await(() -> list.equals(activity.webView.getUrl()));
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageFinished(activity.webView, list);

        // a link of the list fails to load, and the user goes back to the list
        String detail = "https://developer.example.com/cis/detail?id=7";
        activity.webView.loadUrl(detail);
        // An error and then a finish for the detail page must hide the web view.
        client.onReceivedError(activity.webView, WebViewClient.ERROR_CONNECT, "refused", detail);
        client.onPageFinished(activity.webView, detail);
        assertEquals(View.GONE, activity.webView.getVisibility());
        // Going back and finishing the list page must show the web view again.
        activity.goBackOrFinish();
        client.onPageFinished(activity.webView, list);

        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    private void assertTheBellShows(String notice) throws Exception {
        AppCompatActivity forum = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the forum fragment synchronously, so its bell exists before the click.
        forum.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ForumMainFragment()).commitNow();
        forum.findViewById(R.id.user_notification).performClick();

        MessageCenterActivity activity = open(ForumTestServer.started(MessageCenterActivity.class));
        // Tab 1 is the system tab, where the forum notices appear.
        activity.binding.messageTab.getTabAt(1).select();

        ForumTestServer.await(() -> AppHost.texts(activity.binding.messageViewPager).contains(notice));
    }
}
