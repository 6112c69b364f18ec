package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.allianceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * AR scan: a code that is no https link to a trusted showcase is refused with the error dialog,
 * which names the fault.
 */
@RunWith(RobolectricTestRunner.class)
public class ArScanActivityTest {
    @Test
    public void anUntrustedCodeShowsTheInvalidCodeError() {
        ArScanActivity activity = Robolectric.buildActivity(ArScanActivity.class).setup().get();

        activity.handleQrCode("http://example.com/showcase");

        assertTrue(activity.errorMsgDialog.isShowing());
        TextView title = activity.errorMsgDialog.findViewById(R.id.error_title);
        TextView text = activity.errorMsgDialog.findViewById(R.id.error_desc);
        assertEquals(activity.getString(R.string.ar_operate_failed), title.getText().toString());
        assertEquals(activity.getString(R.string.ar_error_invalid_code), text.getText().toString());
    }
}
