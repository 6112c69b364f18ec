/*
 * Shows a list of keyword strings, one per SearchKeyWordsLayout row, with the divider hidden on
 * the last row. keyWords has no constructor or setter here and must be assigned before the
 * RecyclerView asks for the count. Each row registers a click handler that does nothing.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.customview.SearchKeyWordsLayout;

import java.util.List;

public class SearchKeyWordsListAdapter extends RecyclerView.Adapter<SearchKeyWordsListAdapter.SearchKeyWordsViewHolder> {
    /**
     * A null list makes getItemCount throw, so the field is assigned from outside before the
     * adapter is used.
     */
    public List<String> keyWords;

    @Override
    public void onBindViewHolder(@NonNull SearchKeyWordsViewHolder holder, int position) {
        holder.keyWordsLayout.setKeyWordsText(keyWords.get(position));
        // With 3 keywords, position 2 is INVISIBLE and keeps its space; the other branch restores
        // visibility on recycled rows.
        if (position == getItemCount() - 1) {
            holder.decorationView.setVisibility(View.INVISIBLE);
        } else {
            holder.decorationView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public SearchKeyWordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(ResourceLayoutIds.forum_local_item_search_keywords, parent, false);
        return new SearchKeyWordsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return keyWords.size();
    }

    public static class SearchKeyWordsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SearchKeyWordsLayout keyWordsLayout;

        public View decorationView;

        public SearchKeyWordsViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            keyWordsLayout = v.findViewById(ViewIds3.search_keywords_layout);
            decorationView = v.findViewById(ViewIds3.decoration);
            // Registering the holder makes each row clickable even though onClick has no effect.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // do nothing
        }
    }
}
