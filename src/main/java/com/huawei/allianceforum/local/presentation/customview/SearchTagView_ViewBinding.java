/*
 * Binds a SearchTagView to its tag name TextView and clears it in unbind, which can run once per
 * binding.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class SearchTagView_ViewBinding implements Unbinder {
    public SearchTagView target;

    @UiThread
    public SearchTagView_ViewBinding(SearchTagView target, View source) {
        this.target = target;

        // Throws IllegalStateException if source has no tag_name view or that view is not a
        // TextView.
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTagView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tagName = null;
    }
}
