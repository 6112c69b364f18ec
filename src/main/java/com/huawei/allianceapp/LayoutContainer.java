/*
 * Wraps a never-null layout; setLoading and reset return a LayoutContainer, allowing chained
 * calls.
 */
package com.huawei.allianceapp;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface LayoutContainer {
    @NonNull
    ViewGroup getLayout();

    LayoutContainer setLoading(boolean state);

    LayoutContainer reset();
}
