/*
 * One banner slide: a LinearLayout holding a single ImageView that fills it, plus two URL strings,
 * one for the picture and one for where the banner leads. The image URL has to be set before
 * loadImage is called, because loadImage reads the field at that moment and a later change does
 * not reload the picture.
 */
package com.huawei.allianceforum.local.presentation.customview.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

public class BannerItem extends LinearLayout {
    public final ImageView imageView;

    public String bannerImgUrl;

    public String bannerJumpUrl;

    public BannerItem(Context context) {
        this(context, null);
    }

    public BannerItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
        addView(imageView);
    }

    public void loadImage() {
        // Glide fills the view once loading completes rather than before this call returns, and
        // centerCrop scales the picture to cover the whole view, trimming whatever overflows.
        Glide.with(getContext()).load(bannerImgUrl).centerCrop().into(imageView);
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public String getBannerJumpUrl() {
        return bannerJumpUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public void setBannerJumpUrl(String bannerJumpUrl) {
        this.bannerJumpUrl = bannerJumpUrl;
    }
}
