/*
 * Hosts a topic search screen that renders SearchTopicViewModel LiveData streams and sends user
 * input back to the view model. Typing reaches dispatchTextChanged through a 400 ms debounced Rx
 * subscription held in disposables. The keyboard search key, the retry view, and taps on history,
 * hot or suggestion tags all reach dispatchSubmit. onCreate must bind views before initViewModel
 * and setupUi, because the observers and setup steps use the bound fields, and setupUi also needs
 * viewModel. Back and cancel both call reset, and in this class finish is called only from the
 * clearResultLiveData observer.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.Topic;
import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceforum.local.domain.model.SearchKeyWords;
import com.huawei.allianceforum.local.presentation.customview.SearchTagView;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.customview.FlowLinearLayout;
import com.huawei.allianceforum.local.presentation.ui.adapter.QuestionListAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.SearchTopicListAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.SearchTopicViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Search screen with three mutually exclusive panels: the default page (history, hot keywords, hot
 * topics), suggestions while typing, and paged results. Which one shows is driven by
 * viewModel.modeLiveData.
 */
public class SearchTopicActivity extends ForumBaseActivity {
    /**
     * Holds the debounced text-change subscription and is disposed in finish, so no query reaches
     * the view model after the screen closes.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned in initViewModel and null before it, which is why onBackPressed, clearSearch and
     * clearSearchHistory wrap it in Optional.
     */
    public SearchTopicViewModel viewModel;

    public EditText searchInput;

    public TextView cancelButton;

    public ViewGroup headerLayout;

    public FlowLayout historyFlow;

    public ViewGroup historyLayout;

    public FlowLayout hotFlow;

    public ViewGroup hotLayout;

    public AppCompatImageView historyDeleteButton;

    public FlowLinearLayout topicList;

    public ViewGroup topicHotLayout;

    public ForumStateLayout suggestStateLayout;

    public ViewGroup defaultLayout;

    public ForumStateLayout searchStateLayout;

    public RecyclerView suggestRecyclerView;

    public RecyclerView resultRecyclerView;

    public ImageView backToTopButton;

    /**
     * 启动页面
     *
     * @param context 应用上下文。
     */
    public static void start(Context context) {
        // A context that is not an Activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        Intent intent = new SafeIntent(new Intent(context, SearchTopicActivity.class));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentUtils.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceLayoutIds.forum_local_activity_search_topic);

        // Must run first, because the view model observers and every setup step below read the
        // fields filled here.
        bindViews();

        initViewModel();

        setupUi();

        // Links the back-to-top button to the result list's scrolling; onQueryChanged hides the
        // button again on every text change.
        ListScrollHelper.bindBackToTop(resultRecyclerView, backToTopButton, null);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back resets the search mode instead of closing the screen;
        // closing is left to clearResultLiveData.
        Optional.ofNullable(viewModel).ifPresent(SearchTopicViewModel::reset);
    }

    @Override
    public void finish() {
        super.finish();
        // Disposed after super.finish so that a pending debounced emission cannot dispatch a query
        // once finishing has started.
        disposables.dispose();
        SoftKeyboardHandler.hideKeyboard(searchInput);
    }

    private void initViewModel() {
        viewModel = getViewModel(SearchTopicViewModel.class);
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);

        viewModel.historyLiveData.observe(this, this::renderHistory);
        viewModel.hotWordsLiveData.observe(this, this::renderHot);
        viewModel.topResultsLiveData.observe(this, this::renderTopics);
        viewModel.clearResultLiveData.observe(this, this::onFinishRequested);
        viewModel.clearInputLiveData.observe(this, this::onClearRequested);
        // Called only after every observer above is registered.
        viewModel.loadInitialData();
    }

    private void bindViews() {
        // 获取控件
        searchInput = findViewById(ViewIds3.search);
        cancelButton = findViewById(ViewIds3.cancel);
        headerLayout = findViewById(ViewIds3.forum_search_header_layout);

        historyFlow = findViewById(ViewIds3.forum_local_search_history_flow);
        historyLayout = findViewById(ViewIds3.forum_search_history_layout);
        hotFlow = findViewById(ViewIds3.forum_local_search_hot_flow);
        hotLayout = findViewById(ViewIds3.forum_search_hot_layout);
        historyDeleteButton = findViewById(ViewIds3.forum_local_search_history_delete_btn);

        topicList = findViewById(ViewIds3.forum_local_topic_list);
        topicHotLayout = findViewById(ViewIds3.forum_topic_hot_layout);

        suggestStateLayout = findViewById(ViewIds3.forum_local_search_suggest_layout);
        defaultLayout = findViewById(ViewIds3.forum_local_search_default_layout);
        searchStateLayout = findViewById(ViewIds3.forum_local_search_search_layout);

        suggestRecyclerView = findViewById(ViewIds3.recycler_view_suggest);
        resultRecyclerView = findViewById(ViewIds3.recycler_view_search_result);

        backToTopButton = findViewById(ViewIds3.back_to_top);

        // 取消按钮
        cancelButton.setOnClickListener(this::onCancelClick);
        // 历史记录列表删除数据
        historyDeleteButton.setOnClickListener(this::onDeleteHistoryClick);
    }

    private void setupUi() {
        hideActionBar();

        // These steps read viewModel fields and therefore depend on initViewModel having run first
        // in onCreate.
        observeSearchInput();

        observeSearchState();

        setupFlowLayouts();

        setupSuggestList();

        setupResultList();

        SoftKeyboardHandler.showKeyboard(searchInput);

        // A tap on the input's right-hand area clears the text, and the keyboard's search action
        // submits the trimmed query.
        ViewUtils.attachClickRightEvent(searchInput, this::clearInput);
        ViewUtils.attachOnKeyboardSearchEvent(searchInput, this::submitSearch);
    }

    public final void hideActionBar() {
        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);
    }

    public final void setupFlowLayouts() {
        // Both flows get 16 dp spacing and a 10-line cap, but renderHot lowers the hot flow to 3
        // lines each time it renders.
        hotFlow.setItemSpacing(DisplayUtils.dpToPx(this, 16));
        hotFlow.setMaxLinens(10);
        historyFlow.setItemSpacing(DisplayUtils.dpToPx(this, 16));
        historyFlow.setMaxLinens(10);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void observeSearchInput() {
        // debounce delivers only the last change after 400 ms of quiet, so typing "abc" quickly
        // yields one call with "abc". observeOn moves that call to the main thread because
        // debounce emits on RxJava's computation scheduler.
        Disposable disposable = ViewClicks.textChanges(searchInput).debounce(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onQueryChanged, SearchTopicActivity::ignoreError);
        disposables.add(disposable);
    }

    /**
     * Empty body, so stream errors are dropped without any report.
     */
    public static void ignoreError(Throwable error) throws Throwable {
    }

    public final void observeSearchState() {
        // Each mode value switches which of the three panels is visible (see
        // updateStateVisibility).
        viewModel.modeLiveData.observe(this, this::updateStateVisibility);
    }

    public final void setupSuggestList() {
        viewModel.statusLiveData.observe(this, this::updateSuggestState);
        suggestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // A divider is added only when the drawable resolves; otherwise the list has no divider at
        // all.
        Optional.ofNullable(ContextCompat.getDrawable(this, DrawableResIds.forum_local_section_list_divider))
            .ifPresent(drawable -> addDivider(divider, drawable));
        SuggestAdapter adapter = new SuggestAdapter();
        suggestRecyclerView.setAdapter(adapter);
        // Every emission replaces the whole suggestion list.
        viewModel.associationsLiveData.observe(this, adapter::setItems);
    }

    public final void addDivider(DividerItemDecoration divider, Drawable drawable) {
        divider.setDrawable(drawable);
        suggestRecyclerView.addItemDecoration(divider);
    }

    public final void updateSuggestState(Integer state) {
        suggestStateLayout.setState(state);
    }

    public final void updateStateVisibility(Integer state) {
        // A null mode leaves all three panels as they are. Any value other than 0, 1 or 2 hides
        // all three.
        if (state == null) {
            return;
        }
        // 1 显示联想列表，0 显示默认页，2 显示搜索结果
        setVisible(suggestStateLayout, state.intValue() == 1);
        setVisible(defaultLayout, state.intValue() == 0);
        setVisible(searchStateLayout, state.intValue() == 2);
    }

    public final void setVisible(View target, boolean visible) {
        if (target != null) {
            // INVISIBLE rather than GONE, so a hidden panel keeps its layout space. A null target
            // is ignored.
            target.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void setupResultList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(layoutManager);
        AbsPageAdapter adapter = new SearchTopicListAdapter();
        // The adapter requests further pages from the view model's pager as the list scrolls.
        adapter.setPageLoader(viewModel.getPager());
        resultRecyclerView.setAdapter(adapter);

        // The observer drives searchStateLayout through a lifecycle-aware delegate, feeds pages
        // into the adapter, and is given showEmptyState as its callback.
        DefaultPageLoaderObserver<Topic> observer = new DefaultPageLoaderObserver<Topic>(
            new ForumStateLayout.LifecycleAwareDelegate(searchStateLayout, this),
            adapter, this::showEmptyState) {
        };
        viewModel.getPagingData().observe(this, observer);

        // Each reset emission scrolls the result list back to position 0.
        viewModel.resetLiveData.observe(this, ignored -> scrollResultToTop());
        viewModel.searchTriggerLiveData.observe(this, this::updateSearchState);
        // State view 3 is the same state that showEmptyState sets, and tapping it resubmits the
        // current query.
        searchStateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
    }

    public final void openTopicDetail(Topic item) {
        TopicDetailActivity.startByUrl(this, item.getDetailUrl());
    }

    public final void onRetryClick(View ignored) {
        // Sets state 1 on the layout, then resubmits whatever the input holds now.
        searchStateLayout.setState(1);
        submitSearch();
    }

    public final void clearInput() {
        clearText(searchInput);
    }

    public void clearText(EditText editText) {
        editText.setText("");
    }

    private void submitSearch() {
        // The keyword is trimmed; a blank field reaches dispatchSubmit as "".
        String keyword = getTrimmedText(searchInput);
        viewModel.dispatchSubmit(keyword);
        SoftKeyboardHandler.hideKeyboard(searchInput);
    }

    public final String getTrimmedText(EditText editText) {
        // A null editor or null text yields "". Otherwise surrounding spaces are trimmed, for
        // example "  java " becomes "java".
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    private void clearSearchHistory() {
        Optional.ofNullable(viewModel).ifPresent(SearchTopicViewModel::deleteHistory);
    }

    public final void showEmptyState() {
        searchStateLayout.setState(3);
    }

    public final void updateSearchState(Integer state) {
        searchStateLayout.setState(state);
    }

    public final void scrollResultToTop() {
        resultRecyclerView.scrollToPosition(0);
    }

    public final void onCancelClick(View ignored) {
        clearSearch();
    }

    public final void onDeleteHistoryClick(View ignored) {
        clearSearchHistory();
    }

    public final void onQueryChanged(CharSequence text) throws Throwable {
        // The untrimmed text is dispatched here, unlike submitSearch, which trims the keyword.
        backToTopButton.setVisibility(View.GONE);
        viewModel.dispatchTextChanged(text.toString());
    }

    public final void renderTopics(List<Topic> topics) {
        // A null or empty list hides the hot-topics section. Otherwise a new adapter is built on
        // every emission and the list is refilled from it.
        if (topics == null || topics.size() == 0) {
            topicHotLayout.setVisibility(View.GONE);
            return;
        }
        topicHotLayout.setVisibility(View.VISIBLE);
        QuestionListAdapter adapter = new QuestionListAdapter<>(topics, this, Topic::getTitle);
        adapter.setItemClickListener((Consumer<Topic>) this::openTopicDetail);
        topicList.fillFromAdapter(adapter);
    }

    public final void renderHot(List<SearchKeyWords> hotTags) {
        if (hotTags == null || hotTags.size() == 0) {
            hotLayout.setVisibility(View.GONE);
            return;
        }
        hotLayout.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated emissions from appending duplicate tags. The line cap is
        // then set to 3, overriding the 10 from setupFlowLayouts.
        hotFlow.removeAllViews();
        hotFlow.setMaxLinens(3);
        for (SearchKeyWords keyword : hotTags) {
            SearchTagView tagView = new SearchTagView(this);
            tagView.setText(keyword.getKeyWord());
            // Each tag's throttled listener captures its own keyword, so a tap submits that tag's
            // text.
            ViewClicks.setThrottledClickListener(tagView, view -> onHotClick(keyword, view));
            hotFlow.addView(tagView);
        }
    }

    public final void renderHistory(List<SearchKeyWords> keywords) {
        // A null or empty history hides the whole history block, including its delete button.
        if (keywords == null || keywords.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            return;
        }
        historyLayout.setVisibility(View.VISIBLE);
        // Cleared before refilling for the same reason as renderHot, while the 10-line cap stays
        // in place.
        historyFlow.removeAllViews();
        for (SearchKeyWords record : keywords) {
            SearchTagView tagView = new SearchTagView(this);
            tagView.setText(record.getKeyWord());
            ViewClicks.setThrottledClickListener(tagView, view -> onHistoryClick(record, view));
            historyFlow.addView(tagView);
        }
    }

    public final void onHistoryClick(SearchKeyWords keyword, View ignored) {
        applyKeyword(keyword.getKeyWord());
    }

    public final void onHotClick(SearchKeyWords keyword, View ignored) {
        applyKeyword(keyword.getKeyWord());
    }

    public void applyKeyword(String keyword) {
        // A null or empty keyword is ignored, so no search is submitted.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        searchInput.setText(keyword);
        // Submits what the field actually holds after setText, and puts the cursor after the last
        // character.
        String text = searchInput.getText().toString();
        searchInput.setSelection(text.length());
        viewModel.dispatchSubmit(text);
        // Hiding the keyboard after submitting matches what submitSearch does.
        SoftKeyboardHandler.hideKeyboard(searchInput);
    }

    public final void clearSearch() {
        // The same reset that Back triggers.
        Optional.ofNullable(viewModel).ifPresent(SearchTopicViewModel::reset);
    }

    public final void onFinishRequested(Object ignored) {
        finish();
    }

    public final void onClearRequested(Object ignored) {
        clearText(searchInput);
    }

    /**
     * Declared as an inner class so its holders can call the activity's applyKeyword.
     */
    public class SuggestAdapter extends RecyclerView.Adapter<SuggestViewHolder> {
        public List<SearchKeyWords> items;

        public void setItems(List<SearchKeyWords> list) {
            items = list;
            // Rebinds every row, because the list is replaced as a whole.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceLayoutIds.forum_local_item_search_suggest, parent, false);
            return new SuggestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // items is null until the first setItems. Counting that as 0 keeps onBindViewHolder
            // from ever reading the null list.
            return Optional.ofNullable(items).orElse(Collections.emptyList()).size();
        }
    }

    public class SuggestViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public SuggestViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds3.tag_name);
        }

        public void bind(SearchKeyWords keyword) {
            // If the inflated layout has no tag_name view, binding is skipped and the row gets no
            // click listener.
            if (titleView == null) {
                return;
            }
            titleView.setText(keyword.getKeyWord());
            // The listener is set again on every bind, because holders are recycled and must
            // capture the keyword of their current row.
            ViewClicks.setThrottledClickListener(itemView, view -> onItemClick(keyword, view));
        }

        public final void onItemClick(SearchKeyWords keyword, View ignored) {
            applyKeyword(keyword.getKeyWord());
        }
    }
}
