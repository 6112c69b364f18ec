/*
 * BaseDialog subclass whose protected no-argument constructor passes null to BaseDialog.
 */
package com.huawei.allianceapp.ui.dialog;

import com.huawei.allianceapp.BaseDialog;

public class PermissionInstructionDialog extends BaseDialog {

    protected PermissionInstructionDialog() {
        super(null);
    }
}
