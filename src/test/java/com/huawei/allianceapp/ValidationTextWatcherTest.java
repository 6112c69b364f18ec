/*
 * Attaches a watcher to one field whose pattern accepts 6 to 32 digits, then sets three texts in
 * turn. Blank text shows "required", "12ab" shows "invalid", and the seven digits of "1234567"
 * hide the tip.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Pattern;

/**
 * Identity forms: the tip under a field follows its text (empty, invalid, valid).
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationTextWatcherTest {
    @Test
    public void tipFollowsTheTypedText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText input = new EditText(activity);
        TextView tip = new TextView(activity);
        input.addTextChangedListener(new ValidationTextWatcher(tip, Pattern.compile("\\d{6,32}"), "required", "invalid"));

        // Whitespace-only text counts as empty, so the required message shows, not the invalid
        // one.
        input.setText("  ");
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("required", tip.getText().toString());

        input.setText("12ab");
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("invalid", tip.getText().toString());

        // Once the text is valid, the tip is GONE rather than left showing its last message.
        input.setText("1234567");
        assertEquals(View.GONE, tip.getVisibility());
    }
}
