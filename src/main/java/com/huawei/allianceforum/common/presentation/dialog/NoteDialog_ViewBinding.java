/*
 * Binds a NoteDialog to four TextViews looked up by id under a source view, storing them in the
 * dialog's titleV, detailV, closeV and carefulV fields, and nulls all four on unbind.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;


public class NoteDialog_ViewBinding implements Unbinder {
    public NoteDialog target;

    @UiThread
    public NoteDialog_ViewBinding(NoteDialog target, View source) {
        this.target = target;

        // The quoted field names appear only in the error thrown when a view is missing or
        // mistyped, so they need not match the Java field names.
        target.titleV = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'titleTv'", TextView.class);
        target.detailV = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailTv'", TextView.class);
        target.closeV = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeTv'", TextView.class);
        target.carefulV = Utils.findRequiredViewAsType(source, R.id.be_careful, "field 'becarefulTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleV = null;
        target.detailV = null;
        target.closeV = null;
        target.carefulV = null;
    }
}
