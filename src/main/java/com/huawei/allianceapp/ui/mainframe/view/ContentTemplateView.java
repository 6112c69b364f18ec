/*
 * Wraps a dynamic template view built from a template id and binds a ContentRecord to it. The
 * constructor creates the template view and adds it, optionally sized to a percentage of the
 * screen width. bindRecord then stores the record and renders it: the record's JSON is parsed,
 * patched by fixRating and bound to the template, and every clickable view gets one shared
 * listener. A click reads a String event id from the view's tag and runs the matching
 * ClickActionManager action with the current record.
 */
package com.huawei.allianceapp.ui.mainframe.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.clickevents.ClickActionManager;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.utils.Size;
import com.huawei.openplatform.abl.dynamictemplate.inflater.DynamicTemplateCreator;
import com.huawei.openplatform.abl.dynamictemplate.view.DynamicTemplateView;
import com.huawei.openplatform.abl.dynamictemplate.view.IViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * contentTemplateView
 */
public class ContentTemplateView extends RelativeLayout {
    private static final String TAG = "ContentTemplateView";

    public DynamicTemplateView templateView;

    public ContentRecord record;

    /**
     * Set from the bound record in bindRecord, not from the id the view was built with.
     */
    public String templateId;

    /**
     * List of targetViews
     */
    public List<IViewLifeCycle> targetViews = new ArrayList<>();

    /**
     * ContentTemplateView of the content view
     *
     * @param context current context
     * @param templateId template id
     * @param size image size
     * @param colWeight column weight in percent of the screen width
     */
    public ContentTemplateView(Context context, String templateId, Size size, int colWeight) {
        super(context);
        inflateTemplate(context, templateId, size, colWeight);
    }

    /**
     * Publicly available methods
     *
     * @param context current context
     * @param templateId templateId
     * @param colWeight column weight in percent of the screen width
     * @return the created view
     */
    public static ContentTemplateView create(Context context, String templateId, int colWeight) {
        return new ContentTemplateView(context, templateId, null, colWeight);
    }

    public static void handleClickEvent(ContentTemplateView view, View clickView, String clickName) {
        view.performClickAction(clickView, clickName);
    }

    private void setClickListenerForClickableViews(List<View> clickableViews) {
        ViewClickListener clickListener = new ViewClickListener();
        for (View view : clickableViews) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Setting record data
     *
     * @param data record :ContentRecord;
     */
    public void bindRecord(ContentRecord data) {
        clearRecord();
        this.record = data;
        // data must be non-null. Its template id replaces the stored one, while the inflated
        // template view stays the one created in the constructor.
        this.templateId = data.templateId;
        render();
    }

    /**
     * Click Event Handling
     *
     * @param view clickedView : View
     * @param clickName clickId
     */
    public final void performClickAction(View view, String clickName) {
        // Event scenario list configuration; click event
        ClickActionManager.getAction(clickName).doClickAction(getContext(), record);
    }

    public final void fixRating(JSONObject jsonObject) throws JSONException {
        Object templateId = jsonObject.opt("templateId");
        // Only a templateId stored as the JSON integer 6 qualifies; the same id as a string, or
        // any other number, leaves the object untouched. Example: {"templateId":6,"rating":"0.0"}
        // gets rating "5.0", while a numeric 0.0 rating is kept.
        if (templateId instanceof Integer && 6 == ((Integer) templateId).intValue()) {
            Object rating = jsonObject.opt("rating");
            if (rating instanceof String && "0.0".equals((String) jsonObject.opt("rating"))) {
                jsonObject.put("rating", "5.0");
            }
        }
    }

    public final void inflateTemplate(Context context, String templateId, Size size, int colWeight) {
        long start = System.currentTimeMillis();

        templateView = DynamicTemplateCreator.getInstance(context).createView(templateId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (colWeight != 0) {
            // colWeight is a percentage of the screen width, divided as a double so small values
            // are not truncated: 50 on a 1080 px screen gives 540 px. A colWeight of 0 keeps
            // MATCH_PARENT.
            layoutParams.width = (int) ((float) SystemUtil.getScreenWidth(context) * (float) (colWeight / 100.0));
        } else {
            AlianceAppLog.logVerbose(TAG, "size and colWeight is empty");
        }
        addView(templateView, layoutParams);
        if (AlianceAppLog.isLoggable()) {
            AlianceAppLog.logVerboseFormat(TAG, "inflateTemplateView end duration: %d",
                    System.currentTimeMillis() - start);
        }
    }

    /**
     * Rendering Process
     */
    public void render() {
        // Nothing is rendered until a record is bound; clearRecord puts the view back into this
        // state.
        if (record == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(this.record.data);
            fixRating(data);
            templateView.bindData(data);
            // targetViews is replaced only after a successful bind. If parsing or binding throws,
            // the list from the previous render is kept and click listeners are not reattached.
            targetViews = templateView.getTargetViews();
            setClickListenerForClickableViews(templateView.getClickableViews());
        } catch (JSONException e) {
            AlianceAppLog.logWarning(TAG, "render JSONException");
        } catch (Exception e) {
            AlianceAppLog.logWarning(TAG, "render " + e.getClass().getSimpleName());
        }
    }

    public List<IViewLifeCycle> getTargetViews() {
        return targetViews;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void clearRecord() {
        this.record = null;
    }

    /**
     * viewClickListener
     *
     */
    public class ViewClickListener implements OnClickListener {
        private ViewClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The event id is read from the tag stored under hiad_pps_view_store_click_event; a
            // view without a String tag there ignores the click.
            Object eventId = view.getTag(R.id.hiad_pps_view_store_click_event);
            if (eventId instanceof String) {
                AlianceAppLog.logVerboseFormat(TAG, "handle click event: %s", eventId);
                ContentTemplateView.handleClickEvent(ContentTemplateView.this, view, (String) eventId);
            }
        }
    }
}
