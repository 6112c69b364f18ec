package com.huawei.allianceapp.features.applogin.loginchain.steps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.oauth.Callback;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.terms.TermsSpUtil;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Terms signing at sign-in: the login chain's agreement step asks the community service (querySign)
 * which terms the user signed; terms signed in an older version open the update dialog over the top
 * screen, and agreeing there lets the chain go on. (A failed query falls back to the stored state,
 * here the same older version.)
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementChainHandlerTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "querySign",
        "{\"returnCode\":\"0\",\"resJson\":\"{\\\"code\\\":\\\"00000\\\",\\\"signInfo\\\":"
            + "[{\\\"agrType\\\":800,\\\"isAgree\\\":true,\\\"needSign\\\":true}]}\"}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void olderTermsAreAgreedInTheDialogAndTheChainGoesOn() throws Exception {
        TermsSpUtil.setTermsSigned(true);
        TermsSpUtil.setTermsSignUpdate(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AgreementChainHandler step = new AgreementChainHandler();
        AtomicBoolean done = new AtomicBoolean();
        step.start(new Callback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        });
        LocalServer.awaitMain(() -> step.termsDialog != null && step.termsDialog.isAdded());

        step.termsDialog.agreeButton.performClick();

        assertTrue(done.get());
        assertFalse(step.termsDialog.isAdded() && step.termsDialog.getDialog().isShowing());
    }
}
