package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.util.AttributeSet;
import android.view.View;

import org.json.JSONObject;

/**
 * Applies template attributes to one view: a single-attribute handler gets its attribute's value
 * through applyAttr, a multi-attribute one reads the whole set in applyAttributes; bindData applies
 * the card data to bound attributes.
 *
 * @param <V> the view type
 */
public abstract class BaseHandler<V extends View> {
    public V view;

    public BaseHandler(V view) {
        this.view = view;
    }

    public void applyAttr(String name, String value) {
    }

    public void applyAttributes(AttributeSet attrs) {
    }

    public void bindData(JSONObject data) {
    }
}
