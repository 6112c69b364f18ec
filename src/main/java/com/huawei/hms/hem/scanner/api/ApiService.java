package com.huawei.hms.hem.scanner.api;

import com.huawei.allianceapp.Body;
import com.huawei.allianceapp.Call;
import com.huawei.allianceapp.GET;
import com.huawei.allianceapp.POST;
import com.huawei.allianceapp.Query;
import com.huawei.allianceapp.QueryMap;
import com.huawei.hms.hem.scanner.api.request.DeleteDeviceFromBatchRequest;
import com.huawei.hms.hem.scanner.api.request.Device;
import com.huawei.hms.hem.scanner.api.request.DeviceBatchRequest;
import com.huawei.hms.hem.scanner.api.request.UpdateDeviceBatchRequest;
import com.huawei.hms.hem.scanner.data.PageResponseEntity;
import com.huawei.hms.hem.scanner.data.Project;
import com.huawei.hms.hem.scanner.data.ProjectBatch;
import com.huawei.hms.hem.scanner.data.RejectDeviceResponse;
import com.huawei.hms.hem.scanner.data.ResponseEntity;

import java.util.List;
import java.util.Map;

/**
 * HEM Service API
 */
public interface ApiService {
    /**
     * 获取当前账号可用的HEM项目列表
     *
     * @return {@link Project} 项目详情列表
     */
    @GET("list")
    Call<ResponseEntity<List<Project>>> getOwnerProject();

    /**
     * 根据当前项目ID分页查询HEM设备批次信息
     *
     * @param param 参数
     * @return {@link ProjectBatch} HEM设备批次信息
     */
    @GET("device-batches")
    Call<PageResponseEntity<List<ProjectBatch>>> getDeviceBatchesByProjectId(
        @QueryMap Map<String, String> param);

    /**
     * 根据当前设备批次ID分页查询HEM设备SN信息
     *
     * @param param 参数
     * @return {@link Device} HEM设备SN信息
     */
    @GET("device-batch/devices")
    Call<PageResponseEntity<List<Device>>> getDevicesByBatchId(@QueryMap Map<String, String> param);

    /**
     * 根据当前设备批次ID查询未通过的设备SN信息
     *
     * @param deviceBatchId 设备批次ID
     * @return {@link ResponseEntity} 响应详情
     */
    @GET("rejected-device-batch/devices")
    Call<ResponseEntity<RejectDeviceResponse>> getRejectedDevicesByBatchId(
            @Query("deviceBatchId") String deviceBatchId);

    /**
     * 从设备批次中删除设备请求
     *
     * @param request request
     * @return {@link ResponseEntity}
     */
    @POST("device-batch/devices/delete")
    Call<ResponseEntity<Void>> deleteDeviceFromBatch(
            @Body DeleteDeviceFromBatchRequest request);

    /**
     * 添加设备SN码请求
     *
     * @param request request
     * @return {@link ResponseEntity}
     */
    @POST("device-batch")
    Call<ResponseEntity<List<String>>> uploadSNNumber(
            @Body DeviceBatchRequest request);

    /**
     * 更新设备批次请求
     *
     * @param request request
     * @return {@link ResponseEntity}
     */
    @POST("device-batch/update")
    Call<ResponseEntity<Long>> updateDeviceBatch(
            @Body UpdateDeviceBatchRequest request);
}
