package com.huawei.openplatform.abl.dynamictemplate;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Target of an image the template engine loads: the view it shows in and the drawable once loaded.
 */
public interface IDrawableSetter {
    View getView();

    void setDrawable(Drawable drawable);
}
