/*
 * Reports each offset change of an app bar inside a CoordinatorLayout to a ScrollBoundaryCallback
 * as two flags: fully expanded and fully collapsed.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollHelper {
    public static void bindAppBarOffsetListener(View coordinatorLayout, AnimationBuilder animationBuilder, ScrollBoundaryCallback callback) {
        try {
            if (coordinatorLayout instanceof CoordinatorLayout) {
                // The animation config is switched off only when the view is a CoordinatorLayout;
                // for any other view nothing happens. Every AppBarLayout child gets its own
                // listener.
                animationBuilder.getConfig().setEnabled(false);
                ViewGroup viewGroup = (ViewGroup) coordinatorLayout;
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // verticalOffset runs from 0 down to minus the total scroll range.
                                // With a range of 300, offset 0 gives (true, false), -300 gives
                                // (false, true) and -120 gives (false, false).
                                callback.onBoundaryChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
