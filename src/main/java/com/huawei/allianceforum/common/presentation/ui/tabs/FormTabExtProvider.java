package com.huawei.allianceforum.common.presentation.ui.tabs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Optional;

/**
 * tabview provider
 */
public interface FormTabExtProvider {

    /**
     * 获取标签视图
     *
     * @param itemId 项目标识
     * @param context 上下文
     * @return 可选的标签视图
     */
    @NonNull
    Optional<View> getTabView(int itemId, @NonNull Context context);

    /**
     * 标签标题
     *
     * @param itemId 项目标识
     * @return Optional<String>
     */
    @NonNull
    Optional<String> getTabTitle(int itemId);
}
