/*
 * Shows one forum user's profile header (avatar block, status text, follower and following counts)
 * above a tab pager of that user's content. It runs in one of two modes: a personal mode with an
 * edit entry and four counts, or a visitor mode with a follow button and two counts. onCreateView
 * binds the views, and onViewCreated reads the arguments into userInfo, tabKey and isPersonal,
 * which every later step relies on. It then builds the matching pager adapter and creates the view
 * model with the target id. onResume, the static RefreshBroadcaster and a flagged activity result
 * reload the user through refreshUserInfo, and follow changes are broadcast as UserUpdateEvent.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceapp.Callback3;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ListenerRegistry;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.Optionals;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.TabTypeMaps;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.presentation.model.event.UserUpdateEvent;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.overseas.presentation.ui.activity.EditPersonalProfileActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.FollowerListActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.FollowingListActivity;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.OtherCenterFragmentPagerAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.PersonalCenterFragmentPagerAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.customview.CenterHomeUserInfoLayout;
import com.huawei.allianceforum.overseas.presentation.ui.customview.FollowButton;
import com.huawei.allianceforum.overseas.presentation.viewmodel.UserCenterViewModel;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterHomeFragment extends ForumBaseFragment implements Callback3 {
    public AppBarLayout appBarLayout;

    public CenterHomeUserInfoLayout userInfoLayout;

    public TextView statusText;

    public TextView followingCountText;

    public TextView followerCountText;

    public TextView followerLabel;

    public ImageView profileEditIcon;

    public TextView followingLabel;

    public ForumTabLayout tabLayout;

    public ViewPager viewPager;

    /**
     * True on the signed-in user's own page; it decides the pager adapter, the edit icon, the
     * follow button and which view-model load runs.
     */
    public boolean isPersonal;

    /**
     * Only the adapter matching isPersonal is created in setupViewPager; the other stays null.
     */
    public PersonalCenterFragmentPagerAdapter personalPagerAdapter;

    public OtherCenterFragmentPagerAdapter otherPagerAdapter;

    public LinearLayout followerContainer;

    public LinearLayout followingContainer;

    /**
     * Starts as the argument-supplied user. Follow results set its followed flag before posting
     * it, and a matching UserUpdateEvent replaces it.
     */
    public User userInfo;

    /**
     * Key of the tab to preselect on the personal page, read from the "tabKey" argument.
     */
    public String tabKey;

    public UserCenterViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        registerRefreshListener();
        readArguments();
        bindFollowClicks();
        setupViewPager();
        loadUserData();
        bindUserInfoLayout();
        super.onViewCreated(view, savedInstanceState);
    }

    public final void bindFollowClicks() {
        bindFollowerClick();
        bindFollowingClick();
    }

    public final void bindUserInfoLayout() {
        // Shows the argument data at once; the full profile replaces it when refreshUserInfo
        // delivers.
        userInfoLayout
                .bindUser(userInfo);
    }

    private void readArguments() {
        Optional.ofNullable(getArguments())
                .ifPresent(this::resolveArgs);
    }

    /**
     * Lets onUserUpdateEvent move only the follow button, without a reload.
     */
    public final void updateFollowState(boolean isFollowed) {
        ForumLogger2.warnFormatted("updateFollowStateExternal: %s", isFollowed);
        userInfoLayout
                .setFollowing(isFollowed);
    }

    private void setupViewPager() {
        if (isPersonal) {
            personalPagerAdapter = new PersonalCenterFragmentPagerAdapter(tabLayout, getChildFragmentManager(),
                    requireContext(), userInfo);
            viewPager.setAdapter(personalPagerAdapter);
        } else {
            otherPagerAdapter = new OtherCenterFragmentPagerAdapter(getChildFragmentManager(), requireContext(),
                    userInfo);
            viewPager.setAdapter(otherPagerAdapter);
        }
        tabLayout.setupWithViewPager(viewPager);
        // Jump to the requested tab once, only on the user's own page
        if (isPersonal && !TextUtils.isEmpty(tabKey)) {
            tabLayout.selectTab(tabLayout.getTabAt(TabTypeMaps.getQuestionTabIndex(tabKey)));
            // Cleared so the jump isn't repeated. A missing argument reaches this point as "" and
            // skips the jump.
            tabKey = null;
        }
    }

    private void loadUserData() {
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(UserCenterViewModel.class);
        ForumLogger2.debug("Load data.");
        // loadPersonalInfo and loadDetailedUser take no id, so the target must be set here before
        // any refresh.
        viewModel.setTargetUserId(userInfo.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registry is static and holds refreshRunnable, which is bound to this fragment. It
        // must be removed here, or the fragment stays reachable and keeps being refreshed after
        // destruction.
        RefreshBroadcaster.getInstance().removeListener(refreshRunnable);
        // Only the personal adapter exists when isPersonal is true.
        if (personalPagerAdapter != null) {
            personalPagerAdapter.unregisterFromEvents();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so edits made elsewhere show
        // up.
        refreshUserInfo();
    }

    /**
     * Created with the fragment, so the same instance that is added to RefreshBroadcaster can
     * later be removed.
     */
    public Runnable refreshRunnable = this::refreshUserInfo;

    public final void registerRefreshListener() {
        RefreshBroadcaster.getInstance()
                .addListener(refreshRunnable);
    }

    /**
     * Fetches personal info on the own page and a detailed user otherwise; both hand the result to
     * onUserLoaded.
     */
    public final void refreshUserInfo() {
        Consumer<User> consumer = this::onUserLoaded;
        if (isPersonal) {
            viewModel.loadPersonalInfo(consumer);
        } else {
            viewModel.loadDetailedUser(consumer);
        }
    }

    public final void onUserLoaded(User user) {
        // The result can arrive after the fragment has left its activity. Painting then would
        // touch context and views, so the result is dropped.
        if (getActivity() != null) {
            displayUserInfo(user);
        }
    }

    public final void openEditProfile(Activity activity) {
        // Without an id there is no profile to edit. The status is passed as currently displayed,
        // so an empty description arrives as "".
        if (TextUtils.isEmpty(userInfo.getId())) {
            return;
        }
        String statusStr = statusText.getText().toString();
        EditPersonalProfileActivity.start(
                activity,
                userInfo.getId(),
                statusStr);
    }

    public final void displayUserInfo(User user) {
        if (!isPersonal) {
            // Rebound on each load so the click handler receives the freshest loaded user object.
            userInfoLayout.setFollowClickListener(btn -> onFollowButtonClick(user, btn));
        }
        userInfoLayout.bindUser(user);
        // A missing description shows as empty text rather than keeping the previous value.
        statusText.setText(TextUtils.isEmpty(user.getDesc()) ? "" : user.getDesc());
        updateProfileEditVisibility();
        followerCountText.setText(Optionals.formatCount(user.getFollowers()));
        followingCountText.setText(Optionals.formatCount(user.getFollowCount()));
        // Both the singular and plural strings are passed together with the count, so the label
        // can match the number shown.
        followerLabel.setText(PluralFormatter.format(
                context, StringResourceIds3.forum_interaction_follower, StringResourceIds3.forum_interaction_followers,
                user.getFollowers()));
        followingLabel.setText(PluralFormatter.format(context, StringResourceIds3.forum_interaction_following,
                StringResourceIds3.forum_interaction_followings, user.getFollowCount()));
        // Personal pages get four counts (topics, posts, favorites, drafts); visitor pages get
        // only topics and posts.
        if (isPersonal) {
            personalPagerAdapter.updateCounts(user.getTopics(), user.getPosts(), user.getFavorites(),
                    user.getDrafts());
        } else {
            otherPagerAdapter.setCounts(user.getTopics(), user.getPosts());
        }
    }

    /**
     * Flips the button first so the tap shows at once, then reads the new state. A button that
     * showed not-following now shows following and triggers followUser; the reverse triggers
     * unfollowUser. The result callbacks correct the button on failure.
     */
    public final void onFollowButtonClick(User user, FollowButton followButton) {
        followButton.setFollowing(!followButton.isFollowing());
        if (followButton.isFollowing()) {
            viewModel.followUser(user, this::onFollowResult);
        } else {
            viewModel.unfollowUser(user, this::onUnfollowResult);
        }
    }

    public final void onFollowResult(Boolean isSuccess) {
        if (isSuccess) {
            onFollowSucceeded();
        } else {
            onFollowFailed();
        }
    }

    public final void onUnfollowResult(Boolean isSuccess) {
        if (isSuccess) {
            onUnfollowSucceeded();
        } else {
            onUnfollowFailed();
        }
    }

    /**
     * Runs on every load. On the own page it also rebinds the edit clicks, skipping them when the
     * fragment is detached.
     */
    public final void updateProfileEditVisibility() {
        if (isPersonal) {
            profileEditIcon.setVisibility(View.VISIBLE);
            Optional.ofNullable(getActivity()).ifPresent(this::bindProfileClicks);
        } else {
            profileEditIcon.setVisibility(View.GONE);
        }
    }

    public final void bindProfileClicks(FragmentActivity activity) {
        // The icon and the status text open the same editor; throttled listeners keep rapid taps
        // from opening it twice.
        ViewClicks.setThrottledClickListener(profileEditIcon, view -> onProfileClick(activity, view));
        ViewClicks.setThrottledClickListener(statusText, view -> onStatusClick(activity, view));
    }

    public final void onProfileClick(FragmentActivity activity, View v) {
        openEditProfile(activity);
    }

    public final void onStatusClick(FragmentActivity activity, View v) {
        openEditProfile(activity);
    }

    public final void bindFollowerClick() {
        // The id is read at click time, so a userInfo replaced by UserUpdateEvent is used.
        ViewClicks.setThrottledClickListener(followerContainer, this::openFollowerList);
    }

    public final void bindFollowingClick() {
        ViewClicks.setThrottledClickListener(followingContainer, this::openFollowingList);
    }

    public final void openFollowerList(View view) {
        FollowerListActivity.startFollowerList(view.getContext(), userInfo.getId());
    }

    public final void openFollowingList(View view) {
        FollowingListActivity.startFollowingList(view.getContext(), userInfo.getId());
    }

    public final void resolveArgs(Bundle args) {
        // A missing userId and a missing tabKey both default to "".
        String targetUserId = args.getString("userId", "");
        tabKey = args.getString("tabKey", "");
        // On the own page only the id is known; the rest arrives later from loadPersonalInfo.
        if (args.getBoolean("isMyPage", false)) {
            userInfo = new User();
            userInfo.setId(targetUserId);
            isPersonal = true;
        } else {
            userInfo = null;
            // Visitor pages receive the user as JSON under "user". Unparsable JSON is logged and
            // leaves userInfo null, and the method then returns with isPersonal unchanged.
            try {
                userInfo = new Gson().fromJson(args.getString("user"), User.class);
            } catch (JsonSyntaxException ku) {
                ForumLogger2.debug("JsonSyntaxException resolveArgs.");
            }
            if (userInfo == null) {
                return;
            }
            // A visitor page still counts as personal when the passed user's id equals userId,
            // e.g. user id "42" with userId "42".
            isPersonal = TextUtils.equals(userInfo.getId(),
                    targetUserId);
        }
    }

    public final void onFollowSucceeded() {
        // Reloads for fresh counts, marks the button and userInfo followed, and posts the updated
        // userInfo so subscribers showing the same user update.
        refreshUserInfo();
        ToastUtils.showToastById(context, StringResourceIds3.forum_follow_success);
        userInfoLayout.setFollowing(true);
        userInfo.setFollowed(true);
        EventBus.getDefault().post(new UserUpdateEvent(userInfo));
    }

    public final void onFollowFailed() {
        // The toast tells a lost connection apart from a follow error. The button and userInfo
        // return to not-following, undoing the flip made in onFollowButtonClick.
        ToastUtils.showToastById(context,
                NetworkUtils2.isNetworkConnected(context) ? StringResourceIds3.forum_follow_error
                        : StringResourceIds3.forum_no_network);
        userInfoLayout.setFollowing(false);
        userInfo.setFollowed(false);

    }

    public final void onUnfollowSucceeded() {
        // Mirrors onFollowSucceeded with the not-followed state.
        refreshUserInfo();
        ToastUtils.showToastById(context, StringResourceIds3.forum_un_follow_success);
        userInfoLayout.setFollowing(false);
        userInfo.setFollowed(false);
        EventBus.getDefault().post(new UserUpdateEvent(userInfo));
    }

    public final void onUnfollowFailed() {
        // Restores followed, undoing the optimistic flip.
        ToastUtils.showToastById(context,
                NetworkUtils2.isNetworkConnected(context) ? StringResourceIds3.forum_un_follow_error
                        : StringResourceIds3.forum_no_network);
        userInfoLayout.setFollowing(true);
        userInfo.setFollowed(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateEvent(UserUpdateEvent event) {
        // Only events for the user shown here apply. The event's user then becomes userInfo, so
        // later list and edit actions use it.
        if (TextUtils.equals(event.getUser().getId(), userInfo.getId())) {
            updateFollowState(event.getUser().isFollowed());
            userInfo = event.getUser();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes3.forum_fragment_user_center_home, container, false);
        appBarLayout = view.findViewById(ViewIds4.appbar);
        userInfoLayout = view.findViewById(ViewIds4.user_avatar_name_level);
        statusText = view.findViewById(ViewIds4.personal_status);
        followingCountText = view.findViewById(ViewIds4.user_following_count);
        followerCountText = view.findViewById(ViewIds4.user_follower_count);
        followerLabel = view.findViewById(ViewIds4.user_follower);
        profileEditIcon = view.findViewById(ViewIds4.iv_personal_profile);
        followerContainer = view.findViewById(ViewIds4.follower_container);
        followingLabel = view.findViewById(ViewIds4.user_following);
        followingContainer = view.findViewById(ViewIds4.following_container);
        tabLayout = view.findViewById(ViewIds4.forum_uc_tab);
        viewPager = view.findViewById(ViewIds4.view_pager);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 is handled, and other codes are logged. Canceled or empty
        // results change nothing; only a result carrying "personal" true triggers a reload.
        if (requestCode != 10000) {
            ForumLogger2.warnFormatted("Wrong request code : %s", requestCode);
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (data == null) {
            ForumLogger2.debug("Choose image failed, resultCode is : " + resultCode + "but intent is null");
            return;
        }
        if (data.getBooleanExtra("personal", false)) {
            refreshUserInfo();
        }
    }

    @Override
    public void execute() {
        // Invoked through Callback3; fully expands the header.
        appBarLayout.setExpanded(true);
    }

    // Shared registry of refresh callbacks for open user center pages
    public static class RefreshBroadcaster extends ListenerRegistry<Runnable> {

        /**
         * One shared instance. Each fragment adds its runnable in onViewCreated and removes it in
         * onDestroy.
         */
        public static final RefreshBroadcaster INSTANCE = new RefreshBroadcaster();

        public static RefreshBroadcaster getInstance() {
            return INSTANCE;
        }

        /**
         * Runs every registered Runnable, so every open user center page reloads its user.
         */
        public void notifyRefresh() {
            notifyListeners(Runnable::run);
        }
    }
}
