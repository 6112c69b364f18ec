/*
 * Holds the pages loaded so far, fetches more from a DataSource and publishes every change as a
 * PageResult through resultLiveData. load requests a page on a computation thread, and
 * handleResult deals with the outcome on the main thread. It then posts a snapshot of all pages
 * together with the error, if there is one. A refresh cancels running requests, gives the source
 * an empty page list and replaces the pages on success, while loadNext appends to them. reset,
 * replaceItem and release change the pages directly.
 */
package com.huawei.allianceforum.common.presentation.paging;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceapp.ForumExecutor;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.common.data.model.ForumServerException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

/**
 * 页面数据加载器
 *
 */
public class PageLoader<ItemData> {

    /**
     * In-flight loads. clear disposes them but keeps the container usable for later loads.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each element is one page as returned by the source. A next-page load passes this same list
     * to the source.
     */
    public final List<List<ItemData>> pages = new LinkedList<>();

    public final MutableLiveData<PageResult<ItemData>> resultLiveData = new MutableLiveData<>();

    public Activity activity;

    public LoginRepository loginHelper;

    public DataSource<ItemData> dataSource;

    /**
     * 页面构造函数
     *
     * @param dataSource DataSource 实例
     */
    public PageLoader(DataSource<ItemData> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 取消加载更多数据
     */
    public void cancelLoading() {
        disposables.clear();
    }

    /**
     * 清空当前loaded的页面数据
     */
    public void clearPages() {
        pages.clear();
    }

    /**
     * 释放资源
     */
    public void release() {
        disposables.clear();
        pages.clear();
        dataSource = null;
    }

    public MutableLiveData<PageResult<ItemData>> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * 判断是否有更多的数据
     *
     * @return 是否有更多的数据
     */
    public boolean hasMore() {
        // After release the loader always reports that there is nothing more.
        if (dataSource == null) {
            return false;
        }

        return dataSource.hasMore(pages);
    }

    public final void postResult(PageResult<ItemData> result) {
        // setValue must run on the main thread, which is why reset posts through the executor.
        resultLiveData.setValue(result);
    }

    public final void retryAfterLogin(boolean isRefresh, Boolean isSuccess) {
        if (isSuccess) {
            load(isRefresh);
        }
    }

    /**
     * The throws clause matches the RxJava callback, and the raw value is cast to the item type
     * unchecked. On success a refresh first drops the old pages. On failure the pages are kept, so
     * the error result still shows them.
     */
    public final void handleResult(boolean isRefresh, List value, Throwable throwable) throws Throwable {
        if (throwable == null) {
            if (isRefresh) {
                pages.clear();
            }
            pages.add((List<ItemData>) value);
        } else {
            // A ForumServerException with code 6 starts a login only if a helper and activity are
            // set and the user is not logged in. A successful login repeats the same load. The error
            // result is still posted below.
            if (loginHelper != null && activity != null && !loginHelper.isLoggedIn()
                    && throwable instanceof ForumServerException
                    && 6 == ((ForumServerException) throwable).getCode()) {
                loginHelper.loginWithCallback(activity, (Boolean isSuccess) -> retryAfterLogin(isRefresh, isSuccess));
            }
        }
        // The outer list is copied, so later additions do not change a result already posted; the
        // page lists inside it are shared.
        resultLiveData.postValue(new PageResult<>(new ArrayList<>(pages), throwable, isRefresh));
    }

    /**
     * 刷新
     */
    public void refresh() {
        load(true);
    }

    /**
     * 用给定数据重置页面并刷新
     *
     * @param newPage 新的页面数据
     */
    public void reset(List<ItemData> newPage) {
        // A null or empty page skips the cached result, but the refresh below still runs.
        if (newPage != null && !newPage.isEmpty()) {
            pages.clear();
            pages.add(newPage);
            // fromCache marks this interim result; the refresh started below replaces it when it
            // returns.
            PageResult<ItemData> result = new PageResult<>(new ArrayList<>(pages), null, true, true);
            ForumExecutor.getInstance().runOnMainThread(() -> postResult(result));
        }
        refresh();
    }

    /**
     * 检测下一页数据
     */
    public void loadNext() {
        load(false);
    }

    public final void load(boolean isRefresh) {
        if (isRefresh) {
            // Disposing earlier requests first means a slower earlier request cannot deliver its
            // page after the refresh has started.
            cancelLoading();
        }
        if (dataSource == null) {
            return;
        }

        // For a refresh the source sees no pages and so loads from the start; otherwise it sees
        // the live list.
        List<List<ItemData>> lastPages = isRefresh ? new ArrayList<>() : pages;
        Disposable d = dataSource.loadPage(lastPages)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (List<ItemData> value, Throwable throwable) -> handleResult(
                    isRefresh,
                    value,
                    throwable
                )
        );
        disposables.add(d);
    }

    /**
     * 更新指定条件的条目
     *
     * @param newItem 替换的条目
     * @param cond    替换条件
     */
    public void replaceItem(ItemData newItem, Predicate<? super ItemData> cond) {
        // Only the first matching item is replaced and one result is posted; with no match nothing
        // is posted.
        for (int i = 0; i < pages.size(); i++) {
            List<ItemData> items = pages.get(i);
            for (int j = 0; j < items.size(); j++) {
                if (cond.test(items.get(j))) {
                    items.set(j, newItem);
                    resultLiveData.postValue(new PageResult<>(new ArrayList<>(pages), null, false));
                    return;
                }
            }
        }
    }

    /**
     * page数据加载器
     *
     * @param <T> item 类型
     */
    public interface DataSource<T> {

        Single<List<T>> loadPage(List<List<T>> pages);

        /**
         * True once the pages hold the whole list (the last page came back short or empty): the
         * adapter then shows "all loaded" and asks for no further page.
         */
        boolean hasMore(List<List<T>> pages);
    }

    /**
     * 页面数据
     *
     * @param <T> item 类型
     */
    public static class PageResult<T> {

        public final List<List<T>> pages;

        public final Throwable error;

        public final boolean isRefresh;

        public final boolean fromCache;

        /**
         * 初始化页面数据
         *
         * @param pages     页面数据
         * @param error     异常信息
         * @param isRefresh 是否刷新
         */
        public PageResult(List<List<T>> pages, Throwable error, boolean isRefresh) {
            this(pages, error, isRefresh, false);
        }

        /**
         * 初始化页面数据
         *
         * @param pages     页面数据
         * @param error     异常信息
         * @param isRefresh 是否刷新
         * @param fromCache 是否为缓存数据
         */
        public PageResult(List<List<T>> pages, Throwable error, boolean isRefresh, boolean fromCache) {
            this.pages = pages;
            this.error = error;
            this.isRefresh = isRefresh;
            this.fromCache = fromCache;
        }

        public List<List<T>> getPages() {
            return pages;
        }

        /**
         * 获取数据
         *
         * @return 包含数据的List对象
         */
        public List<T> getItems() {
            // Flattens the pages in order; for example pages [[a, b], [c]] give [a, b, c].
            if (pages == null) {
                return new ArrayList<>();
            }

            List<T> results = new LinkedList<>();
            for (List<T> page : pages) {
                results.addAll(page);
            }
            return results;
        }

        @Nullable
        public Throwable getError() {
            return error;
        }

        public boolean isRefreshError() {
            // At most one of the two error checks is true, and both are false when there is no
            // error.
            return isRefresh && error != null;
        }

        public boolean isLoadMoreError() {
            return !isRefresh && error != null;
        }
    }
}
