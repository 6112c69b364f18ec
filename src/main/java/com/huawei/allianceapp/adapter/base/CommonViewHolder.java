/*
 * Wraps one inflated list row, stores itself as the row's tag so a recycled row can be mapped back
 * to its holder, and caches child views by id after the first lookup. Row reuse in CommonAdapter
 * depends on this tag.
 */
package com.huawei.allianceapp.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用ListView ViewHolder对象
 */
public class CommonViewHolder {
    public View itemView;
    public SparseArray<View> views;

    public CommonViewHolder(LayoutInflater inflater, int layout, ViewGroup container) {
        // Passing false inflates with the container's layout params without attaching the row,
        // since the list view adds it itself.
        itemView = inflater.inflate(layout, container, false);
        // The tag is how create later recovers this holder from a recycled view.
        itemView.setTag(this);
        views = new SparseArray<>();
    }

    /**
     * 获取ViewHolder
     *
     * @param itemView 子布局
     * @param inflater 布局填充器
     * @param layout 布局
     * @param container 父容器
     * @return CommonViewHolder
     */
    public static CommonViewHolder create(View itemView, LayoutInflater inflater, int layout, ViewGroup container) {
        // A null view means no row is available for reuse, so a new one is inflated.
        if (itemView == null) {
            return new CommonViewHolder(inflater, layout, container);
        } else {
            // A recycled view must have been built by this class, or the tag cast fails.
            return (CommonViewHolder) itemView.getTag();
        }
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 查找界面控件
     *
     * @param id 控件id
     * @param <T> 类型
     * @return 控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // Only the first lookup per id searches the view tree. Later binds of the same recycled
        // row read the cache.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
