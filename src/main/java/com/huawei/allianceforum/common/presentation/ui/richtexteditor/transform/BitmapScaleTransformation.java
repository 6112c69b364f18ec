/*
 * Shrinks any bitmap wider than the screen so that its width equals the screen width, keeping its
 * aspect ratio, for use as an image transformation. Bitmaps no wider than the screen pass through
 * unchanged.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

import java.security.MessageDigest;

/**
 * 自定义的图片适当缩放的转换类
 *
 */
public class BitmapScaleTransformation extends BitmapTransformation {
    /**
     * Context used only to read the screen width on each transform.
     */
    public Context context;

    public BitmapScaleTransformation(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {
        // The requested outWidth/outHeight and the bitmap pool are not used, so the result depends
        // only on the source bitmap and the screen width.
        return scaleBitmap(context, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // no-op
    }

    /**
     * 将宽于屏幕的图片按屏幕宽度等比例缩小
     *
     * @param context 用于获取屏幕宽度的上下文对象
     * @param bitmap 传入的图片
     * @return 缩放后的图片
     */
    public final Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        // 获取屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Equal width counts as fitting, so no copy is made.
        if (bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }

        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();
        float scaleWidth = screenWidth;
        float scale = scaleWidth / bmpWidth;

        Matrix matrix = new Matrix();
        // The vertical factor works out to scaleWidth / bmpWidth, the same as scale, so both axes
        // shrink evenly: a 2160x1000 bitmap on a 1080-wide screen gets 0.5 on both axes and
        // becomes 1080x500.
        matrix.postScale(scale, scaleWidth * bmpHeight / bmpWidth / bmpHeight);

        // The last argument, true, turns on bitmap filtering so the downscaled pixels are
        // smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, (int) bmpWidth, (int) bmpHeight, matrix, true);
    }
}
