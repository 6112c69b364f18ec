package com.huawei.allianceforum.common.presentation.di.module;

import android.content.Context;

/**
 * 论坛模块
 *
 */
public class ForumModule {
    /**
     * Returned exactly as given, with no conversion to the application context.
     */
    public final Context context;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ForumModule(Context context) {
        this.context = context;
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        return context;
    }
}
