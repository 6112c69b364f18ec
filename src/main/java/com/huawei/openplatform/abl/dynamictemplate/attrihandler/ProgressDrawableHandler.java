/*
 * Sets a RatingBar's progress drawable from a "@drawable/" reference that is either fixed in the
 * template or looked up in bound JSON data. applyAttr runs first and stores either the binding key
 * from AttrsUtil.getBindingKey or the literal value; bindData later resolves that into a reference
 * and applies it as a tiled drawable. The public bindDrawableData and setDrawableFromRef take an
 * optional callback that runs when a reference resolves to nothing usable.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.huawei.openplatform.abl.dynamictemplate.DTManager;
import com.huawei.openplatform.abl.dynamictemplate.PlacementParseException;
import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;
import com.huawei.openplatform.abl.dynamictemplate.util.ResourceUtil;
import com.huawei.openplatform.abl.log.AblLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RatingBar-progressDrawable
 *
 */
public class ProgressDrawableHandler extends SingleAttrHandler<RatingBar> {
    /**
     * Key taken from a binding expression; null when the attribute was a plain value.
     */
    public String bindingKey;
    /**
     * Literal reference kept when no binding key was found; bindDrawableData checks it before
     * bindingKey, so it takes precedence.
     */
    public String drawableValue;

    public ProgressDrawableHandler(RatingBar view) {
        super(view);
    }

    @Override
    public String getAttrName() {
        return "progressDrawable";
    }

    @Override
    public void applyAttr(String name, String attrStr) {
        if (TextUtils.isEmpty(attrStr)) {
            return;
        }
        bindingKey = AttrsUtil.getBindingKey(attrStr);
        if (bindingKey == null) {
            // 不是动态的，直接固定值
            drawableValue = attrStr;
        }
    }

    @Override
    public void bindData(JSONObject data) {
        // Binding is skipped when applyAttr stored nothing, for example for an empty attribute; no
        // fail callback is passed from here.
        if (!TextUtils.isEmpty(drawableValue) || !TextUtils.isEmpty(bindingKey)) {
            bindDrawableData(data, null);
        }
    }

    public final void bindDrawableData(JSONObject data, Runnable failRun) {
        if (!TextUtils.isEmpty(drawableValue)) {
            setDrawableFromRef(drawableValue, failRun);
        } else if (!TextUtils.isEmpty(bindingKey) && data != null) {
            try {
                // DTManager resolves the key against the JSON; an empty result runs the fail
                // callback and leaves the current drawable in place.
                String ref = DTManager.getInstance().getBindingValue(bindingKey, data);
                if (!TextUtils.isEmpty(ref)) {
                    setDrawableFromRef(ref, failRun);
                } else if (failRun != null) {
                    failRun.run();
                }
            } catch (PlacementParseException e) {
                AblLogger.warn("ProgressDrawableHandler","bindDataForNormalSrc PlacementParseException");
            } catch (JSONException e) {
                AblLogger.warn("ProgressDrawableHandler","bindDataForNormalSrc json exception");
            } catch (Exception e) {
                AblLogger.warn("ProgressDrawableHandler","bindDataForNormalSrc " +e.getClass().getSimpleName());
            }
        }
    }

    public final void setDrawableFromRef(String ref, Runnable failRun) {
        // Only references with the "@drawable/" prefix are resolved; any other string goes
        // straight to the fail callback.
        if (ref.startsWith("@drawable/")) {
            Drawable d = ResourceUtil.getDrawable(view.getContext(), ref);
            // A reference that names no drawable leaves the current one in place and runs the fail
            // callback.
            if (d != null) {
                view.setProgressDrawableTiled(d);
            } else if (failRun != null) {
                failRun.run();
            }
        } else if (failRun != null) {
            failRun.run();
        }
    }
}
