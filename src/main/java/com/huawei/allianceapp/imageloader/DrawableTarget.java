/*
 * Glide target that passes a loaded Drawable to an IDrawableSetter instead of setting it on the
 * view itself. The setter's own view is handed to ViewTarget, which uses it for sizing and for
 * tracking the request.
 */
package com.huawei.allianceapp.imageloader;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.openplatform.abl.dynamictemplate.IDrawableSetter;

public class DrawableTarget extends ViewTarget<View, Drawable> {

    public IDrawableSetter setter;

    public DrawableTarget(IDrawableSetter view) {
        super(view.getView());
        this.setter = view;
    }


    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (setter != null) {
            setter.setDrawable(resource);
        }
    }
}
