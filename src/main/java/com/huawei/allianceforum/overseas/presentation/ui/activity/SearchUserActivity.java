/*
 * Runs a forum user search screen. Text typed into the search field is trimmed and handed, with
 * the chosen sort type, to UserViewModel. Its paged results feed UserListAdapter through
 * SearchPageLoaderObserver, and a separate total-count stream drives the result-count line. The
 * sort type starts from the launch extra and can be changed in a filter popup, which re-runs the
 * last keyword. Follow and unfollow taps flip the user's state at once and then send the request;
 * a failure rolls the flag back with a toast, and a success posts a UserUpdateEvent.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.presentation.ui.popup.FilterPopupWindow;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceforum.overseas.presentation.model.event.UserUpdateEvent;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.presentation.paging.SearchPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.UserListAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.customview.FollowButton;
import com.huawei.allianceforum.overseas.presentation.viewmodel.UserViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search User Activity
 * 搜索用户页面
 */
public class SearchUserActivity extends ForumSearchActivity implements UserListAdapter.UserActionListener {

    public EditText searchEditText;
    public TextView cancelText;
    public ImageButton filterButton;
    public ConstraintLayout searchBar;
    public TextView searchNumText;

    public RecyclerView recyclerView;
    public ForumStateLayout stateLayout;
    public ImageView backToTopButton;
    public UserListAdapter userListAdapter;

    /**
     * Holds the follow and unfollow subscriptions; it is disposed in onDestroy so their callbacks
     * stop touching views after the screen is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public UserViewModel userViewModel;

    /**
     * Index of the chosen sort, 0 or 1 as offered in the filter popup; it defaults to 0 when the
     * launch extra is absent.
     */
    public int sortType;
    /**
     * Last submitted trimmed keyword. It stays null until the first search, which is how
     * onSortTypeSelected knows there is nothing to re-run.
     */
    public String keyword;

    /**
     * Stores the sort index under "sort_type", the same key setupViews reads with -1 as its
     * missing value.
     */
    public static void launch(Context context, int numStar) {
        Intent intent = new SafeIntent(new Intent(context, SearchUserActivity.class));
        intent.putExtra("sort_type", numStar);
        IntentUtils.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes3.forum_activity_search_user);

        searchBar = findViewById(ViewIds4.search_bar);
        searchEditText = findViewById(ViewIds4.search);
        filterButton = findViewById(ViewIds4.filter);
        searchNumText = findViewById(ViewIds4.search_num);

        recyclerView = findViewById(ViewIds4.recyclerview);
        stateLayout = findViewById(ViewIds4.state_layout);
        backToTopButton = findViewById(ViewIds4.back_to_top);
        cancelText = findViewById(ViewIds4.cancel);

        filterButton.setOnClickListener(v -> showFilterDialog(v));
        cancelText.setOnClickListener(v -> onCancelClick(v));

        // The view model must exist before setupViews runs, because that method takes its pager
        // and observes its LiveData.
        initViewModel();
        setupViews();
        ListScrollHelper.bindBackToTop(recyclerView, backToTopButton, null);
        // Runs after setupViews, so its retry listener on state view 3 replaces the one set there;
        // both listeners end in submitSearch.
        setupStateListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any follow or unfollow request still in flight.
        disposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateEvent(UserUpdateEvent event) {
        // Swaps the matching user in the adapter's list for the event's copy, then redraws the
        // whole list, since no changed position is passed along.
        dataUpdater.replaceUser(userListAdapter.getData(), event.getUser());
        userListAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard tied to the search field, which focusInput may have opened during
        // setup.
        SoftKeyboardHandler.hideKeyboard(searchEditText);
    }

    private void initViewModel() {
        userViewModel = createViewModel(UserViewModel.class);
    }

    private void setupViews() {
        // 隐藏ActionBar
        hideActionBar();
        // 设置搜索框提示文字
        searchEditText.setHint(StringResourceIds3.forum_search_users);
        // 设置输入框键盘搜索事件
        attachSearchKeyListener(searchEditText, this::submitSearch);
        // 自动获取焦点
        focusInput(searchEditText);
        // 判断排序方式
        int naturalOrder = getIntent().getIntExtra("sort_type", -1);
        // -1 marks a missing extra and falls back to sort 0; for example, launch(ctx, 1) gives 1,
        // while an intent without the extra gives 0.
        sortType = naturalOrder != -1 ? naturalOrder : 0;
        filterButton.setVisibility(View.VISIBLE);
        // 输入框右侧清除事件
        attachClickRightEvent(searchEditText, this::onSearchAction);
        // 设置列表
        LinearLayoutManager layoutManagerForShow = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManagerForShow);
        // getSourceName is passed as a method reference rather than a value, so each call reads
        // the account id from loginManager at that moment.
        userListAdapter = new UserListAdapter(this, this::getSourceName);
        userListAdapter.setPageLoader(userViewModel.getPager());
        // Paged results go through SearchPageLoaderObserver, which is handed both the state layout
        // and the adapter; the total count goes separately to showResultCount.
        userViewModel.getPagingLiveData().observe(this, new SearchPageLoaderObserver<>(stateLayout, userListAdapter));
        userViewModel.getTotalCountLiveData().observe(this, this::showResultCount);
        recyclerView.setAdapter(userListAdapter);
        // 点击刷新加载
        stateLayout.getStateView(3).setOnClickListener(this::onSearchClick);
    }

    private void hideActionBar() {
        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // hide only runs when one exists.
        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);
    }

    // 失败状态页点击重新搜索
    private void setupStateListener() {
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
    }

    public final void onSearchAction() {
        clearText(searchEditText);
    }

    public final void onRetryClick(View view) {
        submitSearch();
    }

    public final void submitSearch() {
        // Reads the field through the base class's searchText; nothing happens when it yields no
        // text.
        searchText(searchEditText).ifPresent(this::performSearch);
    }

    public final void searchFromInput() {
        // Follows the same flow as submitSearch but goes through getSearchText; it repeats the
        // search after a fresh login.
        getSearchText().ifPresent(this::performSearch);
    }

    public final void performSearch(String text) {
        // Resets the list and UI before new results arrive. It scrolls to the top, hides the
        // keyboard, the back-to-top button and the stale count, and drops focus from the field.
        recyclerView.scrollToPosition(0);
        SoftKeyboardHandler.hideKeyboard(searchEditText);
        backToTopButton.setVisibility(View.GONE);
        searchNumText.setVisibility(View.GONE);
        searchEditText.clearFocus();
        showLoadingState();
        // The view model takes the sort and the keyword together, so a re-sort is just another
        // call with the saved keyword.
        userViewModel.setSortWithKey(sortType, text);
        // Saved so that onSortTypeSelected can repeat this search under a new sort.
        keyword = text;
    }

    public final Optional<String> getSearchText() {
        // Null or empty text yields empty, and so does text made only of spaces. For example, "
        // " trims to "" and fails the last filter, while "  ann " becomes "ann".
        return Optional.ofNullable(searchEditText.getEditableText())
                .filter(SearchUserActivity::isEditableNotEmpty)
                .map(SearchUserActivity::trimmedText)
                .filter(SearchUserActivity::isStringNotEmpty);
    }

    public static boolean isEditableNotEmpty(Editable editable) {
        return !TextUtils.isEmpty(editable);
    }

    public static String trimmedText(Editable editable) {
        return editable.toString().trim();
    }

    public static boolean isStringNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public final String getSourceName() {
        return loginManager.getAccountId();
    }

    /**
     * A fresh login repeats the search from the input; once the gate is passed (login, account and
     * privacy checks), it opens the user center for the tapped user.
     */
    @Override
    public void onUserClick(User userInfo) {
        ForumClickAction.fromActivity(this)
                .requireLogin()
                .enableNotifyAfterLogin()
                .skipForMembers()
                .requireLoginAndForce()
                .setOnLoggedIn(this::searchFromInput)
                .setOnAccepted(() -> openUserCenter(userInfo))
                .start();
    }

    public final void onSearchClick(View view) {
        submitSearch();
    }

    public final void openUserCenter(User userInfo) {
        UserCenterActivity.start(this, userInfo);
    }

    @Override
    public void onFollowClick(FollowButton followView, User userInfo) {
        // The update is optimistic: the flag and button flip before the request. For example, a
        // followed user shows as unfollowed at once and unfollowUser runs; a false result or an
        // error later restores true.
        boolean isFollowing = userInfo.isFollowed();
        updateFollowButton(followView, userInfo, !isFollowing);
        if (isFollowing) {
            unfollowUser(userInfo);
        } else {
            followUser(userInfo);
        }
    }

    public final void updateFollowButton(FollowButton followView, User userInfo, boolean isFollowing) {
        userInfo.setFollowed(isFollowing);
        followView.setFollowing(isFollowing);
    }

    public final void unfollowUser(User userInfo) {
        disposables.add(userViewModel.unfollowUser(userInfo.getId())
                .subscribe(result -> onUnfollowResult(userInfo, result), e -> onUnfollowFailure(userInfo, e)));
    }

    public final void followUser(User userInfo) {
        disposables.add(userViewModel.followUser(userInfo.getId())
                .subscribe(result -> onFollowResult(userInfo, result), e -> onFollowFailure(userInfo, e)));
    }

    /**
     * A false result is handled like an error and rolls the flag back.
     */
    public final void onUnfollowResult(User userInfo, Boolean result) throws Throwable {
        if (result) {
            onUnfollowSuccess(userInfo);
        } else {
            revertUnfollow(userInfo);
        }
    }

    public final void onUnfollowFailure(User userInfo, Throwable e) throws Throwable {
        revertUnfollow(userInfo);
    }

    public final void onFollowResult(User userInfo, Boolean result) throws Throwable {
        if (result) {
            onFollowSuccess(userInfo);
        } else {
            revertFollow(userInfo);
        }
    }

    public final void onFollowFailure(User userInfo, Throwable e) throws Throwable {
        revertFollow(userInfo);
    }

    public final void revertFollow(User userInfo) {
        // Restores not-followed, because the follow tap had already set the flag to followed.
        revertFollowState(StringResourceIds3.forum_follow_error, userInfo, false);
    }

    public final void revertUnfollow(User userInfo) {
        // Restores followed, because the unfollow tap had already cleared the flag.
        revertFollowState(StringResourceIds3.forum_un_follow_error, userInfo, true);
    }

    public final void revertFollowState(int resId, User userInfo, boolean isFollowing) {
        // The toast tells the user the request failed before the row snaps back.
        ToastUtils.showToastById(context, resId);
        setFollowing(userInfo, isFollowing);
    }

    public final void onFollowSuccess(User userInfo) {
        notifyUnfollowSuccess(StringResourceIds3.forum_follow_success, userInfo);
    }

    public final void onUnfollowSuccess(User userInfo) {
        notifyUnfollowSuccess(StringResourceIds3.forum_un_follow_success, userInfo);
    }

    public final void notifyUnfollowSuccess(int resId, User userInfo) {
        ToastUtils.showToastById(context, resId);
        // Used for both follow and unfollow success; the event carries the updated user so
        // subscribers such as onUserUpdateEvent can replace their stale copies.
        EventBus.getDefault().post(new UserUpdateEvent(userInfo));
    }

    public final void setFollowing(User userInfo, boolean isFollowing) {
        // Redraws only when the flag differs from the target. After the optimistic flip it does
        // differ, so a rollback refreshes the row.
        if (userInfo.isFollowed() == isFollowing) {
            return;
        }
        userInfo.setFollowed(isFollowing);
        userListAdapter.notifyDataSetChanged();
    }

    private void showLoadingState() {
        stateLayout.setVisibility(View.VISIBLE);
        // State 1 is the state performSearch shows before asking for results; the layout is made
        // visible first in case it was hidden.
        stateLayout.setState(1);
    }

    void showFilterDialog(View anchorView) {
        // Offers sort indices 0 and 1, with the current sortType passed as the selected one;
        // labels come from the view model through getFilterLabel.
        LinkedList<Integer> sortTypes = new LinkedList<>(Arrays.asList(
                0,
                1
        ));
        FilterPopupWindow popup = new FilterPopupWindow(this);
        popup.addSectionWithTitleRes(StringResourceIds3.forum_filter_by, sortType, sortTypes, this::getFilterLabel, this::onSortTypeSelected);
        // Anchored to the whole search bar rather than to the tapped filter button.
        popup.show(searchBar);
    }

    /**
     * Re-runs the last search only when the sort really changes and a search has already run;
     * picking the current entry again does nothing.
     */
    public final void onSortTypeSelected(Integer newSortType) {
        if (sortType != newSortType) {
            sortType = newSortType;
            if (keyword != null) {
                performSearch(keyword);
            }
        }
    }

    public final String getFilterLabel(Integer newSortType) {
        return userViewModel.getSortLabel(this, newSortType);
    }

    /**
     * 点击取消关闭页面
     */
    void onCancelClick(View view) {
        finish();
    }

    private void showResultCount(int count) {
        // A count of 0 hides the line and leaves its old text. A positive count shows it,
        // formatted from both plural resources with the count and the current sort's label.
        searchNumText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            searchNumText.setText(PluralFormatter.format(
                    this, StringResourceIds3.forum_search_users_result_hint, StringResourceIds3.forum_search_users_results_hint, count, count, userViewModel.getSortLabel(this, sortType)));
        }
    }
}
