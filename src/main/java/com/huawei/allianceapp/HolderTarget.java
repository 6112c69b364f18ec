/*
 * Sends each Glide load state to the holder's one setDrawable method: the placeholder when a load
 * starts or is cleared, and the image once it is ready.
 */
package com.huawei.allianceapp;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that hands the placeholder and the loaded image to an ImageViewHolder.
 */
public class HolderTarget extends CustomTarget<Drawable> {
    private final ImageViewHolder holder;

    public HolderTarget(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        holder.setDrawable(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        holder.setDrawable(resource);
    }

    /**
     * Glide calls this when the request is cleared or recycled; putting the placeholder back makes
     * the holder drop the earlier image.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        holder.setDrawable(placeholder);
    }
}
