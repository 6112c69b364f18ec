/*
 * RecyclerView adapter for the classification dropdown. Each row shows one classification's name
 * and reports a click through OnItemClickListener, and the first and last rows get rounded-corner
 * backgrounds. The holder is an inner class, so it reads the adapter's item count and listener
 * directly.
 */
package com.huawei.allianceforum.overseas.presentation.ui.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.presentation.R;

import java.util.List;

public class SendTopicDropdownAdapter extends RecyclerView.Adapter<SendTopicDropdownAdapter.DropdownHolder> {

    public List<TopicClassification> classifications;

    public OnItemClickListener itemClickListener;

    /**
     * The list is kept by reference. getItemCount and binding read it on every call, so changes to
     * it need the usual RecyclerView notify call before rows update.
     */
    public SendTopicDropdownAdapter(List<TopicClassification> classifications, OnItemClickListener listener) {
        this.classifications = classifications;
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DropdownHolder holder, int position) {
        holder.showClassification(classifications.get(position));
    }

    @Override
    public int getItemCount() {
        return classifications.size();
    }

    @NonNull
    @Override
    public DropdownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutResources2.forum_common_dropdown_post_topic_item, parent, false);
        return new DropdownHolder(view);
    }


    public interface OnItemClickListener {
        void onItemClick(TopicClassification classification);
    }

    public class DropdownHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public DropdownHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(ViewIdConstants.section);
        }

        /**
         * Chooses by position: the last row gets the bottom-cornered background, the first row the
         * top-cornered one, and all others the plain one. The last-row check runs first, so a
         * one-item list gets the bottom-cornered background. The background is set again on every
         * bind because recycled holders move between positions.
         */
        private void updateBackground() {
            if (this.getAdapterPosition() == getItemCount() - 1) {
                itemView.setBackgroundResource(R.drawable.forum_common_dropdown_item_selector_bottom_cornered);
            } else if (this.getAdapterPosition() == 0) {
                itemView.setBackgroundResource(R.drawable.forum_common_dropdown_item_selector_top_cornered);
            } else {
                itemView.setBackgroundResource(R.drawable.forum_common_dropdown_item_selector);
            }
        }

        public final void showClassification(TopicClassification topicClassification) {
            this.label.setText(topicClassification.getName());
            // The click listener is replaced on each bind so that a recycled row reports the
            // classification it currently shows.
            itemView.setOnClickListener(v -> onItemClicked(topicClassification, v));
            updateBackground();
        }

        public final void onItemClicked(TopicClassification topicClassification, View v) {
            itemClickListener.onItemClick(topicClassification);
        }
    }
}
