/*
 * Sets a TextView's text color from the "textColor" template attribute, either at once from a
 * literal color string or later from bound data. applyAttr decides which path to take. When
 * AttrsUtil.getBindingKey yields a key, applyAttr stores it in colorBinding, and bindData later
 * resolves that key against a JSON object through DTManager and applies the parsed color.
 * Otherwise applyAttr parses the value and applies it immediately.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.DTManager;
import com.huawei.openplatform.abl.dynamictemplate.PlacementParseException;
import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;
import com.huawei.openplatform.abl.log.AblLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class TextColorHandler extends SingleAttrHandler<TextView> {
    private static final String TAG = "TextColorHandler";

    private static final String ATTR_NAME = "textColor";

    /**
     * Non-null only after applyAttr saw a binding expression; an empty value passed to applyAttr
     * leaves it as it was.
     */
    public String colorBinding;

    public TextColorHandler(TextView view) {
        super(view);
    }

    @Override
    public void applyAttr(String attr, String value) {
        if (!TextUtils.isEmpty(value)) {
            colorBinding = AttrsUtil.getBindingKey(value);
            if (colorBinding == null) {
                try {
                    int textColor = Color.parseColor(value);
                    view.setTextColor(textColor);
                } catch (IllegalArgumentException e) {
                    AblLogger.warn(TAG, "processAttribute - parse color error");
                }
            }
        }
    }

    @Override
    public void bindData(JSONObject data) {
        if (colorBinding != null && data != null) {
            try {
                String colorStr = DTManager.getInstance().getBindingValue(colorBinding, data);
                int color = Color.parseColor(colorStr);
                view.setTextColor(color);
            } catch (PlacementParseException e) {
                AblLogger.warn(TAG, "bindData PlacementParseException");
            } catch (JSONException e) {
                AblLogger.warn(TAG, "bindData json exception: " + e.getMessage());
            } catch (Exception e) {
                AblLogger.warn(TAG, "bindData " + e.getClass().getSimpleName());
            }
        }
    }

    @Override
    public String getAttrName() {
        return ATTR_NAME;
    }
}
