/*
 * A TextView that can be styled from JSON. When it is inflated with attributes, it builds a
 * JsonBinder, registers handlers for text, lines, ellipsize, spacing, color, size, gravity, style,
 * width, height and strike-through, and has the binder parse the attribute set. Later JSON
 * responses arrive through handleResponse, which forwards them to that binder.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.json.JSONObject;

@SuppressLint("AppCompatCustomView")
public class RichTextView extends TextView implements JsonCallback {
    /**
     * Stays null when the view is built with the context-only constructor, and handleResponse then
     * ignores any JSON.
     */
    public JsonBinder jsBridge;

    public RichTextView(Context context) {
        super(context);
    }

    @Override // com.huawei.allianceapp.JsonCallback
    public void handleResponse(JSONObject jsonObject) {
        JsonBinder binder = this.jsBridge;
        if (binder != null) {
            binder.bindData(jsonObject);
        }
    }

    public RichTextView(Context context, AttributeSet attributeSet) {
        // Chains to the one-argument constructor, so TextView itself never receives the attribute
        // set. Only the binder's handlers see it.
        this(context);
        if (attributeSet != null) {
            JsonBinder binder = new JsonBinder(this);
            this.jsBridge = binder;
            binder.addHandler(new TextAttrHandler(this));
            this.jsBridge.addHandler(new MaxLinesAttrHandler(this));
            this.jsBridge.addHandler(new EllipsizeAttrHandler(this));
            this.jsBridge.addHandler(new LineSpacingAttrHandler(this));
            this.jsBridge.addHandler(new SingleLineAttrHandler(this));
            this.jsBridge.addHandler(new TextColorHandler(this));
            this.jsBridge.addHandler(new TextSizeAttrHandler(this));
            this.jsBridge.addHandler(new GravityAttributeHandler(this));
            this.jsBridge.addHandler(new TextStyleAttrHandler(this));
            this.jsBridge.addHandler(new MaxWidthAttrHandler(this));
            this.jsBridge.addHandler(new MinWidthAttrHandler(this));
            this.jsBridge.addHandler(new MinHeightAttrHandler(this));
            this.jsBridge.addHandler(new StrikeThroughHandler(this));
            this.jsBridge.parseAttributes(attributeSet);
        }
    }
}
