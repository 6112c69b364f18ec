/*
 * Declares asynchronous keyword calls: saving a keyword, loading history, hot keywords and
 * suggestions, and clearing history; saving emits a keyword list rather than a flag.
 */
package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.local.domain.model.SearchKeyWords;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface SearchRepository {
        Single<List<SearchKeyWords>> saveSearchKeyword(String keyWord);

        Single<List<SearchKeyWords>> loadHistoryKeywords();

        Single<List<SearchKeyWords>> loadHotKeywords();

        Single<Boolean> clearSearchHistory();

        Single<List<SearchKeyWords>> loadSuggestions(String searchKeyword);
}
