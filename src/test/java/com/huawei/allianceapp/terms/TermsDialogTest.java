package com.huawei.allianceapp.terms;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.PrivacyWebViewActivity;
import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The terms update dialog: signing in as a user outside China whose signed agreement and privacy
 * statement are old versions shows the dialog, whose link line names both documents as links; a
 * China user's link line (the remote config's) links the documents of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsDialogTest {
    private final MockWebServer server = new MockWebServer();

    private final AppHost host = new AppHost();

    @Rule
    public final TestRule serving = LocalServer.signedOut(server);

    @After
    public void declineTheUpdate() {
        // The dialog is one at a time: the next sign-in's shows once the user has answered this one.
        host.click("dialog:dialog_privacy_update_cancel");
    }

    @Test
    public void signingInWithOldTermsShowsTheUpdateWithBothDocumentsLinked() throws Exception {
        String oldTerms = "{\"errorCode\":\"0\",\"signInfoList\":[{\"agrType\":1000,\"signStatus\":2},"
            + "{\"agrType\":1006,\"signStatus\":2}]}";

        TextView line = signInWithOldTerms("RU", "_queryAgreement", gateway(oldTerms));

        assertEquals(List.of("Developer Service Agreement", "Privacy statement"), linkTexts(line));
    }

    @Test
    public void aChinaUsersUpdateLinksTheDocumentsOfTheServer() throws Exception {
        String oldTerms = "{\"code\":\"00000\",\"signInfo\":[{\"agrType\":1,\"isAgree\":true,\"needSign\":true}]}";

        TextView line = signInWithOldTerms("CN", "%2FquerySign", gateway(oldTerms));

        assertEquals(List.of("User Agreement", "Privacy Statement"), linkTexts(line));
        links(line)[0].onClick(line);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivacyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("Url").startsWith(server.url("/legal/acme-console/terms.htm?").toString()));
    }

    /** Signs user1 of the country in, the server answering part, body, ... first; the shown dialog's link line. */
    private TextView signInWithOldTerms(String country, String... answers) {
        String user = "{\"userID\":\"user1\",\"developerInfo\":{\"country\":\"" + country + "\",\"userType\":1,"
            + "\"verifyRealState\":1,\"updateRealState\":0,\"verifyType\":\"1\",\"leftAmtVerifyQuantity\":0,"
            + "\"leftPayVerifyQuantity\":0}}";
        List<String> parts = new ArrayList<>(List.of("/developer/v1/getinfo", gateway(user)));
        parts.addAll(List.of(answers));
        LocalServer.answeringOverSignIn(server, parts.toArray(new String[0]));
        host.start(AppLoginProcedureActivity.class.getName(), "");
        return host.shownDialog().findViewById(R.id.dialog_privacy_update_link);
    }

    private static ClickableSpan[] links(TextView line) {
        Spanned text = (Spanned) line.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    private static List<String> linkTexts(TextView line) {
        Spanned text = (Spanned) line.getText();
        return Arrays.stream(links(line))
            .map(link -> text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString()).collect(Collectors.toList());
    }
}
