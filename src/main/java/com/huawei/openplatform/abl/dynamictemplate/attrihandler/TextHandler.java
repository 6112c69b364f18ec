/*
 * Handles the "text" attribute in two steps. applyAttr either shows a literal text or records a
 * binding key in the public field. bindData later resolves that key through DTManager against the
 * card data. applyAttr must therefore run before bindData for a binding to take effect.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.DTManager;
import com.huawei.openplatform.abl.dynamictemplate.PlacementParseException;
import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;
import com.huawei.openplatform.abl.log.AblLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "text": a plain text is shown as it is, a binding "${key}" shows the key's value of the data.
 */
public class TextHandler extends SingleAttrHandler<TextView> {
    public String bindingKey;

    public TextHandler(TextView view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "text";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        // When a binding key is found, no text is set here, so the view stays as constructed until
        // bindData runs.
        bindingKey = AttrsUtil.getBindingKey(attrStr);
        if (bindingKey == null && attrStr != null) {
            view.setText(attrStr);
        }
    }

    @Override
    public void bindData(JSONObject data) {
        // With a literal text, or with no data, the text set in applyAttr is left unchanged.
        if (bindingKey == null || data == null) {
            return;
        }
        try {
            view.setText(DTManager.getInstance().getBindingValue(bindingKey, data));
        } catch (PlacementParseException | JSONException e) {
            AblLogger.warn("TextHandler", "bindData " + e.getClass().getSimpleName());
            // A missing value or a non-object step in the key path clears the text, so no earlier
            // value stays visible.
            view.setText("");
        }
    }
}
