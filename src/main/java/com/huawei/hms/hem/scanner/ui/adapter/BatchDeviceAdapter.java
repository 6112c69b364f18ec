/*
 * Displays the devices of one batch in a paged list, one serial number per row, with the footer
 * row supplied by the paged base adapter. Rows are matched and compared only by serial number.
 * Binding writes the serial into the row's data-binding layout.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.api.request.Device;
import com.huawei.hms.hem.scanner.databinding.ScanBatchDetailItemViewBinding;

import java.util.Optional;

public class BatchDeviceAdapter extends CommonPagedListAdapter<Device> {
    public BatchDeviceAdapter() {
        super(new DiffUtil.ItemCallback<Device>() {
            @Override
            public boolean areItemsTheSame(@NonNull Device oldItem, @NonNull Device newItem) {
                // Identity and content checks both use the serial number alone. A device whose
                // other fields change while its serial stays the same is therefore not rebound.
                return oldItem.getSerialNumber().equals(newItem.getSerialNumber());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Device oldItem, @NonNull Device newItem) {
                return oldItem.getSerialNumber().equals(newItem.getSerialNumber());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The footer row has no item behind it, so it is skipped before getItem is called.
        if (this.isNotFooterViewHolder(viewHolder) && viewHolder instanceof BatchDeviceViewHolder) {
            // getItem on a paged list returns null for placeholders not yet loaded. Such rows are
            // left unbound until the data arrives.
            Optional.ofNullable(this.getItem(position)).ifPresent(model -> {
                ((BatchDeviceViewHolder) viewHolder).scanBatchDetailItemViewBinding.setSnNumber(model.getSerialNumber());
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BatchDeviceViewHolder(ScanBatchDetailItemViewBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
    }

    public static class BatchDeviceViewHolder extends RecyclerView.ViewHolder {

        private ScanBatchDetailItemViewBinding scanBatchDetailItemViewBinding;

        public BatchDeviceViewHolder(@NonNull ScanBatchDetailItemViewBinding scanBatchDetailItemViewBinding) {
            super(scanBatchDetailItemViewBinding.getRoot());
            this.scanBatchDetailItemViewBinding = scanBatchDetailItemViewBinding;
        }
    }
}
