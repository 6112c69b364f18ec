/*
 * Audited tab of the upload records. It fixes the list filter to AUDITED. On an item click it
 * packs the batch id, update time, device count, status and product type under
 * BatchDetailFragment's keys, then navigates there.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.data.ProjectBatch;

import java.util.function.Consumer;

/**
 * 已审核上传记录界面
 *
 */
public class PassedRecordFragment extends BatchListFragment {

    @Override
    public BatchStatus initBatchListType() {
        return BatchStatus.AUDITED;
    }

    @Override
    public Consumer<ProjectBatch> onItemClickListener() {
        return projectBatch -> {
            Bundle args = new Bundle();
            args.putString(BatchDetailFragment.BATCH_NUMBER, projectBatch.getDeviceBatchId());
            args.putLong(BatchDetailFragment.UPDATE_TIME, projectBatch.getUpdatedTime());
            args.putInt(BatchDetailFragment.DEVICE_COUNT, projectBatch.getDeviceCount());
            // The status is always AUDITED here, matching this list's filter, rather than being
            // read from the batch.
            args.putString(BatchDetailFragment.BATCH_STATUS, BatchStatus.AUDITED.name());
            args.putString(BatchDetailFragment.EQUIPMENT_TYPE, projectBatch.getProductType());
            NavHostFragment.findNavController(PassedRecordFragment.this)
                .navigate(R.id.scanAction_uploadrecordsfragment_to_scanbatchdetailfragment, args);
        };
    }
}
