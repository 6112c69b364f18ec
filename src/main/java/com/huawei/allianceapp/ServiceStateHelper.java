package com.huawei.allianceapp;

import android.content.Context;

/**
 * Text and colour of a service state: the text is the state's IDS_version_state_* string and the
 * colour is the one of its status circle (green released, red refused or removed, orange else).
 */
public final class ServiceStateHelper {
    private ServiceStateHelper() {
    }

    public static ServiceStateStyle getStateStyle(Context context, int state) {
        int circle = AppResourceUtils.getStatusCircleDrawable(state);
        int colorRes = R.color.emui_color_warning;
        if (circle == R.drawable.status_circle_green) {
            colorRes = R.color.emui_functional_green;
        } else if (circle == R.drawable.status_circle_red) {
            colorRes = R.color.emui_functional_red;
        }
        return new ServiceStateStyle(AppResourceUtils.getVersionStateText(context, state), colorRes);
    }

    public static ServiceStateStyle getState(Context context, int state) {
        return getStateStyle(context, state);
    }

    /**
     * How a state is shown. It has no background of its own: getBackgroundRes gives 0, which
     * clears the view's background.
     */
    public static class ServiceStateStyle {
        public final String text;

        public final int colorRes;

        public ServiceStateStyle(String text, int colorRes) {
            this.text = text;
            this.colorRes = colorRes;
        }

        public String getText() {
            return text;
        }

        public String getName() {
            return text;
        }

        public int getColorRes() {
            return colorRes;
        }

        public int getBackgroundRes() {
            return 0;
        }
    }
}
