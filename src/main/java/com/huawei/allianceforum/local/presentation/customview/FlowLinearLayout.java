/*
 * A vertical LinearLayout that builds every row from a RecyclerView.Adapter at once, with no
 * scrolling or recycling: fillFromAdapter clears the old children, then for each position creates
 * a holder of that position's view type, binds it and appends its itemView at full width and
 * wrapped height.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向排列的 linearLayout，子view由adapter填充
 *
 */
public class FlowLinearLayout extends LinearLayout {
    public FlowLinearLayout(Context context) {
        this(context, null);
    }

    public FlowLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 从adapter渲染view
     *
     * @param adapter 构造view
     **/
    @MainThread
    public <T extends RecyclerView.ViewHolder> void fillFromAdapter(
            @NonNull RecyclerView.Adapter<T> adapter) {
        // Clearing first means each call replaces the rows rather than adding to them; an adapter
        // with zero items leaves the layout empty.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int viewType = adapter.getItemViewType(i);
            T t = adapter.onCreateViewHolder(this, viewType);
            adapter.onBindViewHolder(t, i);
            addView(t.itemView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
