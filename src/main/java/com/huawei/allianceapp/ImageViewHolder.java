package com.huawei.allianceapp;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A template element that shows a loaded image without being an ImageView itself.
 */
public interface ImageViewHolder {
    View getView();

    void setDrawable(Drawable drawable);
}
