/*
 * Shows projects in a plain list, adding the shared footer after more than 20 items, and reports a
 * tap on a row to the listener given at construction. onCreateCustomViewHolder inflates the row
 * layout. onBindViewHolder hands each project and the listener to the holder, which sets the
 * binding variable and the click handler.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.data.Project;
import com.huawei.hms.hem.scanner.databinding.ScanProjectListItemViewBinding;

public class ProjectAdapter extends CommonListAdapter<Project> {

    private OnProjectItemClickListener clickListener;

    public ProjectAdapter(@NonNull DiffUtil.ItemCallback<Project> diffCallback, OnProjectItemClickListener listener) {
        super(diffCallback);
        this.clickListener = listener;
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        private ScanProjectListItemViewBinding projectListItemViewBinding;

        public ProjectViewHolder(ScanProjectListItemViewBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.projectListItemViewBinding = itemViewBinding;
        }

        public void bind(Project project, OnProjectItemClickListener listener) {
            projectListItemViewBinding.setProject(project);
            // The click handler is replaced on each bind, so a recycled row reports the project it
            // now shows.
            projectListItemViewBinding.clProjectItem.setOnClickListener(v -> listener.onClick(project));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The footer has no project behind it. Skipping it keeps getItem from being called with
        // the footer position, which lies past the end of the list.
        if (this.isNotFooterViewHolder(viewHolder) && viewHolder instanceof ProjectViewHolder) {
            ((ProjectViewHolder) viewHolder).bind(this.getItem(position), this.clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectViewHolder(ScanProjectListItemViewBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
    }
}
