/*
 * Base for the list adapters: it holds the row layout id and the item list, reuses row views
 * through CommonViewHolder, and leaves only the filling of each row to subclasses. getView obtains
 * or creates the holder, then calls bindViewHolder, which must set every view state because rows
 * are reused.
 */
package com.huawei.allianceapp.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器,便于适配器类的书写
 *
 * @param <T> 类型
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    public LayoutInflater inflater;
    public int layoutId;
    public List<T> items;

    /**
     * 通用构造方法
     *
     * @param context 上下文
     * @param layoutId 子布局id
     * @param items 数据集
     */
    public CommonAdapter(Context context, int layoutId, List<T> items) {
        // Only the inflater is kept, created from the context, for inflating new rows.
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }

    /**
     * 获取数据集
     *
     * @return 数据集
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Returns the holder stored on a recycled view, or inflates layoutId when itemView is null.
     */
    public final CommonViewHolder obtainViewHolder(View itemView, ViewGroup container) {
        return CommonViewHolder.create(itemView, inflater, layoutId, container);
    }

    /**
     * 设置数据集
     *
     * @param items 数据集合
     */
    public void setItems(List<T> items) {
        // Stores the given list reference as is and asks the list view to redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        int count = getCount();
        // An empty list or a position at or past the end yields null instead of an exception.
        if ((count > 0) && (position < count)) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is the recycled row or null, and the holder found or created for it is
        // filled before the row is returned.
        CommonViewHolder holder = obtainViewHolder(convertView, parent);
        bindViewHolder(holder, position);
        return holder.getItemView();
    }

    /**
     * View与数据的绑定
     *
     * @param holder holder
     * @param position 索引
     */
    public abstract void bindViewHolder(CommonViewHolder holder, int position);
}
