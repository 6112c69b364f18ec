package com.huawei.openplatform.abl.dynamictemplate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.openplatform.abl.dynamictemplate.attrihandler.AttrHandlerHarbor;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.PaddingHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.RectRadiusHandler;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.VisibilityHandler;

import org.json.JSONObject;

/**
 * FrameLayout of a template: padding, visibility and corner radius ("rectRadius", the children are
 * clipped to the rounded rectangle) come from the template's attributes.
 */
public class DTFrameLayout extends FrameLayout implements IDTDataView, IRoundCornerRadiusSetter {
    /**
     * Null for a view built without attributes; such a view ignores data.
     */
    public AttrHandlerHarbor attrHandlerHarbor;

    public final ViewRoundCornerShapeAddOn roundCornerAddOn;

    public DTFrameLayout(Context context) {
        super(context);
        roundCornerAddOn = new ViewRoundCornerShapeAddOn(this);
    }

    /**
     * Chains to this(context): the platform never reads the template's attributes, the handlers do.
     */
    public DTFrameLayout(Context context, AttributeSet attributeSet) {
        this(context);
        if (attributeSet != null) {
            attrHandlerHarbor = new AttrHandlerHarbor(this);
            addHandlers(attrHandlerHarbor);
            attrHandlerHarbor.applyAttrs(attributeSet);
        }
    }

    /**
     * Registers the handlers of this view type; subclasses add theirs after calling this.
     */
    public void addHandlers(AttrHandlerHarbor harbor) {
        harbor.addHandler(new PaddingHandler(this));
        harbor.addHandler(new VisibilityHandler(this));
        harbor.addHandler(new RectRadiusHandler(this));
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        if (attrHandlerHarbor != null) {
            attrHandlerHarbor.applyData(jsonObject);
        }
    }

    @Override
    public void setRectRoundCornerRadius(float radius) {
        roundCornerAddOn.setCornerRadius(radius);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        roundCornerAddOn.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.save();
        roundCornerAddOn.clipCanvas(canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
