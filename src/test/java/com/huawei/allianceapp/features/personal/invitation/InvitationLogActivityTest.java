package com.huawei.allianceapp.features.personal.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.personal.invitation.bean.InvitationItem;
import com.huawei.allianceapp.handlers.OpenGwHandlerTest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Invitations and prizes: the first page of the user's invitation tasks (getInvitationLogs) is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationLogActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.start();
        AppConfig.environment = server.url("/").toString();
        AllianceRetrofit.getInstance().init(context, "release");
        UserAuthManager.saveLoginInfo(context, OpenGwHandlerTest.SESSION);
    }

    @After
    public void tearDown() throws Exception {
        UserAuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), "authInfo=");
        server.shutdown();
    }

    @Test
    public void invitationTasksAreListed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"totalCount\\\":2,\\\"resultList\\\":"
            + "[{\\\"invitationTaskName\\\":\\\"Task A\\\",\\\"addressInfo\\\":{\\\"name\\\":\\\"Li\\\"}},"
            + "{\\\"invitationTaskName\\\":\\\"Task B\\\"}]}\"}"));
        InvitationLogActivity activity = Robolectric.buildActivity(InvitationLogActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.invitation_listview);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(server.takeRequest().getPath().endsWith("/v1/invitationtask/developer/getInvitationLogs"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Task B", ((InvitationItem) list.getAdapter().getItem(1)).getInvitationTaskName());
        assertEquals("Li", ((InvitationItem) list.getAdapter().getItem(0)).getAddressInfo().getName());
    }
}
