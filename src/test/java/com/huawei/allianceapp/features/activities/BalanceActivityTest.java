package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Balance, recharges and orders: the balance screen shows the account's balance from the trade
 * service in currency units, and an account's funds once however often its card asks; its recharge
 * record lists the orders of the account, and a tapped order opens with its detail; the record's
 * filter asks for the orders of the ticked status, whose word the listed orders read.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    private static String answer(String json) {
        return "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote(json) + "}";
    }

    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "queryBalance", answer("{\"totalBalance\":12345,\"accountInfos\":[{\"accountType\":1,"
            + "\"balances\":[{\"serviceItem\":22,\"balance\":10000}]}]}"),
        "getOrderList", answer("{\"retCount\":1,\"totalCount\":1,\"orderList\":[{\"orderId\":\"o1\",\"money\":500,"
            + "\"wareName\":\"Ads\",\"status\":13,\"createTime\":\"2026-12-01 10:00:00\"}]}"),
        "getAccountPartnerInfo", answer("{}"),
        "getOrderDetail", answer("{\"orderInfo\":{\"orderId\":\"o1\",\"wareName\":\"Ads\",\"money\":500,\"status\":13}}"));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theBalanceShowsAndARechargedOrderOpensWithItsDetail() throws Exception {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        LocalServer.awaitMain(() -> balance.balance.getText().length() > 0);
        assertEquals("123.45", balance.balance.getText().toString());
        assertEquals("100.00", balance.marketFoundation.getText().toString());

        // Clicks within 500 ms of the last one are dropped; the test clock starts near 0.
        balance.lastClickTime = -1000L;
        balance.findViewById(R.id.recharge_record).performClick();
        Intent records = shadowOf(balance).getNextStartedActivity();
        RechargeRecordActivity recharges = Robolectric.buildActivity(RechargeRecordActivity.class, records).setup().get();
        LocalServer.awaitMain(() -> recharges.listView.getAdapter() != null);
        View row = recharges.listView.getAdapter().getView(0, null, recharges.listView);
        recharges.listView.performItemClick(row, 0, 0);
        Intent order = shadowOf(recharges).getNextStartedActivity();
        OrderInfoActivity detail = Robolectric.buildActivity(OrderInfoActivity.class, order).setup().get();
        LocalServer.awaitMain(() -> detail.orderIdView.getText().length() > 0);

        assertEquals("o1", detail.orderIdView.getText().toString());
        assertEquals("Ads", detail.wareNameView.getText().toString());
        assertEquals(View.VISIBLE, detail.wareNameView.getVisibility());
        // the word the records list and the filter give status 13 (the array skips code 10)
        assertEquals(detail.getString(R.string.trading_refund_success), detail.statusView.getText().toString());
    }

    @Test
    public void aCardTappedWhileItsFirstBalanceIsOnItsWayShowsTheFundOnce() throws Exception {
        AppHost host = new AppHost();
        // the requests wait until the test lets them run
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        AccountDetailActivity detail = (AccountDetailActivity) host.start("", "", "hwallianceapp://accountdetail?type=0", "");
        // the partner's currency comes: the three balances are asked for
        requests.remove(0).run();
        host.follow();
        assertEquals(3, requests.size());
        // the main land card is tapped before its first balance comes
        host.click("main_land");
        requests.forEach(Runnable::run);
        host.follow();

        assertEquals("100.00", detail.accountBalanceFragment.mainLandDetailFragment.appMarketFundMoney.getText().toString());
    }

    @Test
    public void theRecordsFilterSendsTheTickedStatusWhoseWordTheRecordsRead() throws Exception {
        AppHost host = new AppHost();
        host.start("", "", "hwallianceapp://accountdetail?type=0", "");
        host.click("main_land");
        RechargeRecordActivity records = (RechargeRecordActivity) host.click("recharge_record_layout");
        // the word that the filter's button of status 13 shows (popupwindow_filter.xml)
        assertEquals(records.getString(R.string.trading_refund_success),
            ((TextView) records.listView.findViewById(R.id.status)).getText().toString());

        host.click("llyout_filter");
        host.click("dialog:filter_status_13");
        host.click("dialog:filter_ok");
        String lastAsked = "";
        for (RecordedRequest request; (request = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null;) {
            String body = request.getBody().readUtf8();
            lastAsked = body.contains("getOrderList") ? body : lastAsked;
        }
        assertTrue(lastAsked, lastAsked.contains("\\\"status\\\":[\\\"13\\\"]"));
    }
}
