/*
 * Shows one upload batch and its devices. onCreateView reads the batch fields from the arguments
 * first, because setupActionBar and the data query use them. It then fills the batch header and
 * creates the device adapter before setupDataSource observes the view model's list. Both the
 * toolbar back icon and the system back key go through onBackPressed, so they return to the upload
 * records screen the same way.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.databinding.ScanBatchDetailFragmentBinding;
import com.huawei.hms.hem.scanner.ui.adapter.BatchDeviceAdapter;
import com.huawei.hms.hem.scanner.viewmodels.BatchDetailViewModel;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 批次详情Fragment
 *
 */
public class BatchDetailFragment extends BaseFragment {

    private ScanBatchDetailFragmentBinding scanBatchDetailFragmentBinding;
    private String batchStatus;
    private String batchNumber;
    private long updateTime;
    private int deviceCount;
    private String equipmentType;
    private BatchDetailViewModel batchDetailViewModel;
    /**
     * Argument keys that callers such as PassedRecordFragment fill before navigating here.
     */
    public static final String BATCH_STATUS = "batchStatus";
    public static final String BATCH_NUMBER = "batchNumber";
    public static final String CREATE_TIME = "createTime";
    public static final String UPDATE_TIME = "updateTime";
    public static final String DEVICE_COUNT = "deviceCount";
    public static final String EQUIPMENT_TYPE = "equipmentType";
    private BatchDeviceAdapter batchDeviceAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Log.i("okhttp BatchDetail", "show");
        scanBatchDetailFragmentBinding = ScanBatchDetailFragmentBinding.inflate(inflater, container, false);
        batchDetailViewModel = new ViewModelProvider(this).get(BatchDetailViewModel.class);
        // With no arguments the fields keep null or 0. setupActionBar still needs batchStatus to
        // be non-null, since getLabelByBatchStatus calls equals on it.
        if (getArguments() != null) {
            SafeBundle arguments = new SafeBundle(getArguments());
            batchStatus = arguments.getString(BATCH_STATUS);
            batchNumber = arguments.getString(BATCH_NUMBER);
            updateTime = arguments.getLong(UPDATE_TIME);
            deviceCount = arguments.getInt(DEVICE_COUNT);
            equipmentType = arguments.getString(EQUIPMENT_TYPE);
        }
        setupActionBar();
        setupListView();
        setupRefresh();
        setupOnBackPressed();

        return scanBatchDetailFragmentBinding.getRoot();
    }

    /**
     * Maps the status string to the header type. Any value other than UN_AUDIT or AUDITED, whether
     * REJECTED or unknown, falls through to REJECTED.
     */
    private BatchStatus getLabelByBatchStatus() {
        if (batchStatus.equals(BatchStatus.UN_AUDIT.name())) {
            return BatchStatus.UN_AUDIT;
        }
        else if (batchStatus.equals(BatchStatus.AUDITED.name())) {
            return BatchStatus.AUDITED;
        }
        return BatchStatus.REJECTED;
    }

    /**
     * If the previous back stack entry is labelled as the upload records screen, this pops back to
     * it. Otherwise it navigates forward to that screen through the action. If there is no
     * previous entry, the Optional is empty and nothing happens.
     */
    private void onBackPressed() {
        NavController navController = NavHostFragment.findNavController(BatchDetailFragment.this);
        Optional.ofNullable(navController.getPreviousBackStackEntry()).ifPresent(backStackEntry -> {
            CharSequence label = backStackEntry.getDestination().getLabel();
            if (label != null && label.toString().equals(getString(R.string.scan_upload_records_fragment_label))) {
                navController.navigateUp();
            }
            else {
                navController.navigate(R.id.scanAction_scanbatchdetailfragment_to_uploadrecordsfragment);
            }
        });
    }

    private void setupActionBar() {
        scanBatchDetailFragmentBinding.customActionBar.ivBack.setOnClickListener(view -> onBackPressed());
        // 设置为批次列表头
        scanBatchDetailFragmentBinding.scanBatchDeviceList.setType(getLabelByBatchStatus());
        scanBatchDetailFragmentBinding.scanBatchDeviceList.tvBatchNumber.setText(batchNumber);
        scanBatchDetailFragmentBinding.scanBatchDeviceList.setUpdateTime(updateTime);
        scanBatchDetailFragmentBinding.scanBatchDeviceList.setDeviceCount(String.valueOf(deviceCount));
        scanBatchDetailFragmentBinding.scanBatchDeviceList.setNote(null);
        // Constant-first equals keeps a null equipmentType from throwing. MOBILE, SMART_SCREEN and
        // WATCH each pick their own string. Any other value, including null, falls back to the
        // mobile/tablet string.
        scanBatchDetailFragmentBinding.scanBatchDeviceList.setEquipment(
            "MOBILE".equals(equipmentType)
                ? ContextHolder.getApplicationContext().getResources().getString(R.string.scan_mobile_tablet)
                : "SMART_SCREEN".equals(equipmentType)
                    ? ContextHolder.getApplicationContext().getResources().getString(R.string.scan_wisdom_screen)
                    : "WATCH".equals(equipmentType)
                        ? ContextHolder.getApplicationContext().getResources().getString(R.string.scan_smart_meter)
                        : ContextHolder.getApplicationContext().getResources().getString(R.string.scan_mobile_tablet));
    }

    /**
     * Queries the devices by deviceBatchId, which is set to the batch number, and passes true as
     * the view model's second argument. Each call attaches another observer, tied to the view
     * lifecycle, that submits results to the adapter.
     */
    private void setupDataSource() {
        Map<String, String> queryParamMap = new HashMap<>();
        queryParamMap.put("deviceBatchId", batchNumber);
        batchDetailViewModel.getLiveData(queryParamMap, true)
            .observe(getViewLifecycleOwner(), batchDeviceAdapter::submitList);
    }

    private void setupListView() {
        batchDeviceAdapter = new BatchDeviceAdapter();
        scanBatchDetailFragmentBinding.scanBatchDeviceList.rlUploadRecord.setAdapter(batchDeviceAdapter);
        // Runs after the adapter is created, because the method reference binds batchDeviceAdapter
        // when it is evaluated.
        setupDataSource();
        batchDetailViewModel.getLoadingState().observe(getViewLifecycleOwner(),
            loadingState -> scanBatchDetailFragmentBinding.scanBatchDeviceList.setLoadState(loadingState));
    }

    private void setupRefresh() {
        // The refresh area reruns the same query rather than reusing the earlier LiveData.
        scanBatchDetailFragmentBinding.scanBatchDeviceList.clRefresh.setOnClickListener(view -> setupDataSource());
    }

    private void setupOnBackPressed() {
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed. It is created enabled, so it takes the system back press.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        });
    }

}
