/*
 * A plain View that only stores a text value and a badge flag for callers to read back. Neither
 * value affects drawing or layout here, and they start as null and false.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BadgeView extends View {
    public CharSequence text = null;
    public boolean withBadge = false;

    /**
     * Delegates to the two-argument constructor with no attributes, so both constructors end in
     * the same super call.
     */
    public BadgeView(Context context) {
        this(context, null);
    }

    public boolean isWithBadge() {
        return this.withBadge;
    }

    public CharSequence getText() {
        return this.text;
    }

    public void setText(CharSequence charSequence) {
        this.text = charSequence;
    }

    public void setWithBadge(boolean withBadge) {
        this.withBadge = withBadge;
    }

    public BadgeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
