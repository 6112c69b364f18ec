/*
 * Photo tile with an UploadPhotosView and a delete button. A tap on delete reports the tile's
 * stored index to the OnDeleteClickListener; the caller sets that index with setIndex and the tile
 * never changes it.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;

public class UploadFeedbackPhotoView extends LinearLayout {
    /**
     * 子控件点击事件
     *
     */
    public interface OnDeleteClickListener {
        /**
         * 删除视图
         *
         * @param index 显示第几个视图
         */
        void onDelete(int index);
    }

    /**
     * Position reported on delete; 0 until setIndex is called.
     */
    public int index;

    public ImageView deleteButton;

    /**
     * Its click listener and permission callback come from UploadPhotosView itself; callers reach
     * it through getPhotoView.
     */
    public UploadPhotosView photoView;

    public OnDeleteClickListener deleteListener;

    /**
     * UploadFeedbackPhotoView 构造函数
     *
     * @param context 上下文
     */
    public UploadFeedbackPhotoView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * UploadFeedbackPhotoView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public UploadFeedbackPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * UploadFeedbackPhotoView 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public UploadFeedbackPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated into this layout, so the found views are children of this tile.
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_photo_layout,
                this);
        deleteButton = view.findViewById(R.id.delete_photo);
        photoView = view.findViewById(R.id.upload_photo);

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on delete are ignored until a listener is set.
                if (deleteListener == null) {
                    return;
                }
                // Reads index at tap time, so a value set with setIndex after binding is what gets
                // reported.
                deleteListener.onDelete(index);
            }
        });
    }

    /**
     * 清除照片点击
     *
     */
    public void clearPhotoClick() {
        // Removes the PhotoClickListener that UploadPhotosView installs in its constructor, so
        // tapping the photo no longer opens the photo dialog.
        photoView.setOnClickListener(null);
    }

    /**
     * 显示删除按钮
     *
     */
    public void showDeleteButton() {
        // The button's starting visibility comes from the layout; this class only ever makes it
        // visible.
        deleteButton.setVisibility(View.VISIBLE);
    }

    /**
     * 获取顺序值
     *
     * @return 顺序值
     */
    public int getIndex() {
        return index;
    }

    /**
     * 返回图像视图
     *
     * @return  UploadPhotosView对象
     */
    public UploadPhotosView getPhotoView() {
        return photoView;
    }

    /**
     * 设置顺序值
     *
     * @param index 顺序值
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 设置删除监听
     *
     * @param clickListener 点击回调函数
     */
    public void setOnDeleteClickListener(OnDeleteClickListener clickListener) {
        this.deleteListener = clickListener;
    }
}
