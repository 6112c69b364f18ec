/*
 * Drives a topic search screen as a small state machine over three modes: idle, association
 * suggestions and results. Text changes and submits go to currentMode, whose handler may switch
 * modes with setMode and then redispatch the same text, so one keystroke can pass through two
 * modes. Loaded data reaches the view through separate MutableLiveData fields via postValue, while
 * the result list is paged by a PageLoader that calls back into loadPage with the stored keyword.
 * Background subscriptions go into one CompositeDisposable, disposed together with the pager's
 * work when the view model is cleared.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.allianceforum.local.domain.model.Topic;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceforum.local.domain.model.SearchKeyWords;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.usecase.SearchUseCase;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class SearchTopicViewModel extends EventReportActivityViewModel implements
        PageLoader.DataSource<Topic> {

    private static final int PAGE_SIZE = 20;

    private static final int ASSOCIATION_DISPLAY_LENGTH = 8;

    public final CompositeDisposable disposables;

    public final PageLoader<Topic> pager;

    public final SearchUseCase searchUseCase;

    @NonNull
    public final SearchMode idleMode;

    @NonNull
    public final SearchMode inputMode;

    @NonNull
    public final SearchMode resultMode;

    public final TopicUseCase topicUseCase;

    /**
     * Last submitted search term; loadPage and ResultMode read it, and it is null until the first
     * search.
     */
    public String keyword;

    /**
     * Set to idleMode at construction and changed by setMode; the dispatch methods delegate to it.
     */
    @NonNull
    public SearchMode currentMode;

    /**
     * The latest suggestion request, kept so InputMode can dispose it when newer text arrives.
     */
    public Disposable searchDisposable;

    /**
     * Carries the SearchMode constant passed to setMode, including values that do not change
     * currentMode.
     */
    public MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();

    /**
     * Set to LOADING_END after each suggestion request succeeds or fails.
     */
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    /**
     * Gets the value 1 each time a submit happens in result mode.
     */
    public MutableLiveData<Integer> clearInputLiveData = new MutableLiveData<>();

    /**
     * Posted with null as a bare signal from reset.
     */
    public MutableLiveData<Object> clearResultLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> searchTriggerLiveData = new MutableLiveData<>();

    /**
     * Posted with null on each search, before the pager refresh.
     */
    public MutableLiveData<Object> resetLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SearchKeyWords>> historyLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SearchKeyWords>> hotWordsLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Topic>> topResultsLiveData = new MutableLiveData<>();

    /**
     * for associational words panel data
     */
    public MutableLiveData<List<SearchKeyWords>> associationsLiveData = new MutableLiveData<>();

    public SearchTopicViewModel(SearchUseCase searchUseCase, TopicUseCase topicUseCase, EventReporter eventReporter) {
        super(eventReporter);
        disposables = new CompositeDisposable();
        // The pager gets this view model as its data source, so result pages come from loadPage.
        this.pager = new PageLoader<>(this);
        this.searchUseCase = searchUseCase;
        this.topicUseCase = topicUseCase;
        idleMode = new IdleMode();
        inputMode = new InputMode();
        resultMode = new ResultMode();
        // The screen starts in idle mode before any text or submit is dispatched.
        currentMode = idleMode;
    }

    public void deleteHistory() {
        // Runs on the computation scheduler, so callbacks publish through postValue, which accepts
        // background threads.
        Disposable disposable = searchUseCase.clearSearchHistory()
                .subscribeOn(Schedulers.computation())
                .subscribe(deleted -> onHistoryDeleted(deleted), e -> onDeleteHistoryError(e));
        disposables.add(disposable);
    }

    public static void onDeleteHistoryError(Throwable e) throws Throwable {
        // Failures are only logged; the history list stays as it was.
        ForumLogger2.debug("deleteHistory error");
    }

    /**
     * historyLiveData holds the history list (see loadInitialData), so a successful delete
     * empties it.
     */
    public final void onHistoryDeleted(Boolean deleted) throws Throwable {
        historyLiveData.postValue(Collections.emptyList());
    }

    public void loadInitialData() {
        // Starts in idle mode, then fires three independent requests whose results may arrive in
        // any order.
        setMode(SearchMode.IDLE);
        // 1.搜索历史
        loadHistory(historyLiveData::postValue);
        // 2.热搜话题
        loadHotWords(hotWordsLiveData::postValue);
        // 3.置顶结果
        loadTopResults(topResultsLiveData::postValue);
    }

    public final void loadHistory(Consumer<List<SearchKeyWords>> callback) {
        Disposable disposable = searchUseCase.getSearchHistory()
                .subscribeOn(Schedulers.computation())
                .subscribe(callback, e -> onLoadHistoryError(e));
        disposables.add(disposable);
    }

    public static void onLoadHistoryError(Throwable e) throws Throwable {
        ForumLogger2.debug("loadSearchHistory error");
    }

    public final void loadHotWords(Consumer<List<SearchKeyWords>> callback) {
        Disposable disposable = searchUseCase.getHotKeyWords()
                .subscribeOn(Schedulers.computation())
                .subscribe(callback, e -> onLoadHotWordsError(e));
        disposables.add(disposable);
    }

    public static void onLoadHotWordsError(Throwable e) throws Throwable {
        ForumLogger2.debug("loadSearchTop error");
    }

    public final void loadTopResults(Consumer<List<Topic>> callback) {
        // Asks for 8 hot topics, reusing ASSOCIATION_DISPLAY_LENGTH as the count.
        Disposable disposable = topicUseCase.getHotTopics(ASSOCIATION_DISPLAY_LENGTH)
                .subscribeOn(Schedulers.computation())
                .subscribe(callback, e -> onLoadTopResultsError(e));
        disposables.add(disposable);
    }

    public static void onLoadTopResultsError(Throwable e) throws Throwable {
        ForumLogger2.debug("loadSearchTop error");
    }

    public final void searchAssociations(String text) {
        statusLiveData.postValue(SearchMode.LOADING_END);
        // Suggestions come back on the computation thread and reach the view through
        // onAssociationsLoaded.
        searchDisposable = searchUseCase.getSuggestKeyWords(text)
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onAssociationsLoaded, this::onAssociationsError);
        disposables.add(searchDisposable);
    }

    public final void onAssociationsLoaded(List<SearchKeyWords> result) throws Throwable {
        statusLiveData.postValue(SearchMode.LOADING_END);
        associationsLiveData.postValue(result);
    }

    public final void onAssociationsError(Throwable e) throws Throwable {
        // A failure posts the same LOADING_END as success but leaves associationsLiveData
        // untouched.
        statusLiveData.postValue(SearchMode.LOADING_END);
        ForumLogger2.debug("searchAssociationalWords error");
    }

    private void clearResult() {
        clearResultLiveData.postValue(null);
    }

    /**
     * Runs a search. It stores the keyword that loadPage reads, so the assignment must come before
     * pager.refresh. It also saves the keyword to history, where the returned list refreshes the
     * history, and resets the result view.
     */
    public final void search(String keyword) {
        this.keyword = keyword;
        Disposable disposable = searchUseCase.saveSearchKeyword(keyword)
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onHistoryUpdated, e -> onUpdateHistoryError(e));
        disposables.add(disposable);
        resetLiveData.postValue(null);
        pager.refresh();
    }

    public final void onHistoryUpdated(List<SearchKeyWords> result) throws Throwable {
        historyLiveData.postValue(result);
    }

    public static void onUpdateHistoryError(Throwable e) throws Throwable {
        ForumLogger2.debug("updateSearchHistory error");
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.of("page.forum.local.search");
    }

    public void reset() {
        clearResult();
    }

    public void dispatchTextChanged(String text) {
        // The current mode decides what a change means; from idle, for example, "ja" switches to
        // association mode and is handled again by InputMode, which requests suggestions.
        currentMode.onTextChanged(text);
    }

    public void dispatchSubmit(String text) {
        currentMode.onSubmit(text);
    }

    public final void setMode(int searchMode) {
        // The number is posted even when it matches no case, such as LOADING_END, which leaves
        // currentMode unchanged.
        modeLiveData.postValue(searchMode);
        switch (searchMode) {
            case SearchMode.ASSOCIATION:
                // The swap happens synchronously, which lets a caller redispatch text to the new
                // mode straight after.
                currentMode = inputMode;
                break;
            case SearchMode.IDLE:
                currentMode = idleMode;
                break;
            case SearchMode.RESULT:
                currentMode = resultMode;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels page loading and disposes all tracked requests; unlike clear, dispose also
        // disposes anything added afterwards.
        pager.cancelLoading();
        disposables.dispose();
    }

    public PageLoader<Topic> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<Topic>> getPagingData() {
        return pager.getResultLiveData();
    }

    @Override
    public Single<List<Topic>> loadPage(List<List<Topic>> pages) {
        // Uses the keyword stored by search; the page number, pages.size() + 1, comes before the
        // page size in this call.
        return this.topicUseCase.searchTopics(keyword, pages.size() + 1, PAGE_SIZE)
                .map(SearchTopicViewModel::passThrough);
    }

    /**
     * Identity map. The raw types let the fetched list be returned as List<Topic>.
     */
    public static List passThrough(List result) throws Throwable {
        return result;
    }

    @Override
    public boolean hasMore(List<List<Topic>> pages) {
        return isLastPage(pages);
    }

    public boolean isLastPage(List<List<Topic>> pages) {
        // Empty history gives false; a null last page or one with fewer than 20 topics, such as
        // 13, gives true.
        return pages.size() > 0 && (pages.get(pages.size() - 1) == null
                || pages.get(pages.size() - 1).size() < PAGE_SIZE);
    }

    /**
     * Mode handlers plus the integer codes shared by setMode, modeLiveData and statusLiveData.
     */
    public interface SearchMode {
        void onTextChanged(String keyword);

        void onSubmit(String keyword);

        int IDLE = 0;

        int ASSOCIATION = 1;

        int RESULT = 2;

        int LOADING_END = 4;
    }

    /**
     * 搜索抽屉，无输入，无搜索结果
     */
    public class IdleMode implements SearchMode {
        @Override
        public void onTextChanged(String keyword) {
            // Any text moves idle to association mode; InputMode then sends blank text straight
            // back to idle.
            setMode(SearchMode.ASSOCIATION);
            dispatchTextChanged(keyword);
        }

        @Override
        public void onSubmit(String keyword) {
            // TextUtils.isEmpty rejects only null and "", so a space-only submit still searches.
            if (!TextUtils.isEmpty(keyword)) {
                setMode(SearchMode.RESULT);
                search(keyword);
            } else {
                ForumLogger2.info("search empty");
            }
        }
    }

    /**
     * 搜索联想抽屉，有输入，无搜索结果
     */
    public class InputMode implements SearchMode {
        @Override
        public void onTextChanged(String keyword) {
            // The older suggestion request is disposed and the shown list emptied before the new
            // text is handled, so a late reply cannot overwrite newer suggestions.
            Optional.ofNullable(searchDisposable).ifPresent(Disposable::dispose);
            associationsLiveData.postValue(Collections.emptyList());
            // Null, empty or whitespace-only text, such as "  ", returns to idle instead of
            // requesting suggestions.
            if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
                setMode(SearchMode.IDLE);
            } else {
                searchAssociations(keyword);
            }
        }

        @Override
        public void onSubmit(String keyword) {
            // Submitting from the suggestion panel moves to result mode and searches the text as
            // given.
            setMode(SearchMode.RESULT);
            search(keyword);
        }
    }

    /**
     * 搜索结果抽屉，有输入，有搜索结果
     */
    public class ResultMode implements SearchMode {
        @Override
        public void onTextChanged(String keyword) {
            // Text equal to the stored keyword is ignored; with keyword "java", typing "javas"
            // cancels the result load, switches to association mode and requests suggestions for
            // "javas".
            if (!(SearchTopicViewModel.this.keyword != null
                && SearchTopicViewModel.this.keyword.equals(keyword))) {
                SearchTopicViewModel.this.pager.cancelLoading();
                setMode(SearchMode.ASSOCIATION);
                dispatchTextChanged(keyword);
            }
        }

        @Override
        public void onSubmit(String keyword) {
            // Signals the view with 1, then searches again while staying in result mode.
            clearInputLiveData.postValue(1);
            search(keyword);
        }
    }
}
