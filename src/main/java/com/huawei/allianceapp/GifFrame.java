/*
 * Plain mutable holder for one GIF frame: its index, its bitmap and its delay, all public fields.
 */
package com.huawei.allianceapp;

import android.graphics.Bitmap;

/**
 * Gif 帧
 *
 */
public class GifFrame {
    public int frameIndex;

    public Bitmap bitmap;

    public int delay;

    public GifFrame() {
    }

    public GifFrame(int frameIndex, Bitmap bitmap, int delay) {
        this.frameIndex = frameIndex;
        this.bitmap = bitmap;
        this.delay = delay;
    }

    /**
     * 复制帧序号和延时，不复制位图
     */
    public GifFrame copy() {
        // The copy's bitmap stays null, so the copy and the original never share one Bitmap
        // object.
        GifFrame copy = new GifFrame();
        copy.frameIndex = this.frameIndex;
        copy.delay = this.delay;
        return copy;
    }

    @Override
    public String toString() {
        return "GifFrame{" +
                "frameIndex=" + frameIndex +
                ", delay=" + delay +
                '}';
    }
}
