/*
 * Base for second-level screens that wires a back button and title in one of two action bar
 * layouts, and throttles clicks with its own timer.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.allianceapp.R;

/**
 * 二级界面基类
 *
 */
public abstract class BaseNewSecondActivity extends ExtraInfoActivity {

    public ImageView backImageView;

    /**
     * Separate timestamp for isFastClick here, so the base class's lastClickTime is not touched by
     * it.
     */
    public long lastClickTime2 = 0L;

    /**
     * Title that initActionBar shows; setupNewActionBar takes its title as a parameter instead.
     */
    public String title;

    public TextView titleTextView;

    /**
     * 用于控制点击监听的类，距上次有效点击不足500毫秒时返回true，其他情况返回false
     *
     * @return if not fast click, return false
     */
    @Override
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime2 < 500) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }

    /**
     * 初始化ActionBar
     */
    public void initActionBar() {
        // Views missing from the current layout are skipped, so this works with layouts lacking
        // either part.
        ImageView backView = findViewById(R.id.actionbar_back_iv);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView titleView = findViewById(R.id.actionbar_title_tv);
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setupNewActionBar(String title) {
        // Uses the new action bar ids and keeps the found views in the fields, where initActionBar
        // does neither.
        backImageView = findViewById(R.id.actionbar_newback_iv);
        if (backImageView != null) {
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        titleTextView = findViewById(R.id.actionbar_newtitle_tv);
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
