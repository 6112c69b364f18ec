package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.allianceapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Settings: "clear cache" asks first in its dialog; agreeing clears the app's caches (images and
 * web pages, not a cache it does not own) and the settings row shows the new size in megabytes.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {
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
    public void clearCacheAfterConfirmingEmptiesTheCache() throws Exception {
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        File images = new File(activity.getCacheDir(), "images");
        write(images, "a.png", 2 * 1024 * 1024);
        File page = write(new File(new File(activity.getCacheDir(), "webview_allianceweb"), "Cache"), "page",
            1024 * 1024 + 59 * 1024);
        File other = write(new File(activity.getCacheDir(), "other"), "keep", 10);
        activity.updateCacheSizeText();
        // Megabytes in truncated hundredths: 3.0576 shows as 3.05.
        assertEquals("3.05M", activity.cacheSizeText.getText().toString());

        // Clicks within 500 ms of the last one are dropped; the test clock starts near 0.
        activity.lastClickTime = -1000L;
        activity.findViewById(R.id.personal_wipe_caches_layout).performClick();
        assertTrue(activity.clearCacheDialog.isShowing());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.clearCacheDialog.lastClickTime = -1000L;
        activity.clearCacheDialog.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.clearCacheDialog.isShowing());
        assertFalse(images.exists() && images.list().length > 0);
        assertFalse(page.exists());
        assertTrue(other.exists());
        assertEquals("0.00M", activity.cacheSizeText.getText().toString());
    }
}
