/*
 * Wraps an inflated root view and caches its child views by id in a SparseArray, so repeated
 * lookups of the same id skip findViewById.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class CommonHolder {
    public final View rootView;

    public final SparseArray<View> views;

    public final Context context;

    public CommonHolder(Context context, @NonNull View view) {
        this.rootView = view;
        this.context = context;
        views = new SparseArray<>();
    }

    // Looks the view up once and caches it by id.
    public final <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        // A null result is stored too but reads back as null, so an id that is absent is searched
        // again on every call.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Returns this so that several listener assignments can be chained.
     */
    public CommonHolder setClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }
}
