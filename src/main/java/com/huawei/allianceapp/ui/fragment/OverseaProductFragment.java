/*
 * Console page that lays out functions as a five-column grid of section items, with full-width
 * title rows. onCreateView inflates the layout, builds the adapter and calls loadSections, then
 * binds the retry, login, item and scroll listeners. refreshSections filters the loaded
 * sectionItems against buildSections and fills the grid. setViewState picks from a bit mask which
 * of the state layout, not-login, not-verified and user-error pages are visible. A scroll listener
 * realigns the grid to its first item once after a reset is requested, and a login started here
 * reloads sections through RefreshCallback.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.LanguageCache;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.console.SectionFilterUtils;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.allianceapp.console.FunctionAdapter;
import com.huawei.allianceapp.console.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OverseaProductFragment extends ConsoleFragment {
    public View emptyConsolePage;
    public StateLayout stateLayout;
    public View notLoginPage;
    public View notVerifiedPage;
    public View loginButton;
    public View userErrorStubView;
    public RecyclerView recyclerView;
    /**
     * When true, the next idle scroll state aligns item 0's top with the list's top, and then the
     * flag is cleared.
     */
    public boolean pendingScrollReset = false;
    /**
     * Filtered list that backs both the adapter and the span lookup; replaced on each
     * refreshSections.
     */
    public List<SectionItem> sections;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try {
                // The flag is cleared before scrolling, so the alignment runs once. If item 0 is off
                // screen, it is skipped and not retried. Example: top -40 scrolls by -40, bringing
                // item 0's top to 0.
                if (OverseaProductFragment.this.pendingScrollReset && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    OverseaProductFragment.this.pendingScrollReset = false;
                    View view = OverseaProductFragment.this.gridManager.findViewByPosition(0);
                    if (view != null) {
                        recyclerView.scrollBy(0, view.getTop());
                    }
                }
            } catch (RuntimeException e) {
                AppLog.logDebug("OverseaProductFragment", "RuntimeException: error occurs in onScrollListener");
            } catch (Exception e2) {
                AppLog.logDebug("OverseaProductFragment", "Exception: error occurs in onScrollListener");
            }
        }
    };

    private void setupAdapter() {
        // Built with the current sectionItems; refreshSections later replaces the adapter's items
        // with the filtered list.
        this.functionAdapter = new FunctionAdapter(getContext(), this.sectionItems);
        this.functionAdapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.functionAdapter);
        // The 10 dp gap is converted to pixels for the device before the decoration uses it.
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(5, SystemUtil.dpToPx(getContext(), 10.0f)));
        // Without an item animator, notifyDataSetChanged redraws the grid with no change
        // animations.
        this.recyclerView.setItemAnimator(null);
        loadSections();
    }

    private void onRetryClick(View v) {
        loadSections();
    }

    private void onRetryStateClick(View v) {
        loadSections();
    }

    /**
     * Offline: toast and stop. Logged out: start login, after which RefreshCallback reloads
     * sections on success. Already logged in: reload sections directly.
     */
    private void onLoginButtonClick(View v) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastManager.getInstance().show(getContext(), R.string.no_network);
            AppLog.logWarning("OverseaProductFragment", "Network not connected.");
        } else if (!AccountManager2.isLoggedIn(getContext())) {
            AccountManager2.getInstance().login(getActivity(), 1, new RefreshCallback(this));
        } else {
            loadSections();
        }
    }

    private void bindListeners() {
        // State views 3 and 5 both retry by reloading sections.
        this.stateLayout.getStateView(3).setOnClickListener(v -> {
            this.onRetryClick(v);
        });
        this.stateLayout.getStateView(5).setOnClickListener(v -> {
            this.onRetryStateClick(v);
        });
        this.loginButton.setOnClickListener(v -> {
            this.onLoginButtonClick(v);
        });
        this.functionAdapter.setItemClickListener((i, item) -> {
            this.onItemClick(i, item);
        });
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * position is not used; only the item is passed to onSectionItemClicked.
     */
    public final void onItemClick(int position, SectionItem item) {
        onSectionItemClicked(item);
    }

    // Shows the page that matches the first set state flag.
    @Override
    public void setViewState(int state) {
        // Flags are tested in the order 1, 2, 32, 4, 8, 768, 16, so a later branch never runs when
        // an earlier flag is also set. Example: state 18 (2 | 16) shows the not-login page. A
        // state with none of these bits changes nothing, and 768 matches when either bit 256 or
        // bit 512 is set.
        if ((state & 1) != 0) {
            setLayoutState(this.stateLayout, 5);
            setVisibilitySafely(this.stateLayout, View.VISIBLE);
            setVisibilitySafely(this.notLoginPage, View.GONE);
            setVisibilitySafely(this.notVerifiedPage, View.GONE);
            setVisibilitySafely(this.userErrorStubView, View.GONE);
        } else if ((state & 2) != 0) {
            setVisibilitySafely(this.notLoginPage, View.VISIBLE);
            setVisibilitySafely(this.stateLayout, View.GONE);
            setVisibilitySafely(this.notVerifiedPage, View.GONE);
            setVisibilitySafely(this.userErrorStubView, View.GONE);
        } else if ((state & 32) != 0) {
            setVisibilitySafely(this.notLoginPage, View.GONE);
            setLayoutState(this.stateLayout, 2);
            setVisibilitySafely(this.stateLayout, View.VISIBLE);
            setVisibilitySafely(this.userErrorStubView, View.VISIBLE);
            setVisibilitySafely(this.notVerifiedPage, View.GONE);
        } else if ((state & 4) != 0) {
            setLayoutState(this.stateLayout, 1);
            setVisibilitySafely(this.stateLayout, View.VISIBLE);
            setVisibilitySafely(this.notLoginPage, View.GONE);
            setVisibilitySafely(this.notVerifiedPage, View.GONE);
            setVisibilitySafely(this.userErrorStubView, View.GONE);
        } else if ((state & 8) != 0) {
            setVisibilitySafely(this.notLoginPage, View.GONE);
            setVisibilitySafely(this.userErrorStubView, View.GONE);
            setVisibilitySafely(this.notVerifiedPage, View.GONE);
            setLayoutState(this.stateLayout, 2);
            setVisibilitySafely(this.stateLayout, View.VISIBLE);
        } else if ((state & 768) != 0) {
            setVisibilitySafely(this.notLoginPage, View.GONE);
            setVisibilitySafely(this.userErrorStubView, View.GONE);
            setVisibilitySafely(this.stateLayout, View.GONE);
            setVisibilitySafely(this.notVerifiedPage, View.VISIBLE);
        } else if ((state & 16) != 0) {
            setVisibilitySafely(this.notLoginPage, View.GONE);
            setVisibilitySafely(this.stateLayout, View.GONE);
            setVisibilitySafely(this.notVerifiedPage, View.GONE);
            setVisibilitySafely(this.userErrorStubView, View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Languages are loaded at attach time, before any view is created.
        LanguageCache.getInstance().loadLanguages(context);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_oversea_product_menu, container, false);
        this.emptyConsolePage = view.findViewById(R.id.empty_console_page);
        this.stateLayout = (StateLayout) view.findViewById(R.id.state_layout);
        this.notLoginPage = view.findViewById(R.id.not_login_page);
        this.notVerifiedPage = view.findViewById(R.id.not_verified_page);
        this.loginButton = view.findViewById(R.id.login_button);
        this.userErrorStubView = view.findViewById(R.id.view_user_error_stub);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewAll);
        // setupAdapter must run before bindListeners, which sets the item click listener on
        // functionAdapter.
        setupAdapter();
        bindListeners();
        return view;
    }

    @Override
    public void refreshSections() {
        // Does nothing before attach or before onCreateView has created the adapter.
        if (getContext() != null && this.functionAdapter != null) {
            // With no loaded items, the empty console page is shown and the grid keeps its
            // previous contents.
            if (this.sectionItems == null || this.sectionItems.isEmpty()) {
                setViewState(16);
                setVisibilitySafely(this.emptyConsolePage, View.VISIBLE);
                return;
            }
            setVisibilitySafely(this.emptyConsolePage, View.GONE);
            // The filtered list can differ in size from sectionItems, so the span lookup and the
            // adapter must both read this same list.
            this.sections = SectionFilterUtils.filterSections(getContext(), this.sectionItems, buildSections());
            if (this.gridManager == null) {
                // The grid manager is created once with 5 columns and reused; only its span lookup
                // is replaced on each refresh.
                this.gridManager = new ConsoleFragment.ConsoleGridManager(getContext(), 5);
            }
            this.gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int postion) {
                    // Title items span all 5 columns and others take 1. Example: a title followed
                    // by 7 items gives a full title row, a row of 5 and a row of 2.
                    return OverseaProductFragment.this.sections.get(postion).isTitle ? 5 : 1;
                }
            });
            this.recyclerView.setLayoutManager(this.gridManager);
            this.functionAdapter.setItems(this.sections);
            this.functionAdapter.notifyDataSetChanged();
            setViewState(16);
        }
    }

    /**
     * Names are added only when AccountUtils.isTeamNotOwnedByUser is true; otherwise an empty list
     * goes to the filter.
     */
    public List<SectionItem> buildSections() {
        ArrayList<SectionItem> retList = new ArrayList<>();
        if (AccountUtils.isTeamNotOwnedByUser(getContext())) {
            retList.add(new SectionItem("cloudFolder"));
            retList.add(new SectionItem("accountReport"));
            retList.add(new SectionItem("payReport"));
        }
        return retList;
    }

}
