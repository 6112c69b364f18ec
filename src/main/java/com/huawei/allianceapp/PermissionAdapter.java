/*
 * Feeds a list of PermissionInfo into an AdapterView, showing each entry's name and description in
 * rows inflated from the given layout. Rows are recycled. When a row is first built, its two
 * TextViews are looked up once and cached in a ViewHolder stored as the row's tag.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.allianceapp.features.settings.workorder.model.matadata.PermissionInfo;

import java.util.List;

/**
 * 权限信息列表适配器
 */
public class PermissionAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * 权限信息列表
     */
    public List<PermissionInfo> permissionInfos;
    public int layoutId;

    public PermissionAdapter(Context context, List<PermissionInfo> permissionInfoList, int layoutId) {
        inflater = LayoutInflater.from(context);
        this.permissionInfos = permissionInfoList;
        this.layoutId= layoutId;
    }

    @Override
    public PermissionInfo getItem(int position) {
        return permissionInfos.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows as empty. getItem and getView index the list directly, so callers must
        // keep positions below this count.
        return permissionInfos == null ? 0 : permissionInfos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout must contain TextViews with ids permision_name and permision_describe, or
            // the casts below fail.
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.permision_name);
            holder.describeView = (TextView) convertView.findViewById(R.id.permision_describe);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PermissionInfo permissionInfo = permissionInfos.get(position);
        holder.nameView.setText(permissionInfo.getName());
        holder.describeView.setText(permissionInfo.getDescribe());

        return convertView;
    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView describeView;
    }
}
