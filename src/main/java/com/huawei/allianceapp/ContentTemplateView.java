/*
 * Relative layout hosting one template view, filling it from a content record's JSON data and
 * sending taps on its clickable children to actions looked up by event name. The constructor
 * builds the template view and sizes it as a percentage of screen width. bindRecord clears the old
 * record, stores the new one with its template id and calls render. render parses the record data,
 * patches the rating, binds the JSON to the template view, then attaches one shared click listener
 * to the clickable views. A click reads a String event tag from the tapped view and runs the
 * matching action with the current record.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentTemplateView extends RelativeLayout {

    /**
     * Null until bindRecord and set back to null by clearRecord; render returns at once while it
     * is null.
     */
    public ContentRecord record;

    public String templateId;

    public TemplateView templateView;

    /**
     * Starts as an empty list so getTargetViews has a list before any render; each successful
     * render replaces it with the template view's list.
     */
    public List<Listener> targetViews = new ArrayList<>();

    public ContentTemplateView(Context context, String templateKey, LayoutHints layoutHints, int colWeight) {
        super(context);
        inflateTemplate(context, templateKey, layoutHints, colWeight);
    }

    public static void handleClick(ContentTemplateView contentTemplateView, View view, String clickEvent) {
        contentTemplateView.dispatchClick(view, clickEvent);
    }

    /**
     * colWeight is a percentage of screen width; 0 keeps the view at full parent width.
     */
    public static ContentTemplateView create(Context context, String templateKey, int colWeight) {
        return new ContentTemplateView(context, templateKey, null, colWeight);
    }

    private void setClickListenerForClickableViews(List<View> list) {
        // A single listener instance serves every clickable view and tells them apart by each
        // view's tag.
        ClickListener clickListener = new ClickListener();
        for (View view : list) {
            view.setOnClickListener(clickListener);
        }
    }

    public void bindRecord(ContentRecord contentRecord) {
        clearRecord();
        this.record = contentRecord;
        this.templateId = contentRecord.templateId;
        render();
    }

    public final void dispatchClick(View view, String clickEvent) {
        // Passes whatever record is bound at click time, which is null after clearRecord.
        ActionRegistry.findAction(clickEvent).execute(getContext(), this.record);
    }

    public final void fixRatingValue(JSONObject json) throws JSONException {
        Object templateIdValue = json.opt("templateId");
        // Patches only when templateId is the Integer 6 and rating is exactly the string "0.0"; a
        // numeric 0.0 rating or another template id is left unchanged.
        if ((templateIdValue instanceof Integer) && 6 == ((Integer) templateIdValue).intValue() && (json.opt("rating") instanceof String) && "0.0".equals(json.opt("rating"))) {
            // So {"templateId":6,"rating":"0.0"} is bound with rating "5.0".
            json.put("rating", "5.0");
        }
    }

    public final void inflateTemplate(Context context, String templateKey, LayoutHints layoutHints, int colWeight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.templateView = TemplateViewFactory.getInstance(context).createView(templateKey);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        if (colWeight != 0) {
            // For example colWeight 50 on a 1080-pixel-wide screen gives 1080 * 0.5 = 540 pixels.
            layoutParams.width = (int) (((float) SystemUtil.getScreenWidth(context)) * ((float) (((double) colWeight) / 100.0d)));
        } else {
            AppLog.logVerbose("ContentTemplateView", "size and colWeight is empty");
        }
        addView(this.templateView, layoutParams);
        // The duration is formatted and logged only when logging is enabled.
        if (AppLog.isLoggable()) {
            AppLog.logVerboseFormat("ContentTemplateView", "inflateTemplateView end duration: %d", System.currentTimeMillis() - currentTimeMillis);
        }
    }

    public void render() {
        if (this.record == null) {
            return;
        }
        try {
            // record.data must hold a JSON object string; a parse failure goes to the first catch,
            // so bindData and the click listeners are skipped for this record.
            JSONObject json = new JSONObject(this.record.data);
            fixRatingValue(json);
            this.templateView.bindData(json);
            // Target and clickable views are read only after bindData has run on the patched JSON.
            this.targetViews = this.templateView.getTargetViews();
            setClickListenerForClickableViews(this.templateView.getClickableViews());
        } catch (JSONException e) {
            AppLog.logWarning("ContentTemplateView", "render JSONException");
        } catch (Exception e) {
            AppLog.logWarning("ContentTemplateView", "render " + e.getClass().getSimpleName());
        }
    }

    public List<Listener> getTargetViews() {
        return this.targetViews;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public void clearRecord() {
        this.record = null;
    }

    public class ClickListener implements View.OnClickListener {
        public ClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Views without a String tag under this key are ignored, so only tagged views trigger
            // actions.
            Object tag = view.getTag(R.id.hiad_pps_view_store_click_event);
            if (tag instanceof String) {
                AppLog.logVerboseFormat("ContentTemplateView", "handle click event: %s", tag);
                ContentTemplateView.handleClick(ContentTemplateView.this, view, (String) tag);
            }
        }
    }
}
