/*
 * Fragment listing the followers or followed users of one user, with follow and unfollow buttons
 * on each row. onCreate reads the user and the isMyPage flag from the arguments, and onCreateView
 * binds the views and success texts. onActivityCreated then picks an activity-scoped view model
 * from the "tabKey" tab, observes its paging data and its follow and unfollow results and errors,
 * and starts loading by passing the user id. Row buttons call the view model through
 * followListener, and the results come back as LiveEvent events. On success they update the shared
 * MyFollowListViewModel, post a FollowUpdateEvent on EventBus and show a toast. The observers are
 * removed again in onDestroyView.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceforum.local.presentation.model.event.FollowUpdateEvent;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;
import com.huawei.allianceforum.local.presentation.customview.FollowLayout;
import com.huawei.allianceforum.local.presentation.ui.adapter.FollowListAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.FollowListBaseViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.FollowerListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.FollowingListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.MyFollowListViewModel;

import java.util.Optional;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class FollowListFragment extends ForumBaseFragment {

    private static final String TAB_KEY = "tabKey";

    private static final String IS_MY_PAGE = "isMyPage";

    private static final String FOLLOWER = "follower";

    /**
     * Built in the constructor and reused for the life of the fragment, across views.
     */
    public final FollowListAdapter adapter;

    public FollowListBaseViewModel viewModel;

    public MyFollowListViewModel myFollowViewModel;

    public ForumStateLayout stateLayout;

    public RecyclerView recyclerView;

    public ImageView backToTop;

    public User user;

    public boolean isMyPage;

    public String followSuccessText;

    public String unfollowSuccessText;

    public FollowListFragment() {
        // followListener is declared further down, but instance field initializers run before the
        // constructor body, so it is already assigned here. The user id is read through a method
        // reference on each call, and loginManager is only injected in onAttach.
        adapter = new FollowListAdapter(followListener, this::currentUserId);
    }

    /**
     * The user is stored as Gson JSON under "user", the key that readUser and the base class parse
     * it back from.
     */
    public static FollowListFragment newInstance(User user, String tab, boolean isMyPage) {
        Bundle args = new Bundle();
        args.putString("user", new Gson().toJson(user));
        args.putString(TAB_KEY, tab);
        args.putBoolean(IS_MY_PAGE, isMyPage);
        FollowListFragment fragment = new FollowListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceLayoutIds.forum_local_fragment_following_list,
            container, false);
        bindViews(view);
        return view;
    }

    /**
     * Runs after onCreate has set user and onCreateView has bound the views. View models are set
     * up first because setupRecyclerView reads viewModel.getPager().
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewModels();
        setupRecyclerView();
        if (user != null) {
            stateLayout.setState(1);
            // Passing the user id is the same step onRetry repeats to load the list again; without
            // a user it is never called.
            viewModel.setUserId(user.getId());
            // Passes null where the topic list passes its app bar layout.
            ListScrollHelper.bindBackToTop(recyclerView, backToTop, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty Optional leaves the defaults in place: user stays null and isMyPage stays
        // false.
        readUser(getArguments()).ifPresent(this::setUser);
        readIsMyPage(getArguments()).ifPresent(this::setMyPage);
    }

    /**
     * These observers use the fragment, not its view, as lifecycle owner. The view models belong
     * to the activity, so removing them here keeps each new view from stacking another set of
     * observers.
     */
    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            viewModel.getPagingData().removeObservers(this);
            viewModel.followResults.removeObservers(this);
            viewModel.unfollowResults.removeObservers(this);
            viewModel.followErrors.removeObservers(this);
            viewModel.unfollowErrors.removeObservers(this);
        }
        super.onDestroyView();
    }

    private void setupViewModels() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            ForumLogger2.debug("FollowListFragment activity is null");
            return;
        }
        // Scoped to the activity, so every fragment of that activity using this class shares one
        // instance.
        myFollowViewModel =
            new ViewModelProvider(activity,
                viewModelFactory).get(MyFollowListViewModel.class);
        Bundle bundle = getArguments();
        // With no arguments, or any tab other than "follower", the following list is used.
        String tab = bundle != null ? bundle.getString(TAB_KEY) : "";
        if (isFollowerTab(tab)) {
            viewModel = new ViewModelProvider(activity,
                viewModelFactory).get(FollowerListViewModel.class);
        } else {
            viewModel = new ViewModelProvider(activity,
                viewModelFactory).get(FollowingListViewModel.class);
        }
        viewModel.setMine(isMyPage);
        // The view model also receives this fragment's lifecycle callbacks.
        getLifecycle().addObserver(viewModel);
        viewModel.getPagingData()
            .observe(this, new DefaultPageLoaderObserver<>(
                new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                adapter, this::showError));
        viewModel.followResults.observe(this, this::observeFollowState);
        viewModel.unfollowResults.observe(this, this::observeUnfollowState);
        viewModel.followErrors.observe(this, this::observeErrorState);
        viewModel.unfollowErrors.observe(this, this::observeErrors);
    }

    private void setupRecyclerView() {
        adapter.setPageLoader(viewModel.getPager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        stateLayout.getStateView(3).setOnClickListener(this::onRetry);
    }

    public final void onRetry(View view) {
        // Uses user without a null check, so it expects the user to have been read in onCreate.
        stateLayout.setState(1);
        viewModel.setUserId(user.getId());
    }

    private void bindViews(View view) {
        this.stateLayout = view.findViewById(ViewIds3.forum_local_following_layout);
        this.recyclerView = view.findViewById(ViewIds3.forum_local_recycler_view_following);
        this.backToTop = view.findViewById(ViewIds3.back_to_top);
        // The success texts are resolved once here, so the result handlers can show them without
        // looking them up again.
        followSuccessText = view.getContext().getString(StringResources.forum_local_follow_success);
        unfollowSuccessText = view.getContext().getString(StringResources.forum_local_un_follow_success);
    }

    /**
     * Returns empty when there is no bundle, no "user" key or invalid JSON, or when Gson yields
     * null, for example for a null string.
     */
    public final Optional<User> readUser(@Nullable Bundle bundle) {
        if (bundle == null) {
            return Optional.empty();
        }
        if (!bundle.containsKey("user")) {
            return Optional.empty();
        }
        try {
            Gson gson = new Gson();
            User postData = gson.fromJson(
                bundle.getString("user"), User.class);
            return Optional.ofNullable(postData);
        } catch (JsonSyntaxException ex) {
            ForumLogger2.warnFormatted("JsonSyntaxException parse data.", ex.getMessage());
            return Optional.empty();
        }
    }

    public final Optional<Boolean> readIsMyPage(@Nullable Bundle bundle) {
        if (bundle == null) {
            return Optional.empty();
        }
        // Bundle.getBoolean returns false for a missing key, so the result is empty only when
        // there is no bundle.
        return Optional.of(bundle.getBoolean(IS_MY_PAGE));
    }

    /**
     * Sends each button tap straight to the current viewModel together with the tab value from the
     * row; the result arrives later through followResults or unfollowResults.
     */
    public final FollowLayout.FollowListener followListener =
        new FollowLayout.FollowListener() {
            @Override
            public void onUnfollow(User user, String tab) {
                viewModel.unfollow(user, tab);
            }

            @Override
            public void onFollow(User user, String tab) {
                viewModel.follow(user, tab);
            }
        };

    public final void showError() {
        ViewUtils.showNetworkToastSafely(getActivity());
    }


    public final void observeErrors(LiveEvent.Event event) {
        // The event payload is cast to Throwable and passed to handleError, which shows the
        // network toast.
        event.consumeIfNotHandled((Consumer<Throwable>) this::handleError);
    }

    public final void handleError(Throwable t) {
        ViewUtils.showNetworkToastSafely(getContext());
    }

    public final String currentUserId() {
        return loginManager.getAccountId();
    }

    public final void setUser(User user) {
        this.user = user;
    }

    private void setMyPage(Boolean isMyPage) {
        this.isMyPage = isMyPage;
    }

    /**
     * Writing the comparison as FOLLOWER.equals(tab) means a null tab gives false.
     */
    public static boolean isFollowerTab(String tab) {
        return FOLLOWER.equals(tab);
    }

    private void observeFollowState(LiveEvent.Event event) {
        event.consumeIfNotHandled((Consumer<FollowListBaseViewModel.FollowResult>) this::onFollowResult);
    }

    public final void observeUnfollowState(LiveEvent.Event event) {
        event.consumeIfNotHandled((Consumer<FollowListBaseViewModel.FollowResult>) this::onUnfollowResult);
    }

    public final void observeErrorState(LiveEvent.Event event) {
        event.consumeIfNotHandled((Consumer<Throwable>) this::onFollowError);
    }

    /**
     * A false isFollowed counts as failure and only shows the network toast. On success, the
     * shared view model is told first, then other screens hear about it through EventBus, then the
     * toast is shown.
     */
    public final void onFollowResult(FollowListBaseViewModel.FollowResult result) {
        if (!result.isFollowed()) {
            ViewUtils.showNetworkToastSafely(getContext());
            return;
        }
        myFollowViewModel.postFollow(result, viewModel);
        EventBus.getDefault().post(
            new FollowUpdateEvent(FollowUpdateEvent.FollowType.FOLLOW, result.getUserId()));
        ToastUtils.showToastOnUiThread(getActivity(), followSuccessText);
    }

    /**
     * Like onFollowResult, success here also needs isFollowed to be true; the event is posted as
     * UN_FOLLOW with the result's user id.
     */
    public final void onUnfollowResult(FollowListBaseViewModel.FollowResult result) {
        if (!result.isFollowed()) {
            ViewUtils.showNetworkToastSafely(getContext());
            return;
        }
        myFollowViewModel.postUnfollow(result, viewModel);
        EventBus.getDefault().post(
            new FollowUpdateEvent(FollowUpdateEvent.FollowType.UN_FOLLOW, result.getUserId()));
        ToastUtils.showToastOnUiThread(getActivity(), unfollowSuccessText);
    }

    private void onFollowError(Throwable t) {
        ViewUtils.showNetworkToastSafely(getContext());
    }
}
