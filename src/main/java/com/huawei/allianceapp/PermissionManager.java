/*
 * Runs permission requests through one shared instance and one static callback. A request made
 * within 500 ms of the last accepted one is dropped. Otherwise the queues are reset and one group
 * is queued: camera under code 0, storage under code 1. requestNext then asks the system for that
 * group's ungranted permissions from an Activity. The Activity must forward its result to
 * onRequestPermissionsResult, which records denials, moves to any next group, and finally reports
 * granted, reports denied, or shows a settings guide.
 */
package com.huawei.allianceapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限管理类，用于动态申请权限时，避免弹窗过快
 */
public class PermissionManager {
    // 最小的请求时间间隔
    private static final long MIN_INTERVAL_REQUEST_TIME = 500L;

    // 上一次的请求时间
    private static long lastRequestTime = 0;

    // request group
    private final ArrayList<ArrayList<String>> requestGroups = new ArrayList<>();

    // denied group
    private final ArrayList<String> deniedPermissions = new ArrayList<>();

    // permanently denied permissions
    private final ArrayList<String> permanentlyDeniedPermissions = new ArrayList<>();

    // permission callback
    private static PermissionCallback permissionCallback = null;

    /**
     * Created on first use by getPermissionHandler and cached; it stays null until then.
     */
    private PermissionReasonHandler permissionHandler;

    private PermissionManager() {
    }

    /**
     * 是否是频繁请求
     *
     * @return true false
     */
    private static boolean isRequestTooFrequent() {
        // For example, an accepted call at 1000 ms followed by one at 1300 ms is dropped, and
        // lastRequestTime stays 1000. A call at 1600 ms is accepted. A dropped call never reaches
        // its callback.
        long currentRequestTime = System.currentTimeMillis();
        if (currentRequestTime - lastRequestTime < MIN_INTERVAL_REQUEST_TIME) {
            return true;
        } else {
            lastRequestTime = currentRequestTime;
            return false;
        }
    }

    /**
     * 获取权限管理类
     *
     * @return 权限管理类实例
     */
    public static PermissionManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 持有类
     */
    private static class InstanceHolder {
        /**
         * The JVM initialises this holder class on first access, so the instance is built once,
         * the first time getInstance is called.
         */
        private static final PermissionManager INSTANCE = new PermissionManager();

        public static PermissionManager get() {
            return INSTANCE;
        }
    }

    /**
     * 申请相机权限
     *
     * @param context  上下文
     * @param callback 权限申请回调
     */
    public static void requestCamera(Context context, @NonNull PermissionCallback callback) {
        if (isRequestTooFrequent()) {
            return;
        }

        ArrayList<String> cameraPermissions = new ArrayList<>(1);
        cameraPermissions.add(Manifest.permission.CAMERA);

        // The shared lists are cleared before queueing, so denials from an earlier request cannot
        // leak into this one.
        getInstance().requestGroups.clear();
        getInstance().requestGroups.add(cameraPermissions);
        getInstance().deniedPermissions.clear();
        getInstance().permanentlyDeniedPermissions.clear();
        // Camera uses request code 0; onRequestPermissionsResult acts only on codes 0 and 1.
        requestNext(context, callback, 0);
    }

    /**
     * 申请图片权限
     *
     * @param context  上下文
     * @param callback 权限申请回调
     */
    public static void requestStorage(Context context, @NonNull PermissionCallback callback) {
        if (isRequestTooFrequent()) {
            return;
        }
        ArrayList<String> storagePermissions = new ArrayList<>(2);
        storagePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        storagePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        getInstance().requestGroups.clear();
        getInstance().requestGroups.add(storagePermissions);
        getInstance().deniedPermissions.clear();
        getInstance().permanentlyDeniedPermissions.clear();
        // Storage uses request code 1, and the group asks for both read and write access.
        requestNext(context, callback, 1);
    }

    /**
     * The storage request of the download, picture and file screens.
     */
    public static void requestStoragePermission(Context context, @NonNull PermissionCallback callback) {
        // This and the following request methods are aliases: each forwards to requestStorage,
        // except requestTakePhoto, which forwards to requestCamera.
        requestStorage(context, callback);
    }

    public static void requestPermission(Context context, @NonNull PermissionCallback callback) {
        requestStorage(context, callback);
    }

    public static void requestPermissions(Context context, @NonNull PermissionCallback callback) {
        requestStorage(context, callback);
    }

    public static void requestFilePermission(Context context, @NonNull PermissionCallback callback) {
        requestStorage(context, callback);
    }

    public static void requestPickPhoto(Context context, @NonNull PermissionCallback callback) {
        requestStorage(context, callback);
    }

    public static void requestTakePhoto(Context context, @NonNull PermissionCallback callback) {
        requestCamera(context, callback);
    }

    /**
     * 是否需要显示对话框
     *
     * @param context 上下文
     * @return true 表示显示
     */
    private boolean shouldShowHandler(@NonNull Context context) {
        // 需要显示对话框
        boolean shouldShowHandler = true;

        // 判断系统是否支持权限理由策略
        if (SystemUtil.isHuaweiPhone(context)) {
            // Reads a secure system setting. The value "NO_RESTRICTED" hides the reason overlay,
            // and so does a semicolon-separated list containing this package's name. For example,
            // "p1;p2" hides it only for packages p1 and p2.
            String policy = Settings.Secure.getString(context.getContentResolver(),
                "permission_reason_policy");
            // 如果权限开关策略不为空，检查权限开关
            if (policy != null) {
                if ("NO_RESTRICTED".equals(policy) || Arrays.asList(policy.split(";"))
                    .contains(context.getPackageName())) {
                    shouldShowHandler = false;
                }
            }
        }
        return shouldShowHandler;
    }

    public PermissionReasonHandler getPermissionHandler() {
        // Router.create is called again on each call for as long as it returns null, since only a
        // non-null handler is kept.
        if (permissionHandler == null) {
            permissionHandler = Router.create(ModuleApi.class);
        }
        return permissionHandler;
    }

    private static void requestNext(Context context, PermissionCallback callback, int requestCode) {
        // An empty queue or a null context returns without calling the callback.
        if (getInstance().requestGroups.isEmpty() || context == null) {
            return;
        }
        // The callback is stored statically here, because the answer arrives later in
        // onRequestPermissionsResult, which has no callback parameter.
        permissionCallback = callback;

        ArrayList<String> requestPermissions = getInstance().requestGroups.get(0);
        // The group is removed before asking, so an empty queue in the result handler means this
        // was the last group.
        getInstance().requestGroups.remove(0);
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < requestPermissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(context, requestPermissions.get(i))
                != PackageManager.PERMISSION_GRANTED) {
                temp.add(requestPermissions.get(i));
            }
        }
        // When permissions are missing but the context is not an Activity, nothing is requested
        // and the callback is never called.
        if (!temp.isEmpty()) {
            String[] permissions = new String[temp.size()];

            // 当前没有已经授权的权限，优先使用activity申请
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.requestPermissions(activity, temp.toArray(permissions),
                    requestCode);

                // 判断是否需要显示理由
                if (getInstance().shouldShowHandler(context)) {
                    // 显示权限理由
                    PermissionReasonHandler handler =
                        getInstance().getPermissionHandler();
                    if (handler != null) {
                        handler.showReason(activity, temp.toArray(permissions));
                    }
                }
            }
        } else if (getInstance().requestGroups.isEmpty()) {
            // When every permission is already granted and no group remains, onGranted fires at
            // once, without any system dialog.
            callback.onGranted(requestCode);
        } else {
            // A group that is already fully granted moves straight on to the next queued group.
            requestNext(context, callback, requestCode);
        }
    }

    /**
     * 权限回调方法
     *
     * @param activity     activity
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 回调列表
     */
    public void onRequestPermissionsResult(
            Activity activity, int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code is ignored, so an Activity can forward all of its results here.
        if (0 == requestCode
            || 1 == requestCode) {
            PermissionReasonHandler handler = getInstance().getPermissionHandler();
            if (handler != null) {
                handler.dismiss(activity);
            }

            // 遍历请求权限的结果
            for (int i = 0; i < permissions.length; i++) {
                // 不允许
                if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    deniedPermissions.add(permissions[i]);
                    // No rationale after a denial means the system will not ask again. Such
                    // permissions go to the permanent list once, and the contains check keeps out
                    // duplicates.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permissions[i]) && !permanentlyDeniedPermissions.contains(permissions[i])) {
                        // silent denied if user check don't ask again
                        permanentlyDeniedPermissions.add(permissions[i]);
                    }
                }
            }

            // next group
            if (!requestGroups.isEmpty()) {
                // When more groups remain, the next one is requested, and the final report waits
                // for its result.
                requestNext(activity, permissionCallback, requestCode);
                return;
            }

            // show never ask dialog
            if (!permanentlyDeniedPermissions.isEmpty()) {
                PermissionReasonHandler dialogHandler = getInstance().getPermissionHandler();
                // This copies the denial list, so the deferred callback reports the denials as
                // they are now, even if a new request clears the shared list before the guide's
                // action runs.
                List<String> deniedList = new ArrayList<>(deniedPermissions);
                if (dialogHandler != null) {
                    if (permissionCallback != null) {
                        // With a callback set, onDenied fires only when the guide runs its action.
                        // Without one, the guide gets a null action.
                        dialogHandler.showSettingsGuide(activity, permanentlyDeniedPermissions.toArray(new String[0]),
                            () -> notifyDenied(deniedList));
                    } else {
                        dialogHandler.showSettingsGuide(activity, permanentlyDeniedPermissions.toArray(new String[0]),
                            null);
                    }
                }
            } else if (permissionCallback != null) {
                // 权限回调
                if (deniedPermissions.isEmpty() && permissions.length > 0) {
                    permissionCallback.onGranted(requestCode);
                } else {
                    permissionCallback.onDenied(deniedPermissions);
                }
            }
        }
    }

    /**
     * Forwards unchanged to onRequestPermissionsResult, as handleResult does.
     */
    public void handleRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void handleResult(Activity activity, int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    private static void notifyDenied(List<String> deniedList) {
        // Reads the static callback at the moment the guide triggers this, which may be one set by
        // a later request.
        permissionCallback.onDenied(deniedList);
    }
}
