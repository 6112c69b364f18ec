/*
 * Fills the inherited dictionary with fixed tag pairs by calling addParentTag once per tag, with
 * the tag name first and the name of its enclosing tag second. All the work happens in the
 * constructor, so an instance holds its full table as soon as it is built, and this class adds
 * nothing later. Two names are not HTML tags: the angle-bracketed <pcdata> and <root>.
 */
package com.huawei.allianceapp;

/**
 * Defines the parent tag of each HTML tag.
 */
public class HtmlParentTagTable extends XhtmlTagDictionary {

    public HtmlParentTagTable() {
        // The <pcdata> pseudo-name is paired with body, the same parent that most inline and block
        // tags below are given.
        addParentTag("<pcdata>", "body");
        // html sits under <root>, so following the pairs upward from body gives body, html,
        // <root>, where the chain ends.
        addParentTag("html", "<root>");
        addParentTag("a", "body");
        addParentTag("abbr", "body");
        addParentTag("acronym", "body");
        addParentTag("address", "body");
        addParentTag("applet", "body");
        // area pairs with map, and map itself pairs with body at its own entry further down.
        addParentTag("area", "map");
        addParentTag("b", "body");
        // Tags that belong in the head (base, bgsound, isindex, link, meta, style and title) all
        // pair with head.
        addParentTag("base", "head");
        addParentTag("basefont", "body");
        addParentTag("bdo", "body");
        addParentTag("bgsound", "head");
        addParentTag("big", "body");
        addParentTag("blink", "body");
        addParentTag("blockquote", "body");
        addParentTag("body", "html");
        addParentTag("br", "body");
        // The form controls button, fieldset, input, label, select and textarea pair with form;
        // legend pairs with fieldset, and option and optgroup pair with select.
        addParentTag("button", "form");
        addParentTag("canvas", "body");
        // The table parts caption, col, colgroup, tbody, tfoot and thead pair with table.
        addParentTag("caption", "table");
        addParentTag("center", "body");
        addParentTag("cite", "body");
        addParentTag("code", "body");
        addParentTag("col", "table");
        addParentTag("colgroup", "table");
        addParentTag("comment", "body");
        // dd and dt both pair with dl.
        addParentTag("dd", "dl");
        addParentTag("del", "body");
        addParentTag("dfn", "body");
        addParentTag("dir", "body");
        addParentTag("div", "body");
        addParentTag("dl", "body");
        addParentTag("dt", "dl");
        addParentTag("em", "body");
        addParentTag("fieldset", "form");
        addParentTag("font", "body");
        addParentTag("form", "body");
        // frame pairs with frameset, which, like head, body and noframes, pairs with html.
        addParentTag("frame", "frameset");
        addParentTag("frameset", "html");
        addParentTag("h1", "body");
        addParentTag("h2", "body");
        addParentTag("h3", "body");
        addParentTag("h4", "body");
        addParentTag("h5", "body");
        addParentTag("h6", "body");
        addParentTag("head", "html");
        addParentTag("hr", "body");
        addParentTag("i", "body");
        addParentTag("iframe", "body");
        addParentTag("img", "body");
        addParentTag("input", "form");
        addParentTag("ins", "body");
        addParentTag("isindex", "head");
        addParentTag("kbd", "body");
        addParentTag("label", "form");
        addParentTag("legend", "fieldset");
        // li is paired with ul; ol appears only as a child of body.
        addParentTag("li", "ul");
        addParentTag("link", "head");
        addParentTag("listing", "body");
        addParentTag("map", "body");
        addParentTag("marquee", "body");
        addParentTag("menu", "body");
        addParentTag("meta", "head");
        addParentTag("nobr", "body");
        addParentTag("noframes", "html");
        addParentTag("noscript", "body");
        addParentTag("object", "body");
        addParentTag("ol", "body");
        addParentTag("optgroup", "select");
        addParentTag("option", "select");
        addParentTag("p", "body");
        // param pairs with object.
        addParentTag("param", "object");
        addParentTag("pre", "body");
        addParentTag("q", "body");
        addParentTag("rb", "body");
        addParentTag("rbc", "body");
        addParentTag("rp", "body");
        addParentTag("rt", "body");
        addParentTag("rtc", "body");
        addParentTag("ruby", "body");
        addParentTag("s", "body");
        addParentTag("samp", "body");
        // script pairs with html rather than with head or body.
        addParentTag("script", "html");
        addParentTag("select", "form");
        addParentTag("small", "body");
        addParentTag("span", "body");
        addParentTag("strike", "body");
        addParentTag("strong", "body");
        addParentTag("style", "head");
        addParentTag("sub", "body");
        addParentTag("sup", "body");
        addParentTag("table", "body");
        addParentTag("tbody", "table");
        // Table cells climb through rows: td and th pair with tr, tr with tbody, tbody with table
        // and table with body, giving the chain td, tr, tbody, table, body, html, <root>.
        addParentTag("td", "tr");
        addParentTag("textarea", "form");
        addParentTag("tfoot", "table");
        addParentTag("th", "tr");
        addParentTag("thead", "table");
        addParentTag("title", "head");
        addParentTag("tr", "tbody");
        addParentTag("tt", "body");
        addParentTag("u", "body");
        addParentTag("ul", "body");
        addParentTag("var", "body");
        addParentTag("wbr", "body");
        addParentTag("xmp", "body");
    }

}
