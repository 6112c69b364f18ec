/*
 * Callback interface whose single method receives the current and the old URL string when a span
 * is clicked.
 */
package com.huawei.allianceapp.terms.widget.richtext;

public interface SpanOnClick {
    void onSpanClick(String currentUrl, String oldUrl);
}
