package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Optional;

/**
 * View resolver
 */
public interface ViewResolver {
    /**
     * Get view by given id
     *
     * @param viewId    Resource id of view
     * @param context  Current context.
     * @return View for the given id
     */
    @NonNull
    Optional<View> resolveView(int viewId, @NonNull Context context);

    /**
     * Get text by given id
     *
     * @param viewId    Resource id of view
     * @return Text for the given id
     */
    @NonNull
    Optional<String> resolveText(int viewId);
}
