package com.huawei.allianceapp.messagecenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.PushUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.databinding.ActivityMessageCenterBinding;
import com.huawei.allianceapp.messagecenter.factory.MessageCenterFactory;
import com.huawei.allianceapp.messagecenter.factory.MessageCenterFragmentFactory;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.List;

/**
 * 消息中心：按国家配置的各个tab（我的消息、系统通知、互动消息），由 MessageCenterFragmentFactory 创建。
 * The extra "tab_name" selects a tab by its factory tag ("MyMessage", "SystemMessage",
 * "InteractiveMessage"); without it the first tab shows. The extra "sign_flag" is the message
 * type the system tab requests (1 when opened from a push or link, 0 from the app's own entries).
 */
public class MessageCenterActivity extends BaseSecondActivity {
    public static final String EXTRA_TAB_NAME = "tab_name";

    public static final String EXTRA_SIGN_FLAG = "sign_flag";

    public ActivityMessageCenterBinding binding;

    public List<MessageCenterFactory> tabFactories;

    /**
     * Opens the message center on the "My message" tab.
     *
     * @param activity the calling activity; nothing opens without one
     * @param fromPush whether the page is opened from a push or link
     */
    public static void openMyMessageChecked(Activity activity, boolean fromPush) {
        if (activity == null) {
            return;
        }
        Intent intent = buildIntent(activity, fromPush);
        intent.putExtra(EXTRA_TAB_NAME, "MyMessage");
        IntentUtils.safeStartActivity(activity, intent);
    }

    public static void start(FragmentActivity activity, boolean fromPush) {
        IntentUtils.safeStartActivity(activity, buildIntent(activity, fromPush));
    }

    public static void start(Context context) {
        Intent intent = buildIntent(context, false);
        // The message center may be opened from a non-activity context, such as a push handler.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentUtils.safeStartActivity(context, intent);
    }

    private static Intent buildIntent(Context context, boolean fromPush) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(EXTRA_SIGN_FLAG, fromPush ? 1 : 0);
        return intent;
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.messageCenter";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_message_center, null, false);
        setContentView(binding.getRoot());
        // The title text is the layout's own.
        setupActionBar(null);
        PushUtil.getInstance().clearBadge(this, 0);
        tabFactories = MessageCenterFragmentFactory.getTabFactories();
        binding.messageViewPager.setAdapter(new TabsAdapter());
        binding.messageViewPager.setOffscreenPageLimit(tabFactories.size());
        binding.messageTab.setupWithViewPager(binding.messageViewPager);
        binding.stateLayout.setVisibility(android.view.View.GONE);
        selectTab(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        String tabName = intent == null ? null : intent.getStringExtra(EXTRA_TAB_NAME);
        if (TextUtils.isEmpty(tabName)) {
            return;
        }
        for (int i = 0; i < tabFactories.size(); i++) {
            if (tabName.equals(tabFactories.get(i).getTag())) {
                binding.messageViewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    /**
     * Index of the tab now shown.
     */
    public int getCurrentTab() {
        return binding.messageViewPager.getCurrentItem();
    }

    /**
     * Message type the system tab requests, see the class comment.
     */
    public int getSignFlag() {
        return getIntent().getIntExtra(EXTRA_SIGN_FLAG, 0);
    }

    /**
     * One page per configured tab, titled by its factory.
     */
    public class TabsAdapter extends FragmentPagerAdapter {
        public TabsAdapter() {
            super(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabFactories.get(position).createFragment();
        }

        @Override
        public int getCount() {
            return tabFactories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabFactories.get(position).getTitle());
        }
    }
}
