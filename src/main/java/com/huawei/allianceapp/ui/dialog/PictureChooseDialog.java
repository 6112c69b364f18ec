/*
 * Dialog offering two choices, take a photo or pick an existing one, and reporting the choice
 * through OnPictureChooseListener. Its content view is built in the constructor, so it is ready
 * before the first show. Each choice first dismisses the dialog and then calls the matching
 * listener method, if a listener is set.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.allianceapp.R;

public class PictureChooseDialog extends Dialog {
    public interface OnPictureChooseListener {
        void onPickPhoto();

        void onTakePhoto();
    }

    public OnPictureChooseListener listener;

    public PictureChooseDialog(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated without a parent, since setContentView attaches the view afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.update_pic_dialog, null);
        view.findViewById(R.id.dialog_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because dismiss comes first, the dialog closes even when no listener is set.
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onTakePhoto();
            }
        });

        view.findViewById(R.id.dialog_pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onPickPhoto();
            }
        });
        setContentView(view);
    }

    public void setListener(OnPictureChooseListener listener) {
        this.listener = listener;
    }
}
