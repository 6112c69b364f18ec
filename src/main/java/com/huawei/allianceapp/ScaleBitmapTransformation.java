/*
 * Implements a Glide bitmap transformation that shrinks a bitmap wider than the screen down to the
 * screen width, keeping its aspect ratio. transform ignores the pool and the requested size and
 * delegates to scaleBitmap with the stored context.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class ScaleBitmapTransformation extends BitmapTransformation {

    public Context appContext;

    public ScaleBitmapTransformation(Context context) {
        super();
        this.appContext = context;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap,
            int outWidth, int outHeight) {
        return scaleBitmap(appContext, bitmap);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * 图片宽度超过屏幕宽度时，按照屏幕宽度等比缩小图片
     *
     * @param context 上下文
     * @param src 原始图片
     * @return 压缩后的图片
     */
    public final Bitmap scaleBitmap(Context context, Bitmap src) {
        int dstWidth = DisplayUtils.getScreenWidth(context);

        float fWidth = src.getWidth();
        float fHeight = src.getHeight();
        float scale = dstWidth / fWidth;

        // A bitmap no wider than the screen is returned as the same object.
        if (fWidth <= dstWidth) {
            return src;
        }

        Matrix matrix = new Matrix();
        // Both axes scale by dstWidth / fWidth, since fHeight cancels out in the y factor. For
        // example, a 1080 screen and a 2160×1000 bitmap give 0.5 and a 1080×500 result.
        matrix.postScale(scale, dstWidth * fHeight / fWidth / fHeight);

        return Bitmap.createBitmap(src, 0, 0, (int) fWidth, (int) fHeight, matrix, true);
    }
}
