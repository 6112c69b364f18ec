package com.huawei.allianceforum.common.presentation.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class ChoiceDialog extends AlertDialog {
    /**
     * Protected, so only subclasses and this package can create one.
     *
     * @param context context whose theme the dialog takes
     */
    protected ChoiceDialog(@NonNull Context context) {
        super(context);
    }
}
