/*
 * Builds the bill screen with two tabs, settlement bills and disputes, each shown by its own
 * fragment, and starts with the settlement button checked.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.activity.BottomNavActivity;

public class BillListActivity extends BottomNavActivity {

    @BindView(R.id.settlement) public RadioButton settlement;
    @BindView(R.id.dispute) public RadioButton dispute;

    /**
     * Both fragments are created with the activity and handed to addTab in initView.
     */
    public ReceivableBillInfoFragment settlementFragment = new ReceivableBillInfoFragment();
    public ReceivableDisputeFragment disputeFragment = new ReceivableDisputeFragment();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initView() {
        setupActionBar(getString(R.string.bill));
        addTab(settlement, settlementFragment);
        addTab(dispute, disputeFragment);

        settlement.setChecked(true);
    }

    @NonNull
    @Override
    public String getPageId() {
        // The fixed page id this activity returns for the "bill" page.
        return "bill";
    }
}
