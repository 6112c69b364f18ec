/*
 * Sets a TextView's text color from the textColor attribute in one of two ways. processAttribute
 * first asks BindingExpressionParser whether the value is a binding expression. If it is not, the
 * value is parsed as a color at once; if it is, the expression is kept for bindData, which
 * evaluates it against a JSONObject and parses the result as a color. bindData does nothing until
 * processAttribute has stored an expression.
 */
package com.huawei.allianceapp;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the textColor attribute to a TextView, either as a literal color
 * or as a binding expression evaluated against JSON data.
 */
public class TextColorHandler extends BaseAttribute<TextView>
{
    private static final String TAG = "TextColorHandler";

    /**
     * Null when the last nonempty value was a literal color or when no nonempty value has arrived;
     * an empty value leaves this field as it was.
     */
    public String expression;

    public TextColorHandler(TextView view)
    {
        super(view);
    }

    @Override
    public void processAttribute(String elementName, String value)
    {
        if (!TextUtils.isEmpty(value))
        {
            expression = BindingExpressionParser.parse(value);
            if (expression == null)
            {
                try
                {
                    view.setTextColor(Color.parseColor(value));
                }
                catch (IllegalArgumentException e)
                {
                    AppLog.error(TAG, "processAttribute - parse color error");
                }
            }
        }
    }

    @Override
    public void bindData(JSONObject json)
    {
        if (expression != null && json != null)
        {
            try
            {
                String colorValue =
                    ExpressionEngine.getInstance().evaluate(expression, json);
                // Color.parseColor throws IllegalArgumentException on a result it cannot parse;
                // the final catch then logs only the exception's class name.
                view.setTextColor(Color.parseColor(colorValue));
            }
            catch (PlacementParseException e)
            {
                AppLog.error(TAG, "bindData PlacementParseException");
            }
            catch (JSONException e)
            {
                AppLog.error(TAG, "bindData json exception: " + e.getMessage());
            }
            catch (Exception e)
            {
                AppLog.error(TAG, "bindData " + e.getClass().getSimpleName());
            }
        }
    }

    @Override
    public String getAttributeName()
    {
        return "textColor";
    }
}
