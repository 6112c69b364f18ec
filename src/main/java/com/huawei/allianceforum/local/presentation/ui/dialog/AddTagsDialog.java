/*
 * Bottom-sheet style dialog for choosing up to five forum tags. Tags passed in arrive as JSON
 * under the "tags" argument and become the starting selection, shown as removable chips above a
 * paged tag list. Typing in the search box is debounced and drives TagViewModel (keyword search or
 * default list). Its paging data feeds TagPageAdapter through DefaultPageLoaderObserver, and the
 * state layout handles loading, retry and empty views. Adding from a row or removing a chip edits
 * the shared selectedTags list and refreshes both the chips and the row buttons. Confirm sends
 * that list to the host activity if it implements TagSelectListener.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.domain.model.Tag;
import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.ListScrollHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.decoration.NoLastDividerItemDecoration;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.viewmodel.TagViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class AddTagsDialog extends ForumBaseDialogFragment {
    /**
     * Static and shared by the list and the root view. It only acts on ACTION_DOWN. Returning
     * false leaves the touch unconsumed, so the list can still scroll and handle clicks.
     */
    public static View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                InputMethodManager imm = v.getContext().getSystemService(InputMethodManager.class);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            return false;
        }
    };
    public FlexboxLayout selectedTagsLayout;
    public EditText searchInput;
    public ForumStateLayout stateLayout;
    public ImageView backToTopView;
    public RecyclerView recyclerView;
    public TextView selectedTipsView;
    /**
     * Holds the search-input subscription. It is cleared in onDestroyView so no debounced callback
     * reaches views that are gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The single selection list, read by row holders to set the add button state and replaced by
     * initTagList and parseTags. Its order is the order tags were added.
     */
    public List<Tag> selectedTags = new ArrayList<>();

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(ViewIds3.recycler_view);
        selectedTagsLayout = rootView.findViewById(ViewIds3.flex_box);
        searchInput = rootView.findViewById(ViewIds3.search_et);
        stateLayout = rootView.findViewById(ViewIds3.state_layout);
        selectedTipsView = rootView.findViewById(ViewIds3.forum_local_select_up_tips);
        backToTopView = rootView.findViewById(ViewIds3.back_to_top);
    }

    private static void onSearchError(Throwable error) throws Throwable {
    }

    public void clearText(EditText editText) {
        editText.setText("");
    }

    /**
     * Uses ViewModelProvider with this fragment as owner, so it gets the same TagViewModel
     * instance that initTagList wired to the adapter.
     */
    private void onSearchTextChanged(CharSequence s) throws Throwable {
        TagViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(TagViewModel.class);
        // 输入内容只有空格时不处理
        if (isBlankQuery(s)) {
            return;
        }
        stateLayout.setState(1);
        // Because blank input already returned above, the else branch is reached only for empty
        // text, such as after the input is cleared.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim())) {
            viewModel.searchKeyword(s.toString().trim());
            backToTopView.setVisibility(View.GONE);
        } else {
            viewModel.refreshDefault();
        }
        // A new query replaces the list contents, so the view goes back to the top instead of
        // keeping the old scroll offset.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Inner (non-static) class, so its holders can read the dialog's selectedTags when binding.
     */
    public class TagPageAdapter extends AbsPageAdapter<Tag, TagViewHolder> {
        public TagPageAdapter() {
        }

        @Override
        public int getAllLoadedText() {
            return StringResources.forum_local_loaded_all_tags_tips;
        }

        @Override
        public int getLoadingText() {
            return StringResources.forum_local_loading_in_progress;
        }

        @Override
        public int getOfflineErrorText() {
            return StringResources.forum_local_paging_next_loading_failed_no_network;
        }

        @Override
        public int getErrorText() {
            return StringResources.forum_local_paging_next_loading_failed_server_busy;
        }

        @Override
        public void bindItemViewHolder(@NonNull TagViewHolder viewHolder, int position) {
            viewHolder.bind(getData().get(position));
        }

        @NonNull
        @Override
        public TagViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(ResourceLayoutIds.forum_local_add_tags_item, parent, false));
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagNameView;
        public TextView addButton;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagNameView = itemView.findViewById(ViewIds3.tag_name);
            addButton = itemView.findViewById(ViewIds3.text_add);
        }

        /**
         * With five tags already chosen, a sixth tap only shows the limit toast and leaves the
         * selection unchanged.
         */
        public final void onAddClick(Tag tag, View v) {
            // 最多可选择5个标签
            if (selectedTags.size() == 5) {
                ToastUtils.showToastById(attachedContext, StringResources.forum_local_add_tags_selected_limit_tips);
                return;
            }
            selectedTags.add(tag);
            // Updates only this row's button. renderTags then rebuilds every chip, including the
            // new one.
            updateAddState(tag);
            renderTags(selectedTags);
        }

        public void bind(Tag tag) {
            tagNameView.setText(tag.getName());
            // Set again on each bind so the listener adds the tag this recycled row currently
            // shows.
            addButton.setOnClickListener(v -> onAddClick(tag, v));
            updateAddState(tag);
        }

        /**
         * A selected tag gets a disabled grey button and a transparent icon tint (color 0). Others
         * get an enabled blue button and a blue tint. contains relies on Tag equality.
         */
        public void updateAddState(Tag tag) {
            boolean added = selectedTags.contains(tag);
            addButton.setText(added ? StringResources.forum_local_added : StringResources.forum_local_add);
            addButton.setEnabled(!added);
            addButton.setTextColor(addButton.getContext().getColor(added
                    ? R.color.forum_common_secondary_grey
                    : R.color.forum_common_dodger_blue));
            TextViewCompat.setCompoundDrawableTintList(addButton, ColorStateList.valueOf(added
                    ? 0
                    : addButton.getContext().getColor(R.color.forum_common_dodger_blue)));
        }
    }

    /**
     * Rebuilds the chip row from scratch. The tips view visibility is set before the context
     * check, so it follows the list even when the fragment is detached and no chips can be built.
     */
    private void renderTags(List<Tag> tags) {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        if (tags.size() == 0) {
            selectedTipsView.setVisibility(View.GONE);
        } else {
            selectedTipsView.setVisibility(View.VISIBLE);
        }
        selectedTagsLayout.removeAllViews();
        Context context = getContext();
        if (context == null) {
            return;
        }
        for (Tag tag : tags) {
            TagView tagView = new TagView(context);
            tagView.setText(tag.getName());
            tagView.setDeleteVisible(true);
            // Each chip removes its own tag and itself, so removing one does not rebuild the
            // others.
            tagView.setOnClickListener(v -> removeTag(tag, tagView, v));
            selectedTagsLayout.addView(tagView);
        }
    }

    /**
     * Serializes the starting tags to JSON under "tags". A null list leaves the key out, and the
     * dialog then starts with no selection.
     */
    public static AddTagsDialog newInstance(List<Tag> tags) {
        AddTagsDialog dialog = new AddTagsDialog();
        Bundle bundle = new Bundle();
        if (tags != null) {
            bundle.putString("tags", new Gson().toJson(tags));
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface TagSelectListener {
        void onTagsSelected(List<Tag> tags);
    }

    /**
     * 非空且只输入了空格
     *
     * @param query 输入的文本内容
     * @return true为非空且只包含空格，未输入时为false
     */
    public final boolean isBlankQuery(CharSequence query) {
        if (TextUtils.isEmpty(query)) {
            return false;
        }
        return TextUtils.isEmpty(query.toString().trim());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSearch() {
        // Debounced by 400 ms: typing "java" quickly triggers one search for "java" rather than
        // four. The results are handled on the main thread because they touch views.
        Disposable d = ViewClicks.textChanges(searchInput)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged, AddTagsDialog::onSearchError);
        disposables.add(d);

        ViewUtils.attachClickRightEvent(searchInput, this::clearSearchInput);
    }

    public final void onConfirmClick(View view) {
        confirmSelection();
    }

    public final void onCancelClick(View view) {
        cancelDialog();
    }

    public final void onCloseClick(View view) {
        dismissDialog();
    }

    public final void bindClickListeners(View rootView) {
        TextView confirmView = rootView.findViewById(ViewIds3.confirm);
        TextView cancelView = rootView.findViewById(ViewIds3.cancel);
        View placePlaceholder = rootView.findViewById(ViewIds3.margin_action_bar_placeholder);

        confirmView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);
        placePlaceholder.setOnClickListener(this::onCloseClick);
    }

    public final void cancelDialog() {
        dismiss();
    }

    public final void clearSearchInput() {
        clearText(searchInput);
    }

    /**
     * Passes the live selectedTags list, not a copy, and dismisses whether or not the host
     * activity is a TagSelectListener. Cancel and close both dismiss without reporting anything.
     */
    public final void confirmSelection() {
        if (getActivity() instanceof TagSelectListener) {
            TagSelectListener listener = (TagSelectListener) getActivity();
            if (listener != null) {
                listener.onTagsSelected(selectedTags);
            }
        }
        dismiss();
    }

    public final void dismissDialog() {
        dismiss();
    }

    public final void applyDivider(NoLastDividerItemDecoration decoration, Drawable drawable) {
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * On malformed JSON the error is logged and selectedTags stays as it was; when called from
     * initTagList that is the empty list set just before.
     */
    public final void parseTags(String json) {
        try {
            selectedTags = new Gson().fromJson(json, new TagListTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            ForumLogger2.error("JsonSyntaxException");
        }
        renderTags(selectedTags);
    }

    public final void openNetworkSettings() {
        ViewUtils.showNetworkToastSafely(attachedContext);
    }

    /**
     * Runs the current trimmed input again: empty input reloads the default list, anything else
     * repeats the keyword search.
     */
    public final void onRetryClick(TagViewModel viewModel, View view) {
        stateLayout.setState(1);
        String keyword = searchInput.getText().toString().trim();
        SoftKeyboardHandler.hideKeyboard(searchInput);
        if (TextUtils.isEmpty(keyword)) {
            viewModel.refreshDefault();
        } else {
            viewModel.searchKeyword(keyword);
            backToTopView.setVisibility(View.GONE);
        }
    }

    public final void onEmptyViewClick(View view) {
        SoftKeyboardHandler.hideKeyboard(searchInput);
    }

    /**
     * List.remove drops the first tag equal to this one. The full adapter refresh makes every
     * visible row run updateAddState again, so the removed tag's add button is enabled again.
     */
    public final void removeTag(Tag tag, TagView tagView, View view) {
        selectedTags.remove(tag);
        if (selectedTags.size() == 0) {
            selectedTipsView.setVisibility(View.GONE);
        }
        selectedTagsLayout.removeView(tagView);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from onStart because the dialog's window is available by then. It anchors the window
     * to the bottom and sizes it to match the parent in both directions.
     */
    public final void setupDialogWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The order matters. The adapter is attached first, the selection is rebuilt from the
     * arguments, the paging observer is bound to the adapter, the page loader is set, and only
     * then is the first default load requested. Because this runs on every view creation, the
     * selection is rebuilt from the arguments each time the view is created.
     */
    public final void initTagList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NoLastDividerItemDecoration decoration = new NoLastDividerItemDecoration(recyclerView.getContext(), 1);
        // The divider is added only when the drawable resolves, and the decoration leaves out the
        // line after the last row.
        Optional.ofNullable(ContextCompat.getDrawable(recyclerView.getContext(),
                DrawableResIds.forum_local_section_list_divider))
                .ifPresent(drawable -> applyDivider(decoration, drawable));
        TagPageAdapter adapter = new TagPageAdapter();
        recyclerView.setAdapter(adapter);
        TagViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(TagViewModel.class);
        selectedTags = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Optional.ofNullable(arguments.getString("tags")).ifPresent(this::parseTags);
        }
        viewModel.getPagingData()
                .observe(this,
                        new DefaultPageLoaderObserver<>(new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                                adapter, this::openNetworkSettings));
        adapter.setPageLoader(viewModel.getPager());
        viewModel.refreshDefault();
        // State view 3 re-runs the current query through onRetryClick; tapping state view 2 only
        // hides the keyboard.
        stateLayout.getStateView(3).setOnClickListener(view -> onRetryClick(viewModel, view));
        stateLayout.getStateView(2).setOnClickListener(this::onEmptyViewClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.ForumCommonDialogTheme);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceLayoutIds.forum_local_add_tags_dialog, container, false);
        bindViews(view);
        bindClickListeners(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured on each start, after the base class has started the dialog.
        setupDialogWindow(getDialog());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Search is set up before the list, so a debounced query cannot run before the adapter and
        // observer exist; the 400 ms delay also keeps the first event back until then.
        setupSearch();
        initTagList();
        ListScrollHelper.bindBackToTop(recyclerView, backToTopView, null);
        // 触摸列表或空白区域时收起软键盘
        for (View touchView : Arrays.asList(recyclerView, view)) {
            touchView.setOnTouchListener(hideKeyboardListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Uses clear rather than dispose, so the same composite can take the new subscription when
        // the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

}
