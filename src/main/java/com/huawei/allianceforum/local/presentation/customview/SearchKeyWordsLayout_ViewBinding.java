/*
 * Binds a SearchKeyWordsLayout to one required TextView with id text and clears that field in
 * unbind. A second unbind throws IllegalStateException.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class SearchKeyWordsLayout_ViewBinding implements Unbinder {
    public SearchKeyWordsLayout target;

    @UiThread
    public SearchKeyWordsLayout_ViewBinding(SearchKeyWordsLayout target, View source) {
        this.target = target;

        // If the id is missing or the view is not a TextView, construction throws and textView
        // stays unset.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'keyWords'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchKeyWordsLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;
    }
}
