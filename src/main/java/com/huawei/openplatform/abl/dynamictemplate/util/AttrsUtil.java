package com.huawei.openplatform.abl.dynamictemplate.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the attribute values of template XML: dimensions ("12dp", "14sp", "3px", "3"), colors,
 * visibility, gravity, and bindings ("${key}" takes the value of key from the bound data).
 */
public final class AttrsUtil {
    private static final Pattern DIMENSION = Pattern.compile("(-?\\d+(?:\\.\\d+)?)(dp|dip|sp|px)?");

    private static final Pattern BINDING = Pattern.compile("\\$\\{\\s*([^}\\s]+)\\s*\\}");

    private AttrsUtil() {
    }

    /**
     * View id of a template id value; template ids are the hash codes of their names.
     */
    public static int resolveId(int id) {
        return id;
    }

    /**
     * Pixels of a dimension; 0 for a value that is no dimension.
     */
    public static int parseDimension(String value, Context context) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        Matcher matcher = DIMENSION.matcher(value.trim().toLowerCase(Locale.ENGLISH));
        if (!matcher.matches()) {
            return 0;
        }
        float number = Float.parseFloat(matcher.group(1));
        String unit = matcher.group(2);
        int type = TypedValue.COMPLEX_UNIT_PX;
        if ("dp".equals(unit) || "dip".equals(unit)) {
            type = TypedValue.COMPLEX_UNIT_DIP;
        } else if ("sp".equals(unit)) {
            type = TypedValue.COMPLEX_UNIT_SP;
        }
        return Math.round(TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics()));
    }

    public static int parseColor(String value, int defaultColor) {
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException | NullPointerException e) {
            return defaultColor;
        }
    }

    public static int parseVisibility(String value) {
        if ("gone".equalsIgnoreCase(value)) {
            return View.GONE;
        }
        return "invisible".equalsIgnoreCase(value) ? View.INVISIBLE : View.VISIBLE;
    }

    /**
     * Gravity of "|"-joined names such as "center_vertical|end".
     */
    public static int parseGravity(String value) {
        int gravity = Gravity.NO_GRAVITY;
        for (String name : value.split("\\|")) {
            switch (name.trim().toLowerCase(Locale.ENGLISH)) {
                case "center":
                    gravity |= Gravity.CENTER;
                    break;
                case "center_vertical":
                    gravity |= Gravity.CENTER_VERTICAL;
                    break;
                case "center_horizontal":
                    gravity |= Gravity.CENTER_HORIZONTAL;
                    break;
                case "top":
                    gravity |= Gravity.TOP;
                    break;
                case "bottom":
                    gravity |= Gravity.BOTTOM;
                    break;
                case "left":
                    gravity |= Gravity.LEFT;
                    break;
                case "right":
                    gravity |= Gravity.RIGHT;
                    break;
                case "start":
                    gravity |= Gravity.START;
                    break;
                case "end":
                    gravity |= Gravity.END;
                    break;
                default:
                    break;
            }
        }
        return gravity;
    }

    /**
     * The key of a binding "${key}", or null for a plain value.
     */
    public static String getBindingKey(String value) {
        if (value == null) {
            return null;
        }
        Matcher matcher = BINDING.matcher(value.trim());
        return matcher.matches() ? matcher.group(1) : null;
    }
}
