/*
 * Reads the background and defaultBackground attributes from XML and later applies them to a JSON
 * config. The default is parsed only when the primary background fails to parse, and in that case
 * the primary is set to null.
 */
package com.huawei.allianceapp;

import android.util.AttributeSet;
import android.view.View;

import org.json.JSONObject;

public class BackgroundAttributeHandler extends ViewHolderBase<View> {
    public BackgroundAttribute background;
    public BackgroundAttribute defaultBackground;

    public BackgroundAttributeHandler(View owner) {
        super(owner);

        background = new BackgroundAttribute(owner);
        defaultBackground = new BackgroundAttribute(owner);
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {
        String bg = attrs.getAttributeValue(null, "background");
        String defaultBg = attrs.getAttributeValue(null, "defaultBackground");

        if (!background.parse(bg)) {
            this.background = null;
            this.defaultBackground.parse(defaultBg);
        }
    }

    @Override
    public void applyConfig(JSONObject union) {
        if (background != null) {
            background.apply(union);
        }

        // defaultBackground is still applied when it was never parsed, which happens whenever the
        // primary background parsed successfully.
        if (defaultBackground != null) {
            defaultBackground.apply(union);
        }
    }
}
