/*
 * A clickable text span that holds its text, URL and owning ImageHolder and passes clicks on to a
 * ClickListener set after construction; with no listener set, a click does nothing.
 */
package com.huawei.allianceapp;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * ClickableLink
 *
 */
public class ClickableLink extends ClickableSpan {

    public String url;

    public final String text;

    public final ImageHolder owner;

    public ClickListener listener;

    /**
     * constructor
     *
     * @param owner owner
     * @param text text
     * @param url url
     */
    public ClickableLink(ImageHolder owner, String text, String url) {
        this.owner = owner;
        this.url = url;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public ImageHolder getOwner() {
        return owner;
    }

    public String getUrl() {
        return url;
    }

    /**
     * setListener
     *
     * @param listener listener
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike text and owner, the URL can be replaced after the span is created.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            // The span passes itself, so the listener can read its text, URL and owner.
            listener.onSpanClick(this);
        }
    }

    public interface ClickListener {
        void onSpanClick(ClickableLink span);
    }
}
