package com.huawei.allianceforum.local.presentation.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.Notification;
import com.huawei.allianceapp.NotificationReadStatusObserver;
import com.huawei.allianceapp.TaskQueue;
import com.huawei.allianceapp.ToolbarConfig;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.TabSelectedListener;
import com.huawei.allianceforum.local.presentation.ui.fragment.BaseNotificationFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.PostNotificationFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.PublicNotificationFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.TopicNotificationFragment;
import com.huawei.allianceforum.local.presentation.viewmodel.UserNotificationViewModel;

/**
 * User notification center.
 *
 */
public class UserNotificationActivity extends ForumActionBarActivity
    implements NotificationReadStatusObserver, BaseNotificationFragment.NotificationTabHost {
    public ViewPager viewPager;
    public ForumTabLayout tabLayout;
    public UserNotificationViewModel viewModel;

    @Override
    public ToolbarConfig createToolbarConfig() {
        ToolbarConfig wf = new ToolbarConfig(getSupportActionBar());
        wf.setOnBackClickListener(this::onBackClicked);
        wf.setOnMenuClickListener(this::onSettingsClicked);
        return wf;
    }

    public final void setupViews() {
        tabLayout = findViewById(R.id.forum_tab);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new NotificationPagerAdapter(getSupportFragmentManager(),
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Three pages and a limit of 3 keep every notification page alive. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the others
        // stay started.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabReselected(ForumTabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(ForumTabLayout.Tab tab) {
                // Runs the tab-switch listener of every page still registered, not just the newly
                // selected one. Pages register in onResume and unregister only in onStop, so a
                // page left for another tab stays registered and also leaves edit mode here.
                RunnableDispatcher.getInstance().runPendingTasks();
            }

            @Override
            public void onTabUnselected(ForumTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_local_activity_user_notification);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserNotificationViewModel.class);
        getLifecycle().addObserver(viewModel);
        setupViews();
    }

    /**
     * tabType is the fragment's notification type (0 public, 1 topic, 2 post), not the tab
     * position. The enum puts TOPIC at 0, POST at 1 and PUBLIC at 2, so each case finds its tab by
     * ordinal. Only the reporting tab's red dot changes, and an unknown type is ignored.
     */
    @Override
    public void onReadStatusChanged(@NonNull Notification.ReadStatus status, int tabType) {
        Logger.info("ReadStatus update %s %s %s %s", tabType, status.getTopicUnreadCount(),
            status.getPostUnreadCount(), status.getPublicUnreadCount());
        switch (tabType) {
            case 1:
                tabLayout.getTabAt(NotificationTab.TOPIC.ordinal())
                    .setRedDotVisible(status.getTopicUnreadCount() > 0);
                break;
            case 2:
                tabLayout.getTabAt(NotificationTab.POST.ordinal())
                    .setRedDotVisible(status.getPostUnreadCount() > 0);
                break;
            case 0:
                tabLayout.getTabAt(NotificationTab.PUBLIC.ordinal())
                    .setRedDotVisible(status.getPublicUnreadCount() > 0);
                break;
            default:
                break;
        }

    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onSettingsClicked(View v) {
        UserNotificationSettingActivity.start(this);
    }

    @Override
    public void addTabSwitchListener(@NonNull Runnable r) {
        // Registration goes to the static dispatcher, which outlives this activity; fragments
        // remove their listener in onStop.
        RunnableDispatcher.getInstance().register(r);
    }

    @Override
    public void removeTabSwitchListener(@NonNull Runnable r) {
        RunnableDispatcher.getInstance().unregister(r);
    }

    /**
     * Holds all the runnable tasks registerable, can be canceled from register side.
     */
    public static class RunnableDispatcher extends TaskQueue<Runnable> {
        /**
         * One static instance is shared by every UserNotificationActivity, and a runnable left
         * registered keeps its fragment reachable.
         */
        public static final RunnableDispatcher instance = new RunnableDispatcher();

        public static RunnableDispatcher getInstance() {
            return instance;
        }

        /**
         * Runs all registered tasks; called when a tab is selected.
         */
        public void runPendingTasks() {
            dispatch(Runnable::run);
        }
    }

    /**
     * Declaration order is the tab order. The ordinal equals the pager position and is used to
     * find each tab's red dot.
     */
    public enum NotificationTab {
        TOPIC {
            @StringRes
            @Override
            public int getTitle() {
                return R.string.forum_local_notification_thread;
            }

            @NonNull
            @Override
            public Fragment getFragment() {
                return TopicNotificationFragment.newInstance();
            }
        },
        POST {
            @StringRes
            @Override
            public int getTitle() {
                return R.string.forum_local_notification_topic;
            }

            @NonNull
            @Override
            public Fragment getFragment() {
                return PostNotificationFragment.newInstance();
            }
        },
        PUBLIC {
            @StringRes
            @Override
            public int getTitle() {
                return R.string.forum_local_notification_public;
            }

            @NonNull
            @Override
            public Fragment getFragment() {
                return PublicNotificationFragment.newInstance();
            }
        };

        @StringRes
        public abstract int getTitle();

        @NonNull
        public abstract Fragment getFragment();
    }

    public class NotificationPagerAdapter extends FragmentPagerAdapter {
        public NotificationPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions at or past the enum size get an empty fragment instead of an index
            // exception.
            if (position >= NotificationTab.values().length) {
                Logger.warn("position >= Pages.values(), return dummy fragment.");
                return new Fragment();
            }
            return NotificationTab.values()[position].getFragment();
        }

        @Override
        public int getCount() {
            return NotificationTab.values().length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Same bound as getItem; such a position gets no title.
            if (position >= NotificationTab.values().length) {
                Logger.warn("position >= Pages.values(), return null title.");
                return null;
            }
            return getString(NotificationTab.values()[position].getTitle());
        }
    }
}
