/*
 * Checks that an error record reaches the file log/alliance.log under the temp directory with its
 * level, tag and HA header, and that a debug record written just before it does not.
 */
package com.huawei.alliance.base.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AlianceAppLogTest {
    @Test
    public void errorReachesTheLogFileWithItsHeaderAndDebugIsDropped() throws Exception {
        // The nanoTime marker tells this run's lines apart from lines that earlier runs left in
        // the same file.
        String marker = Long.toString(System.nanoTime());
        AlianceAppLog.logDebug("LogTest", "debug-" + marker);
        AlianceAppLog.logError("LogTest", "error-" + marker);

        File file = new File(System.getProperty("java.io.tmpdir"), "log/alliance.log");
        String text = "";
        // The write may arrive later, so this polls up to 50 times at 100 ms (five seconds). If
        // the line never shows, the asserts below fail on the last text read.
        for (int i = 0; i < 50 && !text.contains("error-" + marker); i++) {
            Thread.sleep(100);
            text = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(text.contains(" E/LogTest/HA "));
        assertTrue(text.contains("] error-" + marker));
        assertFalse(text.contains("debug-" + marker));
    }
}
