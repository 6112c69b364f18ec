/*
 * Supplies the three tabs of an upload-record pager: waiting approval, passed and rejected, in
 * that order. Each fragment is made on first request, given the project id in its arguments under
 * "projectId", and kept in a field so that later requests return the same instance. Tab titles are
 * read from string resources through the application context.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.ui.PassedRecordFragment;
import com.huawei.hms.hem.scanner.ui.RejectedRecordFragment;
import com.huawei.hms.hem.scanner.ui.WaitingApprovalFragment;

public class UploadRecordPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the number of position constants, because the pager asks only for positions 0 to
     * getCount() - 1.
     */
    private static final int FRAGMENT_SIZE = 3;
    private static final int WAITING_APPROVAL = 0;
    private static final int PASSED = 1;
    private static final int REJECTED = 2;

    private WaitingApprovalFragment waitingApprovalFragment;
    private PassedRecordFragment passedRecordFragment;
    private RejectedRecordFragment rejectedRecordFragment;
    private String projectId;

    /**
     * behavior is passed straight to FragmentPagerAdapter and sets which pages reach the resumed
     * state.
     */
    public UploadRecordPagerAdapter(@NonNull FragmentManager fm, int behavior, String projectId) {
        super(fm, behavior);
        this.projectId = projectId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh bundle is built on every call but is attached only when a fragment is first
        // created; a cached fragment keeps the arguments it got then.
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        switch (position) {
            case WAITING_APPROVAL:
                // FragmentPagerAdapter calls getItem only when its FragmentManager holds no
                // fragment for that page, and the field cache returns the same object if the page
                // is asked for again.
                if (waitingApprovalFragment == null) {
                    waitingApprovalFragment = new WaitingApprovalFragment();
                    waitingApprovalFragment.setArguments(bundle);
                }
                return waitingApprovalFragment;
            case PASSED:
                if (passedRecordFragment == null) {
                    passedRecordFragment = new PassedRecordFragment();
                    passedRecordFragment.setArguments(bundle);
                }
                return passedRecordFragment;

            case REJECTED:
                if (rejectedRecordFragment == null) {
                    rejectedRecordFragment = new RejectedRecordFragment();
                    rejectedRecordFragment.setArguments(bundle);
                }
                return rejectedRecordFragment;

            default:
                waitingApprovalFragment.setArguments(bundle);
                return waitingApprovalFragment;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case WAITING_APPROVAL:
                return ContextHolder.getApplicationContext().getString(R.string.scan_waiting_approval_label);

            case PASSED:
                return ContextHolder.getApplicationContext().getString(R.string.scan_passed_label);

            case REJECTED:
                return ContextHolder.getApplicationContext().getString(R.string.scan_rejected_label);
            default:
                // Positions outside 0 to 2 get the waiting-approval title.
                return ContextHolder.getApplicationContext().getString(R.string.scan_waiting_approval_label);
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_SIZE;
    }
}
