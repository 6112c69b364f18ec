package com.huawei.allianceapp.identityverify.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.identityverify.activity.AuthenticationFailedActivity;
import com.huawei.allianceapp.identityverify.activity.LocalEnterpriseInformationActivity;
import com.huawei.allianceapp.identityverify.activity.LocalPersonalInformationActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalManualCertifyActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Verification as the user reaches it from the app's start: the verification link opened while the
 * app is not running, handed on during the sign-in's last step, opens the developer type choice of
 * a user not yet verified; a verified user's "Approved" row on the Me tab opens the verified
 * details, personal or enterprise, as the server holds them, a waiting one's the details waiting
 * for approval, and a rejected one's the reviewer's comment, with "Verify again" to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationFromTheAppTest {
    private final MockWebServer server = new MockWebServer();

    private final AppHost host = new AppHost();

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        server.shutdown();
    }

    /**
     * The server signs user1 in (see LocalServer.signIn) as a user of this state and type (a
     * rejected one with the reviewer's comment), with these answers.
     */
    private void serve(int verifyRealState, int userType, String... answers) {
        String[] parts = new String[answers.length + 2];
        parts[0] = "/developer/v1/getinfo";
        parts[1] = LocalServer.gateway("{\"userID\":\"user1\",\"developerInfo\":{\"userType\":" + userType + ",\"verifyRealState\":"
            + verifyRealState + (verifyRealState == 3 ? ",\"verifyRealDesc\":\"The ID photo is blurred.\"" : "")
            + ",\"updateRealState\":0,\"verifyType\":\"\",\"country\":\"CN\",\"leftAmtVerifyQuantity\":0,"
            + "\"leftPayVerifyQuantity\":0}}");
        System.arraycopy(answers, 0, parts, 2, answers.length);
        LocalServer.answeringOverSignIn(server, parts);
        System.setProperty("grs.base.url", server.url("/").toString());
    }

    private Activity click(String... steps) {
        Activity screen = null;
        for (String step : steps) {
            screen = host.click(step);
        }
        return screen;
    }

    @Test
    public void theLinkOpensTheVerificationOfTheSignedInUser() {
        serve(0, 1, "getDeveloperVerifyType", LocalServer.gateway("{\"verifyType\":0}"));
        host.start("", "", "hwallianceapp://com.huawei.allianceapp/authentication", "");

        Activity screen = click("swipe:splash_vp", "swipe:splash_vp", "swipe:splash_vp", "splash_btn", "privacy_agree",
            "privacy_agree");

        assertTrue(host.visited().toString(), screen instanceof SelectDeveloperTypeActivity);
    }

    /** Signs in from the main tabs and taps the verification row of the Me tab. */
    private Activity approvedRow(int userType, String baseInfo) throws InterruptedException {
        return verificationRow(2, userType, "getDeveloperBaseInfo", LocalServer.gateway(baseInfo));
    }

    private Activity verificationRow(int verifyRealState, int userType, String... answers) throws InterruptedException {
        serve(verifyRealState, userType, answers);
        LocalServer.serve(server.url("/").toString());
        host.start(MainTabActivity.class.getName(), "");
        return click("privacy_agree", "tab_setting", "real_name_authen");
    }

    @Test
    public void theApprovedRowShowsThePersonalDetails() throws InterruptedException {
        Activity screen = approvedRow(1, "{\"verifyRealState\":2,\"developerInfo\":{\"contactName\":\"Li Lei\","
            + "\"contactPhone\":\"008613812345678\"},\"indivDeveloper\":{\"ctfCode\":\"11010519491231002X\"}}");

        assertTrue(host.visited().toString(), screen instanceof LocalPersonalInformationActivity);
        assertEquals("Li Lei", ((TextView) screen.findViewById(R.id.realName)).getText().toString());
        assertEquals("13812345678", ((TextView) screen.findViewById(R.id.contactPhone)).getText().toString());
        assertEquals("11010519491231002X", ((TextView) screen.findViewById(R.id.ctfCode)).getText().toString());
    }

    @Test
    public void theApprovedRowShowsTheEnterpriseDetails() throws InterruptedException {
        Activity screen = approvedRow(2, "{\"verifyRealState\":2,\"developerInfo\":{\"contactName\":\"Li Lei\"},"
            + "\"corpDeveloper\":{\"corpName\":\"Example Ltd\",\"corpBsLicID\":\"91110000MA01ABCD1X\"}}");

        assertTrue(host.visited().toString(), screen instanceof LocalEnterpriseInformationActivity);
        assertEquals("Example Ltd", ((TextView) screen.findViewById(R.id.enterpriseName)).getText().toString());
        assertEquals("91110000MA01ABCD1X", ((TextView) screen.findViewById(R.id.businessLicenseLabel)).getText().toString());
    }

    @Test
    public void theWaitingRowShowsTheDetailsWaitingForApproval() throws InterruptedException {
        Activity screen = verificationRow(1, 1, "getDeveloperBaseInfo", LocalServer.gateway("{\"verifyRealState\":1}"));

        assertTrue(host.visited().toString(), screen instanceof LocalPersonalInformationActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.waitingApproval).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.approvaled).getVisibility());
    }

    @Test
    public void theRejectedRowShowsTheReviewersCommentAndVerifyAgainOpensTheForm() throws InterruptedException {
        Activity screen = verificationRow(3, 1, "getDeveloperVerifyType", LocalServer.gateway("{\"verifyType\":0}"));

        assertTrue(host.visited().toString(), screen instanceof AuthenticationFailedActivity);
        assertTrue(host.texts().toString(), showsComment());
        screen = host.click("recertification");
        assertTrue(host.visited().toString(), screen instanceof PersonalManualCertifyActivity);
        assertTrue(host.texts().toString(), showsComment());
    }

    /** Whether a text shown on the screen holds the reviewer's comment (after its label or alone). */
    private boolean showsComment() {
        return host.texts().stream().anyMatch(text -> text.contains("The ID photo is blurred."));
    }
}
