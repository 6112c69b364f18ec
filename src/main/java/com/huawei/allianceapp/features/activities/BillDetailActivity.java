/*
 * Shows the details of one settlement bill passed in the launching intent, adds the developer's
 * real name from the account service, and lets the user confirm the bill through a dialog.
 * onCreate reads the bill, starts the user-info query and registers as an observer of the model.
 * Both outcomes of the query bind the detail rows, so the page is drawn with an empty name row
 * when the query fails. Confirming in the dialog calls the model's confirmBill. When the model
 * notifies its observers, update shows a success toast and closes the activity.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ui.dialog.CommonHolder;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.metadata.SettlementInfos;
import com.huawei.allianceapp.features.model.BillDetailModel;
import com.huawei.allianceapp.ui.activity.BaseNewSecondActivity;
import com.huawei.allianceapp.ui.dialog.CommonDialog;
import com.huawei.allianceapp.ui.widget.BillDetailLayout;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Observable;
import java.util.Observer;

public class BillDetailActivity extends BaseNewSecondActivity implements Observer {
    /**
     * Built on the first submit tap and reused by later taps; onDestroy passes its own destroy on
     * to it.
     */
    public DialogFragment confirmDialog;

    public BillDetailLayout detailLayout;

    public TextView cancelButton;

    public TextView submitButton;

    /**
     * The model this activity observes for the confirm result. It is set to null in onDestroy, so
     * each later use checks it first.
     */
    public BillDetailModel billObservable = new BillDetailModel();

    public SettlementInfos settlementInfo;

    /**
     * Starts empty, so the name row shows an empty value unless the query returns a non-empty real
     * name.
     */
    public String realName = "";

    /**
     * The extra key "HistoryNodeInfo" must match the key that onCreate reads back with
     * getParcelableExtra (SettlementInfos is Parcelable).
     */
    public static void startBillDetail(Context ctx, SettlementInfos settlementInfo) {
        Intent intent = new Intent(ctx, BillDetailActivity.class);
        intent.putExtra("HistoryNodeInfo", settlementInfo);
        IntentUtils.safeStartActivity(ctx, intent);
    }

    private void onCancelClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bill_detail);
        detailLayout = (BillDetailLayout) findViewById(R.id.ll_content_root);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        submitButton = (TextView) findViewById(R.id.tvSubmit);
        cancelButton.setOnClickListener(v -> {
            onCancelClicked(v);
        });
        submitButton.setOnClickListener(v -> {
            onSubmitClicked(v);
        });
        setupNewActionBar(getString(R.string.bill_detail_title));
        // bindBillDetails draws nothing while settlementInfo is null. So settlementInfo is read
        // first: this query's callback runs at once when the user info comes from the cache.
        settlementInfo = (SettlementInfos) getParcelableExtra("HistoryNodeInfo");
        // The callback always ends in bindBillDetails, whether the lookup succeeds or fails.
        requestUserInfo(getApplicationContext());
        // From here any notification from the model runs update, which closes the screen.
        billObservable.addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // deleteObservers drops the model's reference to this activity; nulling the field stops
        // submitBill from confirming after destroy.
        if (billObservable != null) {
            billObservable.deleteObservers();
            billObservable = null;
        }
        if (confirmDialog != null) {
            confirmDialog.onDestroy();
        }
    }

    public final void requestUserInfo(Context ctx) {
        // On failure the error is reported through NetworkErrorHandler and the page is still
        // bound, using whatever realName holds.
        AccountManager2.queryUserInfo(ctx, false, new ApiCallback<UserInfo>() {
            public void onSuccess(UserInfo userInfo) {
                applyUserInfo(userInfo);
                bindBillDetails();
            }

            public void onFailure(int i) {
                NetworkErrorHandler.handle(ctx);
                bindBillDetails();
            }
        });
    }

    private void applyUserInfo(UserInfo userInfo) {
        // realName is left unchanged when the developer info is missing or its real name is empty.
        DeveloperInfo myDeveloperInfo = userInfo.getDeveloperInfo();
        if (myDeveloperInfo != null && !TextUtils.isEmpty(myDeveloperInfo.getRealName())) {
            realName = myDeveloperInfo.getRealName();
        }
    }

    private void bindBillDetails() {
        if (settlementInfo == null) {
            return;
        }
        // Clearing first makes a second bind replace the rows instead of appending copies. The
        // order of the calls below sets the row order on screen: number, start time, end time,
        // name, type, amount, currency, status.
        detailLayout.clearDetails();
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_num),
                settlementInfo.getBillID());
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_start_time),
                settlementInfo.getStartTime());
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_end_time),
                settlementInfo.getEndTime());
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_name),
                realName);
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_type),
                settlementInfo.getBusinessType());
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_amount),
                settlementInfo.getBillCount());
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_currencies),
                settlementInfo.getCurrencyType());
        detailLayout.addDetail(this,
                getString(R.string.bill_detail_status),
                settlementInfo.getBillStatus());
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Both arguments are ignored, so any notification from the model counts as a successful
        // submit.
        ToastManager.getInstance().showToast(this, R.string.submit_success);
        finish();
    }

    public final void onSubmitClicked(View v) {
        showConfirmDialog();
    }

    public final void showConfirmDialog() {
        // The dialog is built only once; later taps show the same fragment again.
        // setCancelable(false) means it closes only through its own buttons.
        if (confirmDialog == null) {
            confirmDialog = CommonDialog.Builder
                    .create(R.layout.dialog_common_layout)
                    .setGravity(Gravity.CENTER)
                    .setCornerRadius(15)
                    .setDimAmount(0.5f)
                    .setCancelable(false)
                    .setListener((fragment, binder) -> {
                        // Runs when the dialog binds its layout, and wires the dialog's two
                        // buttons.
                        setupDialogButtons(fragment, binder);
                    })
                    .build();
        }
        confirmDialog.show(getSupportFragmentManager(), "TAG");
    }

    public final void setupDialogButtons(DialogFragment fragment, CommonHolder binder) {
        // Cancel only dismisses the dialog. Agree dismisses it and then submits the bill.
        binder.setClickListener(R.id.dialog_cancel, v -> {
            dismissDialog(fragment, v);
        });
        binder.setClickListener(R.id.dialog_agree, v -> {
            onDialogAgreeClicked(fragment, v);
        });
    }

    /**
     * Static and ignores the clicked view; it just closes the given dialog.
     */
    public static void dismissDialog(DialogFragment fragment, View v) {
        fragment.dismiss();
    }

    public final void onDialogAgreeClicked(DialogFragment fragment, View v) {
        submitBill(fragment);
    }

    public final void submitBill(DialogFragment fragment) {
        // The dialog is closed before the request goes out. The original status, bill ID and site
        // code are sent, and the result comes back through update.
        fragment.dismiss();
        if (billObservable != null) {
            billObservable.confirmBill(this, settlementInfo.getOriginalBillStatus(), settlementInfo.getBillID(), settlementInfo.getSiteCode());
        }
    }

    @Override
    public String getPageId() {
        return "bill.detail";
    }
}
