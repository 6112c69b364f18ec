package com.huawei.allianceapp;

import android.widget.ImageView;

/**
 * Loads the images of the template views; ImageLoader is the app's one, handed to the
 * ExpressionEngine when the application starts.
 */
public interface IImageLoader {
    /**
     * @param view   target view
     * @param imgUrl image address
     * @param label  the template's name for the image
     * @param resId  fallback resource
     */
    void loadImage(ImageView view, String imgUrl, String label, int resId);

    void loadToHolder(ImageViewHolder holder, String imgUrl);
}
