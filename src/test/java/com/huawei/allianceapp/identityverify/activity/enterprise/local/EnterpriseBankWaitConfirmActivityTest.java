/*
 * Checks the tip on the amount-waiting page. The tip is filled only after getLatestPayVerifyBank
 * answers, so the test polls until the account number appears and then checks the whole text.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Enterprise verification by bank payment, waiting for the amount: the tip names the bank account
 * the amount was sent to and the user's account.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseBankWaitConfirmActivityTest {
    /**
     * This is the one call answered. The bankAccount it returns is the number the tip must
     * contain.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "getLatestPayVerifyBank", gateway("{\"payVerifyBankInfo\":{\"bankAccount\":\"6222020200112233\"}}"));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theTipNamesTheBankAccountAndTheUsersAccount() throws Exception {
        EnterpriseBankWaitConfirmActivity activity = Robolectric.buildActivity(EnterpriseBankWaitConfirmActivity.class)
            .setup().get();
        TextView tip = activity.findViewById(R.id.confirmAmountTip);
        // Reading the tip straight after setup could catch it before the answer has arrived. The
        // loop ends only when the number is there.
        LocalServer.awaitMain(() -> tip.getText().toString().contains("6222020200112233"));

        String text = tip.getText().toString();
        // The text is passed as the message, so a failing check prints the whole tip.
        assertTrue(text, text.contains("6222020200112233") && text.contains("account Li"));
        assertFalse(text, text.contains("#"));
    }
}
