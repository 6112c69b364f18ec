/*
 * Concrete console page with two grids: an interest grid of user-chosen items saved through
 * ConsoleLocalDataSource, and an all-sections grid built from the loaded sections. onCreate reads
 * the saved interest items, onCreateView binds the views, setupViews creates both adapters and
 * starts loadSections, and bindListeners then wires the clicks. refreshSections filters
 * sectionItems into allItems, drops interest items that are no longer present, and saves the
 * result. In edit mode items can be dragged, removed or added, and leaving edit mode saves the
 * selection.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.allianceapp.console.ConsoleLocalDataSource;
import com.huawei.allianceapp.console.DefaultItemTouchCallback;
import com.huawei.allianceapp.console.DefaultItemTouchHelper;
import com.huawei.allianceapp.console.FunctionAdapter;
import com.huawei.allianceapp.console.FunctionBlockAdapter;
import com.huawei.allianceapp.console.SectionFilterUtils;
import com.huawei.allianceapp.console.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * DomesticConsoleFragment 是控制台的页面
 */
public class DomesticConsoleFragment extends ConsoleFragment {
    private static final String TAG = "DomesticConsoleFragment";

    public String addLabel;

    public String submitLabel;

    public String editLabel;

    /**
     * Shared by both adapters and the drag callback through setEditMode.
     */
    public boolean editMode = false;

    public StateLayout stateLayout;

    public View loginButton;

    public View notLoginPage;

    public RecyclerView interestRecyclerView;

    public RecyclerView allRecyclerView;

    public TextView editToggle;
    public TextView blockingTitle;

    public FunctionBlockAdapter interestAdapter;

    public ConsoleLocalDataSource interestManager;

    public DefaultItemTouchCallback touchCallback;

    /**
     * Holds the interest grid contents, with the edit tile included. refreshSections replaces this
     * instance with a filtered list, so read the field rather than keeping a reference.
     */
    public List<SectionItem> interestItems;

    /**
     * This is null until the first refresh; the span lookup and onInterestItemRemoved both index
     * into it.
     */
    public List<SectionItem> allItems;

    /**
     * When true, the next idle scroll state snaps position 0 of the all-sections grid back to the
     * top.
     */
    public boolean needsScrollReset = false;

    private void initInterestManager() {
        // This runs in onCreate, before onCreateView, so interestItems is ready when setupViews
        // hands it to the interest adapter.
        interestManager = new ConsoleLocalDataSource(getContext());
        interestItems = interestManager.getSelectedItems();
    }

    // ------------------------View helpers----------------------------
    private void bindListeners() {
        // State views 3 and 5 both restart loadSections; state 5 is the one setViewState shows
        // when there is no network.
        stateLayout.getStateView(3).setOnClickListener(this::onRefreshClick);
        stateLayout.getStateView(5).setOnClickListener(this::onRetryClick);

        loginButton.setOnClickListener(this::onLoginClick);
        editToggle.setOnClickListener(this::onEditToggleClick);

        interestAdapter.setItemClickListener(this::onInterestItemClick);
        interestAdapter.setRemoveListener(this::onInterestItemRemoved);

        functionAdapter.setItemClickListener(this::onAllItemClick);
        // onItemAdded acts as the selection filter, and its boolean result tells the adapter
        // whether the item was added.
        functionAdapter.setSelectionFilter(this::onItemAdded);
        allRecyclerView.addOnScrollListener(scrollListener);
    }

    private void setupViews() {
        // 添加、提交和编辑的文本内容
        addLabel = getResources().getString(R.string.console_add);
        submitLabel = getResources().getString(R.string.console_submit);
        editLabel = getResources().getString(R.string.console_edit);

        // Large screens get a 15 sp section title; other screens keep the size set in the layout.
        if (SystemUtil.isLargeScreen(getContext())) {
            blockingTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        // Five columns match the five-column SpaceItemDecoration and the 5-span width of title
        // rows in the all-sections grid.
        GridLayoutManager interestLayoutManager = new ConsoleGridManager(getContext(), 5);
        interestRecyclerView.setLayoutManager(interestLayoutManager);

        interestAdapter = new FunctionBlockAdapter(getContext(), interestItems);
        interestAdapter.setHasStableIds(true);
        interestRecyclerView.setAdapter(interestAdapter);

        interestRecyclerView.addItemDecoration(new SpaceItemDecoration(5, SystemUtil.dpToPx(getContext(), 12)));
        interestRecyclerView.setItemAnimator(null);
        // Drag support is attached only to the interest grid, and setEditMode switches it together
        // with edit mode.
        touchCallback = new DefaultItemTouchCallback(interestAdapter);
        DefaultItemTouchHelper defaultItemTouchHelper = new DefaultItemTouchHelper(touchCallback);
        defaultItemTouchHelper.attachToRecyclerView(interestRecyclerView);

        // The adapter is built over the base class's sectionItems; refreshSections later replaces
        // its items with the filtered allItems.
        functionAdapter = new FunctionAdapter(getContext(), sectionItems);
        functionAdapter.setHasStableIds(true);
        allRecyclerView.setAdapter(functionAdapter);
        allRecyclerView.setItemAnimator(null);
        SpaceItemDecoration decoration = new SpaceItemDecoration(5, SystemUtil.dpToPx(getContext(), 12));
        allRecyclerView.addItemDecoration(decoration);
        // updateAddEnabled needs functionAdapter, so it runs only after the adapter exists;
        // loadSections then starts the first load.
        updateAddEnabled();
        loadSections();
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        if (edit) {
            editToggle.setText(submitLabel);
        } else {
            editToggle.setText(editLabel);
        }
        // Both adapters and the drag callback get the same flag and are fully redrawn, so the two
        // grids always agree about edit mode.
        interestAdapter.setEditMode(editMode);
        interestAdapter.notifyDataSetChanged();

        functionAdapter.setEditMode(editMode);
        functionAdapter.notifyDataSetChanged();
        touchCallback.setDragEnabled(editMode);
    }

    public final void updateAddEnabled() {
        if (interestItems != null) {
            // Adding locks once the list has more than five entries. Four sections plus the edit
            // tile (5) still allow one more, and the resulting 6 locks it. A null list leaves the
            // lock unchanged.
            this.functionAdapter.setSelectionLocked(this.interestItems.size() > 5);
            functionAdapter.notifyDataSetChanged();
        }
    }


    // ------------------------Defaults----------------------------
    @Override
    public void refreshSections() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (functionAdapter != null) {
            // The grid manager is created once and reused; only its span lookup is replaced on
            // each refresh.
            if (this.gridManager == null) {
                this.gridManager = new ConsoleGridManager(context, 5);
            }
            allItems = SectionFilterUtils.filterSections(context, sectionItems, buildDefaultSections());
            gridManager
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Title rows take all 5 spans and other items take one; the lookup reads
                        // the current allItems field.
                        return allItems.get(position).isTitle ? 5 : 1;
                    }
                });
            allRecyclerView.setLayoutManager(gridManager);
            functionAdapter.setItems(allItems);
            functionAdapter.notifyDataSetChanged();

            // When nothing is available, the interest grid is reset to the edit tile alone, the
            // previous choices are discarded, and this list is saved below.
            if (CollectionUtils.isEmpty(allItems)) {
                interestItems = new ArrayList<>();
                interestItems.add(
                    new SectionItem("edit", addLabel, true, "ic_add", "#f2f2f2", "", "", ""));
            } else {
                // Otherwise, interest items whose id is not in allItems are dropped, but the edit
                // tile is kept. For example, ids [a, b] and interest items [a, c, edit] leave [a,
                // edit].
                List<String> ids = allItems.stream()
                    .filter(DomesticConsoleFragment::hasItemId)
                    .map(DomesticConsoleFragment::getItemId)
                    .collect(Collectors.toList());
                interestItems = interestItems.stream()
                    .filter(item -> DomesticConsoleFragment.isVisibleItem(ids, item))
                    .collect(Collectors.toList());
            }

            interestAdapter.setItems(interestItems);
            interestAdapter.notifyDataSetChanged();
            updateAddEnabled();
            // The filtered list is saved on every refresh, so the stored selection matches what is
            // shown.
            if (interestManager != null) {
                interestManager.saveSelection(interestItems);
            }
            this.setViewState(16);
        }
    }

    /**
     * buildDefaultSections  buildDefaultSections
     *
     * @return list
     */
    public List<SectionItem> buildDefaultSections() {
        List<SectionItem> items = new ArrayList<>();
        // A true result from isTeamNotOwnedByUser adds three team sections, and region support
        // adds four more. Both true gives seven ids; both false gives an empty list.
        boolean hasTeam = AccountUtils.isTeamNotOwnedByUser(getContext());

        if (hasTeam) {
            items.add(new SectionItem("cloudFolder"));
            items.add(new SectionItem("accountReport"));
            items.add(new SectionItem("payReport"));
        }
        if (RegionManager.getInstance().isSupportedRegion()) {
            items.add(new SectionItem("advertiser"));
            items.add(new SectionItem("mediaParty"));
            items.add(new SectionItem("arAdverties"));
            items.add(new SectionItem("deviceScan"));
        }
        return items;
    }

    /**
     * onRefreshClick  onRefreshClick
     *
     * @param view view
     */
    public final void onRefreshClick(View view) {
        loadSections();
    }

    /**
     * onRetryClick  onRetryClick
     *
     * @param view view
     */
    public final void onRetryClick(View view) {
        loadSections();
    }

    /**
     * onLoginClick 是登录处理点击事件的方法，当用户点击登录按钮时触发该方法
     * 该方法会先检查用户是否已经登录，如果未登录则跳转到登录页面进行登录
     * 如果用户已经登录，则调用loadSections方法加载章节信息
     *
     * @param view 被点击的视图对象
     */
    public final void onLoginClick(View view) {
        Context context = getContext();
        if (!NetworkUtils.isNetworkAvailable(this.getContext())) {
            // 如果没有网络，则显示无网络提示并记录日志
            ToastManager.getInstance().showToastLong(context, R.string.no_network);
            AppLog.logWarning(TAG, "Network not connected.");
        } else if (!AccountManager2.isLoggedIn(context)) {
            // 使用AccountManager的登录方法，并传入当前Activity和请求码
            AccountManager2.getInstance().login(getActivity(),
                1, new LoginSuccessCallback(this));
        } else {
            loadSections();
        }
    }

    public final void onEditToggleClick(View view) {
        if (editMode) {
            // Leaving edit mode saves the current interest list; entering it saves nothing.
            interestManager.saveSelection(interestItems);
            setEditMode(false);
        } else {
            setEditMode(true);
        }
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try {
                // The flag is cleared first so the snap happens once. The grid then scrolls by the
                // first item's top offset; if position 0 is not laid out, no scroll happens.
                if (needsScrollReset && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    needsScrollReset = false;
                    View firstChildView = gridManager.findViewByPosition(0);
                    if (firstChildView != null) {
                        recyclerView.scrollBy(0, firstChildView.getTop());
                    }
                }
            } catch (RuntimeException e) {
                AppLog.logDebug(TAG, "RuntimeException: error occurs in onScrollListener");
            } catch (Exception e) {
                AppLog.logDebug(TAG, "Exception: error occurs in onScrollListener");
            }
        }
    };

    public final void onInterestItemClick(int position, SectionItem item) {
        // The edit tile turns on edit mode instead of opening a section. equals is called on
        // itemId, so it must not be null here.
        if (item.itemId.equals("edit")) {
            setEditMode(true);
        } else {
            onSectionItemClicked(item);
        }
    }

    /**
     * onInterestItemRemoved  onInterestItemRemoved
     *
     * @param item item
     */
    public final void onInterestItemRemoved(SectionItem item) {
        // The add lock is checked again first. Then the first allItems entry with the same id
        // loses its selected mark and the all-sections grid is redrawn; a null item or id changes
        // only the lock.
        updateAddEnabled();
        try {
            if (item != null && item.itemId != null) {
                for (int i = 0; i < allItems.size(); i++) {
                    SectionItem inItem = allItems.get(i);

                    if (inItem != null && inItem.itemId != null && item.itemId.equals(inItem.itemId)) {
                        inItem.isSelect = false;
                        break;
                    }
                }
                functionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logDebug(TAG, "error occurs in removeListener");
        }
    }

    public static boolean isVisibleItem(List<String> ids, SectionItem item) {
        // The edit tile passes whatever the id list holds, so filtering never removes it.
        return ids.contains(item.itemId) || "edit".equals(item.itemId);
    }

    public static boolean hasItemId(SectionItem item) {
        // Null and empty ids are skipped before the ids are collected.
        return !TextUtils.isEmpty(item.itemId);
    }

    public static String getItemId(SectionItem item) {
        return item.itemId;
    }

    public final void onAllItemClick(int position, SectionItem item) {
        onSectionItemClicked(item);
    }

    /**
     * onItemAdded  onItemAdded
     *
     * @param item item
     * @return boolean
     */
    public final boolean onItemAdded(SectionItem item) {
        // Adding is refused above five entries. For example, five entries (four sections plus the
        // edit tile) accept one more, which goes before the last entry so the edit tile stays at
        // the end.
        if (interestItems == null || interestItems.size() > 5) {
            return false;
        }

        try {
            // An empty list gives index -1 here; the resulting exception is caught below and false
            // is returned.
            interestItems.add(interestItems.size() - 1, item);
            updateAddEnabled();
            interestAdapter.notifyDataSetChanged();
            // isSelect is set only after the insertion succeeds, so a failed add leaves the item
            // unmarked.
            item.isSelect = true;
            return true;
        } catch (Exception e) {
            AppLog.logDebug(TAG, "error occurs in addListener");
        }
        return false;
    }

    // ------------------------View helpers----------------------------
    /**
     * 设置视图的状态：加载中、内容显示、无网络或需要登录状态。
     *
     * @param viewState 视图的状态
     */
    @Override
    public void setViewState(int viewState) {
        // Bits are checked in order. Bit 1 (no network) wins and returns. Bit 4 (loading) shows
        // the loading layout but goes on. Bit 2 (not logged in) then takes over and returns, and
        // bit 16 (content) hides the state layout; so 4|16 ends with the content visible.
        if ((viewState & 1) != 0) {
            setLayoutState(stateLayout, 5);
            setVisibilitySafely(stateLayout, View.VISIBLE);
            setVisibilitySafely(editToggle, View.GONE);
            setVisibilitySafely(notLoginPage, View.GONE);
            return;
        }
        if ((viewState & 4) != 0) {
            setLayoutState(stateLayout, 1);
            setVisibilitySafely(stateLayout, View.VISIBLE);
            setVisibilitySafely(editToggle, View.GONE);
            setVisibilitySafely(notLoginPage, View.GONE);
        }
        if ((viewState & 2) != 0) {
            setVisibilitySafely(notLoginPage, View.VISIBLE);
            setVisibilitySafely(editToggle, View.GONE);
            setVisibilitySafely(stateLayout, View.GONE);
            return;
        }
        if ((viewState & 16) != 0) {
            setVisibilitySafely(notLoginPage, View.GONE);
            setVisibilitySafely(editToggle, View.VISIBLE);
            setVisibilitySafely(stateLayout, View.GONE);
        }
    }

    // ------------------------Lifecycle----------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInterestManager();
    }

    /**
     * onCreateView 是Fragment的生命周期方法，用于创建Fragment的视图
     *
     * @param inflater           LayoutInflater对象，用于将XML布局转换为对应的View对象
     * @param container          父容器ViewGroup，Fragment的视图将被添加到这个容器中，可能为null
     * @param savedInstanceState Fragment的保存状态Bundle，如果没有则为null
     * @return 创建的视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
            inflater.inflate(R.layout.fragment_domestic_console, container, false);
        stateLayout = view.findViewById(R.id.state_layout);
        loginButton = view.findViewById(R.id.login_button);
        notLoginPage = view.findViewById(R.id.not_login_page);
        interestRecyclerView = view.findViewById(R.id.recyclerViewInterest);
        allRecyclerView = view.findViewById(R.id.recyclerViewAll);
        editToggle = view.findViewById(R.id.console_submit);
        blockingTitle = view.findViewById(R.id.blocking_title);
        // setupViews must run before bindListeners, which attaches listeners to the adapters
        // setupViews creates.
        setupViews();
        bindListeners();
        return view;
    }
}
