/*
 * Footer for the refresh layout's load-more: a single text view that shows a loading message while
 * loading and is cleared when loading finishes. Once the layout reports there is no more data, it
 * shows an all-loaded message. The no-more-data flag is kept so that finishing re-applies that
 * message.
 */
package com.huawei.hms.hem.scanner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hem.scanner.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Smart refresh footer layout
 *
 */
public class SmartRefreshFooter extends SimpleComponent implements RefreshFooter {
    private TextView mTitleText;

    private boolean mNoMoreData = false;

    public SmartRefreshFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.smart_refresh_footer, this);
        mTitleText = findViewById(R.id.tv_footer_title);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (mNoMoreData) {
            mTitleText.setText(getContext().getString(R.string.refresh_footer_loaded_all_topics_tips));
        }
        // Returning 0 asks the refresh layout for no extra delay before it completes the finish.
        return 0;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headHeight, int extendHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.Loading) {
            mTitleText.setText(getContext().getString(R.string.refresh_footer_loading_in_progress));
        } else if (newState == RefreshState.LoadFinish) {
            // Clearing the text here leaves the footer blank between loads unless the all-loaded
            // message is set again.
            mTitleText.setText("");
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mNoMoreData) {
            mTitleText.setText(getContext().getString(R.string.refresh_footer_loaded_all_topics_tips));
        }
        // Returning true tells the refresh layout that this footer shows the no-more-data state
        // itself. Passing false only clears the flag; the old text stays until the next loading or
        // load-finish state replaces it.
        return true;
    }
}
