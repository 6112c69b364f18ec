/*
 * Runs a runtime-permission request flow and formats permission names for display.
 * requestPermissions debounces calls, keeps the caller's listener in a static field and asks the
 * system only for permissions not yet granted, using request code 0. It may also post a reason
 * popup owned by the singleton. The host activity must forward its permission result to
 * getInstance().onRequestPermissionsResult, which hides that popup and then either shows a denied
 * dialog or reports to the stored listener. The listener and the last-click time are static and
 * shared by every caller.
 */
package com.huawei.hms.hem.scanner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.features.settings.workorder.model.matadata.PermissionInfo;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.utils.perimiss.DialogUtil;
import com.huawei.hms.hem.scanner.utils.perimiss.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *权限申请工具类
 *
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";
    /**
     * Every request uses this code, and onRequestPermissionsResult ignores results that carry any
     * other code. Other requests made by the same activity therefore need a different code.
     */
    private static final int REQUEST_CODE = 0;
    // 两次点击按钮之间的点击间隔不能少于500毫秒
    private static final long DOUBLE_CLICK_DELAY_LONG = 500L;
    /**
     * Time of the last accepted request. Because it is static, the 500 ms window applies across
     * all callers.
     */
    private static long sLastClickLong = 0L;
    /**
     * Overwritten by each requestPermissions call, so only the most recent caller's listener
     * receives results.
     */
    private static PermissionListener listener;
    /**
     * The popup, handler and runnable are set together by showPermissionReasonDialog and cleared
     * together by hidePermissionReasonDialog. The handler is therefore non-null whenever the popup
     * is.
     */
    private PopupWindow reasonPopupWindow;
    private Handler delayShowHandler;
    private Runnable delayShowRunnable;

    // 判断两次点击的间隔，如果小于设定值，则显示为点击了两次，不响应第二次
    private static boolean checkFirstDoubleClick() {
        long clickMillis = System.currentTimeMillis();
        // Example: a call at t=1000 is accepted and stored. A call at t=1300 is rejected (300 <
        // 500) and does not move the stored time, so a call at t=1500 is accepted.
        if (clickMillis - sLastClickLong >= DOUBLE_CLICK_DELAY_LONG) {
            sLastClickLong = clickMillis;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Produces one display entry for CAMERA and at most one for external storage, whether read,
     * write or both are present. Every other permission is dropped, entries follow the order of
     * first occurrence, and empty input gives an empty list.
     */
    public static List<PermissionInfo> convertPermissionsToList(Context context, String[] permissions) {
        int readWriteExternalStoragePermissionCount = 0;
        List<PermissionInfo> list = new ArrayList<>();
        Resources resources = context.getResources();
        for (String permission : permissions) {
            if ("android.permission.CAMERA".equals(permission)) {
                PermissionInfo permissionInfo = new PermissionInfo();
                permissionInfo.setName(resources.getString(R.string.scan_permission_CAMERA));
                permissionInfo.setDescribe(resources.getString(R.string.scan_permission_reason_camera));
                list.add(permissionInfo);
            } else if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission)
                    || "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                if (readWriteExternalStoragePermissionCount == 0) {
                    PermissionInfo permissionInfo = new PermissionInfo();
                    permissionInfo.setName(resources.getString(R.string.scan_permission_WRITE_EXTERNAL_STORAGE));
                    permissionInfo.setDescribe(resources.getString(R.string.scan_permission_reason_camera));
                    list.add(permissionInfo);
                    readWriteExternalStoragePermissionCount++;
                }
            }
        }
        return list;
    }

    /**
     * 将权限转换成字符串表标题
     *
     * @param context     本地应用程序内容
     * @param permissions 权限
     * @return 转换后的字符串
     */
    public static String convertPermissionsToTitle(Context context, String[] permissions) {
        Resources resources = context.getResources();
        StringBuilder permissionInfo = new StringBuilder();
        // A separator is appended after each added name unless it came from the last input index.
        // Skipped permissions add neither a name nor a separator.
        for (int i = 0, n = permissions.length; i < n; i++) {
            String permission = permissions[i];
            if ("android.permission.CAMERA".equals(permission)) {
                permissionInfo.append(resources.getString(R.string.scan_permission_CAMERA));
            } else if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission)
                    || "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                String writeExternalStorage =
                        resources.getString(R.string.scan_permission_WRITE_EXTERNAL_STORAGE);
                // Read and write storage map to the same label, so the label is appended only
                // once.
                if (permissionInfo.indexOf(writeExternalStorage) < 0) {
                    permissionInfo.append(writeExternalStorage);
                } else {
                    continue;
                }
            } else {
                continue;
            }
            // 添加标题分隔符
            if (i < n - 1) {
                permissionInfo.append(resources.getString(R.string.scan_separate));
            }
        }
        // 去掉最后的 "、"
        if (permissionInfo.length() > 0 && permissionInfo.charAt(permissionInfo.length() - 1) == 0x3001) {
            permissionInfo.deleteCharAt(permissionInfo.length() - 1);
        }
        // 去掉最后的 ","
        if (permissionInfo.length() > 1 && permissionInfo.charAt(permissionInfo.length() - 2) == ',') {
            permissionInfo.deleteCharAt(permissionInfo.length() - 2);
        }
        // The joined names are supplied as the format argument of the scan_request_permission
        // string.
        return resources.getString(R.string.scan_request_permission, permissionInfo);
    }

    /**
     * 实例化权限工具类（单例模式）
     *
     * @return 返回权限工具类
     */
    public static PermissionUtil getInstance() {
        return PermissionUtilHolder.INSTANCE;
    }

    private void hidePermissionReasonDialog(Context context) {
        if (reasonPopupWindow != null) {
            // Cancelling the pending post first means a result that arrives within the 100 ms
            // delay does not make the popup appear afterwards.
            delayShowHandler.removeCallbacks(delayShowRunnable);
            reasonPopupWindow.dismiss();
            reasonPopupWindow = null;
        }
        delayShowRunnable = null;
        delayShowHandler = null;
    }

    /**
     * Reports to the stored listener. It calls onDenied with the collected permissions when any
     * are present. Otherwise it calls onGranted with 0 when CAMERA was among the requested
     * permissions and 1 when it was not.
     */
    private void onRequestPermissionsAgree(@NonNull String[] permissions, List<String> deniedPermissions) {
        boolean isCameraPermission = false;
        for (String value : permissions) {
            if (value.equals("android.permission.CAMERA")) {
                isCameraPermission = true;
            }
        }
        if (listener != null) {
            if (isCameraPermission) {
                // Only denials whose rationale can still be shown reach this method; denials that
                // cannot show one take the dialog path in onRequestPermissionsResult.
                if (deniedPermissions.isEmpty()) {
                    listener.onGranted(0);
                } else {
                    listener.onDenied(deniedPermissions);
                }
            } else {
                if (deniedPermissions.isEmpty()) {
                    listener.onGranted(1);
                } else {
                    listener.onDenied(deniedPermissions);
                }
            }
        }
    }

    /**
     * 申请摄像头权限
     *
     * @param context  本地应用程序内容
     * @param listener 权限结果反馈接口
     */
    public static void requestCameraPermission(Context context, PermissionListener listener) {
        ArrayList<String> permission = new ArrayList<>();
        permission.add("android.permission.CAMERA");
        // Uses grantedCode 0, which matches the code the result path reports when CAMERA was
        // granted.
        requestPermissions(context, permission, listener, 0);
    }

    /**
     * 申请权限
     *
     * @param context           本地应用程序内容
     * @param permissions       权限名称列表，为空时不做处理
     * @param mPermissionListener 权限结果反馈接口
     * @param grantedCode       权限均已授予时回调的结果码
     */
    public static void requestPermissions(Context context, @Nullable ArrayList<String> permissions,
        PermissionListener mPermissionListener, int grantedCode) {
        // The listener is stored before the debounce and empty checks, so even a call that does
        // nothing replaces the previous listener.
        listener = mPermissionListener;
        ArrayList<String> permissionList = new ArrayList<>();
        if (checkFirstDoubleClick()) {
            return;
        }
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        for (int j = 0; j < permissions.size(); j++) {
            // If every permission is already granted, the listener is called synchronously with
            // grantedCode and no system dialog appears.
            if (ContextCompat.checkSelfPermission(context, permissions.get(j)) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions.get(j));
            }
        }
        if (!permissionList.isEmpty()) {
            String[] permissionArray = new String[permissionList.size()];
            // With a non-Activity context nothing is requested and no callback fires.
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, permissionList.toArray(permissionArray),
                        REQUEST_CODE);
                // The reason popup is posted after the system request, on the same Activity.
                if (PermissionUtil.getInstance().shouldShowPermissionReason(context)) {
                    PermissionUtil.getInstance().showPermissionReasonDialog(context,
                            permissionList.toArray(permissionArray));
                }
            }
        } else {
            mPermissionListener.onGranted(grantedCode);
        }
    }

    /**
     * On Huawei devices, reads the secure setting "permission_reason_policy" and skips the reason dialog
     * when it is unrestricted or lists this package.
     */
    private boolean shouldShowPermissionReason(Context context) {
        // Only on Huawei or Honor brands, the secure setting can suppress the popup. Its value is
        // either "NO_RESTRICTED" or a ';'-separated list of packages. For example, "com.a;com.b"
        // with package com.b returns false.
        DeviceHelper helper = new DeviceHelper();
        if (helper.isHuawei()) {
            String policy = Settings.Secure.getString(context.getContentResolver(), "permission_reason_policy");
            if (policy != null && ("NO_RESTRICTED".equals(policy)
                || Arrays.asList(policy.split(";")).contains(context.getPackageName()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inflates the reason layout, reuses or creates the popup and sizes it full-width. It then
     * posts the display 100 ms later at the top of the Activity's decor view. The context must be
     * an Activity, because the runnable casts it.
     */
    private void showPermissionReasonDialog(Context context, String[] permissions) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.scan_dialog_permission_reason, null);
        TextView tv = dialogView.findViewById(R.id.permission_reason_content);
        tv.setText(context.getString(R.string.scan_permission_reason_camera));
        if (reasonPopupWindow == null) {
            reasonPopupWindow = new PopupWindow();
        }
        reasonPopupWindow.setContentView(dialogView);
        reasonPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        reasonPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        reasonPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        delayShowHandler = new Handler();
        delayShowRunnable = () -> {
            reasonPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, 0);
        };
        delayShowHandler.postDelayed(delayShowRunnable, 100L);
    }

    /**
     * Handles only REQUEST_CODE. The reason popup is hidden first, whatever the grant results are.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            hidePermissionReasonDialog(activity);
            // Empty arrays are delivered when the system request is interrupted; no listener
            // callback fires then.
            if (permissions.length == 0 || grantResults.length == 0) {
                return;
            }
            int count = permissions.length;
            List<String> shouldShowRequestPermissionRationalList = new ArrayList<String>(count);
            boolean showPermissionDeniedDialog = false;
            for (int i = 0; i < count; i++) {
                // Assumes grantResults is index-aligned with permissions.
                if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        shouldShowRequestPermissionRationalList.add(permissions[i]);
                    } else {
                        showPermissionDeniedDialog = true;
                    }
                }
            }
            // If any denial can no longer show a rationale, the denied dialog takes priority and
            // the listener is not called at all.
            if (showPermissionDeniedDialog) {
                DialogUtil.showPermissionDeniedDialog(activity, permissions);
            } else {
                onRequestPermissionsAgree(permissions, shouldShowRequestPermissionRationalList);
            }
        }
    }

    public static class PermissionUtilHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE once, thread-safely, when getInstance first loads
         * this class.
         */
        private static final PermissionUtil INSTANCE = new PermissionUtil();

        private PermissionUtilHolder() {
        }
    }

    /**
     * A private constructor leaves getInstance as the only way to obtain the instance.
     */
    private PermissionUtil() {
    }
}
