/*
 * Holds a rejected batch's devices and note, and lets the user tick devices, delete the ticked
 * ones from the batch and resubmit the batch. getDevices must be called first: it creates the
 * device LiveData and starts the load, and the other device methods read that field, which is null
 * until then. Delete and resubmit set onRequest to true before their request and hand it to their
 * callback. Results come back through toasts, LiveData updates and the caller's callback.
 */
package com.huawei.hms.hem.scanner.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.AppLog;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.api.ApiRestClientServiceFactory;
import com.huawei.hms.hem.scanner.api.CommonCallback;
import com.huawei.hms.hem.scanner.api.CommonPageCallback;
import com.huawei.hms.hem.scanner.api.request.DeleteDeviceFromBatchRequest;
import com.huawei.hms.hem.scanner.api.request.Device;
import com.huawei.hms.hem.scanner.api.request.UpdateDeviceBatchRequest;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.huawei.hms.hem.scanner.data.RejectDeviceResponse;
import com.huawei.hms.hem.scanner.data.RejectedDevice;
import com.huawei.hms.hem.scanner.data.ResponseEntity;
import com.huawei.hms.hem.scanner.ui.CustomToast;
import com.huawei.hms.hem.scanner.ui.adapter.EmptyCallback;
import com.huawei.hms.hem.scanner.ui.adapter.NonEmptyCallback;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 被拒绝的设备批次详情视图模型
 *
 */
public class RejectedBatchDetailViewModel extends ViewModel {
    private static final String TAG = "RejectedBatchDetailView";
    /**
     * 设备列表
     */
    private MutableLiveData<List<RejectedDevice>> devices;

    /**
     * 是否可以删除
     */
    private final MutableLiveData<Boolean> deletable;

    /**
     * 异步加载状态
     */
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>(LoadingState.LOADING);

    /**
     * Filled with the batch note whenever the device list loads.
     */
    private final MutableLiveData<String> note = new MutableLiveData<>();

    /**
     * 是否发送请求
     */
    private final MutableLiveData<Boolean> onRequest;

    /**
     * 修改时间
     */
    private final MutableLiveData<Long> updateTime;

    /**
     * Nothing is deletable and no request is running at start; the update time stays null until a
     * resubmit succeeds.
     */
    public RejectedBatchDetailViewModel() {
        deletable = new MutableLiveData<>(false);
        onRequest = new MutableLiveData<>(false);
        updateTime = new MutableLiveData<>();

    }
    /**
     * Wraps the serial numbers in the delete request body.
     */
    private DeleteDeviceFromBatchRequest generateDeleteDeviceFromBatchRequest(List<String> serialNumbers) {
        DeleteDeviceFromBatchRequest deleteDeviceFromBatchRequest = new DeleteDeviceFromBatchRequest();
        deleteDeviceFromBatchRequest.setSerialNumbers(serialNumbers);
        return deleteDeviceFromBatchRequest;
    }

    private UpdateDeviceBatchRequest generateUpdateDeviceBatchRequest(String deviceBatchId) {
        UpdateDeviceBatchRequest updateDeviceBatchRequest = new UpdateDeviceBatchRequest();
        updateDeviceBatchRequest.setDeviceBatchId(deviceBatchId);
        return updateDeviceBatchRequest;
    }

    /**
     * Keeps only devices whose serial number is not in the given list and sets a new list, so
     * observers see the removal.
     */
    private void removeOnCheckedDeviceFromDevices(List<String> checkedDeviceSnList) {
        Optional.ofNullable(devices.getValue()).ifPresent(deviceList -> {
            List<RejectedDevice> remainingDevices = deviceList
                    .stream()
                    .filter(device -> !checkedDeviceSnList.contains(device.getSerialNumber()))
                    .collect(Collectors.toList());
            devices.setValue(remainingDevices);
        });
    }

    /**
     * 删除选中的设备
     * 设备列表不为空时，删除其中选中的设备
     */
    public void deleteOnCheckedDevice(NonEmptyCallback callback) {
        // Does nothing when no device list is loaded; otherwise collects the serial numbers of
        // every ticked device and sends them in one delete request.
        Optional.ofNullable(devices.getValue()).ifPresent(deviceList -> {
            List<String> checkedDeviceSns = deviceList.stream()
                .filter(RejectedDevice::isChecked)
                .map(Device::getSerialNumber)
                .collect(Collectors.toList());
            onRequest.setValue(true);
            ApiRestClientServiceFactory.getInstance()
                .deleteDeviceFromBatch(generateDeleteDeviceFromBatchRequest(checkedDeviceSns))
                .enqueue(new CommonCallback<Void, ResponseEntity<Void>>(onRequest) {
                    @Override
                    public void onSuccessResponse(ResponseEntity<Void> response) {
                        CustomToast.show(ContextHolder.getApplicationContext(), R.string.scan_delete_device_success_message);
                        // Sizes are compared against the list as it was when the delete started:
                        // with 5 devices and 5 ticked, the caller gets "devicesStatusAll"; with 2
                        // of 5 ticked, those 2 are dropped locally, leaving 3, deletion is
                        // disabled and the caller gets "devicesStatusPart".
                        if (checkedDeviceSns.size() == deviceList.size()) {
                            onRequest.setValue(false);
                            callback.next("devicesStatusAll");
                            AppLog.logInfo(TAG, "httpClient RejectedBatch,deleteAllCallback show");
                        } else {
                            removeOnCheckedDeviceFromDevices(checkedDeviceSns);
                            deletable.setValue(false);
                            callback.next("devicesStatusPart");
                        }
                    }
                });
        });
    }

    /**
     * 获取选中设备的数量
     *
     * @return int count
     */
    public int getCheckedDeviceCount() {
        List<RejectedDevice> deviceList = devices.getValue();
        if (deviceList != null) {
            // Counts the ticked devices; while the LiveData holds no list the count is 0.
            return (int) deviceList.stream().filter(RejectedDevice::isChecked).count();
        }
        return 0;
    }

    public MutableLiveData<Boolean> getDeletable() {
        return deletable;
    }

    /**
     * 获取被拒绝的设备
     * com.huawei.hms.hem.scanner.viewmodels.RejectedBatchDetailViewModel
     * @return MutableLiveData<List<RejectedDevice>>
     */
    public MutableLiveData<List<RejectedDevice>> getDevices(String currentRejectedBatchId) {
        // Only the first call creates the LiveData and starts loading; later calls return it
        // unchanged and ignore the batch id they are given.
        if (devices == null) {
            devices = new MutableLiveData<>();
            initProject(currentRejectedBatchId);
        }
        return devices;
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<String> getNote() {
        return note;
    }

    public MutableLiveData<Boolean> getOnRequest() {
        return onRequest;
    }

    public MutableLiveData<Long> getUpdateTime() {
        return updateTime;
    }

    /**
     * Can be called again to reload; on success the device list and the note are both replaced
     * from the response.
     */
    public void initProject(String deviceBatchId) {
        loadingState.setValue(LoadingState.LOADING);
        ApiRestClientServiceFactory.getInstance()
                .getRejectedDevicesByBatchId(deviceBatchId)
                .enqueue(new CommonPageCallback<RejectDeviceResponse, ResponseEntity<RejectDeviceResponse>>(loadingState) {
                    @Override
                    public void onSuccessResponse(ResponseEntity<RejectDeviceResponse> response) {
                        devices.setValue(response.getResult().getDevices());
                        note.setValue(response.getResult().getNote());
                    }
                });
    }

    /**
     * Flags are set on the device objects in place without setting a new value, so observers of
     * devices are not notified.
     */
    public void updateAllDeviceCheckState(boolean checkState) {
        Optional.ofNullable(devices.getValue())
                .ifPresent(deviceList -> {
                    for (RejectedDevice device : deviceList) {
                        device.setChecked(checkState);
                    }
                });
    }

    /**
     * 校验批次
     * com.huawei.hms.hem.scanner.viewmodels.RejectedBatchDetailViewModel
     */
    public void updateDeviceBatch(String currentRejectedBatchId, EmptyCallback callback) {
        // Marked busy before the request, and the same flag is handed to the callback.
        onRequest.setValue(true);
        ApiRestClientServiceFactory.getInstance()
                .updateDeviceBatch(generateUpdateDeviceBatchRequest(currentRejectedBatchId))
                .enqueue(new CommonCallback<Long, ResponseEntity<Long>>(onRequest) {
                    @Override
                    public void onSuccessResponse(ResponseEntity<Long> response) {
                        CustomToast.show(ContextHolder.getApplicationContext(), R.string.scan_upload_sn_success_msg);
                        // The returned Long is stored as the update time before callback.next
                        // runs, so the caller can read it there.
                        updateTime.setValue(response.getResult());
                        AppLog.logInfo(TAG, "httpClient RejectedBatch,updateDevice show");
                        callback.next();
                    }
                });
    }

    public void updateDeviceCheckState(boolean checkState, int position) {
        Optional.ofNullable(devices.getValue())
                .ifPresent(deviceList -> {
                    // Positions at or past the end of the list are ignored.
                    if (position < deviceList.size()) {
                        deviceList.get(position).setChecked(checkState);
                    }
                });
    }
}
