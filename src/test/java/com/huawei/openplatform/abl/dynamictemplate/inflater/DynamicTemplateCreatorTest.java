/*
 * Checks that a card view built for a template id takes the XML that TemplatesHandler caches under
 * that id. The view must build Android views from the XML's tags and attributes and fill ${...}
 * placeholders from the card's JSON data, including dotted paths into nested objects.
 * cacheTemplate has to run before card, because binding the record reads the cached template.
 * Unknown templates, unknown tags and missing data fields must give empty content rather than an
 * exception.
 */
package com.huawei.openplatform.abl.dynamictemplate.inflater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;
import com.huawei.allianceapp.handlers.TemplatesHandler;
import com.huawei.allianceapp.ui.mainframe.view.ContentTemplateView;
import com.huawei.openplatform.abl.R;
import com.huawei.openplatform.abl.dynamictemplate.view.DTRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A home card is a server template (XML cached by TemplatesHandler) filled with the card's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTemplateCreatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps the XML in a TemplateRecord under the given id and hands a one-element list to the
     * shared TemplatesHandler instance.
     */
    private static void cacheTemplate(String id, String xml) {
        TemplateRecord record = new TemplateRecord();
        record.id = id;
        record.content = xml;
        TemplatesHandler.getInstance().cacheTemplates(Collections.singletonList(record));
    }

    /**
     * The record's templateId matches the id the view was created with, and data holds the JSON
     * text the placeholders are filled from.
     */
    private ContentTemplateView card(String templateId, String data) {
        ContentTemplateView view = ContentTemplateView.create(context, templateId, 0);
        ContentRecord record = new ContentRecord();
        record.templateId = templateId;
        record.data = data;
        view.bindRecord(record);
        return view;
    }

    @Test
    public void cardShowsTemplateFilledWithData() {
        // title has text size, a click event and a placeholder; price strikes its text through and
        // sits below title; label has fixed text; the layout sets padding and corner radius.
        cacheTemplate("news", "<DynamicTemplateView>"
            + "<RelativeLayout layout_width=\"match_parent\" padding=\"4px\" rectRadius=\"8px\">"
            + "<TextView id=\"@+id/title\" text=\"${title}\" textSize=\"20px\" clickEvent=\"openPage\"/>"
            + "<TextView id=\"@+id/price\" text=\"${offer.price}\" deleteFlag=\"true\" layout_below=\"@id/title\"/>"
            + "<TextView id=\"@+id/label\" text=\"New\"/>"
            + "</RelativeLayout></DynamicTemplateView>");

        // ${offer.price} resolves through the nested object: offer → price → "99".
        ContentTemplateView view = card("news", "{\"title\":\"Dev day\",\"offer\":{\"price\":\"99\"}}");

        // Ids written as "@+id/NAME" become NAME.hashCode(), which is why the lookups here and the
        // BELOW rule below use hashCode.
        TextView title = view.findViewById("title".hashCode());
        TextView price = view.findViewById("price".hashCode());
        TextView label = view.findViewById("label".hashCode());
        assertEquals("Dev day", title.getText().toString());
        // "20px" gives a text size of 20 in pixels; the delta absorbs float rounding.
        assertEquals(20f, title.getTextSize(), 0.01f);
        // The clickEvent attribute is kept as a view tag under this resource key, not as a
        // listener.
        assertEquals("openPage", title.getTag(R.id.hiad_pps_view_store_click_event));
        assertEquals("99", price.getText().toString());
        // deleteFlag="true" sets the strike-through paint flag on the text.
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // layout_below="@id/title" becomes a RelativeLayout BELOW rule whose anchor is the id
        // title gets, "title".hashCode().
        assertEquals("title".hashCode(),
            ((RelativeLayout.LayoutParams) price.getLayoutParams()).getRules()[RelativeLayout.BELOW]);
        assertEquals("New", label.getText().toString());
        DTRelativeLayout box = (DTRelativeLayout) title.getParent();
        // padding="4px" sets the box's padding; only the top side is checked here.
        assertEquals(4, box.getPaddingTop());
        // Only title carries clickEvent, so exactly one view is registered as clickable.
        assertEquals(1, view.templateView.getClickableViews().size());
    }

    @Test
    public void missingOrBrokenTemplatesAndDataGiveEmptyViews() {
        // No template is cached for "unknown", so the card's template view has no children.
        assertEquals(0, card("unknown", "{}").templateView.getChildCount());

        cacheTemplate("broken", "<DynamicTemplateView><NoSuchView/></DynamicTemplateView>");
        // One unknown tag leaves the whole template empty rather than building the known parts.
        assertEquals(0, card("broken", "{}").templateView.getChildCount());

        // The data has no "missing" key, so the placeholder becomes an empty string rather than
        // the literal ${missing}.
        cacheTemplate("plain", "<DynamicTemplateView><TextView id=\"@+id/t\" text=\"${missing}\"/></DynamicTemplateView>");
        TextView text = card("plain", "{\"other\":1}").findViewById("t".hashCode());
        assertEquals("", text.getText().toString());
    }
}
