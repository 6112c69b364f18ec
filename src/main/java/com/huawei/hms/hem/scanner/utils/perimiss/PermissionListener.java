package com.huawei.hms.hem.scanner.utils.perimiss;

import java.util.List;

/**
 * 权限被授予或被拒绝后的回调接口
 *
 */
public interface PermissionListener {

    /**
     * 权限常量：相机权限
     */
    public static final int CAMERA_PERMISSION = 0;

    /**
     * 权限常量：读写权限
     */
    public static final int STORAGE_PERMISSION = 1;


    /**
     * 权限同意时的处理
     * @param requestCode CAMERA_PERMISSION或STORAGE_PERMISSION，用来区分操作
     */
    void onGranted(int requestCode);

    /**
     * 权限拒绝时的处理
     * @param permission 已拒绝的权限列表
     */
    void onDenied(List<String> permission);
}
