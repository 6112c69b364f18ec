/*
 * BaseDialog subclass with a protected no-argument constructor that passes null to BaseDialog.
 */
package com.huawei.allianceapp.ui.dialog;

import com.huawei.allianceapp.BaseDialog;

public class RootTipDialog extends BaseDialog {

    protected RootTipDialog() {
        super(null);
    }
}
