/*
 * Lists scanned serial-number records with a checkbox on each row that is shown only in management
 * mode. changeVisible switches the mode and rebinds every row. While the mode is on, checkbox
 * changes go to the OnDeviceCheckListener with the row's current adapter position. Item matching
 * is left to the DiffUtil callback the caller passes in.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;
import com.huawei.hms.hem.scanner.databinding.ScanRecordItemViewBinding;

public class DeviceAdapter extends ListAdapter<SNRecord, DeviceAdapter.DeviceViewHolder> {
    // 是否是管理模式，默认不是
    public boolean managementVisible = false;

    /**
     * Called without a null check whenever a checkbox changes in management mode.
     */
    private OnDeviceCheckListener onDeviceCheckListener;

    public DeviceAdapter(@NonNull DiffUtil.ItemCallback<SNRecord> diffCallback, OnDeviceCheckListener listener) {
        super(diffCallback);
        this.onDeviceCheckListener = listener;
    }

    /**
     * 是否是管理模式，进入管理模式后单选框显示
     *
     * @param visible 是否显示
     */
    public void changeVisible(boolean visible) {
        managementVisible = visible;
        // A full rebind is needed because every row's checkbox visibility depends on the flag, not
        // only rows whose data changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder viewHolder, int position) {
        // A recycled holder gets a new listener that reads the holder's adapter position when the
        // checkbox changes. Checkbox changes outside management mode are not reported.
        viewHolder.recordItemViewBinding.rbSelectRecord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (managementVisible) {
                // The adapter position follows rows that move without rebinding.
                int currentPosition = viewHolder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onDeviceCheckListener.onChecked(isChecked, currentPosition);
                }
            }
        });
        // Visibility is read from the flag at bind time. Setting managementVisible directly rather
        // than through changeVisible leaves already bound rows unchanged until they rebind.
        viewHolder.bind(getItem(position), managementVisible);
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(ScanRecordItemViewBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private ScanRecordItemViewBinding recordItemViewBinding;

        public DeviceViewHolder(@NonNull ScanRecordItemViewBinding recordItemViewBinding) {
            super(recordItemViewBinding.getRoot());
            this.recordItemViewBinding = recordItemViewBinding;
        }

        /**
         * Sets the layout's visible and record variables; the layout decides how they are shown.
         */
        public void bind(SNRecord deviceRecord, boolean visible) {
            recordItemViewBinding.setVisible(visible);
            recordItemViewBinding.setRecord(deviceRecord);
        }

    }
}
