package com.huawei.allianceapp.features.settings.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Clear cache: the size CacheMgr shows for the settings row (clearing it: PersonalSettingActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CacheMgrTest {
    @Test
    public void sizeIsShownInTruncatedHundredthsOfAMegabyte() {
        CacheMgr cacheMgr = new CacheMgr(RuntimeEnvironment.getApplication());
        assertEquals("5.50M", cacheMgr.formatSize(5767168L));
        // 1023 bytes are below one kilobyte, and 5 hundredths keep their leading zero.
        assertEquals("0.00M", cacheMgr.formatSize(1023L));
        assertEquals("1.05M", cacheMgr.formatSize(1048576L + 53 * 1024L));
    }
}
