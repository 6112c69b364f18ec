package com.huawei.allianceapp.utils;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * The type Image utils.
 */
public class ImageUtils {

    /**
     * Load image.
     *
     * @param imageView   the image view
     * @param url         the url
     * @param placeholder the placeholder
     */
    public static void loadImage(final ImageView imageView,
                                 String url, @DrawableRes int placeholder) {
        // The request is tied to the view's context lifecycle. The placeholder is shown until the
        // url loads.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .into(imageView);
    }
}
