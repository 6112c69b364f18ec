/*
 * Tells DiffUtil how to match and compare projects, using the project id for both checks.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.huawei.hms.hem.scanner.data.Project;

public class ProjectDiffCallback extends DiffUtil.ItemCallback<Project> {
    @Override
    public boolean areItemsTheSame(@NonNull Project oldItem, @NonNull Project newItem) {
        return oldItem.getProjectId().equals(newItem.getProjectId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Project oldItem, @NonNull Project newItem) {
        // Contents count as equal whenever the ids match. A project whose other fields change
        // therefore keeps its old row until it is rebound for another reason.
        return oldItem.getProjectId().equals(newItem.getProjectId());
    }
}
