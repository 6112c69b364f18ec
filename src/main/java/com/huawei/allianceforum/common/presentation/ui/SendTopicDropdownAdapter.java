/*
 * Renders a list of forum sections as dropdown rows, each showing the section name and reporting a
 * tap through OnSectionClickListener. Rows come from a shared item layout, and each bound row
 * picks its background from its position, giving rounded corners only to the first and last rows.
 */
package com.huawei.allianceforum.common.presentation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceforum.common.presentation.R;

import java.util.List;

/**
 * 发帖下拉菜单的Adapter
 */
public class SendTopicDropdownAdapter extends RecyclerView.Adapter<SendTopicDropdownAdapter.DropdownHolder> {

    /**
     * Stored as passed; rows read it by position, so changes need an adapter notification to reach
     * the screen.
     */
    public List<Section> items;

    public OnSectionClickListener listener;

    public SendTopicDropdownAdapter(List<Section> items, OnSectionClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DropdownHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DropdownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources2.forum_common_dropdown_post_topic_item, parent, false);
        return new DropdownHolder(itemView);
    }

    public interface OnSectionClickListener {

        void onSectionClick(Section section);
    }

    public class DropdownHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public DropdownHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(ViewIdConstants.section);
        }

        /**
         * Rebinding replaces the click listener, so a recycled row reports the section it
         * currently shows.
         */
        public final void bindItem(Section item) {
            label.setText(item.getName());
            itemView.setOnClickListener(v -> onItemClicked(item, v));
            updateBackground();
        }

        public final void onItemClicked(Section item, View v) {
            listener.onSectionClick(item);
        }

        /**
         * The last-row check runs first, so a single-item list uses the bottom-cornered drawable.
         * With three items: position 0 is top-cornered, 1 plain, 2 bottom-cornered. The choice is
         * made at bind time only, so a row whose position role changes keeps its old background
         * until it is bound again.
         */
        public final void updateBackground() {
            if (getAdapterPosition() == getItemCount() - 1) {
                itemView.setBackgroundResource(
                        R.drawable.forum_common_dropdown_item_selector_bottom_cornered);
                return;
            }

            if (getAdapterPosition() == 0) {
                itemView.setBackgroundResource(R.drawable.forum_common_dropdown_item_selector_top_cornered);
                return;
            }

            itemView.setBackgroundResource(R.drawable.forum_common_dropdown_item_selector);
        }
    }
}
