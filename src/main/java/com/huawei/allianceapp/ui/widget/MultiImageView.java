/*
 * Shows up to maxSize images from a list in a grid, loading each with Glide. setImagesData stores
 * the list, counts rows, and adds one cached ImageView per shown image. onMeasure sizes the cells:
 * a lone image gets a fixed 155 x 97 dp cell, otherwise square cells fill the width across
 * columnCount columns. onLayout positions each child and starts its image load. ImageViews are
 * kept in imageViews and reused by position across calls.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huawei.allianceapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图片平铺显示控件
 *
 */
public class MultiImageView<T> extends ViewGroup {
    public int imageHeight;
    //不设置 默认为3
    public int maxSize;
    public int imageWidth;
    public int columnCount;
    public int rowCount;
    public int imageGap;
    public Context context;
    public List<T> imagesData;
    /**
     * Reused by position, so a later call with fewer images keeps the extra views cached but not
     * attached.
     */
    public List<ImageView> imageViews = new ArrayList<>();

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final float dpToPx(float dp) {
        // Multiplies dp by the display density, e.g. 155 dp at density 2.0 gives 310 px.
        return dp * (getResources().getDisplayMetrics().density);
    }

    public final ImageView getOrCreateImageView(int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        } else {
            ImageView imageView = new ImageView(context);
            imageViews.add(imageView);
            return imageView;
        }
    }

    /**
     * 根据{@link #maxSize} 限制图片最多展示个数
     */
    public final int limitCount(int count) {
        // A maxSize of zero or below leaves the count unlimited.
        if (maxSize > 0 && count > maxSize) {
            count = maxSize;
        }

        return count;
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiImageView);
        imageGap = (int) typedArray.getDimension(R.styleable.MultiImageView_imgGap, 0);
        // Defaults to 3 when the attribute is absent. setImagesData also uses it as the column
        // count.
        maxSize = typedArray.getInteger(R.styleable.MultiImageView_maxSize, 3);
        typedArray.recycle();
    }


    /**
     * 平铺排布图片
     */
    public final void layoutImages() {
        if (imagesData == null) {
            return;
        }

        int imagesSize = imagesData.size();
        if (imagesSize == 0) {
            return;
        }

        imagesSize = limitCount(imagesSize);

        layoutChildren(imagesSize);

    }

    public final void layoutChildren(int imagesSize) {
        ImageView imageView;
        // Also stops at the child count, so only attached views are positioned.
        for (int i = 0; i < imagesSize && i < getChildCount(); i++) {
            imageView = (ImageView) getChildAt(i);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int iColumnIndex;
            int iRowIndex;
            // With maxSize 3, index 4 falls in column 1 of row 1, so l = left padding + imageWidth
            // + imageGap.
            iColumnIndex = i % maxSize;
            iRowIndex = i / maxSize;

            int l = getPaddingLeft() + iColumnIndex * imageWidth + iColumnIndex * imageGap;
            int t = getPaddingTop() + iRowIndex * imageHeight + iRowIndex * imageGap;
            int r = l + imageWidth;
            int b = t + imageHeight;

            imageView.layout(l, t, r, b);

            // A load is started on every layout pass for each shown image.
            Glide.with(context).load(imagesData.get(i)).into(imageView);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutImages();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int needWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int needHeight = heightSize;

        if (imagesData != null && imagesData.size() > 0) {

            if (imagesData.size() == 1) {
                imageWidth = (int) dpToPx(155);
                imageHeight = (int) dpToPx(97);
                needHeight = (int) dpToPx(97);
            } else {
                // Worked example: width 330 with no padding, 3 columns and gap 15 give (330 - 30)
                // / 3 = 100 px square cells. One row then needs a height of 100.
                imageWidth = (needWidth - (columnCount - 1) * imageGap) / columnCount;
                imageHeight = (needWidth - (columnCount - 1) * imageGap) / columnCount;
                needHeight = getPaddingTop() + imageHeight * rowCount + imageGap * (rowCount - 1)
                        + getPaddingBottom();
            }

        }

        // Width always follows the spec size; only the height is derived.
        setMeasuredDimension(widthSize, needHeight);
    }



    /**
     * 一维集合
     */
    public void setImagesData(List<T> imagesData) {
        this.imagesData = imagesData;
        removeAllViews();
        int length = limitCount(imagesData.size());

        // Because limitCount caps the length at maxSize, this counts exactly one row whenever
        // maxSize is positive and there is at least one image.
        rowCount = length / maxSize;
        rowCount += length % maxSize == 0 ? 0 : 1;
        columnCount = maxSize;
        ImageView imageView;
        for (int i = 0; i < length; i++) {
            imageView = getOrCreateImageView(i);
            if (imageView == null) {
                return;
            }
            addView(imageView, generateDefaultLayoutParams());
        }


        // Asks for a new measure and layout so the cell sizes and image loads use the new list.
        requestLayout();
    }

    /**
     * 设置最多展示张数
     */
    public void setMaxSize(int maxSize) {
        // columnCount and rowCount change only at the next setImagesData, while layoutChildren
        // uses the new value at once.
        this.maxSize = maxSize;
    }


    public void setmImgGap(int imgGap) {
        this.imageGap = imgGap;
    }
}
