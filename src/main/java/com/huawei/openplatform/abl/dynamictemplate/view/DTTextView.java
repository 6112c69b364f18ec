/*
 * A TextView whose XML attributes and later JSON data are both interpreted by attribute handlers
 * gathered in an AttrHandlerHarbor. The two-argument constructor registers thirteen handlers and
 * then applies the XML attributes through them. The handlers cover text, line limits, ellipsizing,
 * line spacing, single-line mode, color, size, gravity, typeface, width and height limits and a
 * delete flag. bindData passes the JSON to the same harbor, so data binding only has an effect on
 * views created with a non-null attribute set.
 */
package com.huawei.openplatform.abl.dynamictemplate.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.openplatform.abl.dynamictemplate.attrihandler.AttrHandlerHarbor;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.DeleteFlagHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.EllipsizeHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.LineSpacingExtraHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.MaxLineHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.MaxWidthHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.MinHeightHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.MinWidthHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.SingleLineHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.TextColorHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.TextGravityHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.TextHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.TextSizeHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.TextTypefaceHandler;

import org.json.JSONObject;

@SuppressLint("AppCompatCustomView")
public class DTTextView extends TextView implements IDTDataView {
    /**
     * Stays null for views built with only a Context or with a null AttributeSet, which is why
     * bindData checks it.
     */
    public AttrHandlerHarbor attrHandlerHarbor;

    public DTTextView(Context context) {
        super(context);
    }

    public DTTextView(Context context, AttributeSet attributeSet) {
        // Chains to the one-argument constructor instead of super(context, attributeSet), so
        // TextView itself reads none of the XML attributes and only the handlers registered below
        // interpret them.
        this(context);
        if (attributeSet != null) {
            attrHandlerHarbor = new AttrHandlerHarbor(this);
            attrHandlerHarbor.addHandler(new TextHandler(this));
            attrHandlerHarbor.addHandler(new MaxLineHandler(this));
            attrHandlerHarbor.addHandler(new EllipsizeHandler(this));
            attrHandlerHarbor.addHandler(new LineSpacingExtraHandler(this));
            attrHandlerHarbor.addHandler(new SingleLineHandler(this));
            attrHandlerHarbor.addHandler(new TextColorHandler(this));
            attrHandlerHarbor.addHandler(new TextSizeHandler(this));
            attrHandlerHarbor.addHandler(new TextGravityHandler(this));
            attrHandlerHarbor.addHandler(new TextTypefaceHandler(this));
            attrHandlerHarbor.addHandler(new MaxWidthHandler(this));
            attrHandlerHarbor.addHandler(new MinWidthHandler(this));
            attrHandlerHarbor.addHandler(new MinHeightHandler(this));
            attrHandlerHarbor.addHandler(new DeleteFlagHandler(this));
            // Runs after every handler has been added, so the attribute set is offered to the full
            // handler list.
            attrHandlerHarbor.applyAttrs(attributeSet);
        }
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        if (attrHandlerHarbor != null) {
            attrHandlerHarbor.applyData(jsonObject);
        }
    }
}
