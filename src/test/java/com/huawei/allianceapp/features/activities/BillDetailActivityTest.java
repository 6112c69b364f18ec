package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.SettlementInfos;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Earnings: a bill opened from the list is confirmed through the dialog (GW confirmSettlement with the
 * bill id and the confirmation status C020); success closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {
    private final MockWebServer server = new MockWebServer();

    private final List<String> bodies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                bodies.add(body);
                return body.contains("billIDs")
                    ? new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"retCode\\\":\\\"0\\\"}\"}")
                    : new MockResponse().setResponseCode(404).setBody("none");
            }
        });
        server.start();
        AppConstant.mainUrl = server.url("/").toString();
        AppConstant.accountUrl = server.url("/").toString();
        AllianceRetrofit.getInstance().init(context, "release");
        UserAuthManager.saveLoginInfo(context, OpenGwHandlerTest.SESSION);
    }

    @After
    public void tearDown() throws Exception {
        UserAuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), "authInfo=");
        server.shutdown();
    }

    @Test
    public void billIsConfirmed() throws Exception {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettlementInfos bill = new SettlementInfos();
        bill.setBillID("B-7");
        bill.setOriginalBillStatus("C010");
        BillDetailActivity.startBillDetail(list, bill);
        Intent started = shadowOf(list).getNextStartedActivity();
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        dialog.getDialog().findViewById(R.id.dialog_agree).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        String confirm = bodies.stream().filter(b -> b.contains("billIDs")).findFirst().orElse("");
        assertTrue(confirm.contains("B-7"));
        assertTrue(confirm.contains("C020"));
    }
}
