package com.huawei.allianceapp;

import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An ImageSpan that shows the drawable of an image holder
 * and keeps a source string.
 */
public class DrawableImageSpan extends ImageSpan {
    private final ImageHolder drawable;
    private final ClickableLink imageHolder;
    private String source;

    /**
     * Default constructor
     *
     * @param imageHolder Holder data
     * @param source String
     */
    public DrawableImageSpan(@NonNull ClickableLink imageHolder, String source) {
        // The owner drawable goes to ImageSpan and is also cached for getDrawable; getOwner must
        // return the same object on both calls.
        super(imageHolder.getOwner());
        this.source = source;
        this.imageHolder = imageHolder;
        this.drawable = imageHolder.getOwner();
    }

    /**
     * Gets the image holder data
     *
     * @return Holder data
     */
    public ClickableLink getImageHolder() {
        return imageHolder;
    }

    /**
     * Returns the cached drawable instead of letting ImageSpan resolve one.
     */
    @Override
    public ImageHolder getDrawable() {
        return drawable;
    }

    /**
     * Sets the source.
     *
     * @param source Source to set
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * May be null if no source was supplied.
     */
    @Nullable
    @Override
    public String getSource() {
        return source;
    }
}
