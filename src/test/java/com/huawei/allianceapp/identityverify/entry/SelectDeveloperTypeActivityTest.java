package com.huawei.allianceapp.identityverify.entry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.handlers.OpenGwHandlerTest;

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
import org.robolectric.RuntimeEnvironment;

/**
 * Developer type choice: the account's phone and e-mail are fetched through the injected GetInfoModel
 * (GW getAccountInfoList); the choice shows once they are in, a failed fetch shows the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDeveloperTypeActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.start();
        AppConstant.accountUrl = server.url("/").toString();
        AllianceRetrofit.getInstance().init(context, "release");
        UserAuthManager.saveLoginInfo(context, OpenGwHandlerTest.SESSION);
    }

    @After
    public void tearDown() throws Exception {
        UserAuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), "authInfo=");
        server.shutdown();
    }

    /** Answers the account info api with this body; the user info query the screen also sends gets a 404. */
    private SelectDeveloperTypeActivity openWith(String accountInfoBody) throws InterruptedException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean accountInfo = request.getBody().clone().readUtf8().contains("getAccountInfoList")
                    || String.valueOf(request.getHeaders()).contains("getAccountInfoList");
                return accountInfo ? new MockResponse().setBody(accountInfoBody) : new MockResponse().setResponseCode(404);
            }
        });
        SelectDeveloperTypeActivity activity = Robolectric.buildActivity(SelectDeveloperTypeActivity.class).setup().get();
        for (int i = 0; i < 100 && content(activity).getVisibility() == View.GONE && state(activity) != 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static View content(SelectDeveloperTypeActivity activity) {
        return activity.findViewById(R.id.realName_layout);
    }

    private static int state(SelectDeveloperTypeActivity activity) {
        return ((StateLayout) activity.findViewById(R.id.state_layout)).getState();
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
