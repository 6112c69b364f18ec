package com.huawei.allianceapp;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
* 图片加载的目标，用于把加载到的图片设置到对应的view。
*/
public interface DrawableTarget {
    /**
     * 设置图片到对应的view
     * 
     * @param drawable 图片
     */
    void setDrawable(Drawable drawable);

    /**
     * 获取对应view
     * 
     * @return 对应view
     */
    View getView();
}
