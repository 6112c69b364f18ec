/*
 * Runs an app search screen. Typed text is debounced through a Handler message and becomes a
 * request on the search model. Results come back through the Observer update callback, which shows
 * one of four stacked pages: history, result list, loading or tip. Typing schedules "auto"
 * searches, which leave history alone and keep the current page. The search button or keyboard
 * submit schedules a non-auto search, which records the keyword and shows the loading page. Later
 * pages are requested with the adapter's current size as offset, and a nonzero index in the
 * response marks it as a later page.
 */
package com.huawei.allianceapp.features.search.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.ObserverRegistry;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.Resumable;
import com.huawei.allianceapp.features.model.SearchModel;
import com.huawei.allianceapp.beans.metadata.AppListResponseBean;
import com.huawei.allianceapp.beans.metadata.WrapResponseBean;
import com.huawei.allianceapp.features.search.adapter.AppInfoListAdapter;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.features.search.view.LoadingView;
import com.huawei.allianceapp.features.search.view.SearchHistory;
import com.huawei.allianceapp.ui.activity.BaseNewSecondActivity;
import com.huawei.secure.android.common.intent.SafeBundle;
import com.huawei.uikit.hwsearchview.widget.HwSearchView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SearchActivity extends BaseNewSecondActivity
    implements View.OnClickListener, SearchView.OnQueryTextListener, Observer, Resumable {
    /**
     * Debounce delay in milliseconds. Each new keystroke cancels the pending message, so only text
     * left unchanged for 500 ms is searched.
     */
    private static final int DELAY_TIME = 500;
    private static final int SEARCH_MESSAGE = 10;
    private static final String SEARCH_KEY = "Search_Key";
    private static final String IS_AUTO = "Is_Auto";
    /**
     * The PAGE_ constants are indexes into views, so they must match the order collectViews adds
     * the pages: history 0, list 1, loading 2, tip 3.
     */
    private static final int PAGE_HISTORY = 0;
    private static final int PAGE_RESULT = 1;
    private static final int PAGE_LOADING = 2;
    private static final int PAGE_NOTIFY = 3;
    /**
     * Latest text from the search box. update compares it with the model's keyword to drop
     * responses to searches that have since been replaced.
     */
    public String query = "";

    public XRecyclerView recyclerView;

    public LoadingView loadingView;

    public AppInfoListAdapter adapter;

    public SearchHandler handler;

    /**
     * updateSearchKey clears this just before it sets text, so a text-change callback raised by
     * that setText schedules a non-auto search. sendSearchMessage sets it back to true on every
     * call, so the effect lasts for one message only.
     */
    public boolean autoSearchAllowed = true;

    /**
     * Keyword of the last first-page result. resume and refresh load later pages from it, not from
     * query, so the pages stay consistent while the user edits the box.
     */
    public String lastKeyWords;

    /**
     * Auto flag of the latest response, reused for later-page requests.
     */
    public boolean autoSearch;

    public HwSearchView searchView;

    public HwTextView searchButton;

    public RelativeLayout backContainer;

    public SearchModel searchModel;

    /**
     * The four pages in PAGE_ index order. showPage makes at most one of them visible.
     */
    public List<View> views = new ArrayList<>(4);

    public GeneralTipView tipView;

    public SearchHistory searchHistory;

    /**
     * This activity is the recycler view's loading listener. Its resume and refresh methods both
     * request the next page, starting at the current list size.
     */
    public final void setUpListeners() {
        recyclerView.setLoadingListener(this);
        backContainer.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchView.setOnQueryTextListener(this);
        searchHistory.setOnItemSearchClickListener(this::onItemSearchClick);
    }

    /**
     * Restyles inner parts of the search view, looked up by id: no side padding on the bar, a
     * custom background, a text color and a 64-character input limit. Does nothing if the view was
     * not found.
     */
    public final void setUpSearchView() {
        if (searchView != null) {
            // Set focus to search
            searchView.requestFocus();
            LinearLayout searchLayout = searchView.findViewById(R.id.hwsearchview_search_bar);
            searchLayout.setPadding(0, searchLayout.getPaddingTop(), 0, searchLayout.getPaddingBottom());
            LinearLayout searchFrame = searchView.findViewById(R.id.search_plate);
            searchFrame.setBackgroundResource(R.drawable.search_bg);
            EditText textView = searchView.findViewById(R.id.search_src_text);
            textView.setTextColor(getResources().getColor(R.color.btn_negative_pressed));
            textView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(64)});
        }
    }

    /**
     * update search key
     *
     * @param searchKey searchKey
     */
    public void updateSearchKey(String searchKey) {
        // Puts a chosen history entry into the box with the cursor at its end, then records it in
        // history. An empty key leaves the box unchanged but is still passed to updateHistory.
        EditText edit = searchView.findViewById(R.id.search_src_text);
        if (!TextUtils.isEmpty(searchKey)) {
            autoSearchAllowed = false;
            edit.setText(searchKey);
            try {
                // A failure to place the cursor is only logged; the text stays set.
                edit.setSelection(edit.getText().length());
            } catch (IndexOutOfBoundsException e) {
                AppLog.logDebug("SearchActivity", "updateSearchKey with selection meet IndexOutOfBoundsException.");
            }
        }
        searchModel.updateHistory(searchKey, this, "MODEL_SP_NAME_NEW");
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGC;
    }

    @Override
    public String getPageId() {
        return "appProduct.search";
    }

    @Override
    public void resume() {
        // Requests the next page of the last result. The offset is the number of apps already
        // listed, e.g. 20 shown means the request starts at 20.
        requestSearch(lastKeyWords, autoSearch, adapter.getAppList().size());
    }

    /**
     * Runs debounced searches. It is created in onCreate, so messages are handled on the main
     * thread. It holds the activity weakly, so a pending message does not keep a finished activity
     * alive; if the activity is gone the message is dropped.
     */
    public static class SearchHandler extends Handler {
        public WeakReference<SearchActivity> activityRef;

        public SearchHandler(SearchActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            SearchActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Reads back the key and auto flag written by sendSearchMessage. A missing flag reads
            // as false.
            SafeBundle bundle = new SafeBundle(msg.getData());
            String key = bundle.getString(SEARCH_KEY);
            boolean isAuto = bundle.getBoolean(IS_AUTO);
            SearchActivity.dispatchSearch(activity, key, isAuto);
        }
    }

    public static void dispatchSearch(SearchActivity activity, String query, boolean isAuto) {
        activity.doSearch(query, isAuto);
    }

    public final void collectViews() {
        views.add(searchHistory);
        views.add(recyclerView);
        views.add(loadingView);
        views.add(tipView);
    }

    /**
     * Shows the view at index pageNum and hides the rest. An out-of-range number hides all of
     * them.
     */
    public final void showPage(int pageNum) {
        for (int i = 0; i < views.size(); i++) {
            if (i == pageNum) {
                views.get(i).setVisibility(View.VISIBLE);
            } else {
                views.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Clicks that isFastClick reports as too quick are ignored, so a double tap cannot queue
        // two searches.
        if (isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_search) { // Search Button on Click
            // Searches the current box text as a non-auto search, which records history and shows
            // the loading page.
            query = searchView.getQuery().toString();
            sendSearchMessage(query, false);
        } else if (id == R.id.back_container) { // Back Button on Click
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        backContainer = findViewById(R.id.back_container);
        searchButton = findViewById(R.id.tv_search);
        recyclerView = findViewById(R.id.app_info_search_pull_list_view);
        loadingView = findViewById(R.id.search_loading);
        TextView textView = loadingView.findViewById(R.id.tv_loading);

        textView.setText(getResources().getText(R.string.IDS_search_loading));
        searchView = findViewById(R.id.search_key);
        tipView = findViewById(R.id.app_info_search_tip_view);
        tipView.setTipImage(R.drawable.ic_search_app_empty);
        tipView.setTipText(getString(R.string.IDS_service_no_data));
        searchHistory = findViewById(R.id.searchHistoryContainer);
        // Must follow all four findViewById calls, so the list holds the real views in page order
        // before any showPage.
        collectViews();

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new AppInfoListAdapter(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // The handler must exist before the listeners are set, since any text callback sends
        // through it.
        handler = new SearchHandler(this);
        ObserverRegistry.getInstance().register(this);
        // init views
        setUpSearchView();
        setUpListeners();
        loadSearchHistory();
        searchModel.addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchModel != null) {
            searchModel.removeActivityObserver(this);
        }
        views.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
        if (handler != null) {
            // Drops a pending debounced search so none starts while paused. onResume schedules one
            // again for the current query.
            handler.removeMessages(SEARCH_MESSAGE);
        }
    }

    @Override
    public boolean onQueryTextChange(String text) {
        query = text;
        if (TextUtils.isEmpty(query)) {
            // Clearing the box shows history. The empty query is then ignored by
            // sendSearchMessage.
            showPage(PAGE_HISTORY);
        }
        // Normally an auto search. When updateSearchKey has just set the text, autoSearchAllowed
        // is false and the search is non-auto, so it is recorded in history.
        sendSearchMessage(query, autoSearchAllowed);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        query = s;
        sendSearchMessage(s, false);
        return true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        searchView.clearFocus();
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoadingVisible(false);
        // Re-runs the current query as an auto search on return: results are refreshed without
        // writing history or showing the loading page. An empty query does nothing.
        sendSearchMessage(query, true);
    }

    public final boolean isNetworkAvailable() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            return false;
        }
        return true;
    }

    /**
     * hide keyboard
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Only hides the keyboard when the input method is active and some view has focus.
        if (imm.isActive() && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void refresh() {
        requestSearch(lastKeyWords, autoSearch, adapter.getAppList().size());
    }

    /**
     * SEARCH_MESSAGE has a delay, so this function will be called after message delay
     *
     * @param keyword: keyword from input view
     * @param isAuto: is auto search when input key word
     */
    public final void doSearch(final String keyword, final boolean isAuto) {
        // Empty keywords are dropped. A non-auto search is saved to history and the history view
        // reloaded before the first page is requested at offset 0.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!isAuto) {
            searchModel.updateHistory(keyword, this, "MODEL_SP_NAME_NEW");
            loadSearchHistory();
        }
        requestSearch(keyword, isAuto, 0);
    }

    /**
     * Handles a later page (nonzero index). On failure or an empty page, the list is marked as
     * having no more if the index is past the total count, e.g. index 40 with total 35; otherwise
     * it is marked as a load error.
     */
    public final void handleSearchResponse(WrapResponseBean wrapResponseBean) {
        // state 1 means the request failed
        if (wrapResponseBean.state == 1
            || (wrapResponseBean.bean == null || CollectionUtils.isEmpty(wrapResponseBean.bean.getAppList()))) {
            if (wrapResponseBean.bean != null && wrapResponseBean.index > wrapResponseBean.bean.getTotalCount()) {
                recyclerView.setNoMore();
            } else {
                recyclerView.setLoadError();
            }
        } else {
            // Must run before appendApps, because it adds the new page size to the adapter's
            // current size. After appending, the new items would be counted twice.
            updateLoadMore(wrapResponseBean);
            showPage(PAGE_RESULT);
            adapter.appendApps(wrapResponseBean.bean.getAppList());
        }
    }

    public final void onItemSearchClick(View view, CharSequence text) {
        hideKeyboard();
        updateSearchKey(text.toString());
    }

    public final void requestSearch(String keyWord, boolean auto, int ofs) {
        searchModel.searchApps(this, keyWord, auto, ofs);
    }

    @Override
    public void update(Observable o, Object arg) {
        WrapResponseBean wrapResponseBean = (WrapResponseBean) arg;
        autoSearch = wrapResponseBean.isAutoSearch;
        int state = wrapResponseBean.state;
        if (wrapResponseBean.index != 0) {
            handleSearchResponse(wrapResponseBean);
            return;
        }
        // state 1 means the request failed
        if (state == 1) {
            showPage(PAGE_NOTIFY);
            return;
        }
        // aim to compare current search key word and final key word,if they aren't equal,pass it.
        if (query != null && !query.equals(searchModel.getKeyword())) {
            AppLog.logVerbose("SearchActivity", "doSearchAction: current search isn't the final search,so pass it");
            return;
        }
        AppLog.logVerbose("SearchActivity", "notifyResult: response is ok,do on response");
        AppLog.logVerbose("SearchActivity", "fragment parse response result:" + state);
        // state 0 means results found, state 3 means an empty result
        if (state == 0) {
            AppListResponseBean bean = wrapResponseBean.bean;
            if (bean == null) {
                return;
            } else {
                // E.g. total 25 with 10 returned gives more to load; total 10 with 10 returned
                // gives none.
                boolean hasMore = bean.getTotalCount() > wrapResponseBean.bean.getAppList().size();
                lastKeyWords = wrapResponseBean.keyWords;
                adapter.setApps(wrapResponseBean.bean.getAppList());
                recyclerView.setMore(hasMore);
                showPage(PAGE_RESULT);
            }
        } else {
            // An auto search that finds nothing falls back to history instead of showing an
            // empty-result tip.
            if (autoSearch && state == 3) {
                AppLog.logVerbose("SearchActivity", "auto search with empty result,no fragment need replace");
                showPage(PAGE_HISTORY);
                return;
            } else if (state == 3) {
                showPage(PAGE_NOTIFY);
                return;
            }
        }
    }

    public final void sendSearchMessage(String key, boolean isAuto) {
        // The reset comes first, even for calls that return early, so the suppression set by
        // updateSearchKey covers one call only.
        autoSearchAllowed = true;
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // While offline nothing is scheduled; onNetworkChanged re-runs the query when the
        // connection returns.
        if (!isNetworkAvailable()) {
            return;
        }
        // A non-auto search hides the keyboard and shows the loading page at once. An auto search
        // keeps the current page until the response arrives.
        if (!isAuto) {
            hideKeyboard();
            showPage(PAGE_LOADING);
        }
        // Cancelling the pending message is what makes the delay a debounce: only the last key
        // within 500 ms is searched.
        handler.removeMessages(SEARCH_MESSAGE);
        Message msg = handler.obtainMessage();
        msg.what = SEARCH_MESSAGE;
        SafeBundle safeBundle = new SafeBundle();
        safeBundle.putString(SEARCH_KEY, key);
        safeBundle.putBoolean(IS_AUTO, isAuto);
        msg.setData(safeBundle.getBundle());
        handler.sendMessageDelayed(msg, DELAY_TIME);
    }

    public void onNetworkChanged() {
        // On reconnect, an empty query shows history and any other query is re-run as an auto
        // search. On disconnect, the tip page is shown.
        boolean isNetWorkConnected = NetworkUtils.isNetworkConnected(this.getApplicationContext());
        boolean isQueryEmpty = TextUtils.isEmpty(query);
        if (isNetWorkConnected) {
            if (isQueryEmpty) {
                showPage(PAGE_HISTORY);
            } else {
                sendSearchMessage(query, true);
            }
        } else {
            showPage(PAGE_NOTIFY);
        }
    }

    /**
     * Only ever makes the loading view visible, and only when online. Passing false leaves it as
     * it is.
     */
    public final void setLoadingVisible(boolean isVisible) {
        if (isVisible && isNetworkAvailable()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public final void updateLoadMore(WrapResponseBean wrapResponseBean) {
        if (wrapResponseBean != null && wrapResponseBean.bean != null) {
            // E.g. total 30, 10 listed and a new page of 10 gives 30 > 20, so more to load. After
            // the next page of 10 it gives 30 > 30, so none.
            boolean hasMore = wrapResponseBean.bean.getTotalCount()
                > adapter.getAppList().size() + wrapResponseBean.bean.getAppList().size();
            recyclerView.setMore(hasMore);
        }
    }

    public final void loadSearchHistory(){
        // Fills the history view from the same named store that updateHistory writes to.
        searchModel.loadHistory(this, "MODEL_SP_NAME_NEW", searchHistory);
    }
}
