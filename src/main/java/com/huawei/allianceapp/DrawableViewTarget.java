/*
 * Glide target bound to a DrawableTarget's view; it hands each loaded Drawable to that holder
 * through setDrawable instead of setting the image on the view itself.
 */
package com.huawei.allianceapp;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableViewTarget extends ViewTarget<View, Drawable> {
    /**
     * imageHolder
     */
    public DrawableTarget imageHolder;

    /**
     * DrawableViewTarget
     *
     * @param target target
     */
    public DrawableViewTarget(DrawableTarget target) {
        super(target.getView());
        this.imageHolder = target;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // With a null holder, loaded images are dropped; a null target fails earlier, in the
        // constructor's getView call.
        if (imageHolder != null) {
            imageHolder.setDrawable(resource);
        }
    }
}
