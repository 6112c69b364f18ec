/*
 * Applies a "rating" attribute to a RatingBar, either at once or through data binding.
 * applyAttribute either stores a bound expression from the parser or sets a literal float.
 * bindData evaluates the stored expression against a JSONObject through ExpressionEngine. bindData
 * changes the view only after applyAttribute has stored an expression.
 */
package com.huawei.allianceapp;

import android.widget.RatingBar;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.alliance.base.log.AlianceAppLog;

public class RatingBarHandler extends BaseAttribute<RatingBar> {
    public String bindingExpression;

    public RatingBarHandler(RatingBar ratingBar) {
        super(ratingBar);
    }

    @Override
    public String getTagName() {
        return "rating";
    }

    @Override
    public void applyAttribute(String key, String value) {
        // If parse returns null, the value is applied as a literal rating and bindData later does nothing.
        bindingExpression = BindingExpressionParser.parse(value);
        if (bindingExpression != null) {
            return;
        }

        try {
            // A non-numeric value such as "abc" throws NumberFormatException, which is logged, and
            // the rating stays unchanged.
            view.setRating(Float.parseFloat(value));
        }
        catch (Exception e) {
            AlianceAppLog.logDebug("RatingHandler", "parse " + e.getClass().getSimpleName());
        }
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        if (bindingExpression == null || jsonObject == null) {
            return;
        }

        try {
            String rating = ExpressionEngine.getInstance().evaluate(bindingExpression, jsonObject);
            // A null evaluation result leaves the current rating in place. A non-numeric result is
            // caught by the last handler below.
            if (rating != null) {
                view.setRating(Float.parseFloat(rating));
            }
        } catch (PlacementParseException e) {
            AlianceAppLog.logDebug("RatingHandler", "bindData PlacementParseException");
        } catch (JSONException e) {
            AlianceAppLog.logDebug("RatingHandler", "bindData json exception: " + e.getMessage());
        } catch (Exception e) {
            AlianceAppLog.logDebug("RatingHandler", "bindData " + e.getClass().getSimpleName());
        }
    }
}
