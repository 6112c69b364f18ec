package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;

/**
 * Loading, empty, error, content and network-error states (1 to 5) of the app's pages, as the
 * forum's ForumStateLayout shows them.
 */
public class StateLayout extends ForumStateLayout {
    public StateLayout(@NonNull Context context) {
        super(context);
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
