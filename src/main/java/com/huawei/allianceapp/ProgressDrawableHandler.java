/*
 * Sets a rating bar's progress drawable from a layout attribute. setAttribute keeps the value as
 * an expression when one can be extracted, or else as a literal. bindData then resolves it,
 * evaluating the expression against the bound JSON when there is no literal. The result is applied
 * only if it names a "@drawable/" resource that loads. Resolution failures are logged as warnings
 * and never thrown.
 */
package com.huawei.allianceapp;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RatingBar;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.alliance.base.log.AlianceAppLog;

public class ProgressDrawableHandler extends ViewAttributeHandler<RatingBar> {
    /**
     * Set by setAttribute; when both are set, the literal wins in applyDrawable.
     */
    public String srcExpression;
    public String srcLiteral;

    public ProgressDrawableHandler(RatingBar ratingBar) {
        super(ratingBar);
    }

    private void applyDrawable(JSONObject jSONObject, Runnable runnable) {
        if (!TextUtils.isEmpty(this.srcLiteral)) {
            applyDrawableSrc(this.srcLiteral, runnable);
            return;
        }
        // An expression needs bound JSON to be evaluated; without it nothing happens and the
        // fallback runnable is not run.
        if (TextUtils.isEmpty(this.srcExpression) || jSONObject == null) {
            return;
        }
        try {
            String src = ExpressionEvaluator.getInstance().evaluate(this.srcExpression, jSONObject);
            if (!TextUtils.isEmpty(src)) {
                applyDrawableSrc(src, runnable);
            } else if (runnable != null) {
                runnable.run();
            }
        } catch (PlacementParseException e) {
            AlianceAppLog.warn("ProgressDrawableHandler", "bindDataForNormalSrc PlacementParseException");
        } catch (JSONException e) {
            AlianceAppLog.warn("ProgressDrawableHandler", "bindDataForNormalSrc json exception");
        } catch (Exception e) {
            AlianceAppLog.warn("ProgressDrawableHandler", "bindDataForNormalSrc " + e.getClass().getSimpleName());
        }
    }

    @Override
    public String getAttributeName() {
        return "progressDrawable";
    }

    @Override
    public void setAttribute(String str, String str2) {
        // Empty values change nothing. Otherwise srcExpression is always overwritten with the
        // extracted result, and the value is kept as srcLiteral only when that result is null.
        if (TextUtils.isEmpty(str2) || (this.srcExpression = ExpressionUtils.extractExpression(str2)) != null) {
            return;
        }
        this.srcLiteral = str2;
    }

    @Override
    public void bindData(JSONObject jSONObject) {
        if (TextUtils.isEmpty(this.srcLiteral) && TextUtils.isEmpty(this.srcExpression)) {
            return;
        }
        applyDrawable(jSONObject, null);
    }

    public final void applyDrawableSrc(String str, Runnable runnable) {
        if (str.startsWith("@drawable/")) {
            Drawable drawable = DrawableLoader.load(this.view.getContext(), str);
            if (drawable != null) {
                this.view.setProgressDrawableTiled(drawable);
                return;
            } else if (runnable != null) {
                runnable.run();
                return;
            } else {
                return;
            }
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
