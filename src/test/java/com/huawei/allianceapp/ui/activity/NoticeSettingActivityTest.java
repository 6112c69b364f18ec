package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Notification switches (settings): signed in, the screen shows the user's push switches from the
 * gateway (getPushSwitch), the comment star types summed up in the star row; a switch turned off is
 * sent (setPushSwitch), and a refused save turns it back on. Each row's switch sends its own type,
 * and a star rating ticked on the comments screen is sent as its type and unticked when refused.
 * The main switch opens ticked (notifications are on until turned off) and a tap turns them off.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeSettingActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "getPushSwitch", "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"retCode\":\"0\",\"pushSwitchList\":"
            + "[{\"pushMsgType\":101,\"pushMsgTypeSwitch\":\"1\"},{\"pushMsgType\":102,\"pushMsgTypeSwitch\":\"0\"},"
            + "{\"pushMsgType\":104,\"pushMsgTypeSwitch\":\"1\"},"
            + "{\"pushMsgType\":106,\"pushMsgTypeSwitch\":\"1\"},{\"pushMsgType\":108,\"pushMsgTypeSwitch\":\"0\"}]}") + "}",
        "setPushSwitch", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"retCode\\\":\\\"1\\\"}\"}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void serverSwitchesAreShownAndARefusedChangeTurnsBack() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserID("user1");
        UserAuthManager.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        NoticeSettingActivity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        Switch team = activity.teamPushSwitch.getSwitchButton();
        LocalServer.awaitMain(team::isChecked);

        assertFalse(activity.ticketMessageSwitch.getSwitchButton().isChecked());
        assertEquals("1, 3 stars", activity.starText.getText().toString());

        team.performClick();
        assertFalse(team.isChecked());
        LocalServer.awaitMain(team::isChecked);

        // turned back only by the refused save of the value sent ("0" for type 101)
        assertTrue(team.isChecked());
    }

    @Test
    public void theMainSwitchOpensTickedAndATapTurnsNotificationsOff() throws Exception {
        AppHost host = new AppHost();
        NoticeSettingActivity activity = (NoticeSettingActivity) host.start(NoticeSettingActivity.class.getName(), "");
        Switch main = activity.allowNotificationSwitch.getSwitchButton();
        assertTrue(main.isChecked());

        host.click("switch1=1");

        assertFalse(main.isChecked());
        assertEquals("Do not receive", activity.starText.getText().toString());
    }

    @Test
    public void theSwitchOfAnotherRowSendsItsOwnType() throws Exception {
        AppHost host = new AppHost();
        host.start(NoticeSettingActivity.class.getName(), "");

        host.click("switch1=3");  // the third row's: work-order messages (102), off

        assertTrue(sent().contains("{\"pushMsgType\":102,\"pushMsgTypeSwitch\":\"1\"}"));
    }

    @Test
    public void fiveStarsAreSentAsTheirTypeAndARefusalUnticksThem() throws Exception {
        AppHost host = new AppHost();
        host.start(NoticeSettingActivity.class.getName(), "");
        host.click("rl_star");

        PushSettingCommentsActivity stars = (PushSettingCommentsActivity) host.click("check_box=1");

        assertTrue(sent().contains("{\"pushMsgType\":108,\"pushMsgTypeSwitch\":\"1\"}"));
        assertFalse(stars.fiveStars.getCheckBox().isChecked());
    }

    /** The bodies of the requests the app sent since the sign-in. */
    private String sent() throws InterruptedException {
        StringBuilder bodies = new StringBuilder();
        for (RecordedRequest request; (request = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null;) {
            bodies.append(request.getBody().readUtf8());
        }
        return bodies.toString();
    }
}
