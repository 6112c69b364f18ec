/*
 * ButterKnife binding for AttachmentDownloadDialog that looks up the progress TextView on bind and
 * clears it on unbind.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class AttachmentDownloadDialog_ViewBinding implements Unbinder {
    public AttachmentDownloadDialog dialog;

    @UiThread
    public AttachmentDownloadDialog_ViewBinding(AttachmentDownloadDialog dialog, android.view.View view) {
        this.dialog = dialog;
        dialog.mTvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'mTvProgress'",
            TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttachmentDownloadDialog downloadDialog = dialog;
        if (downloadDialog == null) {
            // unbind may run only once; a second call throws because the dialog reference has
            // already been set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        dialog = null;

        downloadDialog.mTvProgress = null;
    }
}
