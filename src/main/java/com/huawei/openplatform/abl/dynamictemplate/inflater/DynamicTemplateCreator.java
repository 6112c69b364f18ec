/*
 * createView looks up cached XML by the hash of the template id, and inflate parses it with a pull
 * parser. The first element becomes the DynamicTemplateView root, and inflateChildren walks the
 * rest recursively. For each tag it creates the view by reflection, applies the id and click tag,
 * and adds the view with layout params suited to the parent's type. A single AttributeSet wraps
 * the parser and always shows the attributes of the tag the parser is currently on. Each
 * getInstance call returns a new creator bound to the given context.
 */
package com.huawei.openplatform.abl.dynamictemplate.inflater;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.huawei.allianceapp.handlers.TemplatesHandler;
import com.huawei.openplatform.abl.R;
import com.huawei.openplatform.abl.dynamictemplate.PlacementParseException;
import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;
import com.huawei.openplatform.abl.dynamictemplate.view.DynamicTemplateView;
import com.huawei.openplatform.abl.log.AblLogger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Constructor;

/**
 * Builds the view of a template: the template's XML (from the server, cached by TemplatesHandler
 * under the hash of its id) becomes a DynamicTemplateView holding the template's views. Tags name
 * the views of the dynamictemplate.view package ("DTTextView", or "TextView" for it); attributes
 * have no namespace: layout_width/height (match_parent, wrap_content or a dimension), layout_margin*,
 * layout_gravity (frame), the relative-layout rules, id ("@+id/name"), clickEvent (the click action
 * name) and those of the views' handlers. A template that is missing or broken gives an empty view.
 */
public class DynamicTemplateCreator {
    private static final String TAG = "DynamicTemplateCreator";

    private static final String VIEW_PACKAGE = "com.huawei.openplatform.abl.dynamictemplate.view.";

    private final Context context;

    private DynamicTemplateCreator(Context context) {
        this.context = context;
    }

    /**
     * This is not a singleton: every call builds a new creator. The context is used both to
     * construct views and to convert dimensions.
     */
    public static DynamicTemplateCreator getInstance(Context context) {
        return new DynamicTemplateCreator(context);
    }

    public DynamicTemplateView createView(String templateId) {
        // The cache key is templateId.hashCode(), so two ids with the same hash share one entry. A
        // null id gives null content, which leads to an empty view.
        String content = templateId == null ? null
                : TemplatesHandler.getInstance().getContentById().get(templateId.hashCode());
        if (TextUtils.isEmpty(content)) {
            AblLogger.warn(TAG, "no template " + templateId);
            return new DynamicTemplateView(context);
        }
        // Any parse or unknown-tag failure returns a fresh empty root rather than a partly built
        // one. Runtime exceptions are not caught here and propagate to the caller.
        try {
            return inflate(content);
        } catch (XmlPullParserException | IOException | PlacementParseException e) {
            AblLogger.warn(TAG, "inflate template " + templateId + ": " + e.getClass().getSimpleName());
            return new DynamicTemplateView(context);
        }
    }

    public DynamicTemplateView inflate(String xml) throws XmlPullParserException, IOException, PlacementParseException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // attrs is a live view of the parser, not a copy. Every read must happen before the next
        // parser.next() call, or it returns another tag's attributes.
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type = parser.next();
        // This skips the prolog, comments and whitespace to reach the first element. Text with no
        // element reaches END_DOCUMENT and throws just below.
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next();
        }
        if (type != XmlPullParser.START_TAG) {
            throw new PlacementParseException("template without root element");
        }
        // The root only reads its own tag's attributes and gets no layout params here. Its size is
        // set by whoever adds it to a parent.
        DynamicTemplateView root = new DynamicTemplateView(context, attrs);
        applyCommonAttrs(root, attrs);
        inflateChildren(parser, root, attrs);
        return root;
    }

    private void inflateChildren(XmlPullParser parser, ViewGroup parent, AttributeSet attrs)
            throws XmlPullParserException, IOException, PlacementParseException {
        // This is the depth of the parent's start tag, and the loop stops at the END_TAG at this
        // same depth. For example, with the root at depth 1, a child's END_TAG at depth 2 keeps
        // the loop going, while the root's END_TAG at depth 1 ends it.
        int depth = parser.getDepth();
        int type = parser.next();
        while (type != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG) {
                // Creating the view, applying attributes and building layout params all read attrs
                // while the parser is still on this start tag, so they must stay before any
                // parser.next() call.
                View view = createChild(parser.getName(), attrs);
                applyCommonAttrs(view, attrs);
                parent.addView(view, layoutParams(parent, attrs));
                // A ViewGroup consumes its own subtree up to its closing tag through the
                // recursion. A leaf must close at once: a self-closing tag passes, but text or
                // nested tags inside a leaf throw.
                if (view instanceof ViewGroup) {
                    inflateChildren(parser, (ViewGroup) view, attrs);
                } else if (parser.next() != XmlPullParser.END_TAG) {
                    throw new PlacementParseException(parser.getName() + " can't hold children");
                }
            }
            type = parser.next();
        }
    }

    private View createChild(String tag, AttributeSet attrs) throws PlacementParseException {
        // The tag is tried first as written and then with a "DT" prefix. "TextView" falls through
        // to DTTextView when the package has no TextView class. A class that exists but is not a
        // View also falls through.
        for (String name : new String[] {VIEW_PACKAGE + tag, VIEW_PACKAGE + "DT" + tag}) {
            try {
                Class<?> cls = Class.forName(name);
                if (View.class.isAssignableFrom(cls)) {
                    // The view class needs a public (Context, AttributeSet) constructor. If it is
                    // missing, or the constructor throws, the exception is logged and the next
                    // candidate name is tried.
                    Constructor<?> constructor = cls.getConstructor(Context.class, AttributeSet.class);
                    return (View) constructor.newInstance(context, attrs);
                }
            } catch (ReflectiveOperationException e) {
                AblLogger.debug(TAG, "no view " + name);
            }
        }
        // This is reached when neither candidate name yields a View. createView turns the
        // exception into an empty view.
        throw new PlacementParseException("unknown template view " + tag);
    }

    private static void applyCommonAttrs(View view, AttributeSet attrs) {
        String id = attrs.getAttributeValue(null, "id");
        if (!TextUtils.isEmpty(id)) {
            // The same name always gives the same int, so a relative rule that refers to "@id/x"
            // finds the view declared as "@+id/x".
            view.setId(idOf(id));
        }
        String clickEvent = attrs.getAttributeValue(null, "clickEvent");
        if (!TextUtils.isEmpty(clickEvent)) {
            // The action name is stored under a keyed tag, which leaves the plain tag free. Code
            // that reads it must use the same key.
            view.setTag(R.id.hiad_pps_view_store_click_event, clickEvent);
        }
    }

    private static int idOf(String ref) {
        // Only the text after the first '/' is hashed, so "@+id/title" and "@id/title" both hash
        // "title". With no '/', indexOf returns -1 and the whole string is hashed.
        return AttrsUtil.resolveId(ref.substring(ref.indexOf('/') + 1).hashCode());
    }

    private ViewGroup.LayoutParams layoutParams(ViewGroup parent, AttributeSet attrs) {
        int width = size(attrs.getAttributeValue(null, "layout_width"));
        int height = size(attrs.getAttributeValue(null, "layout_height"));
        ViewGroup.MarginLayoutParams params;
        // RelativeLayout is checked before FrameLayout. Any other parent gets plain margin params,
        // so gravity and relative rules are ignored under it.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(width, height);
            addRules(relative, attrs);
            params = relative;
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(width, height);
            String gravity = attrs.getAttributeValue(null, "layout_gravity");
            if (!TextUtils.isEmpty(gravity)) {
                frame.gravity = AttrsUtil.parseGravity(gravity);
            }
            params = frame;
        } else {
            params = new ViewGroup.MarginLayoutParams(width, height);
        }
        // layout_margin is the default for all four sides, and each side attribute overrides it.
        // For example, layout_margin="8dp" with layout_marginTop="4dp" gives a top margin of 4dp
        // and 8dp on the other three sides, converted to pixels.
        int margin = AttrsUtil.parseDimension(attrs.getAttributeValue(null, "layout_margin"), context);
        // Start and end margins are used instead of left and right, so they mirror in
        // right-to-left layouts.
        params.setMarginStart(dimension(attrs, "layout_marginStart", margin));
        params.setMarginEnd(dimension(attrs, "layout_marginEnd", margin));
        params.topMargin = dimension(attrs, "layout_marginTop", margin);
        params.bottomMargin = dimension(attrs, "layout_marginBottom", margin);
        return params;
    }

    private int dimension(AttributeSet attrs, String name, int defaultValue) {
        String value = attrs.getAttributeValue(null, name);
        // An absent or empty side attribute falls back to the shared margin passed in.
        return TextUtils.isEmpty(value) ? defaultValue : AttrsUtil.parseDimension(value, context);
    }

    private int size(String value) {
        // fill_parent is treated as an alias of match_parent. An absent or empty value means
        // WRAP_CONTENT. Anything else, such as "48dp", goes to parseDimension.
        if ("match_parent".equals(value) || "fill_parent".equals(value)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (TextUtils.isEmpty(value) || "wrap_content".equals(value)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return AttrsUtil.parseDimension(value, context);
    }

    private static void addRules(RelativeLayout.LayoutParams params, AttributeSet attrs) {
        String[] flags = {"layout_alignParentTop", "layout_alignParentBottom", "layout_alignParentStart",
            "layout_alignParentEnd", "layout_centerInParent", "layout_centerVertical", "layout_centerHorizontal"};
        // flags and flagRules are parallel arrays that pair by index, so an entry added to one
        // must be added to the other at the same position.
        int[] flagRules = {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_IN_PARENT,
            RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_HORIZONTAL};
        for (int i = 0; i < flags.length; i++) {
            // Only "true", in any case, adds the rule. An absent attribute parses as false.
            if (Boolean.parseBoolean(attrs.getAttributeValue(null, flags[i]))) {
                params.addRule(flagRules[i]);
            }
        }
        String[] anchors = {"layout_below", "layout_above", "layout_toStartOf", "layout_toEndOf", "layout_alignTop",
            "layout_alignBottom"};
        // anchors and anchorRules also pair by index. Each anchor value is resolved with idOf,
        // which matches the ids set in applyCommonAttrs.
        int[] anchorRules = {RelativeLayout.BELOW, RelativeLayout.ABOVE, RelativeLayout.START_OF,
            RelativeLayout.END_OF, RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_BOTTOM};
        for (int i = 0; i < anchors.length; i++) {
            String anchor = attrs.getAttributeValue(null, anchors[i]);
            if (!TextUtils.isEmpty(anchor)) {
                params.addRule(anchorRules[i], idOf(anchor));
            }
        }
    }
}
