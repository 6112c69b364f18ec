/*
 * Root container of a dynamic template. bindData walks every descendant depth-first and hands the
 * JSON to each IDTDataView. The same pass collects lifecycle views, views tagged with a String
 * click event, and the relative layout carrying the resolved id, which callers read through the
 * getters. The lists are appended to and never cleared, so a second bindData adds the same views
 * again.
 */
package com.huawei.openplatform.abl.dynamictemplate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.openplatform.abl.R;
import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynamicTemplateView extends DTFrameLayout {
    /**
     * Resolved once at class load through AttrsUtil; bindViews compares child ids against it.
     */
    public static final int relativeLayoutId = AttrsUtil.resolveId(-608895943);

    public static final int targetViewId = AttrsUtil.resolveId(-1152660984);

    public DTRelativeLayout relativeLayout;

    public List<View> clickableViews = new ArrayList<>();

    public List<IViewLifeCycle> targetViews = new ArrayList<>();

    public DynamicTemplateView(Context context) {
        super(context);
    }

    public DynamicTemplateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void bindData(JSONObject json) {
        bindViews(this, json);
    }

    /**
     * Pre-order recursion: a child that is both a data view and a ViewGroup is bound before its
     * own children are visited, and the root passed in is never itself checked.
     */
    public final void bindViews(ViewGroup viewGroup, JSONObject json) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            Object viewJumpEvent = child.getTag(R.id.hiad_pps_view_store_click_event);
            if (child instanceof IViewLifeCycle) {
                targetViews.add((IViewLifeCycle) child);
            }
            if (viewJumpEvent instanceof String) {
                clickableViews.add(child);
            }
            if (child instanceof IDTDataView) {
                ((IDTDataView) child).bindData(json);
            }
            if (child instanceof DTRelativeLayout && child.getId() == relativeLayoutId) {
                relativeLayout = (DTRelativeLayout) child;
            }
            if (child instanceof ViewGroup) {
                bindViews((ViewGroup) child, json);
            }
        }
    }

    public DTRelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public List<IViewLifeCycle> getTargetViews() {
        return targetViews;
    }
}
