package com.huawei.hms.hem.scanner.api;

import com.huawei.hms.hem.scanner.api.request.DeleteDeviceFromBatchRequest;
import com.huawei.hms.hem.scanner.api.request.Device;
import com.huawei.hms.hem.scanner.api.request.DeviceBatchRequest;
import com.huawei.hms.hem.scanner.api.request.UpdateDeviceBatchRequest;
import com.huawei.hms.hem.scanner.data.PageResponseEntity;
import com.huawei.hms.hem.scanner.data.Project;
import com.huawei.hms.hem.scanner.data.ProjectBatch;
import com.huawei.hms.hem.scanner.data.RejectDeviceResponse;
import com.huawei.hms.hem.scanner.data.ResponseEntity;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Query;
import com.huawei.hms.network.restclient.anno.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Api interface layer service.
 */
public interface ApiRestClientService {
    /**
     * Request header accept.
     */
    String ACCEPT = "Accept: application/json";

    /**
     * Http request head, content type.
     */
    String CONTENT_TYPE = "Content-Type: application/json;charset=UTF-8";

    /**
     * Http request head, current application Version Info.
     */
    String APP_VERSION = "App-Version: 160801300";

    /**
     * Get project list.
     *
     * @return project list response.
     */
    @GET("list")
    @Headers({ACCEPT, CONTENT_TYPE, APP_VERSION})
    Submit<ResponseEntity<List<Project>>> getOwnerProject();

    /**
     * Get project batch list by project id.
     *
     * @param parameters parameters.
     * @return project batch list.
     */
    @GET("device-batches")
    @Headers({ACCEPT, CONTENT_TYPE, APP_VERSION})
    Submit<PageResponseEntity<List<ProjectBatch>>> getDeviceBatchesByProjectId(
        @QueryMap Map<String, String> parameters);

    /**
     * Get project devices list by project batch id.
     *
     * @param parameters parameters.
     * @return devices list.
     */
    @GET("device-batch/devices")
    @Headers({ACCEPT, CONTENT_TYPE, APP_VERSION})
    Submit<PageResponseEntity<List<Device>>> getDevicesByBatchId(
        @QueryMap Map<String, String> parameters);

    /**
     * Get rejected project devices by batch id.
     *
     * @param deviceBatchId projectBatchId.
     * @return RejectedDevices.
     */
    @GET("rejected-device-batch/devices")
    @Headers({ACCEPT, CONTENT_TYPE, APP_VERSION})
    Submit<ResponseEntity<RejectDeviceResponse>> getRejectedDevicesByBatchId(
        @Query("deviceBatchId") String deviceBatchId);

    /**
     * Upload sn numbers.
     *
     * @param deviceBatchRequest deviceBatchRequest.
     * @return response with a list of strings.
     */
    @POST("device-batch")
    @Headers({ACCEPT, CONTENT_TYPE, APP_VERSION})
    Submit<ResponseEntity<List<String>>> uploadSNNumber(
        @Body DeviceBatchRequest deviceBatchRequest);

    /**
     * Update batch info.
     *
     * @param updateDeviceBatchRequest request parameters.
     * @return response with a long result.
     */
    @POST("device-batch/update")
    @Headers({ACCEPT, CONTENT_TYPE, APP_VERSION})
    Submit<ResponseEntity<Long>> updateDeviceBatch(
        @Body UpdateDeviceBatchRequest updateDeviceBatchRequest);

    /**
     * Delete device from batch.
     *
     * @param deleteDeviceFromBatchRequest request parameters.
     * @return Success return response empty.
     */
    @POST("device-batch/devices/delete")
    @Headers({ACCEPT, CONTENT_TYPE, APP_VERSION})
    Submit<ResponseEntity<Void>> deleteDeviceFromBatch(
        @Body DeleteDeviceFromBatchRequest deleteDeviceFromBatchRequest);
}
