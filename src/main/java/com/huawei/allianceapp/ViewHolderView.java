/*
 * A BaseViewHolder that is also a LoadMoreFooter, adding nothing beyond passing itemView up.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class ViewHolderView extends BaseViewHolder implements LoadMoreFooter {

    public ViewHolderView(View itemView) {
        super(itemView);
    }
}
