/*
 * Dialog that asks the user to confirm deleting an address. onCreate inflates the confirmation
 * layout and wires both buttons to one click listener. The agree button calls the DeleteCallback
 * set through setDeleteListener and then closes the dialog; cancel closes it without calling the
 * callback.
 */
package com.huawei.allianceapp.features.settings.address;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.BaseDialog;
import com.huawei.allianceapp.R;

/**
 * DeleteAddressDialog
 *
 */
public class DeleteAddressDialog extends BaseDialog {
    public TextView agreeButton;
    public TextView cancelButton;

    public AddressManagerActivity.DeleteCallback deleteListener;

    public DeleteAddressDialog(Context context) {
        super(context);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // When checkFirstDoubleClick reports true, the click is dropped and the dialog stays
            // open.
            if (checkFirstDoubleClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.dialog_agree:
                    // The listener may be unset, in which case agree only dismisses the dialog.
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                    AppLog.logInfo("DeleteAddressDialog", "dismiss deleteDialog");
                    dismiss();
                    break;
                case R.id.dialog_cancel:
                    dismiss();
                    break;
                // Any other view id is treated like cancel.
                default:
                    dismiss();
                    break;
            }
        }
    };

    public void setDeleteListener(AddressManagerActivity.DeleteCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    public final void initView() {
        agreeButton = findViewById(R.id.dialog_agree);
        cancelButton = findViewById(R.id.dialog_cancel);
        agreeButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_address_confirm);
        // initView must come after setContentView, because its findViewById calls look up the
        // buttons in that layout.
        initView();
    }
}
