/*
 * A dialog that lists permissions under a title, with one button that opens this app's system
 * settings page and one that cancels. Views are bound in onCreate, which runs on the first show().
 * setTitle therefore needs show() called first. setListView may be called before or after, because
 * its items wait in the list the adapter shares until the adapter exists.
 */
package com.huawei.hms.hem.scanner.utils.perimiss;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.allianceapp.BaseDialog;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.PermissionInfo;
import com.huawei.hms.hem.scanner.R;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示设置权限对话框
 *
 */
public class SetPermissionDialog extends BaseDialog {

    /**
     * 权限信息列表
     */
    private List<PermissionInfo> list = new ArrayList<>();

    /**
     * 标题
     */
    private TextView permissionSettingTitle;

    /**
     * 跳转
     */
    private TextView permissionSettingGo;

    /**
     * 取消
     */
    private TextView permissionSettingCancel;

    /**
     * 列表
     */
    private ListView listView;

    /**
     * listView 适配器
     */
    private PermissionAdapter adapter;

    public SetPermissionDialog(Context context) {
        super(context);
    }

    public SetPermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SetPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_dialog_permission_setting);
        initView();
    }

    private void initView() {
        permissionSettingTitle = (TextView) findViewById(R.id.permission_setting_title);
        permissionSettingGo = (TextView) findViewById(R.id.permission_setting_go);
        permissionSettingCancel = (TextView) findViewById(R.id.permission_setting_cancel);
        listView = (ListView) findViewById(R.id.permission_setting_lv);
        // The adapter gets this dialog's own list, so items added later by setListView appear once
        // notifyDataSetChanged runs.
        adapter = new PermissionAdapter(getContext(), list, R.layout.scan_item_permission);
        listView.setAdapter(adapter);

        permissionSettingGo.setOnClickListener(v -> {
            // When checkFirstDoubleClick returns true the tap is dropped and settings is not
            // opened.
            if (checkFirstDoubleClick()) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" scheme URI names this app, so the settings screen opens on its details
            // page.
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            IntentUtils.safeStartActivity(getContext(), intent);
            dismiss();
        });
        permissionSettingCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * 设置列表内容
     *
     * @param list 权限信息列表
     */
    public void setListView(List<PermissionInfo> list) {
        // Items are appended, so calling this twice keeps both sets; before onCreate the adapter
        // is null and the items are shown when the adapter is first built.
        this.list.addAll(list);
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs the dialog to be shown first, since permissionSettingTitle is null until initView
     * runs.
     */
    public void setTitle(String title) {
        permissionSettingTitle.setText(title);
    }
}
