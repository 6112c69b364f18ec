/*
 * Turns the two choices of a PhotoDialog into permission requests: picking a photo and taking a
 * photo each go to PermissionManager with the owning listener's context and the permission
 * callback stored on its UploadPhotosView.
 */
package com.huawei.allianceapp.ui.widget;

import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.PhotoDialog;

public class PhotoChoiceCallback implements PhotoDialog.PhotoPickListener{
    /**
     * Source of both the context and the target view, read anew on each choice.
     */
    public final PhotoClickListener clickListener;

    public PhotoChoiceCallback(PhotoClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onPickPhoto() {
        PermissionManager.requestPickPhoto(
                this.clickListener.context, UploadPhotosView.getPermissionListener(this.clickListener.photoView));
    }

    @Override
    public void onTakePhoto() {
        PermissionManager.requestTakePhoto(
                this.clickListener.context, UploadPhotosView.getPermissionListener(this.clickListener.photoView));
    }
}
