/*
 * Shows a dialog inflated from update_pic_dialog with two actions, take photo and pick photo; each
 * closes the dialog and then notifies the PhotoPickListener if one is set.
 */
package com.huawei.allianceapp;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * PhotoDialog
 *
 */
public class PhotoDialog extends Dialog {
    public PhotoPickListener listener;

    public PhotoDialog(Context context) {
        super(context);
        // Views are wired in the constructor, so the content is ready before show is called; the
        // listener can be set at any time before a click.
        initViews(context);
    }

    public final void initViews(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.update_pic_dialog, null);
        View takePhoto = dialogView.findViewById(R.id.dialog_take_photo);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, so the dialog closes even when no listener is set.
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onTakePhoto();
            }
        });
        View pickPhoto = dialogView.findViewById(R.id.dialog_pick_photo);
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onPickPhoto();
            }
        });
        setContentView(dialogView);
    }

    public void setListener(PhotoPickListener listener) {
        this.listener = listener;
    }

    /**
     * PhotoPickListener
     */
    public interface PhotoPickListener {
        void onTakePhoto();

        void onPickPhoto();
    }
}
