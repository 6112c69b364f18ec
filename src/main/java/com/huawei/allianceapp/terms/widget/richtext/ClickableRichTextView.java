package com.huawei.allianceapp.terms.widget.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.allianceapp.StringPairListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows HTML as text with spans. Links report their caption and URL to the listener, and tags that
 * HtmlTagEnum selects get inline CSS applied.
 */
public class ClickableRichTextView extends AppCompatTextView {
    /**
     * Read at click time rather than when the span is built, so a listener set after setText still
     * receives clicks.
     */
    public StringPairListener listener = null;

    public ClickableRichTextView(Context context) {
        super(context);
    }

    public ClickableRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取点击监听
     *
     * @param view 当前view
     * @return 点击监听
     */
    public static StringPairListener getClickListener(ClickableRichTextView view) {
        return view.listener;
    }

    /**
     * 将富文本中的URLSpan替换为可点击的Span
     *
     * @param builder 原值
     * @return 结果值
     */
    public final SpannableStringBuilder convertUrlSpans(SpannableStringBuilder builder) {
        // Snapshot of the spans taken before any are added. The ClickableSpans added in the loop
        // are not URLSpans, so they are never revisited.
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(builder, urlSpan);
        }

        return builder;
    }

    /**
     * 设置css样式
     *
     * @param builder 富文本
     * @param start   生效开始位置
     * @param end     生效结束位置
     * @param attr    css样式表
     */
    public final void applyCssStyle(SpannableStringBuilder builder, int start, int end, Attributes attr) {
        String style = attr.get("style");
        if (style == null) {
            return;
        }
        // Passes the whole inline style string; each CssStyleEnum constant picks out its own
        // property.
        CssStyleEnum.cssStyleSet(builder, start, end, style);
    }

    public final void applyNodeStyle(SpannableStringBuilder builder, int start, int end, Element element) {
        if (element == null) {
            return;
        }
        // Only tags that HtmlTagEnum approves get their style attribute applied. Other tags are
        // skipped but their children are still visited by the caller.
        if (HtmlTagEnum.needSetCssStyle(element.tag().getName())) {
            applyCssStyle(builder, start, end, element.attributes());
        }
    }

    /**
     * 用可点击的Span替换URLSpan，点击时将文字和链接回调给监听
     *
     * @param ssb     富文本
     * @param urlSpan 链接字符串
     */
    public final void replaceUrlSpan(SpannableStringBuilder ssb, URLSpan urlSpan) {
        // The ClickableSpan takes the URLSpan's range and flags. The URLSpan is removed: a tap clicks
        // the first span under it, which would be the URLSpan's browser link.
        int start = ssb.getSpanStart(urlSpan);
        final int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = urlSpan.getURL();
                // The caption is cut from the builder when clicked, using the offsets captured
                // here.
                String caption = ssb.toString().substring(start, end);
                if (ClickableRichTextView.getClickListener(ClickableRichTextView.this) != null) {
                    ClickableRichTextView.getClickListener(ClickableRichTextView.this).onMessage(caption, url);
                }
            }
        };
        ssb.removeSpan(urlSpan);
        ssb.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 递归为富文本中各标签节点设置css样式
     *
     * @param parsed 父节点
     * @param ssb    富文本
     * @param min    开始位置
     * @param max    结束位置
     */
    public final void applyNodeSpans(Element parsed, SpannableStringBuilder ssb, int min, int max) {
        // Null input, an empty or inverted range, or a negative start stops the recursion quietly.
        if (parsed == null) {
            return;
        }
        if (ssb == null) {
            return;
        }
        if (min >= max) {
            return;
        }
        if (min < 0) {
            return;
        }
        List<Node> nodes = parsed.childNodes();
        Map<Integer, Pair<Integer, Integer>> map = new HashMap<Integer, Pair<Integer, Integer>>();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof TextNode) {
                // Each child starts where the previous sibling's stored range ends, and the first
                // child starts at 0 before min is added. Every child must be a TextNode or
                // Element, or the next sibling finds no entry for i - 1.
                int begin = (i == 0) ? 0 : map.get(i - 1).second;
                int length = begin + ((TextNode) nodes.get(i)).text().length();
                map.put(i, new Pair<Integer, Integer>(begin + min, length + min));
            }
            if (nodes.get(i) instanceof Element) {
                Element e = (Element) (nodes.get(i));
                int begin = (i == 0) ? 0 : map.get(i - 1).second;
                String rawText = e.text();

                int endIndex = begin + rawText.length();
                String tag = e.tag().getName();
                // With min 0, a text child "ab" then a tag child "cd" with extra padding 1 give
                // ranges (0,2) and (2,5).
                int extraPadding = HtmlTagEnum.getExtraPadding(tag);
                int endPos = endIndex + extraPadding;
                map.put(i, new Pair<Integer, Integer>(begin + min, endPos + min));

                applyNodeStyle(ssb, begin + min, endPos + min, (Element) (nodes.get(i)));
                // Recurses into the tag's own children over the range just computed for it.
                applyNodeSpans((Element) (nodes.get(i)), ssb, begin + min, endPos + min);
            }
        }
    }

    public void setSpanOnClick(StringPairListener listener) {
        this.listener = listener;
    }

    public final void setText(String source) {
        try {
            CharSequence sequence;
            // Flags 0 is the legacy parsing mode. If the result is not a SpannableStringBuilder,
            // the view keeps its previous text.
            sequence = Html.fromHtml(source, 0, null, null);
            if (sequence instanceof SpannableStringBuilder) {
                // The source is parsed a second time into a tree, because the Spanned result keeps
                // no tag attributes for CSS.
                Element parsed = Jsoup.parseBodyFragment(source).body();
                SpannableStringBuilder ssb = (SpannableStringBuilder) sequence;
                ssb = convertUrlSpans(ssb);
                applyNodeSpans(parsed, ssb, 0, sequence.length());
                // Resolves to the CharSequence overload, not this method, so there is no
                // recursion.
                setText(ssb);
                // Without a movement method, taps never reach the ClickableSpans.
                setMovementMethod(ClickableLinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            // Any failure, including a color that cannot be parsed, shows the raw source with its
            // tags as plain text.
            AppLog.logDebug("ClickableRichTextView", "setText fromHtml error: " + e.getMessage());
            super.setText(source);
        }
    }
}
