/*
 * Holds a list footer row inflated from its layout binding. The view is created unattached so the
 * RecyclerView can attach it, and the holder keeps no reference to the binding.
 */
package com.huawei.hms.hem.scanner.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.databinding.ScanListFooterViewBinding;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(Context context, @NonNull ViewGroup parent) {
        super(ScanListFooterViewBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
    }
}
