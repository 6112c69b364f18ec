/*
 * Hosts two tabs of a follow screen over a pager whose adapter a subclass supplies: the follower
 * list at index 0 and the following list at index 1. onCreate reads an optional user from the
 * intent, inflates the layout, binds views, creates three view models from the shared factory and
 * then builds the tabs. It opens the tab named by the "tabKey" extra. Follow and unfollow events
 * from the shared view model are mirrored from one list to the other. Each tab selection is
 * reported as an analytics tag that depends on whether the adapter shows the user's own lists.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.TabSelectedListener;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;
import com.huawei.allianceforum.local.presentation.ui.adapter.BaseFollowListFragmentPagerAdapter;
import com.huawei.allianceforum.local.presentation.ui.fragment.FollowListFragment;
import com.huawei.allianceforum.local.presentation.viewmodel.FollowerListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.FollowingListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.MyFollowListViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Optional;
import java.util.function.Consumer;

public abstract class BaseFollowListActivity extends ForumActionBarActivity {

    private static final int FOLLOWING_INDEX = 1;

    private static final int FOLLOWER_INDEX = 0;

    public ForumTabLayout tabLayout;

    public ViewPager viewPager;

    public BaseFollowListFragmentPagerAdapter pagerAdapter;

    public User user;

    /**
     * Reports which tab was opened, using "my_" tags when the adapter says the lists are the
     * user's own and "other_" tags otherwise, which includes the case where the adapter is still
     * null.
     */
    public final TabSelectedListener tabSelectedListener = new TabSelectedListener() {
        @Override
        public void onTabUnselected(ForumTabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(ForumTabLayout.Tab tab) {
            int index = tab.getPosition();
            if (pagerAdapter != null && pagerAdapter.isSelf()) {
                if (index == FOLLOWER_INDEX) {
                    eventReporter.reportTagEvent("event.forum.local.my_follower");
                } else if (index == FOLLOWING_INDEX) {
                    eventReporter.reportTagEvent("event.forum.local.my_following");
                }
            } else {
                if (index == FOLLOWER_INDEX) {
                    eventReporter.reportTagEvent("event.forum.local.other_follower");
                } else if (index == FOLLOWING_INDEX) {
                    eventReporter.reportTagEvent("event.forum.local.other_following");
                }
            }
        }

        @Override
        public void onTabReselected(ForumTabLayout.Tab tab) {
        }
    };

    public MyFollowListViewModel myFollowListViewModel;

    public FollowerListViewModel followerListViewModel;

    public FollowingListViewModel followingListViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is stored before the views and adapter are created, so createPagerAdapter can
        // read it; an absent or malformed extra leaves user null.
        parseUserFromIntent(getIntent()).ifPresent(this::setUser);
        getActionBarHelper().setLeftText("");
        setContentView(ResourceLayoutIds.forum_local_activity_following_list);
        // Views must be bound before initTabs, which uses tabLayout and viewPager, and the view
        // models must exist before the adapter is created.
        bindViews();
        initViewModels();
        initTabs();
    }

    private void initTabs() {
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Only a tabKey recognised by isFollowerTab opens the follower tab; a missing or any other
        // key falls back to the following tab.
        String tabKey = getIntent().getStringExtra("tabKey");
        if (FollowListFragment.isFollowerTab(tabKey)) {
            selectFollowerTab();
        } else {
            selectFollowingTab();
        }
    }

    public final void selectFollowingTab() {
        tabLayout.selectTab(tabLayout.getTabAt(FOLLOWING_INDEX));
    }

    public final void selectFollowerTab() {
        tabLayout.selectTab(tabLayout.getTabAt(FOLLOWER_INDEX));
    }

    private void bindViews() {
        tabLayout = findViewById(ViewIds3.forum_local_following_list_tabs);
        viewPager = findViewById(ViewIds3.forum_local_following_pager);
    }

    @Override
    public ForumActionBar createActionBarHelper() {
        ForumActionBar helper = new ForumActionBar(getSupportActionBar());
        helper.setBackButtonClickListener(this::onBackClick);
        return helper;
    }

    /**
     * Returns empty for a null intent, a missing "user" extra or JSON that Gson rejects; Gson
     * yields null for a null string, which ofNullable also turns into empty.
     */
    public final Optional<User> parseUserFromIntent(@Nullable Intent intent) {
        if (intent == null) {
            return Optional.empty();
        }

        if (!IntentUtils.safeHasExtra(intent, "user")) {
            return Optional.empty();
        }

        try {
            return Optional.ofNullable(new Gson().fromJson(IntentUtils.safeGetStringExtra(intent, "user"), User.class));
        } catch (JsonSyntaxException e) {
            ForumLogger2.debug("JsonSyntaxException parse data.");
            return Optional.empty();
        }
    }

    private void initViewModels() {
        // All three view models come from the same factory with this activity as owner, so
        // repeated lookups with this owner return the same instances.
        myFollowListViewModel = new ViewModelProvider(this, viewModelFactory).get(MyFollowListViewModel.class);
        followerListViewModel = new ViewModelProvider(this, viewModelFactory).get(FollowerListViewModel.class);
        followingListViewModel = new ViewModelProvider(this, viewModelFactory).get(FollowingListViewModel.class);

        myFollowListViewModel.followEvents.observe(this, this::observeFollowEvent);
        myFollowListViewModel.unfollowEvents.observe(this, this::observeUnfollowEvent);
    }

    public final void observeFollowEvent(LiveEvent.Event event) {
        // The cast fixes the event payload type to FollowEvent so the handler below can be passed
        // as the consumer.
        event.consumeIfNotHandled((Consumer<MyFollowListViewModel.FollowEvent>) this::handleFollowEvent);
    }

    public final void observeUnfollowEvent(LiveEvent.Event event) {
        event.consumeIfNotHandled((Consumer<MyFollowListViewModel.FollowEvent>) this::handleUnfollowEvent);
    }

    /**
     * Keeps the two lists in step: a follow done in the follower list is applied to the following
     * list and vice versa. The event's model is compared by identity, so an event from any other
     * model changes nothing.
     */
    public final void handleFollowEvent(MyFollowListViewModel.FollowEvent followItem) {
        if (followItem.getModel() == followerListViewModel) {
            followingListViewModel.follow(followItem.getItem(), followItem.getUserId());
        }

        if (followItem.getModel() == followingListViewModel) {
            followerListViewModel.follow(followItem.getItem(), followItem.getUserId());
        }
    }

    /**
     * Same mirroring as handleFollowEvent, applied to unfollow.
     */
    public final void handleUnfollowEvent(MyFollowListViewModel.FollowEvent followItem) {
        if (followItem.getModel() == followerListViewModel) {
            followingListViewModel.unfollow(followItem.getItem(), followItem.getUserId());
        }

        if (followItem.getModel() == followingListViewModel) {
            followerListViewModel.unfollow(followItem.getItem(), followItem.getUserId());
        }
    }

    /**
     * Called from initTabs after the user and view models are set; the adapter's isSelf also
     * decides which analytics tags are reported.
     */
    public abstract BaseFollowListFragmentPagerAdapter createPagerAdapter();

    public final void setUser(User user) {
        this.user = user;
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }
}
