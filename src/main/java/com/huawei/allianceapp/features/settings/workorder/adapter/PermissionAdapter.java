/*
 * Shows PermissionInfo entries as rows of name and description, using a ViewHolder so a recycled
 * row reuses its looked-up TextViews.
 */
package com.huawei.allianceapp.features.settings.workorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.PermissionInfo;

import java.util.List;

/**
 * 应用权限列表适配器
 *
 */
public class PermissionAdapter extends BaseAdapter {
    public int itemLayoutId;

    public LayoutInflater inflater;

    public List<PermissionInfo> permissions;

    public PermissionAdapter(Context context, List<PermissionInfo> permissions, int itemLayoutId) {
        inflater = LayoutInflater.from(context);
        this.permissions = permissions;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public PermissionInfo getItem(int position) {
        return permissions.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they rely
        // on positions staying below this count.
        return permissions == null ? 0 : permissions.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only on a fresh inflate; a recycled row gets its holder back from
        // the tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.permision_name);
            viewHolder.describeView = convertView.findViewById(R.id.permision_describe);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PermissionInfo data = permissions.get(position);
        viewHolder.nameView.setText(data.getName());
        viewHolder.describeView.setText(data.getDescribe());
        return convertView;
    }

    public static class ViewHolder {
        public TextView nameView;

        public TextView describeView;

        /**
         * The constructor is private but still reachable from the enclosing adapter, which creates
         * the holders.
         */
        private ViewHolder() {
        }
    }
}
