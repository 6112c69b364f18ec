/*
 * Contract for writing a MessageData and its MessageType onto a TextView obtained through a
 * ViewProvider.
 */
package com.huawei.allianceapp.messagecenter.factory;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.beans.http.MessageData;

public interface TemplateViewBindingFactory {

    interface ViewProvider {

        @NonNull
        TextView getView();

        /**
         * Wraps an existing TextView in a lambda, so getView returns that same instance each time.
         */
        static ViewProvider of(@NonNull TextView view) {
            return () -> view;
        }
    }

    void bind(@NonNull ViewProvider viewProvider, MessageData messageData, SystemMessageTemplate.MessageType messageType);

}
