/*
 * Gives subclass screens album picking (request code 50) and camera capture (request code 51)
 * through CameraUtil. pickImagePath keeps the path returned by takePhoto in filePath, and
 * getFileUri later turns it into a Uri.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.huawei.allianceapp.CameraUtil;

import java.io.File;

public abstract class HasPermissionActivity extends BaseSecondActivity {
    public String filePath;

    /**
     * pickImagePath must have run first; with filePath still null, new File(null) throws
     * NullPointerException.
     */
    public Uri getFileUri(Context context) {
        return CameraUtil.getUriForFile(context, new File(this.filePath));
    }

    /**
     * 打开相册获取图片
     */
    public void openAlbum() {
        CameraUtil.pickImageFromGallery(this, 50);
    }

    public void pickImagePath() {
        this.filePath = CameraUtil.takePhoto(this, 51);
    }
}
