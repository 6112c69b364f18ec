package com.huawei.allianceforum.overseas.presentation.ui.activity;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.ContentItem;
import com.huawei.allianceapp.SendTopicListener;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;

/**
 * Routes send outcomes to the activity. It keeps the submitted item so a success can refresh that
 * item's section.
 */
public class SendTopicCallback implements SendTopicListener {
    public final SendTopicActivity activity;
    public final ContentItem item;

    public SendTopicCallback(SendTopicActivity activity, ContentItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSuccess(@NonNull SendTopic result) {
        SendTopicActivity.forwardSendSuccess(activity, result, item);
    }

    @Override
    public void onFailure(@NonNull SendTopic result) {
        SendTopicActivity.forwardSendFailure(activity, result);
    }

    @Override
    public void onError() {
        SendTopicActivity.forwardSendError(activity);
    }
}
