/*
 * Declares a callback that fills a list item's image and text views from a TopicItem. ItemViews
 * bundles those two views with a checked flag, so one bind call receives everything it needs.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.TopicItem;

/**
 * 描述：列表项视图绑定接口
 */
public interface TopicItemBinder {
    void bind(@NonNull ItemViews itemViews, @NonNull TopicItem item);

    interface ItemViews {
        @NonNull
        ImageView getImageView();

        @NonNull
        TextView getTextView();

        boolean isChecked();

        /**
         * Captures the given views and flag in an anonymous instance. The values are fixed when it
         * is created, so a changed checked state needs a new ItemViews.
         */
        static ItemViews of(@NonNull ImageView imageView, @NonNull TextView textView, boolean checked) {
            return new ItemViews() {
                @Override
                public @NonNull ImageView getImageView() {
                    return imageView;
                }

                @Override
                public @NonNull TextView getTextView() {
                    return textView;
                }

                @Override
                public boolean isChecked() {
                    return checked;
                }
            };
        }
    }
}
