/*
 * Serves a one-entry zip from a MockWebServer and starts ArSourceDownloadActivity with a
 * DownloadTask pointing at it, plus the matching XRInfo list. The test waits on the main looper
 * until the activity finishes. It then checks that the archive's entry was unpacked into the model
 * folder and that the next started activity is ArActivity, carrying the same models.
 */
package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.huawei.allianceapp.DownloadPathUtils;
import com.huawei.allianceapp.DownloadTask;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.beans.metadata.XRInfo;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * AR download: the packed models the scan screen hands on are fetched from their address and
 * unpacked into the model's folder, then the AR screen opens with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ArSourceDownloadActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Shutting the server down after each test frees its port and thread; the server starts on
        // the first url() call.
        server.shutdown();
    }

    @Test
    public void theModelIsDownloadedUnpackedAndShown() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream through try-with-resources writes the archive's central
        // directory; without the close the bytes would not form a complete zip.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("chair.glb"));
            // Four bytes are enough because the test only checks that a file named chair.glb
            // appears, not that it holds a valid model.
            out.write(new byte[] {'g', 'l', 'T', 'F'});
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
        // The same url is used for both the XRInfo and the DownloadTask, so the model and the task
        // describe one download.
        String url = server.url("/ar/chair.zip").toString();
        XRInfo model = new Gson().fromJson("{\"mfn\":\"chair.glb\",\"xrFile\":{\"url\":\"" + url + "\"}}", XRInfo.class);
        Context context = RuntimeEnvironment.getApplication();
        String folder = DownloadPathUtils.getModelFolder(context, model);
        ArrayList<XRInfo> models = new ArrayList<>();
        models.add(model);
        ArrayList<DownloadTask> tasks = new ArrayList<>();
        // The archive is saved as source.zip inside the model's folder, and its expected length is
        // the zip's byte count.
        tasks.add(new DownloadTask(url, new File(folder, "source.zip").getPath(), (long) zip.size()));
        Intent intent = new Intent(context, ArSourceDownloadActivity.class)
            .putExtra("downloadTask", tasks).putExtra("xrInfos", models);

        ArSourceDownloadActivity activity = Robolectric.buildActivity(ArSourceDownloadActivity.class, intent).setup().get();
        // Waits until isFinishing turns true; only then are the unpacked file and the started
        // intent checked.
        LocalServer.awaitMain(activity::isFinishing);

        assertTrue(new File(folder, "chair.glb").isFile());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArActivity.class.getName(), shown.getComponent().getClassName());
        // getSerializableExtra returns a Serializable, hence the cast; the first model's mfn shows
        // that the list was passed on.
        assertEquals("chair.glb", ((ArrayList<XRInfo>) shown.getSerializableExtra("xrInfos")).get(0).getMfn());
    }
}
