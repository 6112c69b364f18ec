/*
 * Builds a focusable PopupWindow holding a vertical list of text rows and shows it below an anchor
 * view. The builder's texts and listeners share indexes. The rows are made once, in the
 * constructor. Each call to show sets the background, outside touch and elevation, and works out
 * the position again. A tapped row runs its listener, if it has one, and then dismisses the
 * window.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down of text rows that a forum list's "..." button opens under itself (user agreement,
 * privacy statement). A tapped row runs its listener, then the menu closes.
 */
public class PopupMenu {
    private final View anchor;

    private final PopupWindow popupWindow;

    public PopupMenu(PopupMenuBuilder builder) {
        anchor = builder.anchor;
        Context context = anchor.getContext();
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The last argument makes the window focusable, so it takes touches and the back key.
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 16dp of padding on the sides, with half of that above and below each row.
        int padding = dpToPx(context, 16);
        for (int i = 0; i < builder.texts.size(); i++) {
            TextView row = new TextView(context);
            row.setText(builder.texts.get(i));
            row.setTextColor(Color.BLACK);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // This listener has the same index as the row's text; a null listener still closes the
            // menu on tap.
            View.OnClickListener listener = builder.listeners.get(i);
            row.setOnClickListener(view -> onItemClick(listener, view));
            container.addView(row);
        }
    }

    private void onItemClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        popupWindow.dismiss();
    }

    /**
     * Shows the menu 4dp below the anchor, its right edge at 80% of the anchor's width.
     */
    public void show() {
        Context context = anchor.getContext();
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(dpToPx(context, 4));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // With Gravity.END, the x offset counts from the screen's right edge. For a 1080px screen
        // and an anchor at x 900 that is 100px wide, xOffset is 1080 - 900 - 80 = 100, so the
        // menu's right edge sits at 80% of the anchor's width.
        int xOffset = metrics.widthPixels - location[0] - (int) (anchor.getWidth() * 0.8);
        // The menu's top is 4dp below the anchor's bottom edge, measured from the top of the
        // screen.
        int yOffset = location[1] + anchor.getHeight() + dpToPx(context, 4);
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.END, xOffset, yOffset);
    }

    private static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /**
     * Collects the rows in order; addLastItem adds the closing row.
     */
    public static class PopupMenuBuilder {
        private final View anchor;

        private final List<String> texts = new ArrayList<>();

        /**
         * Parallel to texts: the i-th listener belongs to the i-th row.
         */
        private final List<View.OnClickListener> listeners = new ArrayList<>();

        public PopupMenuBuilder(View anchor) {
            this.anchor = anchor;
        }

        public PopupMenuBuilder addItem(String text, View.OnClickListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public PopupMenuBuilder addLastItem(String text, View.OnClickListener listener) {
            return addItem(text, listener);
        }

        public PopupMenu build() {
            return new PopupMenu(this);
        }
    }
}
