/*
 * Maps a small set of HTML tag names to two rendering hints: how much extra padding a tag adds,
 * and whether CSS style should be applied to it. Each constant supplies both values through its
 * own overrides. The two static lookups match a name case-insensitively against the constants and
 * return the matching constant's value. Blank or unrecognised names fall back to 0 padding and no
 * CSS style.
 */
package com.huawei.allianceapp.terms.widget.richtext;

import com.huawei.alliance.base.utils.StringUtils;

enum HtmlTagEnum {
    P("p") {
        @Override
        public int innerGetExtraPadding() {
            return 2;
        }

        @Override
        public boolean innerNeedSetCssStyle() {
            return false;
        }
    },

    A("a") {
        @Override
        public int innerGetExtraPadding() {
            return 0;
        }

        @Override
        public boolean innerNeedSetCssStyle() {
            return true;
        }
    },

    BR("br") {
        @Override
        public int innerGetExtraPadding() {
            return 1;
        }

        @Override
        public boolean innerNeedSetCssStyle() {
            return false;
        }
    },

    SPAN("span") {
        @Override
        public int innerGetExtraPadding() {
            return 0;
        }

        @Override
        public boolean innerNeedSetCssStyle() {
            return true;
        }
    };

    private String tag;

    HtmlTagEnum(String tag) {
        this.tag = tag;
    }

    public abstract int innerGetExtraPadding();

    public abstract boolean innerNeedSetCssStyle();


    /**
     * Example: "BR" matches BR and returns 1, while "div" matches nothing and returns 0.
     */
    public static int getExtraPadding(String tagName) {
        if (!StringUtils.isBlank(tagName)) {
            for (HtmlTagEnum tagNumEnum : HtmlTagEnum.values()) {
                if (tagNumEnum.tag.equalsIgnoreCase(tagName)) {
                    return tagNumEnum.innerGetExtraPadding();
                }
            }
        }
        return 0;
    }

    /**
     * Only A and SPAN answer true; for example, "Span" returns true and null returns false.
     */
    public static boolean needSetCssStyle(String tagName) {
        if (!StringUtils.isBlank(tagName)) {
            for (HtmlTagEnum tagNumEnum : HtmlTagEnum.values()) {
                if (tagNumEnum.tag.equalsIgnoreCase(tagName)) {
                    return tagNumEnum.innerNeedSetCssStyle();
                }
            }
        }
        return false;
    }
}
