package com.huawei.openplatform.abl.dynamictemplate;

import android.widget.ImageView;

/**
 * Loads the image URLs of the templates; the app's imageloader.ImageLoader implements it.
 */
public interface IImageLoader {
    void loadImageUrl(ImageView imageView, String imgUrl, String name, int width);

    void loadDrawable(IDrawableSetter drawableSetter, String url);
}
