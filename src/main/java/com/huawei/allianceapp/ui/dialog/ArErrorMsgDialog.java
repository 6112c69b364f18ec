/*
 * Shows an error dialog for AR errors. showError opens the dialog, fills its title and description
 * from the raw error message, and reports a "scanQrCodeError" event carrying that message. The
 * view fields are bound in onCreate, which runs during the first show, so filling has to come
 * after showing. Tapping the confirm view dismisses the dialog and then notifies the listener
 * given at construction.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ArErrorListener;
import com.huawei.allianceapp.ErrorMessageUtils;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.R;

import java.util.LinkedHashMap;

public class ArErrorMsgDialog extends AlertDialog {
    private ArErrorListener listener;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_desc)
    TextView errorDesc;
    @BindView(R.id.got_it)
    TextView gotIt;

    public ArErrorMsgDialog(Context context, ArErrorListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Needs the bound views, so it fails if called before the dialog has been shown once. Each
     * call also sends one report event.
     */
    public void fillErrorMessage(String errorMsg) {
        errorTitle.setText(ErrorMessageUtils.getTitle(errorMsg));
        errorDesc.setText(ErrorMessageUtils.getDescription(errorMsg));
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("errMsg", errorMsg);


        ReportHelper.getInstance().reportEvent("scanQrCodeError", TagType.AR, params);
    }

    public void showError(String errorMsg) {
        super.show();
        fillErrorMessage(errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ar_error_msg);
        ButterKnife.bind(this);
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArErrorMsgDialog.this.dismiss();
                listener.onErrorConfirmed();
            }
        });
    }
}
