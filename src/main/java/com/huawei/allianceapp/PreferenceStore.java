/*
 * Wraps one private SharedPreferences file named at construction. saveString writes a string under
 * a key through an editor and apply, overwriting any earlier value for that key.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.SharedPreferences;

// 偏好仓库，主要通过SharedPreferences来进行偏好管理
public class PreferenceStore {
    // 偏好文件对象
    public SharedPreferences preferences;

    /**
     * getSharedPreferences returns one shared instance per file name within the process.
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public PreferenceStore(Context context, String fileName) {
        // 根据传进来的文件名获取对应的偏好文件对象
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    // 获取对应的偏好文件对象
    public SharedPreferences getPreferences() {
        return preferences;
    }

    // 保存字符串类型数据
    public void saveString(String key, String value) {
        // 编辑偏好
        SharedPreferences.Editor editor = preferences.edit();
        // 保存字符串
        editor.putString(key, value);
        // 提交更新
        editor.apply();
    }
}
