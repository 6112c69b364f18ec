package com.huawei.allianceapp.terms;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The terms update dialog: signing in as a user outside China whose signed agreement and privacy
 * statement are old versions shows the dialog, whose link line names both documents as links.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsDialogTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule serving = LocalServer.signedOut(server);

    @Test
    public void signingInWithOldTermsShowsTheUpdateWithBothDocumentsLinked() throws Exception {
        String russianUser = "{\"userID\":\"user1\",\"developerInfo\":{\"country\":\"RU\",\"userType\":1,"
            + "\"verifyRealState\":1,\"updateRealState\":0,\"verifyType\":\"1\",\"leftAmtVerifyQuantity\":0,"
            + "\"leftPayVerifyQuantity\":0}}";
        String oldTerms = "{\"errorCode\":\"0\",\"signInfoList\":[{\"agrType\":1000,\"signStatus\":2},"
            + "{\"agrType\":1006,\"signStatus\":2}]}";
        LocalServer.answeringOverSignIn(server, "/developer/v1/getinfo", gateway(russianUser), "_queryAgreement",
            gateway(oldTerms));
        AppHost host = new AppHost();

        host.start(AppLoginProcedureActivity.class.getName(), "");

        Spanned links = (Spanned) ((TextView) host.shownDialog().findViewById(R.id.dialog_privacy_update_link)).getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("User Agreement", links.subSequence(links.getSpanStart(spans[0]), links.getSpanEnd(spans[0])).toString());
        assertEquals("Privacy statement", links.subSequence(links.getSpanStart(spans[1]), links.getSpanEnd(spans[1])).toString());
    }
}
