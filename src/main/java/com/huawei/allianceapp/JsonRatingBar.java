/*
 * A RatingBar that can be filled from JSON. When it is inflated from XML, it builds a JsonBinder,
 * registers handlers for the progress drawable, view attributes, rating, style and layout, and
 * lets the binder read the XML attributes. handleResponse later passes JSON data to that binder.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import org.json.JSONObject;

/**
 * JsonRatingBar.
 */
public class JsonRatingBar extends RatingBar implements JsonCallback {
    public JsonBinder binder;

    public JsonRatingBar(Context context) {
        super(context);
    }

    /**
     * Constructor for layout inflater.
     *
     * @param context   Current context.
     * @param attribute Attribute from xml layout.
     */
    public JsonRatingBar(Context context, AttributeSet attribute) {
        this(context);
        // Only this XML constructor with non-null attributes creates a binder, so a bar built
        // through the single-argument constructor ignores handleResponse.
        if (attribute != null) {
            binder = new JsonBinder(this);
            binder.registerHandler(new ProgressDrawableHandler(this));
            binder.registerHandler(new ViewAttributeHandler(this));
            binder.registerHandler(new RatingBarHandler(this));
            binder.registerHandler(new ViewStyleHandler(this));
            binder.registerHandler(new ViewLayoutHandler(this));
            binder.parseAttributes(attribute);
        }
    }

    @Override
    public void handleResponse(JSONObject data) {
        JsonBinder currentBinder = binder;
        if (currentBinder != null) {
            currentBinder.bindData(data);
        }
    }
}
