/*
 * Layout that, when handed a JSON response, walks its whole view tree and records certain
 * descendants. collectViews recurses depth-first through each ViewGroup. It adds Listener views to
 * targetViews, adds views whose click tag is a String to clickableViews, and remembers the
 * RelativeLayoutView with RELATIVE_LAYOUT_ID. Every JsonCallback descendant also receives the same
 * response, and the getters expose what was collected.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Layout
 */
public class PpsTargetLayout extends BaseLayout implements JsonCallback {
    /**
     * view_id
     */
    public static final int RELATIVE_LAYOUT_ID = BindingExpressionParser.decodeId(-608895943);

    public static final int TARGET_VIEW_ID = BindingExpressionParser.decodeId(-1152660984);

    /**
     * These lists are only appended to and never cleared, so a second handleResponse call records
     * the same views again.
     */
    public List<View> clickableViews = new ArrayList<>();

    public List<Listener> targetViews = new ArrayList<>();

    public RelativeLayoutView relativeLayout;

    /**
     * constructor
     *
     * @param context context
     */
    public PpsTargetLayout(Context context) {
        super(context);
    }

    /**
     * constructor
     *
     * @param context context
     * @param attr attr
     */
    public PpsTargetLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void handleResponse(JSONObject response) {
        collectViews(this, response);
    }

    public final void collectViews(ViewGroup group, JSONObject response) {
        int size = group.getChildCount();
        for (int i = 0; i < size; i++) {
            View v = group.getChildAt(i);
            Object clickObj = v.getTag(ViewIds5.hiad_pps_view_store_click_event);
            // These checks are independent, so one view can land in several lists and still be
            // recursed into.
            if (v instanceof Listener) {
                targetViews.add((Listener) v);
            }
            if (clickObj instanceof String) {
                clickableViews.add(v);
            }
            // A nested JsonCallback that is also a ViewGroup handles the response itself and is
            // then walked again by this method below.
            if (v instanceof JsonCallback) {
                ((JsonCallback) v).handleResponse(response);
            }
            // When several children match, the last one visited in depth-first order is kept.
            if (v instanceof RelativeLayoutView && v.getId() == RELATIVE_LAYOUT_ID) {
                relativeLayout = (RelativeLayoutView) v;
            }
            if (v instanceof ViewGroup) {
                collectViews((ViewGroup) v, response);
            }
        }
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public RelativeLayoutView getRelativeLayout() {
        return relativeLayout;
    }

    public List<Listener> getTargetViews() {
        return targetViews;
    }
}
