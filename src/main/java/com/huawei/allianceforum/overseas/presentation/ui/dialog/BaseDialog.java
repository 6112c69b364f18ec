/*
 * Thin Dialog subclass that passes a theme resource id to the platform constructor and keeps the
 * default back-press handling unchanged.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 自定义dialog基类
 */
public class BaseDialog extends Dialog
{
    public BaseDialog(@NonNull Context context, int theme)
    {
        super(context, theme);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

}
