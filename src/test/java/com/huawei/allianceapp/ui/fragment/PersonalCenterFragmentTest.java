/*
 * Opens the Me tab with LocalServer.openMeTab and a chosen server answer, then polls the header
 * LoginFragment's views until they match and asserts them. The real-name test loops over four
 * verifyRealState values and opens the tab once for each. The dot test first answers the forum
 * message list with two unread posts. It then answers with none and switches to another tab and
 * back.
 */
package com.huawei.allianceapp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The Me tab's header for a signed-in user: the real-name prompt and label of each verification
 * state (the prompt hidden once approved), and the dot on the message center while forum
 * interactions are unread, gone once none are.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {
    /**
     * The server is declared before the rule because the rule is built from it.
     */
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void eachRealNameStateShowsItsPromptAndLabel() throws Exception {
        // verifyRealState, its prompt (0: none shown) and its label
        int[][] states = {{0, R.string.verify_realname_submit, R.string.verify_not_approvaled},
            {1, R.string.user_status_wait_approval, R.string.verify_not_approvaled},
            {2, 0, R.string.verify_approvaled},
            {3, R.string.user_status_not_approved, R.string.verify_not_approvaled}};
        // Each state opens a new MainTabActivity against its own getinfo answer, so one state's
        // header is never reused for the next.
        for (int[] state : states) {
            MainTabActivity main = LocalServer.openMeTab(server, "/developer/v1/getinfo",
                LocalServer.developer(state[0]));
            LoginFragment header = main.meFragment.loginFragment;
            // The expected pair is the prompt text (null when hidden) and then the label; for
            // state 2 it is [null, text of verify_approvaled].
            List<String> expected = Arrays.asList(state[1] == 0 ? null : main.getString(state[1]),
                main.getString(state[2]));

            // The developer info arrives asynchronously, so this polls first; the assert that
            // follows names the state in its message if the views still differ.
            LocalServer.awaitMain(() -> expected.equals(shown(header)));
            assertEquals("verifyRealState " + state[0], expected, shown(header));
        }
    }

    /**
     * The prompt counts as null whenever it is not VISIBLE, whether it is GONE or INVISIBLE.
     */
    private static List<String> shown(LoginFragment header) {
        TextView prompt = header.realNameAuthenView;
        return Arrays.asList(prompt.getVisibility() == View.VISIBLE ? prompt.getText().toString() : null,
            header.realNameStatusView.getText().toString());
    }

    @Test
    public void theMessageCenterDotShowsWhileInteractionsAreUnread() throws Exception {
        MainTabActivity main = LocalServer.openMeTab(server, "/queryForumStationMsgList",
            "{\"code\":0,\"extraAttr\":{\"unreadNumbers\":{\"POST\":2}}}");
        // The same dot view is read before and after the tab switch.
        View dot = main.meFragment.loginFragment.messageCircleView;
        LocalServer.awaitMain(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // read elsewhere: back on the Me tab, the dot is gone
        LocalServer.answeringTheStart(server, "/queryForumStationMsgList",
            "{\"code\":0,\"extraAttr\":{\"unreadNumbers\":{}}}");
        // Leaving the Me tab and returning to it makes the header read the message list again,
        // this time with the empty answer.
        main.findViewById(R.id.tab_home_page).performClick();
        main.findViewById(R.id.tab_setting).performClick();
        // The new answer arrives asynchronously, so this waits for the dot to disappear.
        LocalServer.awaitMain(() -> dot.getVisibility() == View.GONE);
        assertEquals(View.GONE, dot.getVisibility());
    }
}
