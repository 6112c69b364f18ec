/*
 * Shows rejected devices in a RecyclerView list, and DiffUtil works out row changes from each
 * device's serial number and check state. A single deletable flag, set through changeVisible, is
 * handed to every row's binding. The same flag decides whether checkbox changes reach the
 * listener, which receives the checked state and the row's current adapter position.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.data.RejectedDevice;
import com.huawei.hms.hem.scanner.databinding.ScanRejectedBatchItemViewBinding;

public class RejectedDeviceAdapter extends ListAdapter<RejectedDevice, RejectedDeviceAdapter.RejectedDeviceViewHolder> {
    private OnDeviceCheckListener listener;
    /**
     * Starts false, so check changes are not reported until changeVisible(true) is called.
     */
    private boolean deletable = false;

    public RejectedDeviceAdapter(OnDeviceCheckListener listener) {
        super(new DiffUtil.ItemCallback<RejectedDevice>() {
            @Override
            public boolean areItemsTheSame(@NonNull RejectedDevice oldItem, @NonNull RejectedDevice newItem) {
                // The serial number is the row identity: an item in the old and new lists with the
                // same serial number is treated as the same row, kept or moved.
                return oldItem.getSerialNumber().equals(newItem.getSerialNumber());
            }

            @Override
            public boolean areContentsTheSame(@NonNull RejectedDevice oldItem, @NonNull RejectedDevice newItem) {
                // Only the check state counts as a content change for a given serial number;
                // changes to other fields of RejectedDevice do not.
                return oldItem.getSerialNumber().equals(newItem.getSerialNumber()) && oldItem.isChecked() == newItem.isChecked();
            }
        });
        this.listener = listener;
    }

    public void changeVisible(boolean deletable) {
        this.deletable = deletable;
        // The flag belongs to no item, so DiffUtil cannot see it; a full rebind pushes the new
        // flag to every visible row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RejectedDeviceViewHolder holder, int position) {
        // The listener is replaced on each bind and reads the position when the box changes, not
        // when it was bound, so a recycled or moved holder reports its current row. NO_POSITION
        // means the holder is no longer tied to an item, and the event is dropped.
        holder.rejectedBatchItemViewBinding.rbSelectRecord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int currentPosition = holder.getAdapterPosition();
            if (deletable && currentPosition != RecyclerView.NO_POSITION) {
                listener.onChecked(isChecked, currentPosition);
            }
        });
        holder.bind(getItem(position), deletable);
    }

    @NonNull
    @Override
    public RejectedDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RejectedDeviceViewHolder(ScanRejectedBatchItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class RejectedDeviceViewHolder extends RecyclerView.ViewHolder {
        private ScanRejectedBatchItemViewBinding rejectedBatchItemViewBinding;

        public RejectedDeviceViewHolder(@NonNull ScanRejectedBatchItemViewBinding rejectedBatchItemViewBinding) {
            super(rejectedBatchItemViewBinding.getRoot());
            this.rejectedBatchItemViewBinding = rejectedBatchItemViewBinding;
        }

        public void bind(RejectedDevice rejectedDevice, boolean deletable) {
            rejectedBatchItemViewBinding.setDeletable(deletable);
            rejectedBatchItemViewBinding.setDevice(rejectedDevice);
        }
    }
}
