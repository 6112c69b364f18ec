package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void updateDialogLayoutAndGivenStringIdResolve() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AlianceApp))
                .inflate(R.layout.dialog_update, null);
        assertTrue(root.findViewById(R.id.dialog_update_version) instanceof TextView);
        assertTrue(root.findViewById(R.id.dialog_update_delay) instanceof TextView);
        // 0x7f120a29 is scan_select_equipment_type in the given R$string.java
        assertEquals("Scan select equipment type", app.getString(0x7f120a29));
        assertEquals(0x7f120a29, R.string.scan_select_equipment_type);
    }
}
