/*
 * Declares a BaseViewHolder that also implements ExtendedListener and only forwards itemView to
 * the base constructor.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class ViewHolderBase2 extends BaseViewHolder implements ExtendedListener {

    public ViewHolderBase2(View itemView) {
        super(itemView);
    }
}
