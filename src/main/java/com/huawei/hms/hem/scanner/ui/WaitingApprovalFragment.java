/*
 * Shows the list of batches waiting for approval and opens the batch detail screen when a batch is
 * tapped, passing that batch's data. The base list fragment takes the status to load from
 * initBatchListType and the row click handler from onItemClickListener.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.data.ProjectBatch;

import java.util.function.Consumer;

public class WaitingApprovalFragment extends BatchListFragment {
    @Override
    public BatchStatus initBatchListType() {
        return BatchStatus.UN_AUDIT;
    }

    @Override
    public Consumer<ProjectBatch> onItemClickListener() {
        return projectBatch -> {
            Bundle bundle = new Bundle();
            bundle.putString("batchNumber", projectBatch.getDeviceBatchId());
            // The status argument is always UN_AUDIT, whatever status the tapped batch object
            // holds.
            bundle.putString("batchStatus", BatchStatus.UN_AUDIT.name());
            bundle.putLong("updateTime", projectBatch.getUpdatedTime());
            bundle.putInt("deviceCount", projectBatch.getDeviceCount());
            bundle.putString("equipmentType", projectBatch.getProductType());
            NavHostFragment.findNavController(WaitingApprovalFragment.this).navigate(R.id.scanAction_uploadrecordsfragment_to_scanbatchdetailfragment, bundle);
        };
    }
}
