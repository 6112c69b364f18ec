/*
 * Keeps the SN record list of the selected project as the database's LiveData for that project,
 * and offers checking, deletion, insertion, decryption and upload on that list. switchProjectById
 * replaces the observed LiveData on the worker thread and passes the new object to the caller, so
 * observers must take it from that consumer, not from an earlier getSnRecords call. decryptSnList
 * replaces stored numbers in place with plain text and fills a caller-owned cache mapping record
 * id to both forms. updateErrorDevice later uses that cache to write the encrypted form back.
 * uploadSNRecord sends the list's numbers as they stand, deletes the project's records on success
 * and flags repeated numbers on a repeat error.
 */
package com.huawei.hms.hem.scanner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.alliance.base.network.entity.Response;
import com.huawei.allianceapp.AppLog;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.api.ApiRestClientServiceFactory;
import com.huawei.hms.hem.scanner.api.HttpClientCallback;
import com.huawei.hms.hem.scanner.api.ResponseCommonCode;
import com.huawei.hms.hem.scanner.api.ResponseErrorCode;
import com.huawei.hms.hem.scanner.api.request.Device;
import com.huawei.hms.hem.scanner.api.request.DeviceBatchRequest;
import com.huawei.hms.hem.scanner.data.CacheSNRecord;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.data.ResponseEntity;
import com.huawei.hms.hem.scanner.data.db.AppDatabase;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;
import com.huawei.hms.hem.scanner.ui.CustomToast;
import com.huawei.hms.hem.scanner.utils.AESUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Watch the data of the sn number of the current project
 */
public class SNRecordViewModel extends ViewModel {
    private static final String TAG = "SNRecordViewModel";
    /**
     * Starts false and is only exposed here; nothing in this class changes it.
     */
    private final MutableLiveData<Boolean> managementVisible = new MutableLiveData<>(false);
    /**
     * Has no initial value. It is set true before an upload and false in either callback, and
     * setValue needs the main thread, so uploadSNRecord must be called there.
     */
    private final MutableLiveData<Boolean> onRequest = new MutableLiveData<>();
    /**
     * One worker thread runs all database, decryption and project-switch tasks in the order they
     * are submitted, so a task queued after switchProjectById sees the new list. The thread ends
     * after a minute without tasks, so a discarded view model leaves none running, while an upload
     * answer that arrives after the screen is gone still gets its database work done.
     */
    private final ExecutorService executorService =
        new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * Obtained once, from the application context, so it does not hold on to an activity.
     */
    private AppDatabase appDatabase;

    /**
     * Volatile because switchProjectById reassigns it on the worker thread while other threads
     * read it. Until the first switch it is an empty MutableLiveData whose value is null, so the
     * methods reading getValue do nothing, return zero or build an empty request.
     */
    private volatile LiveData<List<SNRecord>> snRecords = new MutableLiveData<>();


    public SNRecordViewModel() {
        appDatabase = AppDatabase.getInstance(ContextHolder.getApplicationContext());
    }

    /**
     * Mutates each record in place. On a cache miss, say id 5, it decrypts the number once, stores
     * the plain and encrypted forms under 5 and sets the plain text on the record. On a hit it
     * uses the cached plain text, so running it again over already decrypted objects does not
     * decrypt plain text a second time.
     */
    private List<SNRecord> decryptSnNumber(List<SNRecord> snRecordList, Map<Integer, CacheSNRecord> snRecordCache) {
        for (SNRecord snRecord : snRecordList) {
            CacheSNRecord cacheSNRecord = snRecordCache.get(snRecord.getSnRecordId());
            if (cacheSNRecord == null) {
                String snDest = AESUtil.decrypt(snRecord.getSnNumber());
                cacheSNRecord = new CacheSNRecord();
                cacheSNRecord.setSnDecrypted(snDest);
                cacheSNRecord.setSnEncrypted(snRecord.getSnNumber());
                snRecordCache.put(snRecord.getSnRecordId(), cacheSNRecord);
                snRecord.setSnNumber(snDest);
            } else {
                snRecord.setSnNumber(cacheSNRecord.getSnDecrypted());
            }
        }
        return snRecordList;
    }

    /**
     * Builds one Device per record, in list order, from the record's current number, the given
     * product type and an empty model. A null list yields a request with no devices.
     */
    private DeviceBatchRequest generateDeviceBatchRequest(String projectId, String productType) {
        final List<SNRecord> snRecordList = snRecords.getValue();
        List<Device> devices = new ArrayList<>();
        if (snRecordList != null) {
            devices.addAll(snRecordList.stream()
                .map(snRecord -> {
                    Device device = new Device();
                    device.setSerialNumber(snRecord.getSnNumber());
                    device.setProductType(productType);
                    device.setModel("");
                    return device;
                }).collect(Collectors.toList()));
        }
        // The third argument is the current time in milliseconds, written as a decimal string.
        return new DeviceBatchRequest(devices, projectId, String.valueOf(new Date().getTime()));
    }

    /**
     * Returns the form to store in the database: the cached encrypted text when the record went
     * through decryptSnNumber, otherwise it encrypts the record's current number.
     */
    private String getSnNumberFromCache(Map<Integer, CacheSNRecord> snRecordCache, SNRecord snRecord) {
        CacheSNRecord cacheSNRecord = snRecordCache.get(snRecord.getSnRecordId());
        if (cacheSNRecord != null) {
            return cacheSNRecord.getSnEncrypted();
        }
        return AESUtil.encrypt(snRecord.getSnNumber());
    }

    /**
     * True only when a body exists and its return code is in the auth error set; the HTTP status
     * is checked separately by the caller.
     */
    private boolean hasAuthErrorCodeInBody(@NonNull Response<ResponseEntity<List<String>>> response) {
        return response.getData() != null && ResponseCommonCode.getAuthErrorCodes().contains(response.getData().getRtnCode());
    }

    /**
     * errorNumberList holds the numbers the server reported as repeated, compared with the
     * records' current, decrypted numbers. Records already flagged repetitive are also selected so
     * that their flag can be cleared. For records A (flagged), B and C with a reply of [B], A is
     * written back as false and B as true, and C is untouched.
     */
    private void updateErrorDevice(List<String> errorNumberList, Map<Integer, CacheSNRecord> snRecordCache) {
        if (errorNumberList == null) {
            return;
        }
        Optional.ofNullable(snRecords.getValue()).ifPresent(snRecordList -> {
            final SNRecord[] needUpdate = snRecordList.stream()
                .filter(snRecord -> snRecord.isRepetitive() || errorNumberList.contains(snRecord.getSnNumber()))
                .map(snRecord -> {
                    // Fresh copies are written instead of the list objects, because the list
                    // objects hold plain text while the stored number must be the encrypted form.
                    SNRecord record = new SNRecord();
                    record.setRepetitive(errorNumberList.contains(snRecord.getSnNumber()));
                    record.setSnNumber(getSnNumberFromCache(snRecordCache, snRecord));
                    record.setProjectId(snRecord.getProjectId());
                    record.setSnRecordId(snRecord.getSnRecordId());
                    record.setChecked(snRecord.isChecked());
                    return record;
                }).toArray(SNRecord[]::new);
            // The array is built on the calling thread; only the write is queued behind earlier
            // tasks.
            executorService.execute(() -> {
                appDatabase.snRecordDao().update(needUpdate);
            });
        });
    }

    public void decryptSnList(List<SNRecord> snRecords, Consumer<List<SNRecord>> consumer, Map<Integer, CacheSNRecord> snRecordCache) {
        executorService.execute(() -> {
            // The consumer runs on the worker thread, not on the caller's thread.
            consumer.accept(decryptSnNumber(snRecords, snRecordCache));
        });
    }

    /**
     * Delete all SN records of the current project
     */
    public void deleteSNDeviceInProject() {
        // Deletes the records in the list as it is now; records inserted after this snapshot stay.
        Optional.ofNullable(snRecords.getValue())
                .ifPresent(snRecordList -> executorService.execute(() -> appDatabase.snRecordDao()
                  .delete(snRecordList.toArray(new SNRecord[0]))));
    }

    /**
     * Delete the checked SN number record in the object
     */
    public void deleteSNRecordInChecked() {
        Optional.ofNullable(snRecords.getValue()).ifPresent(snRecordList -> {
            // Check states are read when the call is made, not when the queued delete runs.
            final SNRecord[] toDeleted = snRecordList.stream()
                .filter(SNRecord::isChecked)
                .toArray(SNRecord[]::new);
            executorService.execute(() -> appDatabase.snRecordDao().delete(toDeleted));
        });
    }

    /**
     * Get the number of devices checked
     *
     * @return checked number
     */
    public int getCheckedDeviceCount() {
        final List<SNRecord> sns = snRecords.getValue();
        if (sns != null) {
            // Counts the in-memory checked flags set by updateDeviceCheckState, which are never
            // written to the database.
            return (int) sns.stream().filter(SNRecord::isChecked).count();
        } else
            return 0;

    }

    public MutableLiveData<Boolean> getManagementVisible() {
        return managementVisible;
    }

    public MutableLiveData<Boolean> getOnRequest() {
        return onRequest;
    }

    /**
     * Retrieve the SNRecord list from the database
     *
     * @return snRecord list object
     */
    public LiveData<List<SNRecord>> getSnRecords() {
        return snRecords;
    }

    /**
     * Insert sn record to db operation in current sub thread
     *
     * @param snRecord sn record
     */
    public void insertSNIntoDB(SNRecord snRecord) {
        executorService.execute(() -> appDatabase.snRecordDao().insert(snRecord));
    }

    public void switchProjectById(String projectId, Consumer<LiveData<List<SNRecord>>> recordsConsumer) {
        executorService.execute(() -> {
            // Methods called before this task runs still work on the previous project's list.
            snRecords = appDatabase.snRecordDao().getSNRecordByProjectId(projectId);
            // Called on the worker thread with the new LiveData.
            recordsConsumer.accept(snRecords);
        });
    }

    /**
     * Update in the object, set the status of all numbers to not checked.
     */
    public void unCheckAllSNRecord() {
        Optional.ofNullable(snRecords.getValue()).ifPresent(snRecordList -> {
            for (SNRecord snRecord : snRecordList) {
                // Changes the objects only: there is no database write and no setValue, so
                // observers are not notified.
                snRecord.setChecked(false);
            }
        });
    }

    /**
     * Update the current sn record list and set the checked status of the specified object.
     *
     * @param isChecked true for checked
     * @param position  object pos
     */
    public void updateDeviceCheckState(boolean isChecked, int position) {
        Optional.ofNullable(snRecords.getValue()).ifPresent(snRecordList -> {
            // Positions outside 0 to size minus 1 are ignored.
            if (position >= 0 && position < snRecordList.size()) {
                snRecordList.get(position).setChecked(isChecked);
            }
        });
    }

    public void uploadSNRecord(String productType, String projectId, Consumer<Integer> onErrorMessage, Map<Integer, CacheSNRecord> snRecordCache) {
        // The request is built from the list as it stands now, before the call is enqueued.
        DeviceBatchRequest deviceBatchRequest = generateDeviceBatchRequest(projectId, productType);

        onRequest.setValue(true);
        ApiRestClientServiceFactory.getInstance().uploadSNNumber(deviceBatchRequest).enqueue(new HttpClientCallback<ResponseEntity<List<String>>>() {
            @Override
            public void onFailure(Throwable throwable) {
                onRequest.setValue(false);
                AppLog.logDebug(TAG, "httpClient Record fail" + throwable.getClass().getSimpleName());
                CustomToast.show(ContextHolder.getApplicationContext(),R.string.scan_upload_sn_failed_msg);
            }

            @Override
            public void onResponse(Response<ResponseEntity<List<String>>> response) {
                onRequest.setValue(false);
                final ResponseEntity<List<String>> responseEntity = response.getData();
                if (responseEntity != null) {

                    // Specific business codes are checked before success and auth; each reports
                    // its string resource through onErrorMessage and stops.
                    if (responseEntity.getRtnCode() == ResponseErrorCode.PROJECT_STATUS_ERROR.code) {
                        onErrorMessage.accept(ResponseErrorCode.PROJECT_STATUS_ERROR.resourceId);
                        return;
                    }
                    if (responseEntity.getRtnCode() == ResponseErrorCode.SN_NUMBER_REPEATABLE.code) {
                        onErrorMessage.accept(ResponseErrorCode.SN_NUMBER_REPEATABLE.resourceId);
                        // The result list carries the repeated numbers; a null result leaves the
                        // database unchanged.
                        updateErrorDevice(responseEntity.getResult(),snRecordCache);
                        return;
                    }
                    if (responseEntity.getRtnCode() == ResponseErrorCode.NO_MUTUAL_TRUST.code) {
                        onErrorMessage.accept(ResponseErrorCode.NO_MUTUAL_TRUST.resourceId);
                        return;
                    }
                    if (responseEntity.getRtnCode() == ResponseErrorCode.DEVICE_MAXIMUM_LIMIT.code) {
                        onErrorMessage.accept(ResponseErrorCode.DEVICE_MAXIMUM_LIMIT.resourceId);
                        return;
                    }
                    if (responseEntity.getRtnCode() == ResponseErrorCode.PROJECT_PROHIBITS_ADD_NEW_DEVICES.code) {
                        onErrorMessage.accept(ResponseErrorCode.PROJECT_PROHIBITS_ADD_NEW_DEVICES.resourceId);
                        return;
                    }
                    if (responseEntity.getRtnCode() == ResponseCommonCode.REQUEST_SUCCESS.code) {
                        AppLog.logInfo(TAG, "httpClient Record,show success");
                        CustomToast.show(ContextHolder.getApplicationContext(), R.string.scan_upload_sn_success_msg);
                        // Deletes whatever list is current when the answer arrives, which is the
                        // list that was sent only if no project switch happened in between.
                        deleteSNDeviceInProject();
                        return;
                    }
                    // Reached only with a non-null body, so an HTTP auth status with an empty body
                    // falls through to the generic failure toast.
                    if (hasAuthErrorCodeInBody(response) || response.getHttpCode() == ResponseCommonCode.HTTP_AUTH_ERROR.code) {
                        CustomToast.show(ContextHolder.getApplicationContext(), R.string.scan_auth_failed_message_toast);
                        AppLog.logInfo(TAG, "httpClient Record,no  power");
                        return;
                    }
                }
                // Reached when the body is null or its return code matches none of the branches
                // above.
                CustomToast.show(ContextHolder.getApplicationContext(), R.string.scan_upload_sn_failed_msg);
                AppLog.logInfo(TAG, "httpClient Record,show fail");

            }
        });
    }
}
