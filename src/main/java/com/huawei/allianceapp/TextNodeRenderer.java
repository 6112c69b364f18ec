/*
 * Element node whose prefix and suffix formatting methods do nothing, so formatting writes no
 * surrounding text of its own for it.
 */
package com.huawei.allianceapp;

public class TextNodeRenderer extends ElementNode {
    public TextNodeRenderer(NodeTag document, String name, StyleAttributes attributes) {
        super(document, name, attributes);
    }

    @Override
    public void formatPrefix(Appendable out, int depth, HtmlDocument.OutputSettings options) {
    }

    @Override
    public void formatSuffix(Appendable out, int depth, HtmlDocument.OutputSettings options) {
    }
}
