/*
 * Runs camera requests (request code 0) and storage requests (request code 1) through shared
 * singleton state. A request method debounces repeated calls, resets the group queue and both
 * denial lists, and calls requestNextGroup. requestNextGroup takes the first group, asks the
 * system only for permissions not yet granted, and may show a reason dialog. The activity must
 * forward its result to onRequestPermissionsResult, which records denials, moves on to any
 * remaining group, and finally calls onGranted or onDenied on pendingListener. Because this state
 * is shared, a new request overwrites one still in progress.
 */
package com.huawei.allianceapp.business.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.alliance.base.utils.DeviceUtil;
import com.huawei.alliance.base.utils.HandleRepository;
import com.huawei.alliance.base.utils.PermissionListener;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionUtil {
    /**
     * Groups are requested one after another, with index 0 next; each request method fills this
     * list with exactly one group.
     */
    public final ArrayList<ArrayList<String>> permissionGroups = new ArrayList<>();
    /**
     * Every permission denied during the current request; cleared when a request starts and handed
     * to onDenied.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * Denied permissions for which no rationale can be shown any more, kept without duplicates; a
     * non-empty list triggers showPermissionDialog at the end.
     */
    public final ArrayList<String> permanentlyDeniedPermissions = new ArrayList<>();
    public IPermissionDialogUIHandle dialogUiHandle = null;

    public static class PermissionUtilHolder {
        public static final PermissionUtil INSTANCE = new PermissionUtil();

        public static PermissionUtil getInstance() {
            return INSTANCE;
        }
    }

    private PermissionUtil() {
        // constructor
    }

    public static PermissionUtil getInstance() {
        return PermissionUtilHolder.getInstance();
    }

    /**
     * Static and shared by camera and storage requests, so a storage request 300 ms after a camera
     * request is dropped.
     */
    public static long lastClickTime;

    // true when called again within 500 ms of the last accepted call
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime only moves on accepted calls. For example, with calls at 0, 400 and 800
        // ms, the 400 ms call is rejected (400 < 500) and the 800 ms call is accepted (800 ≥ 500).
        if (time - lastClickTime < 500) {
            return true;
        } else {
            lastClickTime = time;
        }
        return false;
    }

    // listener of the permission request in progress
    public static PermissionListener pendingListener;

    /**
     * Request camera permission. The code that use this method should be
     * executed in a activity.
     *
     * @param context an activity
     * @param listener call it when permission acquisition is over.
     */
    public static void requestCameraPermission(Context context, PermissionListener listener) {
        startCameraRequest(context, listener);
    }

    public static void startCameraRequest(Context context, PermissionListener listener) {
        // A debounced call returns without ever calling the listener.
        if (isFastClick()) { return; }
        ArrayList<String> permission = new ArrayList<>(1);
        permission.add(Manifest.permission.CAMERA);
        getInstance().permissionGroups.clear();
        getInstance().permissionGroups.add(permission);
        getInstance().deniedPermissions.clear();
        getInstance().permanentlyDeniedPermissions.clear();
        requestNextGroup(context, listener, 0);
    }

    public static void requestNextGroup(Context context, PermissionListener listener, int permissionRequestCode) {
        // Returns without any listener callback when no group is queued or the context is null.
        if (getInstance().permissionGroups.isEmpty() || context == null) { return; }
        pendingListener = listener;
        ArrayList<String> group = getInstance().permissionGroups.get(0);
        // The group is removed before requesting, so onRequestPermissionsResult sees only the
        // groups still to come.
        getInstance().permissionGroups.remove(0);
        final ArrayList<String> toRequest = new ArrayList<>();
        for (int index = 0; index < group.size(); index++) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, group.get(index))) {
                toRequest.add(group.get(index));
            }
        }
        if (!toRequest.isEmpty()) {
            String[] requestList = new String[toRequest.size()];
            // With a non-Activity context nothing is requested and the listener is never called.
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, toRequest.toArray(requestList),
                        permissionRequestCode);
                // The reason dialog is shown right after the system request is issued, based on
                // needShowReasonDialog.
                if (getInstance().needShowReasonDialog(context)) {
                    getInstance().getDialogUIHandle().showDeniedDialog((Activity) context,
                        toRequest.toArray(requestList));
                }
            }
        } else {
            // Everything in the group is already granted. If no groups remain, onGranted is called
            // at once with no system dialog; for example, with camera already granted the listener
            // gets onGranted(0). Otherwise the next group is handled with the same code.
            if (getInstance().permissionGroups.isEmpty()) {
                listener.onGranted(permissionRequestCode);
            } else {
                requestNextGroup(context, listener, permissionRequestCode);
            }
        }
    }

    /**
     * Request phone storage permission. The code that use this method should be
     * executed in a activity.
     *
     * @param context an activity
     * @param listener call it when permission acquisition is over.
     */
    public static void requestStoragePermission(Context context, PermissionListener listener) {
        // Same flow as the camera request, but with both storage permissions in one group and
        // request code 1.
        if (isFastClick()) { return; }
        ArrayList<String> permission = new ArrayList<>(2);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        getInstance().permissionGroups.clear();
        getInstance().permissionGroups.add(permission);
        getInstance().deniedPermissions.clear();
        getInstance().permanentlyDeniedPermissions.clear();
        requestNextGroup(context, listener, 1);
    }

    public IPermissionDialogUIHandle getDialogUIHandle() {
        if (dialogUiHandle == null) {
            // Resolved through HandleRepository on first use and cached in dialogUiHandle for
            // later calls.
            dialogUiHandle = HandleRepository.createImplementation(IPermissionDialogUIHandle.class);
        }
        return dialogUiHandle;
    }

    /**
     * Call this method in activity's onRequestPermissionsResult.
     *
     * @param activity Current activity.
     * @param requestCode a request code.
     * @param permissions All the permissions returned.
     * @param grantResults Grant result for the corresponding permissions which is either
     *        PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED. Never null.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only codes 0 and 1 are handled; any other code leaves the dialog up and calls no
        // listener.
        if (requestCode != 0 && requestCode != 1) {
            // request code not match
        } else {
            // 把对话框关闭
            getInstance().getDialogUIHandle().dismissPermissionDialog(activity);
            String permission;
            for (int index = 0; index < permissions.length; index++) {
                if (PackageManager.PERMISSION_DENIED != grantResults[index]) {
                } else {
                    permission = permissions[index];
                    deniedPermissions.add(permission);
                    // A denial where shouldShowRequestPermissionRationale returns false counts as
                    // permanent. The contains check keeps duplicates out when several groups deny
                    // the same permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                            && !permanentlyDeniedPermissions.contains(permission)) {
                        permanentlyDeniedPermissions.add(permission);
                    }
                }
            }
            // With groups left, the next one is requested with the same code and this call stops;
            // the final callback comes after the last group's result.
            if (!permissionGroups.isEmpty()) {
                requestNextGroup(activity, pendingListener, requestCode);
                return;
            }
            // Permanent denials take precedence: they are shown in the permission dialog, and the
            // listener gets every denied permission.
            if (!permanentlyDeniedPermissions.isEmpty()) {
                getInstance().getDialogUIHandle().showPermissionDialog(activity,
                    permanentlyDeniedPermissions.toArray(new String[0]));
                if (pendingListener != null) {
                    pendingListener.onDenied(deniedPermissions);
                }
            } else {
                if (pendingListener != null) {
                    // An empty result, which Android gives when the request was interrupted,
                    // reports onDenied with an empty list instead of onGranted.
                    if (deniedPermissions.isEmpty() && permissions.length > 0) {
                        pendingListener.onGranted(requestCode);
                    } else {
                        pendingListener.onDenied(deniedPermissions);
                    }
                }
            }
        }
    }

    /**
     * does need a alert dialog before pop-up system dialog
     * @param context context
     * @return boolean
     */
    public final boolean needShowReasonDialog(Context context) {
        // Outside "cn" this returns false. On Huawei devices it reads the secure setting
        // "permission_reason_policy" and returns false if the value equals "NO_RESTRICTED" or its
        // ';'-separated entries include this package; for example, "a.b;com.x" with package com.x
        // gives false. Otherwise it returns true, including when the setting is missing and on all
        // non-Huawei devices.
        if (!"cn".equals(CountryConfig.getInstance().getCountryCode())) {
            // countries outside mainland of china
            return false;
        }
        if (DeviceUtil.isHuaweiDevice()) {
            String restriction = Settings.Secure.getString(context.getContentResolver(), "permission_reason_policy");
            if (restriction != null) {
                if ("NO_RESTRICTED".equals(restriction)
                    || Arrays.asList(restriction.split(";")).contains(context.getPackageName())) {
                    return false;
                }
            }
        } else {
            // other
            return true;
        }
        return true;
    }
}
