/*
 * Base for second-level screens that binds a back button and title found by id in the current
 * layout, so setupActionBar must run after the content view is set.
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
public abstract class BaseSecondActivity extends ExtraInfoActivity {

    public ImageView backImageView;

    public TextView titleTextView;

    /**
     * 设置actionbar的title
     *
     * @param title 标题
     */
    public void setupActionBar(String title) {
        backImageView = findViewById(R.id.actionbar_back_iv);
        if (backImageView != null) {
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The onBackClicked hook runs before finish, giving subclasses a step while
                    // the screen is still open.
                    onBackClicked();
                    finish();
                }
            });
        }
        titleTextView = findViewById(R.id.actionbar_title_tv);
        // A missing title view or an empty title leaves the layout's own text.
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
    }

    /**
     * 子类重写该方法，添加返回键点击操作事件
     */
    public void onBackClicked() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
