/*
 * Hosts one follow-list fragment, built by the subclass, inside a FrameLayout created in code. The
 * action bar's back button calls onBackPressed. On first creation the fragment receives the
 * launching intent's "userId" extra as its only argument and is placed in the container. On
 * recreation the fragment manager restores the fragment that is already there.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.BaseFollowListFragment;

/**
 * 关注列表页面基类
 *
 */

public abstract class BaseFollowListActivity<T extends BaseFollowListFragment> extends ForumActionBarActivity {
    @Override
    public ForumActionBar createActionBarHelper() {
        ForumActionBar actionBarConfig = new ForumActionBar(getSupportActionBar());
        actionBarConfig.setBackButtonClickListener(this::onBackClicked);
        return actionBarConfig;
    }

    public final void onBackClicked(View view) {
        this.onBackPressed();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBarHelper().setLeftText(this.getTitle());
        FrameLayout frameLayout = new FrameLayout(this);
        // The container takes the android.R.id.list id so the replace transaction below can target
        // it and a restored fragment can reattach to it.
        frameLayout.setId(android.R.id.list);
        setContentView(frameLayout);
        String userId = this.getIntent().getStringExtra("userId");
        Bundle args = new Bundle(1);
        args.putString("userId", userId);
        // The fragment is added only on first creation; otherwise a second fragment would be
        // placed over the one the fragment manager restores.
        if (savedInstanceState == null) {
            Fragment fragment = this.createFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.list, fragment).commit();
        }
    }

    /**
     * Subclass overrides this method to create related Fragment.
     *
     * @return Fragment
     */
    public abstract T createFragment();
}
