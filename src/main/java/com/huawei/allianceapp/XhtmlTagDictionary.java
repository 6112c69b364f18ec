/*
 * Fills an HtmlTagDictionary with the XHTML namespace URI, the prefix "html" and one
 * addElementType registration per element name, all inside the constructor. Every instance
 * therefore starts with the same table. Each call passes a name and three int values as literals,
 * and nothing in this class reads or combines them afterwards.
 */
package com.huawei.allianceapp;

public class XhtmlTagDictionary extends HtmlTagDictionary {
    public XhtmlTagDictionary() {
        setNamespaceUri("http://www.w3.org/1999/xhtml");
        setPrefix("html");
        // The two pseudo-names in angle brackets cannot clash with any element name taken from
        // markup, because XML names cannot contain "<". Real element names follow in lower case
        // and alphabetical order, which makes a new entry easy to place and a duplicate easy to
        // spot.
        addElementType("<pcdata>", 0, 1073741824, 0);
        addElementType("<root>", Integer.MIN_VALUE, 0, 0);
        // Many inline names such as abbr, b, cite, code, em and strong pass the same triple
        // 1073745920, 36864, 1. A change meant for that whole group has to be repeated on each of
        // its lines.
        addElementType("a", 1073774592, 4096, 0);
        addElementType("abbr", 1073745920, 36864, 1);
        addElementType("acronym", 1073745920, 36864, 1);
        addElementType("address", 1074008064, 4, 0);
        addElementType("applet", 1074270212, 36864, 0);
        addElementType("area", 0, 2, 0);
        addElementType("b", 1073745920, 36864, 1);
        addElementType("base", 0, 1024, 0);
        addElementType("basefont", 0, 36864, 0);
        addElementType("bdo", 1073745920, 36864, 1);
        addElementType("bgsound", 0, 1024, 0);
        addElementType("big", 1073745920, 36864, 1);
        addElementType("blink", 1073745920, 36864, 1);
        addElementType("blockquote", 1073745924, 4, 0);
        addElementType("body", 1073745924, 2064, 0);
        addElementType("br", 0, 36864, 0);
        addElementType("button", 1073745924, 36864, 0);
        addElementType("canvas", 1073745920, 36864, 0);
        addElementType("caption", 1073745920, 2097152, 0);
        addElementType("center", 1073745924, 4, 0);
        addElementType("cite", 1073745920, 36864, 1);
        addElementType("code", 1073745920, 36864, 1);
        addElementType("col", 0, 2097216, 0);
        addElementType("colgroup", 64, 2097152, 0);
        addElementType("comment", 1073745920, 36864, 0);
        addElementType("dd", 1073745924, 128, 0);
        addElementType("del", 1073745924, 4108, 1);
        addElementType("dfn", 1073745920, 36864, 1);
        addElementType("dir", 16384, 4, 0);
        addElementType("div", 1073745924, 4, 0);
        addElementType("dl", 128, 4, 0);
        addElementType("dt", 1073745920, 128, 0);
        addElementType("em", 1073745920, 36864, 1);
        addElementType("fieldset", 1073754116, 4, 0);
        addElementType("font", 1073745920, 36864, 0);
        // form and table are the only entries whose last value is 4.
        addElementType("form", 1077973028, 260, 4);
        addElementType("frame", 0, 512, 0);
        addElementType("frameset", 512, 2560, 0);
        addElementType("h1", 1073745920, 4, 0);
        addElementType("h2", 1073745920, 4, 0);
        addElementType("h3", 1073745920, 4, 0);
        addElementType("h4", 1073745920, 4, 0);
        addElementType("h5", 1073745920, 4, 0);
        addElementType("h6", 1073745920, 4, 0);
        addElementType("head", 1024, 2048, 0);
        addElementType("hr", 0, 4, 0);
        // The second value here is Integer.MIN_VALUE, the same constant that "<root>" passes as
        // its first value.
        addElementType("html", 2048, Integer.MIN_VALUE, 0);
        addElementType("i", 1073745920, 36864, 1);
        addElementType("iframe", 1073745924, 36864, 0);
        addElementType("img", 0, 36864, 0);
        addElementType("input", 0, 36864, 0);
        addElementType("ins", 1073745924, 4100, 1);
        addElementType("isindex", 0, 1024, 0);
        addElementType("kbd", 1073745920, 36864, 1);
        addElementType("label", 1073745920, 36864, 0);
        addElementType("legend", 1073745920, 8192, 0);
        addElementType("li", 1073745924, 16384, 0);
        addElementType("link", 0, 5120, 0);
        addElementType("listing", 1073745920, 4, 0);
        addElementType("map", 6, 4096, 0);
        addElementType("marquee", 1073745920, 36864, 0);
        addElementType("menu", 16384, 4, 0);
        addElementType("meta", 0, 1024, 0);
        addElementType("nobr", 1073745920, 36864, 0);
        addElementType("noframes", 4116, 2564, 0);
        addElementType("noscript", 1073745924, Integer.MAX_VALUE, 0);
        addElementType("object", 1074270212, 37888, 0);
        addElementType("ol", 16384, 4, 0);
        addElementType("optgroup", 131072, 131072, 0);
        addElementType("option", 1073741824, 196608, 0);
        addElementType("p", 1074794496, 262148, 0);
        addElementType("param", 0, 524288, 0);
        addElementType("pre", 1073745920, 4, 0);
        addElementType("q", 1073745920, 36864, 1);
        addElementType("rb", 1073745920, 36864, 1);
        addElementType("rbc", 1073745920, 36864, 1);
        addElementType("rp", 1073745920, 36864, 1);
        addElementType("rt", 1073745920, 36864, 1);
        addElementType("rtc", 1073745920, 36864, 1);
        addElementType("ruby", 1073745920, 36864, 1);
        addElementType("s", 1073745920, 36864, 1);
        addElementType("samp", 1073745920, 36864, 1);
        // script and style are the only entries whose last value is 2, and script shares
        // Integer.MAX_VALUE as its second value with noscript.
        addElementType("script", 1073741824, Integer.MAX_VALUE, 2);
        addElementType("select", 131072, 4096, 0);
        addElementType("small", 1073745920, 36864, 1);
        addElementType("span", 1073745920, 36864, 0);
        addElementType("strike", 1073745920, 36864, 1);
        addElementType("strong", 1073745920, 36864, 1);
        addElementType("style", 1073741824, 5120, 2);
        addElementType("sub", 1073745920, 36864, 1);
        addElementType("sup", 1073745920, 36864, 1);
        addElementType("table", 2097408, 1048580, 4);
        addElementType("tbody", 4194304, 2097152, 0);
        addElementType("td", 1073745924, 32, 0);
        addElementType("textarea", 1073741824, 4096, 0);
        addElementType("tfoot", 4194592, 2097152, 0);
        addElementType("th", 1073745924, 32, 0);
        addElementType("thead", 4194592, 2097152, 0);
        addElementType("title", 1073741824, 1024, 0);
        addElementType("tr", 288, 6291456, 0);
        addElementType("tt", 1073745920, 36864, 1);
        addElementType("u", 1073745920, 36864, 1);
        addElementType("ul", 16384, 4, 0);
        addElementType("var", 1073745920, 36864, 0);
        addElementType("wbr", 0, 36864, 0);
        addElementType("xmp", 1073745920, 4, 0);
    }
}
