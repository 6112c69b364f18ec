package com.huawei.allianceapp;

import android.text.Editable;

public interface EditTextGuard {
    void onInputChanged(Editable editable, int i, int i2);

    void reset();

    void setEnabled(boolean z);
}
