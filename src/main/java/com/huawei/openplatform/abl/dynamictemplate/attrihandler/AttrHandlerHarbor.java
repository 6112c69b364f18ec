/*
 * Groups the attribute handlers of one view and runs each phase over all of them in the order they
 * were added. applyAttrs passes the XML attributes to each handler, and applyData passes the card
 * data to each handler's bindData.
 */
package com.huawei.openplatform.abl.dynamictemplate.attrihandler;

import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The attribute handlers of one template view, in the order added.
 */
public class AttrHandlerHarbor {
    public final View view;

    public final List<BaseHandler<?>> handlers = new ArrayList<>();

    public AttrHandlerHarbor(View view) {
        this.view = view;
    }

    public void addHandler(BaseHandler<?> handler) {
        handlers.add(handler);
    }

    public void applyAttrs(AttributeSet attrs) {
        for (BaseHandler<?> handler : handlers) {
            if (handler instanceof SingleAttrHandler) {
                // A single-attribute handler gets only its own value, and that value is null when
                // the tag lacks the attribute, so each such handler must accept null.
                String name = ((SingleAttrHandler<?>) handler).getAttrName();
                handler.applyAttr(name, attrs.getAttributeValue(null, name));
            } else {
                handler.applyAttributes(attrs);
            }
        }
    }

    public void applyData(JSONObject data) {
        for (BaseHandler<?> handler : handlers) {
            handler.bindData(data);
        }
    }
}
