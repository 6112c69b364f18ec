/*
 * Shows a full-screen bottom dialog where the user picks at most five tags from a paged,
 * searchable list and hands the choice to the host activity. Any starting selection arrives as
 * JSON under the "tags" argument. It is decoded during view setup and drawn as deletable chips in
 * a flexbox. The selectedTags list ties the parts together: each list row reads it to show Add or
 * Added, adding from a row appends to it and redraws the chips, and removing a chip takes the tag
 * out and rebinds the whole list. Search input is debounced, trimmed and turned into a
 * TagViewModel search, or a default sort when blank.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.domain.model.Tag;
import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceapp.DrawableIds;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.LayoutRes3;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.decoration.NoLastDividerItemDecoration;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TagViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * Add tags dialog
 */
public class AddTagsDialog extends ForumBaseDialogFragment {
    /**
     * Debounce window for search input: each text change restarts the 400 ms wait, so only the
     * last text of a typing burst reaches onSearchTextChanged.
     */
    private static final long DELAY_MILLISECONDS = 400;

    /**
     * Holds the search-text subscription so onDestroyView can stop it before the view and state
     * layout it touches are gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The selection shared by row buttons, chips and the confirm callback. setupRecyclerView
     * replaces it with a new list, or with the restored arguments, each time the view is created.
     */
    public List<Tag> selectedTags = new ArrayList<>();

    public EditText searchEditText;

    public RecyclerView tagRecyclerView;

    public FlexboxLayout selectedTagsLayout;

    public TextView confirmButton;

    public TextView cancelButton;

    public View marginPlaceholder;

    public ForumStateLayout stateLayout;

    // 点击其它区域隐藏键盘
    public static View.OnTouchListener hideKeyboardOnTouch = (v, event) -> {
        // Only a finger-down event hides the keyboard. Returning false leaves the event
        // unconsumed, so the list still scrolls and the views under the finger still get clicks.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = v.getContext().getSystemService(InputMethodManager.class);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    };

    /**
     * 生成AddTagsDialog对象
     *
     * @param selectedTags 选中的标签数据
     * @return 返回AddTagsDialog对象
     */
    public static AddTagsDialog newInstance(List<Tag> selectedTags) {
        AddTagsDialog fragment = new AddTagsDialog();
        Bundle args = new Bundle();
        // A null list writes no "tags" key, so the dialog opens with nothing selected. An empty
        // list is still written, as "[]".
        if (selectedTags != null) {
            Gson converter = new Gson();
            String json = converter.toJson(selectedTags);
            args.putString("tags", json);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ForumCommonDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(LayoutRes3.forum_add_tags_dialog, container, false);
        searchEditText = dialogView.findViewById(ViewIds4.search_et);
        // The recycler is looked up inside the state layout, which switches between it and its
        // other state views.
        tagRecyclerView = dialogView.findViewById(ViewIds4.state_layout).findViewById(ViewIds4.recycler_view);
        selectedTagsLayout = dialogView.findViewById(ViewIds4.flex_box);
        stateLayout = dialogView.findViewById(ViewIds4.state_layout);
        cancelButton = dialogView.findViewById(ViewIds4.cancel);
        confirmButton = dialogView.findViewById(ViewIds4.confirm);
        marginPlaceholder = dialogView.findViewById(ViewIds4.margin_action_bar_placeholder);
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        // The placeholder fills the area outside the sheet's content, so a tap there closes the
        // dialog just as cancel does.
        marginPlaceholder.setOnClickListener(v -> onCloseClick(v));
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Done in onStart rather than onCreateView because the dialog window is only available
        // once the dialog exists.
        configureWindow(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeSearchInput();
        setupRecyclerView();
        // Both the list and the root view hide the keyboard on touch, so tapping anywhere outside
        // the search box dismisses it.
        for (View target : Arrays.asList(tagRecyclerView, view)) {
            target.setOnTouchListener(hideKeyboardOnTouch);
        }
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add a new one.
        disposables.clear();
        super.onDestroyView();
    }

    private void configureWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        // Unlike the reply editor, a tap outside the window cancels this dialog.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    void onCancelClick(View view) {
        dismiss();
    }

    void onConfirmClick(View view) {
        // The activity gets the live selectedTags list itself. Nothing is sent when the host does
        // not implement the interface, but the dialog still closes.
        if (getActivity() instanceof OnTagsConfirmedListener) {
            OnTagsConfirmedListener listener = (OnTagsConfirmedListener) getActivity();
            if (listener != null) {
                listener.onTagsConfirmed(selectedTags);
            }
        }
        dismiss();
    }

    void onCloseClick(View view) {
        dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void subscribeSearchInput() {
        // observeOn moves results to the main thread because the handler updates the state layout
        // and the view model. Stream errors are dropped, and typing stops triggering searches
        // after one.
        Disposable disposable = ViewClicks.textChanges(searchEditText)
                .debounce(DELAY_MILLISECONDS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged, e -> {
                    // errors are ignored
                });
        disposables.add(disposable);
    }

    private void setupRecyclerView() {
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NoLastDividerItemDecoration itemDecoration = new NoLastDividerItemDecoration(
                tagRecyclerView.getContext(), DividerItemDecoration.VERTICAL);

        // getDrawable may return null. In that case the decoration is never added and the list
        // shows no dividers.
        Optional.ofNullable(ContextCompat
                .getDrawable(tagRecyclerView.getContext(), DrawableIds.forum_section_list_divider))
                .ifPresent((drawable) -> addDivider(itemDecoration, drawable));

        AbsPageAdapter<Tag, TagViewHolder> pageAdapter = new TagAdapter();
        tagRecyclerView.setAdapter(pageAdapter);
        // Scoped to this fragment, so the lookup in onSearchTextChanged returns this same view
        // model instance.
        TagViewModel tagViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(TagViewModel.class);
        // The selection is reset before restoring, so a failed or absent restore leaves an empty,
        // non-null list.
        selectedTags = new ArrayList<>();
        final BaseBundle argument = getArguments();
        if (argument != null) {
            Optional.ofNullable(argument.getString("tags")).ifPresent(this::restoreTags);
        }
        // Paging state drives both the state layout and the adapter. The retry callback only shows
        // a network toast; it does not reload.
        tagViewModel.getPagingState().observe(this, new DefaultPageLoaderObserver<>(
                new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                pageAdapter, () -> onRetryLoad()));
        pageAdapter.setPageLoader(tagViewModel.getPagingHelper());
        // Starts the first load as the unfiltered, default-sorted list.
        tagViewModel.setDefaultSort();

        // Clicking state view 3 reruns the query from the current search box text, using the same
        // blank-or-search rule as typing.
        stateLayout.getStateView(3)
                .setOnClickListener((view) -> onSearchClick(tagViewModel, view));
    }

    private void onSearchTextChanged(CharSequence content) throws Throwable {
        TagViewModel tagViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(TagViewModel.class);
        stateLayout.setState(1);
        // Whitespace-only input counts as empty: "   " falls back to the default sort, while "  ui
        // " searches for "ui".
        boolean isContentValid = !TextUtils.isEmpty(content)
                && !TextUtils.isEmpty(content.toString().trim());
        if (isContentValid) {
            tagViewModel.search(content.toString().trim(), false);
        } else {
            tagViewModel.setDefaultSort();
        }
    }

    private void addDivider(NoLastDividerItemDecoration itemDecoration, Drawable drawable) {
        itemDecoration.setDrawable(drawable);
        tagRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Rebuilds every chip from scratch, so the chips always mirror the list. Null is treated as
     * empty, and the layout is cleared even when there is no context to build chips with.
     */
    private void renderSelectedTags(List<Tag> selectedTags) {
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        selectedTagsLayout.removeAllViews();
        Context context = getContext();
        if (context == null) {
            return;
        }

        for (Tag tag : selectedTags) {
            TagView tagView = new TagView(context);
            tagView.setText(tag.getName());
            tagView.setDeleteVisible(true);
            // Each chip's listener captures its own tag and view, so a tap removes exactly that
            // entry and that chip.
            tagView.setOnClickListener((view) -> removeTag(tag, tagView, view));
            selectedTagsLayout.addView(tagView);
        }
    }

    private void restoreTags(String json) {
        try {
            Gson converter = new Gson();
            Type type = new TagListTypeToken().getType();
            // On malformed JSON the exception is only logged. selectedTags keeps the empty list
            // set just before, and that empty list is rendered.
            selectedTags = converter.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            ForumLogger2.debug("JsonSyntaxException");
        }
        renderSelectedTags(selectedTags);
    }

    private void onRetryLoad() {
        FragmentUtils.showNetworkToast(context);
    }

    private void onSearchClick(TagViewModel tagViewModel, View view) {
        // Same flow as a typed search, but it reads the box directly instead of waiting for the
        // debounce.
        stateLayout.setState(1);
        String searchText = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            tagViewModel.setDefaultSort();
        } else {
            tagViewModel.search(searchText, false);
        }
    }

    /**
     * Removal uses Tag equality. The whole list is rebound so the matching row turns back
     * to "Add".
     */
    private void removeTag(Tag tag, TagView tagView, View view) {
        // 删除tag视图
        selectedTags.remove(tag);
        selectedTagsLayout.removeView(tagView);
        // 刷新推荐列表
        RecyclerView.Adapter adapter = tagRecyclerView.getAdapter();
        // Rebinding every row is how the removed tag's button switches back from Added to Add.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Defines an interface to handle tags confirmed event.
     */
    public interface OnTagsConfirmedListener {
        /**
         * On Tags Confirmed
         *
         * @param tags List<Tag>
         */
        void onTagsConfirmed(List<Tag> tags);
    }

    /**
     * TagViewHolder
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagNameView;

        public TextView addButton;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagNameView = itemView.findViewById(ViewIds4.tag_name);
            addButton = itemView.findViewById(ViewIds4.text_add);
        }

        public void bind(Tag tag) {
            // The click listener is set again on every bind because holders are recycled across
            // different tags.
            tagNameView.setText(tag.getName());
            addButton.setOnClickListener((view) -> onAddClick(tag, view));
            updateAddState(tag);
        }

        public void updateAddState(Tag tag) {
            // Uses Tag equality, so a tag restored from JSON matches the same tag loaded
            // from the server only if equals compares their fields.
            final boolean hasAdded = selectedTags.contains(tag);
            // A selected tag shows Added, its button is disabled and greyed, and its icon is
            // tinted transparent. Otherwise it shows Add in blue.
            addButton.setText(hasAdded ? StringResourceIds3.forum_added : StringResourceIds3.forum_add);
            addButton.setEnabled(!hasAdded);
            addButton.setTextColor(addButton.getContext().getColor(hasAdded
                    ? R.color.forum_common_secondary_grey : R.color.forum_common_dodger_blue));
            TextViewCompat.setCompoundDrawableTintList(addButton,
                    ColorStateList.valueOf(hasAdded ? Color.TRANSPARENT :
                            addButton.getContext().getColor(R.color.forum_common_dodger_blue)));
        }

        private void onAddClick(Tag tag, View view) {
            // The limit is checked before adding. For example, with five chips showing, tapping a
            // sixth Add shows the limit toast and changes nothing, so this path never grows the
            // list past five.
            if (selectedTags.size() == 5) { // 5: 限制最多添加5个标签
                ToastUtils.showToastById(context, StringResourceIds3.forum_add_tags_selected_limit_tips);
                return;
            }
            // Duplicates cannot come through here, because updateAddState disables the button of
            // any tag already in the list.
            selectedTags.add(tag);
            updateAddState(tag);
            renderSelectedTags(selectedTags);
        }
    }

    /**
     * TagAdapter
     */
    public class TagAdapter extends AbsPageAdapter<Tag, TagViewHolder> {
        @Override
        public void bindItemViewHolder(@NonNull TagViewHolder holder, int position) {
            // getData() holds the pages loaded so far, and position indexes into it.
            holder.bind(getData().get(position));
        }

        @NonNull
        @Override
        public TagViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.forum_add_tags_item, parent, false);
            return new TagViewHolder(view);
        }

        @Override
        public int getErrorText() {
            // This and the three methods below supply the text shown in the paging footer for each
            // load state.
            return StringResourceIds3.forum_paging_next_loading_failed_server_busy;
        }

        @Override
        public int getOfflineErrorText() {
            return StringResourceIds3.forum_paging_next_loading_failed_no_network;
        }

        @Override
        public int getLoadingText() {
            return StringResourceIds3.forum_loading_in_progress;
        }

        @Override
        public int getAllLoadedText() {
            return StringResourceIds3.forum_loaded_all_tags_tips;
        }
    }
}
