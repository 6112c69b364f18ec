/*
 * Bottom dialog that explains which runtime permissions are needed and sends the user to this
 * app's system settings page to grant them. setPermissions turns permission names into a title
 * sentence and a list of name-and-reason entries. Only CAMERA and the two external storage
 * permissions are recognised, and the two storage permissions collapse into one entry. The entries
 * are appended to permissionList, the same list handed to the adapter in onCreate, so rows added
 * before or after creation both show up. Because setPermissions writes to titleView, it must be
 * called after onCreate has run.
 */
package com.huawei.allianceapp.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.workorder.adapter.PermissionAdapter;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.PermissionInfo;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class SetPermissionDialog extends BaseBottomDialog {

    /**
     * Backing list shared with the adapter; addPermissions only ever appends to it.
     */
    public List<PermissionInfo> permissionList = new ArrayList<>();

    public ListView listView;

    public PermissionAdapter adapter;

    public TextView titleView;

    public String permissionText;

    public List<PermissionInfo> permissions;

    public SetPermissionDialog(Context context) {
        super(context);
    }

    private void onSettingsClick(View view) {
        if (isFastClick()) {
            return;
        }
        // Builds a package-scheme URI from this app's own package name so the settings screen
        // opens on this app's details; the dialog is dismissed after the launch attempt.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        IntentUtils.safeStartActivity(getContext(), intent);
        dismiss();
    }

    private void onCancelClick(View view) {
        if (isFastClick()) {
            return;
        }
        dismiss();
    }

    /**
     * Example: [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA] yields two entries, storage
     * then camera. Unrecognised permissions add nothing, and an empty array gives an empty list.
     */
    public List<PermissionInfo> buildPermissionInfos(Context context, String[] permissions) {
        List<PermissionInfo> permissionInfo = new ArrayList<>();
        Resources resources = context.getResources();
        boolean isPhotosAdded = false;
        for (String permission : permissions) {
            PermissionInfo permissionInfoItem;
            if (Manifest.permission.CAMERA.equals(permission)) {
                permissionInfoItem = new PermissionInfo();
                permissionInfoItem.setName(
                        resources.getString(R.string.android_permission_CAMERA));
                permissionInfoItem.setDescribe(
                        resources.getString(R.string.my_permission_reason_camera));
                permissionInfo.add(permissionInfoItem);
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                // isPhotosAdded keeps the second storage permission from adding a duplicate row.
                if (!isPhotosAdded) {
                    permissionInfoItem = new PermissionInfo();
                    permissionInfoItem.setName(
                            resources.getString(R.string.android_permission_WRITE_EXTERNAL_STORAGE));
                    permissionInfoItem.setDescribe(
                            resources.getString(R.string.my_permission_reason_storage));
                    permissionInfo.add(permissionInfoItem);
                    isPhotosAdded = true;
                }
            }
        }
        return permissionInfo;
    }

    public String buildPermissionText(Context context, String[] permissions) {
        Resources resources = context.getResources();
        StringBuilder permissionsText = new StringBuilder();
        int permissionsLength = permissions.length;
        // A separator follows each recognised permission that is not the last array element; for
        // example, [CAMERA, WRITE_EXTERNAL_STORAGE] gives the camera label, a separator, then the
        // storage label.
        for (int i = 0; i < permissionsLength; ++i) {
            boolean found = false;
            String permission = permissions[i];
            if (Manifest.permission.CAMERA.equals(permission)) {
                permissionsText.append(resources.getString(R.string.android_permission_CAMERA));
                found = true;
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                String storage =
                        resources.getString(R.string.android_permission_WRITE_EXTERNAL_STORAGE);
                // A repeated storage permission is skipped after the first one has already added
                // its separator. [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] therefore leaves
                // the storage label plus a separator, and an unrecognised last element does the
                // same.
                if (permissionsText.indexOf(storage) >= 0) {
                    continue;
                }
                permissionsText.append(storage);
                found = true;
            }
            if (found) {
                if (i < permissionsLength - 1) {
                    permissionsText.append(
                            resources.getString(R.string.allianceapp_separate));
                }
            }
        }
        // Strip a trailing separator left behind by skipped entries.
        if (permissionsText.length() > 0
                && permissionsText.charAt(permissionsText.length() - 1)
                == '\u3001') {
            permissionsText.deleteCharAt(permissionsText.length() - 1);
        }
        // If the character before the last one is a comma, that comma is removed and the final
        // character is kept.
        if (permissionsText.length() > 1
                && permissionsText.charAt(permissionsText.length() - 2)
                == ',') {
            permissionsText.deleteCharAt(permissionsText.length() - 2);
        }
        // The joined labels are inserted into the request_permission format string to form the
        // title.
        return resources.getString(R.string.request_permission, permissionsText);
    }


    public final void refreshView() {
        setTitleText(permissionText);
        addPermissions(permissions);
    }

    /**
     * Calling setPermissions twice appends the second set after the first rather than replacing
     * it.
     */
    public void addPermissions(List<PermissionInfo> permissions) {
        permissionList.addAll(permissions);
        // Before onCreate there is no adapter yet; the entries still land in permissionList and
        // appear once the adapter is built over it.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void setPermissions(String[] permissions) {
        permissionText = buildPermissionText(getContext(), permissions);
        this.permissions = buildPermissionInfos(getContext(), permissions);
        refreshView();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_setting);

        titleView = findViewById(R.id.permission_setting_title);

        findViewById(R.id.permission_setting_go).setOnClickListener(view -> onSettingsClick(view));
        findViewById(R.id.permission_setting_cancel).setOnClickListener(view -> onCancelClick(view));

        listView = findViewById(R.id.permission_setting_lv);

        adapter = new PermissionAdapter(getContext(), permissionList, R.layout.item_permission);

        listView.setAdapter(adapter);
    }
}
