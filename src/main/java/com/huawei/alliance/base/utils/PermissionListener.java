package com.huawei.alliance.base.utils;

import java.util.List;

/**
 * 权限监听接口
 **/

public interface PermissionListener {
    /**
     * 权限值判定为true处理
     *
     * @param requestCode 校验的权限值
     */
    void onGranted(int requestCode);

    /**
     * 权限值判定为false 回调异常
     *
     * @param deniedList 权限列表集合
     */
    void onDenied(List<String> deniedList);
}
