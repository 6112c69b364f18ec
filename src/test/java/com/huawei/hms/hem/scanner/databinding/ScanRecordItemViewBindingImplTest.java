package com.huawei.hms.hem.scanner.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A scanned-record row binds its tagged views and shows a record set on it once the main looper
 * runs the pending rebind.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanRecordItemViewBindingImplTest {
    @Test
    public void recordShowsAfterRebind() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.scan_record_item_view, null);
        ScanRecordItemViewBindingImpl binding = new ScanRecordItemViewBindingImpl(null, root);
        ShadowLooper.idleMainLooper();
        SNRecord record = new SNRecord();
        record.setSnNumber("ABCD1234EFGH5678");
        record.setChecked(true);

        binding.setRecord(record);
        binding.setVisible(true);
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();

        assertFalse(binding.hasPendingBindings());
        assertEquals("ABCD1234EFGH5678", binding.tvSnNumber.getText().toString());
        assertTrue(binding.rbSelectRecord.isChecked());
        assertEquals(View.VISIBLE, binding.rbSelectRecord.getVisibility());
    }
}
