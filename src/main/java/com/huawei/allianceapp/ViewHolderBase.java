/*
 * Adds no behaviour; it only passes the view to RecyclerHolder's constructor.
 */
package com.huawei.allianceapp;

import android.view.View;

public abstract class ViewHolderBase<V extends View> extends RecyclerHolder<V> {
    public ViewHolderBase(V v) {
        super(v);
    }
}
