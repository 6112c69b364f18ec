/*
 * Tells DiffUtil how to match serial-number records, by record id and repetition flag, and how to
 * compare their contents, by serial number.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;

public class DeviceDiffCallback extends DiffUtil.ItemCallback<SNRecord> {
    @Override
    public boolean areContentsTheSame(@NonNull SNRecord oldItem, @NonNull SNRecord newItem) {
        return oldItem.getSnNumber().equals(newItem.getSnNumber());
    }

    @Override
    public boolean areItemsTheSame(@NonNull SNRecord oldItem, @NonNull SNRecord newItem) {
        // A record whose repetition flag flips counts as a different item, so it is removed and
        // reinserted rather than updated in place.
        return oldItem.getSnRecordId() == newItem.getSnRecordId() && oldItem.isRepetitive() == newItem.isRepetitive();
    }
}
