/*
 * Shows a paged list of one user's answers. The user comes as JSON under the "user" argument, and
 * subclasses choose the PageLoader through createPageLoader. onCreateView parses the user and,
 * only when parsing gives a user, builds the view model and loader, wires the adapter to the
 * loader's LiveData and starts a refresh; without a user, every later reload does nothing. Like
 * taps update the row at once, send the request through the view model, and keep its Disposable in
 * a shared CompositeDisposable that onDestroy disposes. Retries and outside refresh requests
 * reload this list and also signal UserCenterHomeFragment's RefreshBroadcaster.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.OtherCenterAnswerListAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.AnswersViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Abstract base class for fragments showing answers.
 */
public abstract class AnswersFragment extends ForumBaseFragment {
    /**
     * Answer ViewModel.
     */
    public AnswersViewModel viewModel;

    /**
     * Page loader.
     */
    public PageLoader<Comment> pageLoader;

    /**
     * The RecyclerView for showing answers.
     */
    public RecyclerView recyclerView;

    public ForumStateLayout stateLayout;
    public OtherCenterAnswerListAdapter adapter;
    public ImageView backToTopButton;
    /**
     * Parsed from the "user" argument; it stays null when the argument is missing or not valid
     * JSON, and then no loader or list is set up.
     */
    public User user;
    /**
     * Holds the pending like requests so onDestroy can cancel them together; once disposed, a
     * CompositeDisposable disposes anything added later right away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes3.forum_fragment_uc_answers, container, false);
        stateLayout = root.findViewById(ViewIds4.state_layout);
        recyclerView = root.findViewById(ViewIds4.recycler);
        backToTopButton = root.findViewById(ViewIds4.back_to_top);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Gson converter = new Gson();
            try {
                // Gson returns null for a null string, so a missing "user" key leaves user null
                // instead of throwing.
                user = converter.fromJson(arguments.getString("user"), User.class);
            } catch (JsonSyntaxException e) {
                ForumLogger2.debug("JsonSyntaxException parse data.");
            }
            // Only a parsed user gets a loader and list; otherwise the view is returned with no
            // adapter and pageLoader stays null.
            if (user != null) {
                initViewModelAndLoader(user);
                initList();
                ListScrollHelper.bindBackToTop(recyclerView, backToTopButton, FragmentUtils.getParentListener(this));
            }
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels like requests still in flight so their callbacks do not reach this fragment
        // after it is destroyed.
        disposables.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // reloadPage returns to state 1 and refreshes the loader. It does nothing when onCreateView
        // created no pageLoader.
        reloadPage();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean needsReload() {
        // The fragment reports that it needs reloading only while the layout is in state 3, the
        // state whose view carries the retry listener.
        return stateLayout.getState() == 3;
    }

    @Override
    public void onRefreshRequested() {
        refreshAll();
    }

    private void initViewModelAndLoader(User user) {
        this.viewModel = new ViewModelProvider(this, viewModelFactory)
            .get(AnswersViewModel.class);
        this.pageLoader = this.createPageLoader(this.viewModel, user);
        ForumLogger2.warnFormatted("initViewModelAndLoaders, created page loader: %s", this.pageLoader);
    }

    @NonNull
    public abstract PageLoader<Comment> createPageLoader(@NonNull AnswersViewModel viewModel,
            @NonNull User user);

    private void onRetryClick(View ignored) {
        refreshAll();
    }

    private void hideLoading() {
        FragmentUtils.showNetworkToast(context);
    }

    private void initList() {
        stateLayout.setState(1);
        // Tapping the state-3 view does the same as an outside refresh request: it reloads this
        // list and signals the broadcaster.
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        View contentView = stateLayout.getStateView(4);
        // The list is looked up inside the view for state 4.
        RecyclerView listView = contentView.findViewById(ViewIds4.recycler);
        FragmentUtils.addDivider(listView);

        listView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.adapter = new OtherCenterAnswerListAdapter(this::onLikeClick, this::getUserId);

        // The observer gets the state layout delegate, the adapter and hideLoading; observing with
        // the view lifecycle owner stops delivery once the view is destroyed.
        this.pageLoader.getResultLiveData()
            .observe(this.getViewLifecycleOwner(), new DefaultPageLoaderObserver<>(
                    new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this), adapter, this::hideLoading));
        this.adapter.setPageLoader(this.pageLoader);
        listView.setAdapter(this.adapter);

        this.pageLoader.refresh();
    }

    private void reloadPage() {
        if (pageLoader == null) {
            return;
        }
        stateLayout.setState(1);
        this.pageLoader.refresh();
    }

    private void refreshAll() {
        this.reloadPage();
        UserCenterHomeFragment.RefreshBroadcaster.getInstance().notifyRefresh();
    }

    public final String getUserId() {
        return this.loginManager.getAccountId();
    }

    public final void notifyAdapterChanged() throws Throwable {
        this.adapter.notifyDataSetChanged();
    }

    public final void onLikeResult(Comment answer, CommentInteraction result) throws Throwable {
        // The model is flipped only on success; after a failure, the doFinally in onLikeClick
        // redraws the row from the unchanged model, which undoes the optimistic update.
        if (result.isSuccess()) {
            answer.toggleLike();
            ToastUtils.showToastById(this.context, answer.isLiked() ? StringResourceIds3.forum_like_successfully
                    : StringResourceIds3.forum_cancel_like_successfully);
        } else if (!answer.isLiked() && result.isLikeLimited()) {
            // A limit of -1 gives no number to show, so the general over-limit text is used; any
            // other value, say 20, is formatted into forum_like_over_limit.
            if (result.getLikeLimit() != -1) {
                ToastUtils.showToastOnUiThread(this.context,
                        this.context.getString(StringResourceIds3.forum_like_over_limit, result.getLikeLimit()));
            } else {
                ToastUtils.showToastById(this.context, StringResourceIds3.forum_like_over_limit_general);
            }
        } else {
            // The answer's unchanged flag tells which action failed: liked means the unlike
            // failed. showMessage replaces either text with the no-network text when offline.
            this.showMessage(answer.isLiked() ? StringResourceIds3.forum_cancel_like_fail
                    : StringResourceIds3.forum_like_fail);
        }
    }

    public final void onLikeClick(Comment answer, ImageView likeImageView, TextView likeTextView) {
        // The count is shown before the request: an unliked answer with 10 likes shows 11, and a
        // liked one shows 9.
        int likes = answer.getLikes();
        if (answer.isLiked()) {
            likes--;
        } else {
            likes++;
        }
        likeTextView.setText(FormatUtils.formatCompactNumber(likes));
        // The icon flips at once, without waiting for the server.
        likeImageView.setSelected(!likeImageView.isSelected());
        // doFinally runs once the request ends, after the result is handled, or when it is
        // disposed. It rebinds the rows from the model so the view matches the server outcome.
        Disposable disposable = this.viewModel.toggleLike(answer)
                .doFinally(this::notifyAdapterChanged)
                .subscribe(result -> this.onLikeResult(answer, result));
        disposables.add(disposable);
    }

    public final void showMessage(@StringRes int resId) {
        // Being offline takes priority over the given message.
        boolean isOffline = !NetworkUtils2.isNetworkConnected(context);
        ToastUtils.showToastById(context, isOffline ? StringResourceIds3.forum_no_network : resId);
    }
}
