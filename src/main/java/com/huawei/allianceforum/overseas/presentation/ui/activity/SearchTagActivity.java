/*
 * Tag search screen: top tags appear as clickable chips in a flexbox and search results in a paged
 * list. onCreate binds the views, builds the view model, list and observers, and asks for top
 * tags. Enter in the field and the clickable state view both go through performSearch, which
 * validates the text and starts a new search. The view model drives the screen through three live
 * values: paging state for the state layout and list, the top tags for the chips, and the result
 * count for the hint. Tapping a chip opens that tag's topic list.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.common.presentation.paging.SearchPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.TagListAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TagViewModel;

import java.util.List;
import java.util.Optional;

public class SearchTagActivity extends ForumSearchActivity {

    public TextView tagsHint;
    public EditText searchInput;
    public TextView cancelButton;
    public FlexboxLayout tagFlexBox;
    public RecyclerView tagRecyclerView;
    public ForumStateLayout stateLayout;
    public ImageView backToTop;

    public ConstraintLayout errorLayout;
    public ConstraintLayout emptyLayout;
    public ConstraintLayout loadingLayout;

    public TagViewModel tagViewModel;
    public TagListAdapter tagAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes3.forum_activity_search_tag);
        tagsHint = findViewById(ViewIds4.tags_hint);
        searchInput = findViewById(ViewIds4.search);
        tagFlexBox = findViewById(ViewIds4.tag_flex_box);
        tagRecyclerView = findViewById(ViewIds4.recyclerview);
        stateLayout = findViewById(ViewIds4.state_layout);

        errorLayout = findViewById(ViewIds4.forum_state_error);
        emptyLayout = findViewById(ViewIds4.forum_state_empty);
        loadingLayout = findViewById(ViewIds4.forum_state_loading);

        backToTop = findViewById(ViewIds4.back_to_top);

        cancelButton = findViewById(ViewIds4.cancel);
        cancelButton.setOnClickListener(this::onCancelClick);

        // The view model must exist before setupViews, which hands its paging helper to the
        // adapter. observeViewModel in turn needs the adapter and state layout set up first.
        initViewModel();
        setupViews();
        ListScrollHelper.bindBackToTop(tagRecyclerView, backToTop, null);
        setupRetry();
        observeViewModel();
        loadTags();
    }

    private void initViewModel() {
        tagViewModel = createViewModel(TagViewModel.class);
    }

    private void setupViews() {
        hideActionBar();
        searchInput.setHint(StringResourceIds3.forum_search_tags);
        attachSearchKeyListener(searchInput, this::performSearch);
        focusInput(searchInput);

        // Tapping the search field's right drawable clears its text.
        attachClickRightEvent(searchInput, this::clearSearchInput);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        tagRecyclerView.setLayoutManager(layoutManager);

        tagAdapter = new TagListAdapter();
        tagAdapter.setPageLoader(tagViewModel.getPagingHelper());
        tagRecyclerView.setAdapter(tagAdapter);

        // This listener is later replaced by setupRetry, which puts onRetryClick on the same state
        // view; both run performSearch.
        View searchButton = stateLayout.getStateView(3);
        searchButton.setOnClickListener(this::onSearchClick);
    }

    private void hideActionBar() {
        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);
    }

    private void clearSearchInput() {
        clearText(searchInput);
    }

    private void onSearchClick(View v) {
        performSearch();
    }

    void onCancelClick(View v) {
        finish();
    }

    public final void setupRetry() {
        View retry = stateLayout.getStateView(3);
        retry.setOnClickListener(this::onRetryClick);
    }

    public final void observeViewModel() {
        // The paging observer updates the state layout and the adapter from the view model's
        // paging state.
        tagViewModel.getPagingState().observe(this,
            new SearchPageLoaderObserver<>(stateLayout, tagAdapter));
        tagViewModel.getTopTags().observe(this, this::showTags);
        // The count is cast to int before the hint is updated.
        tagViewModel.getTagCount().observe(this, count -> showResultCount((int) count));
    }

    public final void loadTags() {
        tagViewModel.loadTopTags();
    }

    public final void performSearch() {
        // When the text is null, empty or only spaces, nothing happens except the empty-search
        // toast.
        searchText(searchInput).ifPresent(this::searchTag);
    }

    public final void addTagView(Tag tag) {
        TagView tagView = new TagView(SearchTagActivity.this);
        tagView.setText(tag.getName());
        tagView.setOnClickListener(v -> onTagClick(tag, v));
        tagFlexBox.addView(tagView);
    }

    public final void searchTag(String tag) {
        // The list goes back to the top so a new result set starts at its first item. The top-tags
        // area is hidden and loading is shown before the search is requested.
        tagRecyclerView.scrollToPosition(0);
        SoftKeyboardHandler.hideKeyboard(searchInput);
        backToTop.setVisibility(View.GONE);
        searchInput.clearFocus();
        setResultVisible(false);
        showLoading();
        tagViewModel.search(tag, true);
    }

    public final void showTags(List<Tag> tags) {
        // Each tag is appended as a new chip, and chips already in the flexbox are kept.
        setResultVisible(true);
        tags.stream().forEach(this::addTagView);
    }

    public final void onRetryClick(View v) {
        performSearch();
    }

    public final void onTagClick(Tag tag, View v) {
        TagTopicListActivity.startFromTag(this, tag);
    }

    public final void setResultVisible(boolean visible) {
        tagsHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        tagFlexBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showResultCount(int count) {
        // A count of 0 hides the hint and leaves its text unchanged. A positive count formats the
        // hint from the two result strings and the count.
        tagsHint.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count > 0) {
            tagsHint.setText(
                PluralFormatter.format(this, StringResourceIds3.forum_search_tags_result_hint,
                    StringResourceIds3.forum_search_tags_results_hint, count, count));
        }
    }

    public final void showLoading() {
        // The layout is made visible before its state is set.
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setState(1);
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden however the screen is left, the cancel button included.
        SoftKeyboardHandler.hideKeyboard(searchInput);
    }
}
