package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.domain.model.Notification;

/**
 * Template view binding
 */
public interface TemplateViewBinding {

    /**
     * View provider
     */
    interface ViewProvider {

        /**
         * Create a new view provider
         *
         * @param imageView image view
         * @param textView text view
         * @param visible visible flag
         * @return view provider
         */
        static ViewProvider create(@NonNull ImageView imageView, @NonNull TextView textView, boolean visible) {
            // The views and the visible flag are captured at creation. Later changes to the
            // caller's flag are not reflected.
            return new ViewProvider() {
                @NonNull
                @Override
                public ImageView getImageView() {
                    return imageView;
                }

                @NonNull
                @Override
                public TextView getTextView() {
                    return textView;
                }

                // Returns the value given to create, unchanged for the provider's lifetime.
                @Override
                public boolean isVisible() {
                    return visible;
                }
            };
        }

        /**
         * Get text view
         *
         * @return text view
         */
        @NonNull
        TextView getTextView();

        /**
         * Get image view
         *
         * @return image view
         */
        @NonNull
        ImageView getImageView();

        /**
         * Get visible flag
         *
         * @return visible flag
         */
        boolean isVisible();
    }

    /**
     * Bind view
     *
     * @param viewProvider view provider
     * @param notification notification
     */
    void bind(@NonNull ViewProvider viewProvider, @NonNull Notification notification);
}
