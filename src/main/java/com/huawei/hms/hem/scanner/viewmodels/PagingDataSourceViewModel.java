/*
 * Wires a page-numbered server list into the paging library and publishes a loading state for the
 * UI. getLiveData builds a LivePagedList from a factory that hands out one PagerDataSource until
 * it is invalidated. The first page goes through loadInitial and later pages through loadAfter;
 * both call the subclass's initialRequest, which reads the shared currentPage counter to pick the
 * page. currentPage is reset to 1 on each rebuild, raised before each later request, and lowered
 * again when that request fails for any reason other than auth. Earlier pages are never loaded.
 */
package com.huawei.hms.hem.scanner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.huawei.alliance.base.network.entity.Response;
import com.huawei.allianceapp.AppLog;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.api.CommonPageCallback;
import com.huawei.hms.hem.scanner.api.HttpClientCallback;
import com.huawei.hms.hem.scanner.api.ResponseCommonCode;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.huawei.hms.hem.scanner.data.PageResponseEntity;
import com.huawei.hms.hem.scanner.ui.CustomToast;
import com.huawei.hms.hem.scanner.utils.NetworkUtil;
import com.huawei.hms.network.httpclient.Submit;

import java.util.List;
import java.util.Map;

/**
 * 基于PageKeyedDataSource进行分页加载的抽象类
 * ViewModel暴露的LiveData直接参与UI绑定，所以需要直接在ViewModel内对状态的刷新进行配置
 * 区分列表展示中，初始化加载，下拉加载三种情况。这三种情况之间需要进行加载状态的变换
 *
 */
public abstract class PagingDataSourceViewModel<T>  extends ViewModel {
    private static final String TAG = "PagingDataSourceViewMod";

    /**
     * 每页的数量
     */
    public static final int NUM_PER_PAGE = 20;

    /**
     * Kept so the factory can hand back the same source until it is invalidated.
     */
    private PageKeyedDataSource<Integer, T> dataSource;

    /**
     * 构建LiveData对象
     */
    private LiveData<PagedList<T>> liveData;

    /**
     * Saved by getLiveData and passed to every later page request, so a new call changes the
     * filters of pages still to be loaded.
     */
    private Map<String, String> otherParams;

    /**
     * 当前页数索引，从1开始
     */
    protected int currentPage = 1;

    /**
     * 加载数据的状态，暴露给外界监听
     */
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>(LoadingState.LOADING);


    /**
     * 用于初始化LiveData dataSource工厂对象
     */
    private final DataSource.Factory<Integer, T> factory = new DataSource.Factory<Integer, T>() {
        @NonNull
        @Override
        public PageKeyedDataSource<Integer, T> create() {
            // A fresh source is made only when none exists or the current one was invalidated;
            // otherwise the same instance is returned.
            if (dataSource == null || dataSource.isInvalid()) {
                dataSource = new PagerDataSource();
            }
            return dataSource;
        }
    };

    /**
     * 提供一个初始化请求的方法，用于初始化LiveData
     * @return 返回一个请求对象
     */
    public abstract Submit<PageResponseEntity<List<T>>> initialRequest(Map<String, String> otherParams) ;

    /**
     * 提供一个方式获取分页加载需要的LiveData
     * @param otherParams otherParams需要的一些业务参数
     * @param showLoading 是否显示LOADING加载状态
     * @return 返回一个分页加载用的LiveData
     */
    public LiveData<PagedList<T>> getLiveData(Map<String, String> otherParams, boolean showLoading) {
        this.otherParams = otherParams;
        // The list is rebuilt on the first call, after a network or load error, or whenever
        // showLoading is false; otherwise the cached LiveData is returned and the new params are
        // used only by later page requests.
        if (liveData == null || loadingStateIsInvalidState() || !showLoading) {
            liveData = initLiveData(showLoading);
        }
        return liveData;
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    /**
     * 初始化LiveData对象
     * @param showLoading 是否展示loading状态
     * @return 返回一个LiveData
     */
    private LiveData<PagedList<T>> initLiveData(boolean showLoading) {
        if (showLoading) {
            loadingState.setValue(LoadingState.LOADING);
        }
        // Reset so the first request asks for page 1 again.
        currentPage = 1;
        // Pages of 20 with a first load of 20 and no placeholders; the next page is fetched when
        // the user is within 10 items of the end.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(NUM_PER_PAGE)
                .setInitialLoadSizeHint(NUM_PER_PAGE)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build();
        return new LivePagedListBuilder<>(factory, config).build();
    }

    /**
     * 判断是否出现异常状态
     * 异常状态定义为刷新存在网络错误或已加载但未加载成功的状态
     * @return true为当前状态存在异常，需要重新刷新LiveData
     */
    private boolean loadingStateIsInvalidState() {
        // Having no state at all is not treated as an error.
        if (loadingState.getValue() == null) {
            return false;
        }
        return LoadingState.NETWORK_ERROR.equals(loadingState.getValue())
                || LoadingState.LOAD_FAILED.equals(loadingState.getValue());
    }

    /**
     * 鉴权异常
     * @param response response
     * @return 响应体中是否包含鉴权错误码
     */
    private boolean hasAuthErrorCodeInBody(@NonNull Response<PageResponseEntity<List<T>>> response) {
        // True only when the body has a return code listed among the auth error codes; a missing
        // body gives false.
        return  response.getData() != null
                && ResponseCommonCode.getAuthErrorCodes().contains(response.getData().getRtnCode());
    }

    /**
     * 自定义的PageKeyedDataSource，用于为分页dataSource提供数据加载能力
     */
    public class PagerDataSource extends PageKeyedDataSource<Integer, T> {

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
            // Requests whatever page currentPage holds, which is 1 right after initLiveData.
            PagingDataSourceViewModel.this.initialRequest(otherParams).enqueue(
                new CommonPageCallback<List<T>, PageResponseEntity<List<T>>>(loadingState) {
                    @Override
                    public void onSuccessResponse(PageResponseEntity<List<T>> response) {
                        // A full page means more may follow: 20 results with currentPage 1 give
                        // next key 2, while 13 results give null and paging stops.
                        Integer nextPage = (response.getResult().size() >= PagingDataSourceViewModel.NUM_PER_PAGE) ?
                                (currentPage + 1) : null;
                        // The previous key is null, so loadBefore is never asked for.
                        callback.onResult(response.getResult(), null, nextPage);
                    }
                }
            );
        }


        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
            return;
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
            // Raised before the request is built, because buildQueryParams reads currentPage for
            // the pageNum.
            currentPage++;
            initialRequest(otherParams).enqueue(new HttpClientCallback<PageResponseEntity<List<T>>>() {

                @Override
                public void onResponse(Response<PageResponseEntity<List<T>>> response) {
                    if (response.getData() != null
                            && response.getData().getRtnCode() == ResponseCommonCode.REQUEST_SUCCESS.code) {
                        // The next key follows the loaded key: key 2 with 20 results gives 3, and
                        // fewer than 20 results give null, which ends the list.
                        Integer nextPage = (response.getData().getResult().size() >= PagingDataSourceViewModel.NUM_PER_PAGE)
                                ? (params.key + 1) : null;
                        callback.onResult(response.getData().getResult(), nextPage);
                        return;
                    }
                    // Callback is not called and this list asks for no further page, so each
                    // failure sets its state as the first page does. Auth failures show a toast
                    // and the auth-failed panel and leave currentPage as it is; only other
                    // failures roll it back and show the refresh panel.
                    if (hasAuthErrorCodeInBody(response)
                            || response.getHttpCode() == ResponseCommonCode.HTTP_AUTH_ERROR.code) {
                        CustomToast.show(ContextHolder.getApplicationContext(), R.string.scan_auth_failed_message_toast);
                        loadingState.setValue(LoadingState.AUTH_FAILED);
                    } else {
                        currentPage--;
                        loadingState.setValue(LoadingState.LOAD_FAILED);
                    }
                }

                @Override
                public void onFailure(Throwable ex) {
                    // A transport failure rolls the page back, and callback is not called: the
                    // error state shows the refresh panel, and a refresh builds the list anew.
                    currentPage--;
                    // A missing connection gives NETWORK_ERROR and any other transport failure
                    // gives LOAD_FAILED; both make getLiveData rebuild the list on its next call.
                    if (!NetworkUtil.isNetworkConnected(ContextHolder.getApplicationContext())) {
                        loadingState.setValue(LoadingState.NETWORK_ERROR);
                    } else {
                        loadingState.setValue(LoadingState.LOAD_FAILED);
                    }
                    // Only the exception's class name is logged.
                    AppLog.logDebug(TAG, "httpClient Record fail" + ex.getClass().getSimpleName());
                }
            });
        }
    }
}
