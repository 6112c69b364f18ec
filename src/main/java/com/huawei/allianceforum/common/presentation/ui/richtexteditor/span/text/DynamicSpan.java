package com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text;

/**
 * 动态span，提供实时获取span大小的方法
 */
public interface DynamicSpan {
    /**
     * 获取span宽度
     *
     * @return 宽度
     */
    int getSpanWidth();
}
