/*
 * Feeds PermissionInfo entries into a ListView, one row per entry, showing each entry's name and
 * description. The adapter keeps the list it was given rather than a copy, so items a caller adds
 * to that list appear after notifyDataSetChanged. Rows are recycled through a ViewHolder stored as
 * the view's tag.
 */
package com.huawei.hms.hem.scanner.utils.perimiss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.allianceapp.features.settings.workorder.model.matadata.PermissionInfo;
import com.huawei.hms.hem.scanner.R;

import java.util.List;

/**
 * ListView的适配器
 *
 */
public class PermissionAdapter extends BaseAdapter {

    /**
     * list数据源
     */
    private List<PermissionInfo> mList;

    /**
     * 布局加载器
     */
    private LayoutInflater mInflater;

    /**
     * 布局文件ID
     */
    private int mResourceId;


    /**
     * 构造方法
     * @param context 上下文对象
     * @param data 数据源
     * @param resource 需要的布局文件ID
     */
    public PermissionAdapter(Context context, List<PermissionInfo> data, int resource) {
        mInflater = LayoutInflater.from(context);
        mList = data;
        mResourceId = resource;
    }

    /**
     * @return 数据列表数量
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * @param position 索引
     * @return 返回在索引的对象
     */
    @Override
    public PermissionInfo getItem(int position) {
        return mList.get(position);
    }

    /**
     * @param position 索引
     * @return 返回在索引的ID
     */
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; its two text views are looked
        // up once and kept in the tag, so a recycled row skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(mResourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.permision_name);
            viewHolder.tvDescribe = (TextView) convertView.findViewById(R.id.permision_describe);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PermissionInfo permissionInfo = mList.get(position);
        viewHolder.tvName.setText(permissionInfo.getName());
        viewHolder.tvDescribe.setText(permissionInfo.getDescribe());
        return convertView;
    }

    public static class ViewHolder {
        TextView tvName;
        TextView tvDescribe;

        /**
         * The enclosing adapter can still create holders, since Java gives it access to private
         * members of its nested class.
         */
        private ViewHolder() {}
    }
}
