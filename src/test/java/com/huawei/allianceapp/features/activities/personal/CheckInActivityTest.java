/*
 * Checks event check-in: the scanned code, JSON text with id and signId, enters as the
 * attendActivityId extra. The server answers qrCheckIn with code 00000 and a value naming the
 * event. The test waits for a CheckInDialog, then checks the event name and the request body, and
 * confirms the dialog.
 */
package com.huawei.allianceapp.features.activities.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.allianceapp.CheckInDialog;
import com.huawei.allianceapp.LocalServer;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Event check-in: the scanned code of an event goes to the activity service's QR check-in, and the
 * success dialog names the event; confirming it closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    /**
     * As elsewhere, quote makes resJson a JSON string holding the check-in result.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/activity/qrCheckIn",
        "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"code\":\"00000\",\"value\":{\"userName\":\"Li\","
            + "\"activityName\":\"DevDay\",\"signTime\":\"2026-12-16 10:00\"}}") + "}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void aScannedCodeChecksInAndTheEventIsNamed() throws Exception {
        // The extra carries the scanned code as text; its id and signId must reach the request.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class)
            .putExtra("attendActivityId", "{\"id\":\"act-1\",\"signId\":\"sign-9\"}");
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, scanned).setup().get();
        // instanceof is false while no dialog, or another kind, is latest, so the wait goes on
        // until the success dialog appears.
        LocalServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog);

        CheckInDialog dialog = (CheckInDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("DevDay", dialog.successContent.getText().toString());
        // takeRequest with no timeout blocks until a request exists. The check holds only if the
        // check-in is the first request recorded.
        String sent = server.takeRequest().getBody().readUtf8();
        assertTrue(sent, sent.contains("act-1") && sent.contains("sign-9"));
        // The screen is checked right after the click, with no idling in between.
        dialog.confirmButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
