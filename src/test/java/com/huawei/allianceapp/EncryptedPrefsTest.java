/*
 * Writes and reads through EncryptedPrefs. It also reads the raw preference under the same key
 * through SpUtils to see what was actually stored.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Encrypted preferences (team, session and token values): sealed with the app's work key on
 * write, opened on read.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs before each test, ahead of any put or get.
        EncryptedPrefs.init(context);
    }

    @Test
    public void valueIsStoredSealedAndReadBackPlain() {
        EncryptedPrefs.putEncryptedString(context, "cur_select_team_info_encrypt", "{\"teamId\":\"42\"}");

        // The raw value is read with "" as the default. A non-empty value without "teamId" in it
        // shows the text was not stored in plain form.
        String stored = (String) SpUtils.getAppData(context, "cur_select_team_info_encrypt", "");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains("teamId"));
        assertEquals("{\"teamId\":\"42\"}", EncryptedPrefs.getEncryptedString(context, "cur_select_team_info_encrypt"));
    }

    @Test
    public void unsetOrDamagedValueReadsEmpty() {
        // A plain string stored directly under the key cannot be opened, and the read gives ""
        // instead of throwing.
        SpUtils.putAppData(context, "dev_info", "not a sealed value");

        assertEquals("", EncryptedPrefs.getEncryptedString(context, "dev_info"));
    }
}
