/*
 * Click handler installed on each UploadPhotosView that opens a PhotoDialog whose choices are
 * routed through PhotoChoiceCallback.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.view.View;

import com.huawei.allianceapp.PhotoDialog;

public class PhotoClickListener implements View.OnClickListener {
    public final UploadPhotosView photoView;

    public final Context context;

    public PhotoClickListener(UploadPhotosView photoView, Context context) {
        this.photoView = photoView;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Until setPermissionListener is called on the view, taps are ignored and no dialog opens.
        if (UploadPhotosView.getPermissionListener(photoView) == null) {
            return;
        }
        // The dialog uses the view's own context, while the stored context is what the permission
        // requests get.
        PhotoDialog photoDialog = new PhotoDialog(photoView.getContext());
        photoDialog.setListener(new PhotoChoiceCallback(this));
        photoDialog.show();
    }
}
