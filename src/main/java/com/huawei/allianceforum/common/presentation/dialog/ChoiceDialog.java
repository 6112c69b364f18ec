package com.huawei.allianceforum.common.presentation.dialog;

import android.app.AlertDialog;

public class ChoiceDialog extends AlertDialog {
    /**
     * Protected, so only subclasses and this package can create one.
     */
    protected ChoiceDialog() {
        super(null);
    }
}
