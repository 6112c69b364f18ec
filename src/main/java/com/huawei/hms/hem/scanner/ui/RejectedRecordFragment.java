/*
 * Lists batches of the REJECTED status and opens the rejected batch detail screen when one is
 * tapped, passing the batch's id, update time, device count and product type as navigation
 * arguments.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.data.ProjectBatch;

import java.util.function.Consumer;

public class RejectedRecordFragment extends BatchListFragment{

    @Override
    public BatchStatus initBatchListType() {
        return BatchStatus.REJECTED;
    }

    @Override
    public Consumer<ProjectBatch> onItemClickListener() {
        // batchStatus is also put in the arguments, but the detail screen only reads batchNumber,
        // updateTime, deviceCount and equipmentType.
        return deviceBatch -> {
            Bundle deviceBatchDetailArg = new Bundle();
            deviceBatchDetailArg.putString("batchNumber",deviceBatch.getDeviceBatchId());
            deviceBatchDetailArg.putString("batchStatus",BatchStatus.UN_AUDIT.name());
            deviceBatchDetailArg.putLong("updateTime",deviceBatch.getUpdatedTime());
            deviceBatchDetailArg.putInt("deviceCount",deviceBatch.getDeviceCount());
            deviceBatchDetailArg.putString("equipmentType",deviceBatch.getProductType());
            NavHostFragment.findNavController(RejectedRecordFragment.this).navigate(R.id.scanAction_uploadrecordsfragment_to_scanrejectedbatchdetailfragment, deviceBatchDetailArg);
        };
    }
}
