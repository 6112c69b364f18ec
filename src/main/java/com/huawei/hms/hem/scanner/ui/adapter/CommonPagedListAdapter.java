/*
 * Base paged-list adapter that adds a footer row after the items once the list count passes 20.
 * The footer rules match those of the plain list base. The count comes from the paged list, so
 * placeholder slots not yet loaded count toward the 20. Subclasses build content rows in
 * onCreateCustomViewHolder and skip footer holders when binding.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.ui.view.FooterViewHolder;

/**
 * @param <T> 自定义范型
 */
public abstract class CommonPagedListAdapter<T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * 视图类型。普通视图
     */
    protected static final int CONTENT_TYPE = 0;

    public CommonPagedListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Example: a count of 40 reports 41 rows. The extra last position has no item, so
        // subclasses must not call getItem for it.
        return overNumPerPage(count) ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer only when one was added. A list of exactly 20 keeps all 20
        // rows as content.
        if ((position == (getItemCount() - 1)) && overNumPerPage(getItemCount())) {
            // footer view type
            return 1;
        }
        return CONTENT_TYPE;
    }

    public boolean isNotFooterViewHolder(RecyclerView.ViewHolder viewHolder) {
        return !(viewHolder instanceof FooterViewHolder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than CONTENT_TYPE builds the footer holder.
        if (viewType == CONTENT_TYPE) {
            return onCreateCustomViewHolder(parent, viewType);
        }
        return new FooterViewHolder(parent.getContext(), parent);
    }

    public abstract RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType);

    // 当前每页视图最大数量
    private boolean overNumPerPage(int currentItemCount) {
        return currentItemCount > 20;
    }
}
