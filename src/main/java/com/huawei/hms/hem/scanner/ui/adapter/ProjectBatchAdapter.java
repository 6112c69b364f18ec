/*
 * Shows project batches in a paged list with the shared footer, and passes a tapped batch to the
 * consumer given at construction. Batches are matched by batch id and compared on id, device
 * count, update time and product type. Binding fills in the batch id, device count, update time
 * and a localized equipment label derived from the product type. Loading placeholders, for which
 * getItem returns null, are left unbound.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.data.ProjectBatch;
import com.huawei.hms.hem.scanner.databinding.ScanProjectBatchItemViewBinding;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

public class ProjectBatchAdapter extends CommonPagedListAdapter<ProjectBatch> {
    public ProjectBatchAdapter(Consumer<ProjectBatch> consumer) {
        super(new DiffUtil.ItemCallback<ProjectBatch>() {
            @Override
            public boolean areItemsTheSame(@NonNull ProjectBatch oldItem, @NonNull ProjectBatch newItem) {
                // Two batches with the same id are the same row, even if other fields differ.
                return oldItem.getDeviceBatchId().equals(newItem.getDeviceBatchId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ProjectBatch oldItem, @NonNull ProjectBatch newItem) {
                // The id, count, time and type are compared, so a change to any shown value
                // rebinds the row.
                return oldItem.getDeviceBatchId().equals(newItem.getDeviceBatchId())
                    && Objects.equals(oldItem.getDeviceCount(), newItem.getDeviceCount())
                    && Objects.equals(oldItem.getUpdatedTime(), newItem.getUpdatedTime())
                    && Objects.equals(oldItem.getProductType(), newItem.getProductType());
            }
        });
        // The field is declared below the constructor without an initializer, so this assignment
        // is its only value.
        this.consumer = consumer;
    }

    private Consumer<ProjectBatch> consumer;

    public static class ProjectBatchViewHolder extends RecyclerView.ViewHolder {

        private ScanProjectBatchItemViewBinding scanProjectBatchItemViewBinding;

        public ProjectBatchViewHolder(@NonNull ScanProjectBatchItemViewBinding scanProjectBatchItemViewBinding) {
            super(scanProjectBatchItemViewBinding.getRoot());
            this.scanProjectBatchItemViewBinding = scanProjectBatchItemViewBinding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (this.isNotFooterViewHolder(viewHolder) && viewHolder instanceof ProjectBatchViewHolder) {
            Optional.ofNullable(this.getItem(position)).ifPresent(model -> {
                ProjectBatchViewHolder projectBatchViewHolder = (ProjectBatchViewHolder) viewHolder;
                projectBatchViewHolder.scanProjectBatchItemViewBinding.tvBatchNumber.setText(model.getDeviceBatchId());
                // Replaced on every bind, so a recycled row passes the batch it currently shows
                // rather than an earlier one.
                projectBatchViewHolder.scanProjectBatchItemViewBinding.clProjectBatchItem.setOnClickListener(v -> {
                   consumer.accept(model);
                });
                // The time goes to a binding variable rather than to setText, so its text form
                // comes from the layout's binding expression.
                projectBatchViewHolder.scanProjectBatchItemViewBinding.setUpdatedTime(model.getUpdatedTime());
                // String.valueOf turns the count into text. Passing an int straight to setText
                // would be read as a string resource id.
                projectBatchViewHolder.scanProjectBatchItemViewBinding.deviceCount.setText(String.valueOf(model.getDeviceCount()));
                TextView textViewEquipmentType = projectBatchViewHolder.scanProjectBatchItemViewBinding.tvEquipment;
                String equipmentType;
                // The literal is on the left, so a null product type does not throw. Example:
                // WATCH shows scan_smart_meter. Any unknown type, including null, reaches the last
                // branch and shows the mobile/tablet label.
                if ("MOBILE".equals(model.getProductType())) {
                    // Labels come from the application context held by ContextHolder, not from the
                    // row's own view context.
                    equipmentType = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_mobile_tablet);
                } else if ("SMART_SCREEN".equals(model.getProductType())) {
                    equipmentType = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_wisdom_screen);
                } else if ("WATCH".equals(model.getProductType())) {
                    equipmentType = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_smart_meter);
                } else {
                    equipmentType = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_mobile_tablet);
                }
                textViewEquipmentType.setText(equipmentType);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectBatchViewHolder(ScanProjectBatchItemViewBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
    }
}
