/*
 * Pages through a project's device batches, sending the page size, the current page number and the
 * caller's filters with each request.
 */
package com.huawei.hms.hem.scanner.viewmodels;

import com.huawei.hms.hem.scanner.api.ApiRestClientServiceFactory;
import com.huawei.hms.hem.scanner.data.PageResponseEntity;
import com.huawei.hms.hem.scanner.data.ProjectBatch;
import com.huawei.hms.network.httpclient.Submit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备批次视图模型
 *
 */
public class ProjectBatchPagingViewModel extends PagingDataSourceViewModel<ProjectBatch> {

    /**
     * 构建查询参数
     *
     * @param otherParams 查询参数
     * @return 包含分页信息的查询参数
     */
    private Map<String, String> buildQueryParams(Map<String, String> otherParams) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("pageSize", String.valueOf(NUM_PER_PAGE));
        queryParams.put("pageNum", String.valueOf(currentPage));
        // otherParams is added last, so its "pageSize" or "pageNum" overrides the computed value;
        // with currentPage 2 the map starts as pageSize "20" and pageNum "2".
        queryParams.putAll(otherParams);
        return queryParams;
    }

    /**
     * 初始化请求
     *
     * @param otherParams 初始化业务参数
     * @return 请求对象
     */
    @Override
    public Submit<PageResponseEntity<List<ProjectBatch>>> initialRequest(Map<String, String> otherParams) {
        // The params are built when the request is made, so each page request uses currentPage as
        // it is at that moment.
        return ApiRestClientServiceFactory.getInstance().getDeviceBatchesByProjectId(buildQueryParams(otherParams));
    }
}
