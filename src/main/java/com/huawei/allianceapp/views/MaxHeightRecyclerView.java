package com.huawei.allianceapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;

/**
 * View of the RecyclerView inherited, the height of this View can be controlled, when the maximum height is less than or equal to 0 the height will not be limited
 *
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * The upper limit of the height of this View
     */
    public int maxHeight;

    /**
     * With this constructor no XML attributes are read, so maxHeight stays 0 and the height is not
     * limited unless the field is set in code.
     */
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    /**
     * Use the XML configured to control the height of this View
     * @param context The context of this View
     * @param attrs Get the attribute set according to the configuration item in XML
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The current maxHeight is the fallback when the attribute is absent. MATCH_PARENT (-1)
        // and WRAP_CONTENT (-2) come back as negative values, so they leave the height unlimited.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_max_height, maxHeight);
        // The TypedArray must be recycled after use and not read afterwards.
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        // The parent's height spec is replaced, not combined. With maxHeight 300px, content of
        // 500px is measured at 300px and scrolls, while content of 120px stays at 120px.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            heightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}
