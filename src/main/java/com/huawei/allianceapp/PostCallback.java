package com.huawei.allianceapp;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.overseas.domain.model.SendTopic;

/**
 * Outcome of sending, editing or posting a draft topic in the overseas forum: the server took it,
 * the server refused it (the result carries the field, status, image or attachment errors), or the
 * request itself failed.
 */
public interface PostCallback {
    void onSuccess(@NonNull SendTopic result);

    void onFailure(@NonNull SendTopic result);

    void onError();
}
