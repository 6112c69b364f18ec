package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.annotation.StringRes;

/**
 * 草稿箱操作监听
 */
public interface SaveDraftListener {
    /**
     * 显示字符串资源
     *
     * @param strRes 资源id
     */
    void showStringResource(@StringRes int strRes);

    /**
     * 显示消息
     *
     * @param content 消息内容
     */
    void showMessage(String content);
}
