/*
 * Shows a dialog that lists the permissions the user must grant in system settings. setPermissions
 * turns permission names into a title and list rows. Only camera and external storage are
 * recognized, and storage read and write share one entry. Before onCreate, the title and rows are
 * only stored, and onCreate binds them to the views. Afterwards, setTitle and setListView update
 * the views directly. The go button opens this app's details page in settings and the cancel
 * button closes the dialog. dismiss reports accessDenied as true unless go was clicked.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.allianceapp.features.settings.workorder.model.matadata.PermissionInfo;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingDialog extends BaseDialog {
    public String title;

    public PermissionAdapter adapter;

    public OnResultListener listener;

    public TextView titleView;

    public ListView listView;

    public List<PermissionInfo> permissionList;

    /**
     * True only after the go button; dismiss reads it to decide the result.
     */
    public boolean openSettingsClicked;

    public interface OnResultListener {

        void onResult(boolean accessDenied);
    }

    public PermissionSettingDialog(Context context) {
        super(context);
        this.permissionList = new ArrayList<>();
        this.openSettingsClicked = false;
    }

    private void onGoClick(View v) {
        // When checkFirstDoubleClick returns true the click is ignored.
        if (checkFirstDoubleClick()) {
            return;
        }
        // This is set before dismiss because dismiss calls the listener, which reads this flag.
        this.openSettingsClicked = true;
// 打开设置界面 获取权限
        Intent gotoSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app opens that app's own details page.
        gotoSettings.setData(
                Uri.fromParts("package", getContext().getPackageName(), null));
// 跳转
        IntentUtils.safeStartActivity(getContext(), gotoSettings);
        dismiss();
    }

    private void onCancelClick(View v) {
        if (checkFirstDoubleClick()) {
            return;
        }
        // This is cleared so the listener gets accessDenied true.
        this.openSettingsClicked = false;
        dismiss();
    }

    public List<PermissionInfo> buildPermissionInfos(Context context, String[] permissions) {
        List<PermissionInfo> infos = new ArrayList<>();
        Resources res = context.getResources();

        // The flag keeps READ and WRITE from producing two storage rows. For example, {CAMERA,
        // READ, WRITE} gives two rows: camera and storage. Permissions that are not recognized add
        // no row.
        boolean externalStorage = false;
        for (String permission : permissions) {
            if (android.Manifest.permission.CAMERA.equals(permission)) {
                PermissionInfo info = new PermissionInfo();
                info.setName(res.getString(R.string.android_permission_CAMERA));
                info.setDescribe(res.getString(R.string.my_permission_reason_camera));
                infos.add(info);
            }
            if (!externalStorage && (android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
                externalStorage = true;
                PermissionInfo info = new PermissionInfo();
                info.setName(res.getString(R.string.android_permission_WRITE_EXTERNAL_STORAGE));
                info.setDescribe(res.getString(R.string.my_permission_reason_storage));
                infos.add(info);
            }
        }
        return infos;
    }

    public String buildPermissionText(Context context, String[] permissions) {
        Resources resources = context.getResources();
        StringBuilder permissionText = new StringBuilder();

        // For {CAMERA, WRITE_EXTERNAL_STORAGE}, index 0 appends the camera name and a separator,
        // and index 1 appends the storage name with none, since it is last.
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];

            if (android.Manifest.permission.CAMERA.equals(permission)) {
                permissionText.append(resources.getString(R.string.android_permission_CAMERA));
            } else if (android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                String title = resources.getString(R.string.android_permission_WRITE_EXTERNAL_STORAGE);
                // For {READ, WRITE}, index 1 finds the storage name already present and skips it.
                // This leaves the separator added at index 0 at the end, which the trimming below
                // removes.
                if (permissionText.indexOf(title) >= 0) {// 去掉重复内容
                    continue;
                }
                permissionText.append(title);
            } else {
                // Permissions that are not recognized add neither a name nor a separator.
                continue;
            }

            if (i < len - 1) {
                permissionText.append(resources.getString(R.string.allianceapp_separate));
            }
        }

        // Removes a trailing '、' left when the entries after it were skipped.
        if (permissionText.length() > 0 && permissionText.charAt(permissionText.length() - 1) == '、') {
            permissionText.deleteCharAt(permissionText.length() - 1);
        }

        // When ',' is the second-to-last character, only the comma is removed and the final
        // character stays.
        if (permissionText.length() > 1 && permissionText.charAt(permissionText.length() - 2) == ',') {
            permissionText.deleteCharAt(permissionText.length() - 2);
        }

        // The joined names fill the request_permission format string.
        return resources.getString(R.string.request_permission, permissionText);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.listener != null) {
            // Any dismissal without a prior go click reports accessDenied as true.
            this.listener.onResult(!this.openSettingsClicked);
        }
    }

    /**
     * Before onCreate the title is only stored, and onCreate shows it.
     */
    public final void refreshContent() {
        setTitle(this.title);
        setListView(this.permissions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_setting);

        this.titleView = (TextView) findViewById(R.id.permission_setting_title);
        // A title set before onCreate is shown here.
        this.titleView.setText(this.title);
        findViewById(R.id.permission_setting_go).setOnClickListener(this::onGoClick);
        findViewById(R.id.permission_setting_cancel).setOnClickListener(this::onCancelClick);

//权限内容
        this.listView = (ListView) findViewById(R.id.permission_setting_lv);
        // The adapter shares permissionList, so rows added later appear after
        // notifyDataSetChanged.
        this.adapter = new PermissionAdapter(getContext(), this.permissionList, R.layout.item_permission);
        this.listView.setAdapter(this.adapter);
    }

    public void setTitle(String title) {
        this.title = title;
        // Before onCreate the view does not exist yet, so only the field is updated.
        if (this.titleView == null) {
            return;
        }
        this.titleView.setText(title);
    }

    public void setListView(List<PermissionInfo> reqs) {
        this.permissionList.addAll(reqs);
        // With no adapter yet, the rows wait in permissionList for onCreate.
        if (this.adapter == null) {
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void setPermissions(String[] permissions) {
        // Both fields must be set before refreshContent, which reads them.
        this.title = buildPermissionText(getContext(), permissions);
        this.permissions = buildPermissionInfos(getContext(), permissions);
        refreshContent();
    }

    /**
     * Holds the rows from the last setPermissions call; the adapter shows permissionList instead.
     */
    public List<PermissionInfo> permissions;
}
