package com.huawei.allianceapp.identityverify.entry;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Developer type choice: the account's phone and e-mail are fetched through the injected GetInfoModel
 * (GW getAccountInfoList); the choice shows once they are in, a failed fetch shows the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDeveloperTypeActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    private static View content(SelectDeveloperTypeActivity activity) {
        return activity.findViewById(R.id.realName_layout);
    }

    private static int state(SelectDeveloperTypeActivity activity) {
        return ((StateLayout) activity.findViewById(R.id.state_layout)).getState();
    }

    /** Answers the account info api with this body; the user info query the screen also sends gets a 404. */
    private SelectDeveloperTypeActivity openWith(String accountInfoBody) throws InterruptedException {
        LocalServer.answering(server, "getAccountInfoList", accountInfoBody);
        SelectDeveloperTypeActivity activity = Robolectric.buildActivity(SelectDeveloperTypeActivity.class).setup().get();
        LocalServer.awaitMain(() -> content(activity).getVisibility() != View.GONE || state(activity) == 3);
        return activity;
    }

    @Test
    public void choiceShowsOnceTheAccountInfoIsIn() throws Exception {
        SelectDeveloperTypeActivity activity = openWith("{\"returnCode\":\"0\",\"resJson\":\"{\\\"accountInfoList\\\":"
            + "[{\\\"accountType\\\":2,\\\"userAccount\\\":\\\"13800000000\\\"}]}\"}");

        assertEquals(View.VISIBLE, content(activity).getVisibility());
    }

    @Test
    public void failedFetchShowsTheErrorState() throws Exception {
        SelectDeveloperTypeActivity activity = openWith("{\"returnCode\":\"1001\",\"description\":\"no\"}");

        assertEquals(3, state(activity));
        assertEquals(View.GONE, content(activity).getVisibility());
    }
}
