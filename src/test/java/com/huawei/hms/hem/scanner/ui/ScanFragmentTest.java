/*
 * Runs two scanner screens under Robolectric. The first signs in through LocalServer and answers
 * the project list from ScannerServer. It writes a barcode image to a temp file and names that
 * file and the refused permission in system properties. It then drives AppHost from the project
 * click, through the permission dialog, to a granted camera and a success toast. The second shows
 * a delete dialog in a bare activity, recreates the activity and checks that the restored dialog
 * keeps its message and closes from its button row.
 */
package com.huawei.hms.hem.scanner.ui;

import static com.huawei.hms.hem.scanner.ScannerServer.enqueueJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.ScannerServer;
import com.huawei.hms.hem.scanner.ui.view.CustomDialogFragment;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanBase;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A project's scan screen asks for the camera. Refused, the camera sees nothing and the screen
 * sends the user to the settings; allowed there, the camera reads the device's code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @After
    public void forget() {
        // System properties are global to the JVM, so both are cleared after every test; left set,
        // they would reach tests that run later in the same process.
        System.clearProperty("deny");
        System.clearProperty("scan");
    }

    @Test
    public void aRefusedCameraReadsNoCodeUntilAllowedInTheSettings() throws Exception {
        // Must come before enqueueJson: get() replaces the dispatcher and drops leftover requests,
        // which would discard an answer queued earlier.
        ScannerServer.get();
        enqueueJson("{\"rtnCode\":0,\"result\":[{\"projectId\":\"P1\",\"projectName\":\"Campus\"}]}");
        LocalServer.answeringOverSignIn(server);
        File picture = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The "scan" property points to this image: a CODE128 code of the given text, 600 by
            // 200 pixels, saved as a PNG at full quality.
            ScanUtil.buildBitmap("ABCD1234EFGH5678", HmsScanBase.CODE128_SCAN_TYPE, 600, 200, null)
                .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("scan", picture.getPath());
        System.setProperty("deny", "CAMERA");

        AppHost host = new AppHost();
        host.start(ScannerActivity.class.getName(), "");
        host.click("text:Campus");

        TextView title = host.shownDialog().findViewById(R.id.permission_setting_title);
        assertEquals(host.current().getString(R.string.scan_request_permission,
            host.current().getString(R.string.scan_permission_CAMERA)), title.getText().toString());
        // While the camera is refused no code is read, so no toast has appeared yet.
        assertNull(host.lastToast());
        host.click("dialog:permission_setting_go");
        host.click("grant:CAMERA");
        assertEquals(host.current().getString(R.string.scan_success_message), host.lastToast());
    }

    @Test
    public void aDeleteDialogComesBackWithItsMessageWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        CustomDialogFragment.builder().title("Delete").isNote(Boolean.FALSE).message("Delete 2 devices?")
            .callback(() -> { }).build().show(screen.get().getSupportFragmentManager(), "delete");
        // Runs the pending show transaction now, so the dialog is in the fragment manager before
        // recreate saves its state.
        screen.get().getSupportFragmentManager().executePendingTransactions();

        screen.recreate();
        // After recreate, screen.get() is the new activity, and the restored dialog is found by
        // the tag it was shown with.
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("delete");
        TextView message = dialog.requireDialog().findViewById(R.id.tv_message);
        assertEquals("Delete 2 devices?", message.getText().toString());
        // Takes the third child of the message's parent as the button row and clicks that row's
        // third child; the test depends on this layout order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) message.getParent()).getChildAt(2);
        buttons.getChildAt(2).performClick();
        // Lets the dismissal's transaction run before the tag lookup.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("delete"));
    }
}
