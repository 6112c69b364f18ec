/*
 * Contract for reacting to edits in a text field, with reset and an on/off switch.
 */
package com.huawei.allianceapp;

import android.text.Editable;

public interface EditTextGuard {
    void onInputChanged(Editable editable, int start, int end);

    void reset();

    void setEnabled(boolean enabled);
}
