/*
 * Drives the bill detail screen under Robolectric against a local mock server. A bare
 * FragmentActivity stands in for the list, so the intent that startBillDetail starts can be
 * captured and replayed into BillDetailActivity. The first test answers only requests whose body
 * carries billIDs and records every body, so the confirmation can be inspected afterwards. The
 * second test swaps in the sign-in answers and caches the user before the screen opens. After each
 * step the tests idle the main looper or wait with awaitMain, so posted work has run before the
 * next assertion.
 */
package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.SettlementInfos;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Earnings: a bill opened from the list is confirmed through the dialog (GW confirmSettlement with the
 * bill id and the confirmation status C020); success closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {
    /**
     * Declared before the rule, so the field initialisers run in that order and signedIn receives
     * this server already built.
     */
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    /**
     * Holds every request body in arrival order. The dispatcher fills it, and billIsConfirmed
     * searches it for the confirmation.
     */
    private final List<String> bodies = new ArrayList<>();

    @Before
    public void setUp() {
        // Only a body naming billIDs gets a gateway success whose resJson is itself a JSON string
        // with retCode 0. Every other call gets a 404, so the screen's other requests fail.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading the body consumes its buffer, so the copy kept in bodies is the only one
                // left to check later.
                String body = request.getBody().readUtf8();
                bodies.add(body);
                return body.contains("billIDs")
                    ? new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"retCode\\\":\\\"0\\\"}\"}")
                    : new MockResponse().setResponseCode(404).setBody("none");
            }
        });
    }

    @Test
    public void billIsConfirmed() throws Exception {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettlementInfos bill = new SettlementInfos();
        bill.setBillID("B-7");
        bill.setOriginalBillStatus("C010");
        // Under Robolectric nothing is launched; the shadow of the list only records the intent,
        // which the next line takes out.
        BillDetailActivity.startBillDetail(list, bill);
        Intent started = shadowOf(list).getNextStartedActivity();
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class, started).setup().get();
        // Lets the screen's posted start-up work run before the submit button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag it was shown under. The cast assumes a DialogFragment
        // is registered there.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        dialog.getDialog().findViewById(R.id.dialog_agree).performClick();
        // The confirm answer arrives asynchronously, so the test waits until the activity reports
        // finishing before it asserts.
        LocalServer.awaitMain(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // Picks the first body that carries billIDs. The fallback empty string makes both checks
        // fail as assertions instead of throwing when no confirmation was sent.
        String confirm = bodies.stream().filter(b -> b.contains("billIDs")).findFirst().orElse("");
        assertTrue(confirm.contains("B-7"));
        assertTrue(confirm.contains("C020"));
    }

    @Test
    public void billDetailsAreShownWhenTheUserComesFromTheCache() throws Exception {
        // The user was fetched a moment ago, so the screen's query answers at once from the cache.
        server.setDispatcher(LocalServer.signInAnswers());
        AtomicBoolean fetched = new AtomicBoolean();
        AccountManager2.queryUserInfo(RuntimeEnvironment.getApplication(), true, new ApiCallback<UserInfo>() {
            public void onSuccess(UserInfo userInfo) {
                fetched.set(true);
            }
        });
        // Blocks until onSuccess has run, so the user is cached before the detail screen asks for
        // it.
        LocalServer.awaitMain(fetched::get);
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettlementInfos bill = new SettlementInfos();
        bill.setBillID("B-7");
        BillDetailActivity.startBillDetail(list, bill);
        Intent started = shadowOf(list).getNextStartedActivity();
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class, started).setup().get();
        // Rows are added after the query answers, so the test waits for the first one instead of
        // idling once.
        LocalServer.awaitMain(() -> activity.detailLayout.getChildCount() > 0);

        // The screen builds eight rows; the first row's bottom_des shows the bill id passed in.
        assertEquals(8, activity.detailLayout.getChildCount());
        TextView number = activity.detailLayout.getChildAt(0).findViewById(R.id.bottom_des);
        assertEquals("B-7", number.getText().toString());
    }
}
