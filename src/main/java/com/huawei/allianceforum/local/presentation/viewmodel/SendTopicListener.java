package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.huawei.allianceforum.local.domain.model.Topic;

/**
 * 发帖监听
 */
public interface SendTopicListener {
    /**
     * 发帖开始
     */
    @UiThread
    void onSendStarted();

    /**
     * 发帖成功时的处理
     *
     * @param topic 发送的帖子信息
     */
    @UiThread
    void onSendSuccess(@NonNull Topic topic);

    /**
     * 发帖错误时的处理
     *
     * @param topic 发送的帖子信息
     */
    @UiThread
    void onSendFailure(@NonNull Topic topic);
}
