/*
 * Bridges one publish to its SendTopicActivity through PostCallback. It keeps the activity and the
 * submitted topic so that success can pass the topic on for its section id, and it forwards
 * failure and error to the activity's static forwarders.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.PostCallback;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.domain.model.Topic;

public class SendTopicCallback implements PostCallback {
    public final SendTopicActivity activity;
    public final Topic item;

    public SendTopicCallback(SendTopicActivity activity, Topic item) {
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
