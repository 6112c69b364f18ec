/*
 * The server answers /ticket/add with code 00000 and the signedIn rule wraps the test around it.
 * The test fills both fields, submits, waits for the form to finish, checks which screen was
 * started next, then scans the recorded requests for the ticket add call to read its body.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Submitting a work order: the form sends the summary and the described problem to the ticket
 * service (TerminalTicketAdd) and, once the service takes it, the confirmation opens in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * The success reply carries code 00000 inside resJson, quoted as an escaped string.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/ticket/add",
        "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"code\":\"00000\"}") + "}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void aSubmittedTicketIsSentAndTheConfirmationOpens() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.questionEdit.setText("Upload fails");
        activity.detailEdit.setText("The console rejects my APK");

        activity.findViewById(R.id.tvSubmit).performClick();
        // The form finishes only once the service has taken the ticket.
        LocalServer.awaitMain(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(FeedBackCommitActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Other requests can reach the server before the ticket, so requests are taken in arrival
        // order, waiting up to a second each, until the /ticket/add path comes.
        RecordedRequest sent = server.takeRequest(1, TimeUnit.SECONDS);
        while (!sent.getPath().endsWith("/ticket/add")) {
            sent = server.takeRequest(1, TimeUnit.SECONDS);
        }
        String body = sent.getBody().readUtf8();
        // The body must hold both the summary and the described problem.
        assertTrue(body, body.contains("Upload fails") && body.contains("The console rejects my APK"));
    }
}
