package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.allianceapp.PermissionCallback;

public class UploadPhotosView extends AppCompatImageView {
    /**
     * Until this is set, taps on the view do nothing, because PhotoClickListener returns early
     * when it is null.
     */
    public PermissionCallback permissionListener;

    /**
     * UploadPhotosView 构造函数
     *
     * @param context 上下文
     */
    public UploadPhotosView(Context context) {
        super(context);
        initClickListener(context);
    }

    /**
     * UploadPhotosView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public UploadPhotosView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initClickListener(context);
    }

    /**
     * UploadPhotosView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public UploadPhotosView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener(context);
    }

    /**
     * 获取权限监听
     *
     * @param view 图像视图
     * @return 监听回调
     */
    public static PermissionCallback getPermissionListener(UploadPhotosView view) {
        // Static accessor used by PhotoClickListener and PhotoChoiceCallback to read the current
        // listener.
        return view.permissionListener;
    }

    public final void initClickListener(Context context) {
        // Every constructor installs this listener, so any later setOnClickListener call replaces
        // the photo dialog behaviour.
        this.setOnClickListener(new PhotoClickListener(this, context));
    }

    /**
     * 设置权限监听
     * @param listener 监听回调
     */
    public void setPermissionListener(PermissionCallback listener) {
        this.permissionListener = listener;
    }


}
