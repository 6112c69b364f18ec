package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.model.SearchKeyWords;
import com.huawei.allianceforum.local.domain.repository.SearchRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Encapsulate search related operations into the search UseCase
 *
 */
public class SearchUseCase {
    /**
     * Public and non-final; methods read it at call time, so reassigning it changes every later
     * call.
     */
    public SearchRepository mSearchRepository;

    public SearchUseCase(SearchRepository repository) {
        this.mSearchRepository = repository;
    }

    /**
     * Delete the search history
     *
     * @return Whether the deletion succeeded
     */
    public Single<Boolean> clearSearchHistory() {
        // Clears the search history through the repository; the Boolean is whatever
        // clearSearchHistory emits.
        return mSearchRepository.clearSearchHistory();
    }

    /**
     * Obtain a list of related search terms based on the keyword entered
     *
     * @param values User input keyword
     * @return Related search keyword list
     */
    public Single<List<SearchKeyWords>> getSuggestKeyWords(String values) {
        // Emits the related keywords for the text; values is not trimmed or checked
        // here.
        return mSearchRepository.loadSuggestions(values);
    }

    /**
     * Obtain the search history
     *
     * @return Search history keyword list
     */
    public Single<List<SearchKeyWords>> getSearchHistory() {
        return mSearchRepository.loadHistoryKeywords();
    }

    /**
     * Get the hot search keywords
     *
     * @return Hot search keyword list
     */
    public Single<List<SearchKeyWords>> getHotKeyWords() {
        return mSearchRepository.loadHotKeywords();
    }

    /**
     * Save a search keyword
     *
     * @param key Search content
     * @return Search keyword list
     */
    public Single<List<SearchKeyWords>> saveSearchKeyword(String key) {
        // key is forwarded raw; no check for null or empty input is made here.
        return mSearchRepository.saveSearchKeyword(key);
    }
}
