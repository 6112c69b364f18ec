/*
 * Activity with two tabs that switches between a bill list fragment and a dispute list fragment.
 * initViews sets the action bar title, passes each radio button with its fragment to bindTab, and
 * checks the settlement tab so the bill list shows first.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.activity.BottomNavActivity;

/**
 * 应收管理Activity
 */
public class EarningListActivity extends BottomNavActivity {

    private static final String TAG = "EarningListActivity";

    @BindView(R.id.settlement)
    public RadioButton settlement;

    @BindView(R.id.dispute)
    public RadioButton dispute;

    /**
     * Both fragments are created with the activity and kept for its lifetime, so switching tabs
     * reuses the same instances.
     */
    public PayableBillInfoFragment billInfoFragment = new PayableBillInfoFragment();

    public PayableDisputeFragment disputeFragment = new PayableDisputeFragment();

    @Override
    public int getLayoutRes() {

        return R.layout.activity_earning_list;
    }

    @Override
    public void initViews() {

        setupActionBar(getString(R.string.earning));
        bindTab(settlement, billInfoFragment);
        bindTab(dispute, disputeFragment);
        // Checked after both tabs are bound, so the bill tab is the initial selection.
        settlement.setChecked(true);
    }

    @Override
    @NonNull
    public String getPageKey() {

        // Fixed page key for this screen.
        return "earning";
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        AlianceAppLog.info(TAG, "onDestroy");
    }
}
