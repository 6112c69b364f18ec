package com.huawei.allianceapp.ui.fragment;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.core.graphics.ColorUtils;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.AccountDetailActivity;
import com.huawei.allianceapp.features.activities.AppInfoActivity;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.identityverify.entry.SelectDeveloperTypeActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * The Console tab of a signed-in user whose team signed its agreement: favourites added and removed
 * in its edit mode, kept across the tabs; an item that needs a verified user asks an unverified one
 * to verify first, in a dialog whose buttons show their words; Earnings and Bills list the user's bills of their kind, or show that there are none; My apps
 * lists the team's apps in the step that opens it, however long its loading animation ran before they came.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTabTest {
    private static final String SECTIONS = "[{\"name\":\"Money\",\"isTitle\":true},{\"itemId\":\"earning\","
        + "\"name\":\"Earnings\",\"isNeedAuth\":\"true\",\"clickUrl\":\"hwallianceapp://accountdetail?type=1\"},"
        + "{\"itemId\":\"bill\",\"name\":\"Bills\",\"clickUrl\":\"hwallianceapp://accountdetail?type=2\"}]";

    private static final String SIGNED = gateway("{\"errorCode\":\"0\",\"signInfoList\":[{\"agrType\":1000,"
        + "\"signStatus\":1}]}");

    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    private final AppHost host = new AppHost();

    /**
     * user1 signs in on the main tabs (see LocalServer.signIn) and opens the Console tab; the server
     * answers the test's part, body, ... (its user or bills) first.
     */
    private void openConsole(String... answers) {
        LocalServer.answeringOverSignIn(server, Stream.concat(Arrays.stream(answers),
            Stream.of("/manage/console", SECTIONS, "_queryAgreement", SIGNED)).toArray(String[]::new));
        host.start(MainTabActivity.class.getName(), "");
        host.click("privacy_agree");
        host.click("tab_console");
    }

    /** The names in the favourites row above the sections. */
    private List<String> favourites(String... steps) {
        Arrays.stream(steps).forEach(host::click);
        return AppHost.texts(host.current().findViewById(R.id.recyclerViewInterest));
    }

    @Test
    public void favouritesAreAddedAndRemovedInEditModeAndKeptAcrossTabs() {
        openConsole();
        String add = host.current().getString(R.string.console_add);

        assertEquals(Arrays.asList("Bills", add),
            favourites("console_submit", "text:Bills", "console_submit", "tab_home_page", "tab_console"));
        // "btn": the delete button of the first favourite, shown in edit mode
        assertEquals(Collections.singletonList(add),
            favourites("console_submit", "btn", "console_submit", "tab_setting", "tab_console"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyBeforeAnItemThatNeedsIt() {
        openConsole("/developer/v1/getinfo", gateway("{\"userID\":\"user1\",\"developerInfo\":{\"userType\":1,"
            + "\"verifyRealState\":0,\"updateRealState\":0,\"verifyType\":\"1\",\"country\":\"CN\","
            + "\"leftAmtVerifyQuantity\":0,\"leftPayVerifyQuantity\":0}}"));

        assertTrue(host.click("text:Earnings") instanceof MainTabActivity);
        for (int id : new int[] {R.id.fragment_verify_cancel, R.id.fragment_verify_submit}) {
            // each button has room for its word, and the word stands out from its fill (4.5:1)
            Button button = host.shownDialog().findViewById(id);
            CharSequence word = button.getTransformationMethod().getTransformation(button.getText(), button);
            assertTrue(button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight()
                >= button.getPaint().measureText(word.toString()));
            assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(),
                button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0)) >= 4.5);
        }

        assertTrue(host.click("dialog:fragment_verify_submit") instanceof SelectDeveloperTypeActivity);
    }

    @Test
    public void earningsListTheUsersEarningBillsNewestFirst() {
        openConsole("\"billType\":\"AP\"", gateway("{\"billInfos\":[{\"billID\":\"E-1\",\"billCount\":\"12.5\","
            + "\"billStatus\":\"C010\",\"businessType\":\"8\",\"currencyType\":\"CNY\",\"startTime\":\"202601\"},"
            + "{\"billID\":\"E-2\",\"billCount\":\"3\",\"billStatus\":\"P050\",\"businessType\":\"4\","
            + "\"currencyType\":\"CNY\",\"startTime\":\"202602\"}]}"));

        AccountDetailActivity screen = (AccountDetailActivity) host.click("text:Earnings");

        assertEquals(Arrays.asList("E-2", screen.getString(R.string.payment_successful),
            screen.getString(R.string.business_type_app_pay_download), "¥3.00", "CNY",
            "E-1", screen.getString(R.string.to_be_confirmed), screen.getString(R.string.business_type_pay_in_app),
            "¥12.50", "CNY", screen.getString(R.string.confirm_settlement_doc)),
            AppHost.texts(screen.findViewById(R.id.earning_list)));
    }

    @Test
    public void billsListTheUsersPayableBills() {
        openConsole("\"billType\":\"AR\"", gateway("{\"billInfos\":[{\"billID\":\"B-1\",\"billCount\":\"5\","
            + "\"billStatus\":\"I030\",\"businessType\":\"4\",\"currencyType\":\"CNY\",\"startTime\":\"202601\"}]}"));

        AccountDetailActivity screen = (AccountDetailActivity) host.click("text:Bills");

        assertEquals(Arrays.asList("B-1", screen.getString(R.string.invoice_success)),
            AppHost.texts(screen.findViewById(R.id.earning_list)).subList(0, 2));
    }

    @Test
    public void myAppsShowsTheAppsThatCameAfterItsLoadingAnimationRanLong() {
        openConsole("/manage/console", "[{\"name\":\"Apps\",\"isTitle\":true},{\"itemId\":\"app\","
            + "\"name\":\"My apps\",\"clickUrl\":\"hwallianceapp://appinfo\"}]", "/app/list", "{\"ret\":{\"code\":0},"
            + "\"appList\":[{\"appID\":101234567,\"appName\":\"Demo\"},{\"appID\":101234568,\"appName\":\"Game\"}],"
            + "\"totalCount\":2}");
        // the list comes a second late: by then the screen's loading animation has drawn the frames
        // that the host draws in a row
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = answers.dispatch(request);
                return request.getPath().contains("/app/list") ? answer.setHeadersDelay(1, TimeUnit.SECONDS) : answer;
            }
        });

        AppInfoActivity apps = (AppInfoActivity) host.click("text:My apps");

        assertEquals(Arrays.asList("Demo", "Game"), AppHost.texts(apps.mDataRV));
    }

    @Test
    public void billsWithNoneShowTheEmptyState() {
        openConsole("\"billType\":\"AR\"", gateway("{\"billInfos\":[]}"));

        AccountDetailActivity screen = (AccountDetailActivity) host.click("text:Bills");

        assertTrue(screen.payBillFragment.stateLayout.emptyView.isShown());
        assertEquals(View.INVISIBLE, screen.payBillFragment.settlementList.getVisibility());
    }
}
