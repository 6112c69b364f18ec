package com.huawei.allianceapp.features.settings.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Clear cache, as the settings screen joins it: CacheMgr measures the image and web caches, and
 * ClearCacheTask clears them off the main thread, then reports back on it.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheMgrTest {
    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static File write(File dir, String name, int bytes) throws IOException {
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void clearTaskEmptiesImageAndWebCaches() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File images = new File(context.getCacheDir(), "images");
        File web = new File(new File(context.getCacheDir(), "webview_allianceweb"), "Cache");
        File image = write(images, "a.png", 3 * 1024 * 1024);
        File page = write(web, "page", 1024 * 1024);
        // Another cache the app does not own stays.
        File other = write(new File(context.getCacheDir(), "other"), "keep", 10);

        CacheMgr cacheMgr = new CacheMgr(context);
        assertEquals("4.00M", cacheMgr.getCacheSize());

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        List<String> events = new ArrayList<>();
        ClearCacheTask task = new ClearCacheTask(cacheMgr);
        task.setListener(new ClearCacheTask.ClearListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        task.execute();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("start", "finish"), events);
        assertFalse(image.exists());
        assertFalse(page.exists());
        assertTrue(other.exists());
        assertEquals("0.00M", cacheMgr.getCacheSize());
    }

    @Test
    public void sizeIsShownInTruncatedHundredthsOfAMegabyte() {
        CacheMgr cacheMgr = new CacheMgr(RuntimeEnvironment.getApplication());
        assertEquals("5.50M", cacheMgr.formatSize(5767168L));
        // 1023 bytes are below one kilobyte, and 5 hundredths keep their leading zero.
        assertEquals("0.00M", cacheMgr.formatSize(1023L));
        assertEquals("1.05M", cacheMgr.formatSize(1048576L + 53 * 1024L));
    }
}
