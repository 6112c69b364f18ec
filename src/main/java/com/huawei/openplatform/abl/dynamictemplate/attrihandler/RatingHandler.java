/*
 * Sets a RatingBar's rating either from a fixed number in the template or from a value bound
 * later. applyAttr stores the binding key when AttrsUtil.getBindingKey finds one and otherwise
 * parses the number right away. bindData then resolves the stored key against JSON data through
 * DTManager and parses the result the same way.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.widget.RatingBar;

import com.huawei.openplatform.abl.dynamictemplate.DTManager;
import com.huawei.openplatform.abl.dynamictemplate.PlacementParseException;
import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;
import com.huawei.openplatform.abl.log.AblLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RatingBar-rating 处理类
 *
 */
public class RatingHandler extends SingleAttrHandler<RatingBar> {
    /**
     * Non-null only when the attribute was a binding expression; bindData does nothing while it is
     * null.
     */
    public String bindingKey;

    public RatingHandler(RatingBar view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "rating";
    }

    /**
     * bindingKey is kept for bindData. When it is null, the static value is applied here.
     */
    @Override
    public void applyAttr(String name, String attrStr) {
        bindingKey = AttrsUtil.getBindingKey(attrStr);
        if (bindingKey != null) {
            return;
        }

        try {
            // Float.parseFloat accepts forms such as "4.5" or "3"; an empty, null or non-numeric
            // string throws, and the exception is only logged, so the current rating stays.
            view.setRating(Float.parseFloat(attrStr));
        } catch (Exception e) {
            AblLogger.warn("RatingHandler","parse " + e.getClass().getSimpleName());
        }
    }

    @Override
    public void bindData(JSONObject data) {
        // A static rating was already applied in applyAttr, and without data there is nothing to
        // look up.
        if (bindingKey == null || data == null) {
            return;
        }
        try {
            String bindingValue = DTManager.getInstance().getBindingValue(bindingKey, data);
            // A bound value of "3.5" sets three and a half stars; a missing or non-numeric value
            // throws, and one of the catches below logs it.
            view.setRating(Float.parseFloat(bindingValue));

        } catch (PlacementParseException e) {
            AblLogger.warn("RatingHandler","bindData PlacementParseException");
        } catch (JSONException e) {
            AblLogger.warn("RatingHandler","bindData json exception: " + e.getMessage());
        } catch (Exception e) {
            AblLogger.warn("RatingHandler","bindData " + e.getClass().getSimpleName());
        }
    }

}
