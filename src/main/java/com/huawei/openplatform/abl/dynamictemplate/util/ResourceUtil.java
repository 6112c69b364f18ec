/*
 * Turns a template reference into one of the app's own drawables by looking up the text after
 * "@drawable/" as a drawable resource name in the app's package.
 */
package com.huawei.openplatform.abl.dynamictemplate.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's drawable of a template reference "@drawable/name"; null when there is none.
 */
public final class ResourceUtil {
    private static final String DRAWABLE_PREFIX = "@drawable/";

    private ResourceUtil() {
    }

    public static Drawable getDrawable(Context context, String ref) {
        // Values without the prefix, such as colors or bindings, return null, so callers can try
        // other readings of the value.
        if (ref == null || !ref.startsWith(DRAWABLE_PREFIX)) {
            return null;
        }
        int id = context.getResources().getIdentifier(ref.substring(DRAWABLE_PREFIX.length()), "drawable",
                context.getPackageName());
        // getIdentifier gives 0 for an unknown name, which becomes null instead of a resource
        // lookup error.
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
