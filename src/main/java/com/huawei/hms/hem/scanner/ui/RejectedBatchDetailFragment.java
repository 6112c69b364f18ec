/*
 * Shows the devices of one rejected batch and lets the user select and delete some or all of them,
 * or re-upload the batch. onActivityCreated reads the batch fields from the arguments and gets the
 * view model. It then wires listeners and LiveData observers in a fixed order, all through the
 * binding that onCreateView inflates before it. The view model's device list, checked count and
 * deletable flag are the shared state; the adapter, the select-all checkbox and the checked-count
 * label are refreshed from them after each change. Deleting every device returns to the upload
 * records screen, while a finished re-upload opens the batch detail screen for the same batch.
 */
package com.huawei.hms.hem.scanner.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.huawei.hms.hem.scanner.data.RejectedDevice;
import com.huawei.hms.hem.scanner.databinding.ScanRejectedBatchDetailFragmentBinding;
import com.huawei.hms.hem.scanner.ui.adapter.NonEmptyCallback;
import com.huawei.hms.hem.scanner.ui.adapter.OnDeviceCheckListener;
import com.huawei.hms.hem.scanner.ui.adapter.RejectedDeviceAdapter;
import com.huawei.hms.hem.scanner.ui.view.CustomDialogFragment;
import com.huawei.hms.hem.scanner.ui.view.CustomLoadingDialogFragment;
import com.huawei.hms.hem.scanner.viewmodels.RejectedBatchDetailViewModel;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class RejectedBatchDetailFragment extends BaseFragment {
    /**
     * Only DEVICE_STATUS_ALL changes what happens after a delete: it makes the fragment leave for
     * the upload records screen, while any other status, DEVICE_STATUS_PART included, just
     * refreshes the shown device count.
     */
    public static final String DEVICE_STATUS_ALL = "devicesStatusAll";
    public static final String DEVICE_STATUS_PART = "devicesStatusPart";
    private ScanRejectedBatchDetailFragmentBinding scanRejectedBatchDetailFragmentBinding;
    private RejectedBatchDetailViewModel rejectedBatchDetailViewModel;

    /**
     * Created once in onActivityCreated; its isAdded state also makes re-upload clicks be ignored
     * while a request is running.
     */
    private CustomLoadingDialogFragment customLoadingDialogFragment;
    private String batchNumber;
    private long updateTime;
    /**
     * Set only by the view model's update-time observer, so it stays 0 until that LiveData emits;
     * it is what the re-upload navigation passes on as updateTime.
     */
    private long uploadTime;
    private int deviceCount;
    private String equipmentType;

    /**
     * Arguments are read before the setup calls because the list, header, delete, re-upload and
     * refresh steps all use batchNumber. Without arguments batchNumber stays null and the count
     * and time stay 0.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("okhttp RejectedBatch", "show");
        rejectedBatchDetailViewModel = new ViewModelProvider(this).get(RejectedBatchDetailViewModel.class);

        customLoadingDialogFragment = new CustomLoadingDialogFragment();
        if (getArguments() != null) {
            SafeBundle deviceBatchDetailArgs = new SafeBundle(getArguments());

            batchNumber = deviceBatchDetailArgs.getString("batchNumber");
            updateTime = deviceBatchDetailArgs.getLong("updateTime");
            deviceCount = deviceBatchDetailArgs.getInt("deviceCount");
            equipmentType = deviceBatchDetailArgs.getString("equipmentType");
        }
        // Order matters: setupListView creates the adapter that the deletable observer and the
        // select-all listener receive, and bindHeaderInfo uses the argument fields read above.
        setupActionBar();
        setupListView();
        setupDeleteButton();
        setupReUploadButton();
        setupLoadingState();
        subscribeNoteChange();
        bindHeaderInfo();
        subscribeOnRequestStateChange();
        setupRefresh();
    }


    /**
     * Keeps the binding in a field so the setup methods run from onActivityCreated can reach its
     * views; the view is inflated without attaching it to the container, as a fragment's view must
     * be.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        scanRejectedBatchDetailFragmentBinding = ScanRejectedBatchDetailFragmentBinding.inflate(inflater, container, false);
        return scanRejectedBatchDetailFragmentBinding.getRoot();
    }

    /**
     * The back arrow pops the navigation stack. The management label flips the deletable flag, and
     * when that flag has no value yet the click does nothing.
     */
    private void setupActionBar() {
        scanRejectedBatchDetailFragmentBinding.ivBack.setOnClickListener(v -> NavHostFragment.findNavController(RejectedBatchDetailFragment.this).navigateUp());
        scanRejectedBatchDetailFragmentBinding.tvManagementLabel.setOnClickListener(v ->
            Optional.ofNullable(rejectedBatchDetailViewModel.getDeletable().getValue()).ifPresent(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean deletable) {
                    rejectedBatchDetailViewModel.getDeletable().setValue(!deletable);
                }
            }));

    }

    private void setupDeleteButton() {
        // Nothing happens while the device list has no value yet. The confirmation text is the
        // generic delete-all message when select-all is checked; otherwise it is the alert string
        // filled with the checked count, so 3 checked devices put 3 into it.
        scanRejectedBatchDetailFragmentBinding.btnDelete.setOnClickListener(v -> {
            List<RejectedDevice> data = rejectedBatchDetailViewModel.getDevices(batchNumber).getValue();
            if (data == null) {
                return;
            }
            String alert = getString(R.string.scan_delete_sn_alert, rejectedBatchDetailViewModel.getCheckedDeviceCount());
            String title = scanRejectedBatchDetailFragmentBinding.cbSelectAllRecord.isChecked() ?
                    getString(R.string.scan_delete_all_device_message) : alert;
            // The callback runs only when the user confirms; the view model deletes the checked
            // devices and reports a status string back through next.
            CustomDialogFragment.builder().callback(() -> {

                rejectedBatchDetailViewModel.deleteOnCheckedDevice(new NonEmptyCallback() {
                    @Override
                    public void next(String deviceStatus) {
                        if (DEVICE_STATUS_ALL.equals(deviceStatus)) {
                            NavHostFragment.findNavController(RejectedBatchDetailFragment.this).navigate(R.id.scanAction_scanrejectedbatchdetailfragment_to_uploadrecordsfragment);
                        } else {
                            // After a partial delete the header count is taken from the current
                            // list size, falling back to "0" when the LiveData or its value is
                            // null.
                            LiveData<List<RejectedDevice>> deviceList =  rejectedBatchDetailViewModel.getDevices(batchNumber);
                            if(deviceList == null){
                                scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setDeviceCount("0");
                            }else {
                                List<RejectedDevice> rejectedDevices = deviceList.getValue();
                                if(rejectedDevices == null){
                                    scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setDeviceCount("0");
                                }else {
                                    scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setDeviceCount(String.valueOf(rejectedDevices.size()));
                                }
                            }
                        }
                    }
                });
            }).isNote(false).message(title)
                    .title(getString(R.string.scan_delete_device_label)).build().show(getParentFragmentManager(), null);
        });
    }

    private void setupListView() {
        // Each row checkbox change goes to the view model first. Select-all is then ticked exactly
        // when every loaded device is checked: with 5 devices, 5 checked ticks it and 4 unticks
        // it. Setting the box fires its own listener, which leaves a partial selection alone.
        OnDeviceCheckListener onDeviceCheckListener = (isChecked, position) -> {

            rejectedBatchDetailViewModel.updateDeviceCheckState(isChecked, position);

            List<RejectedDevice> value = rejectedBatchDetailViewModel.getDevices(batchNumber).getValue();

            if (value != null && value.size() == rejectedBatchDetailViewModel.getCheckedDeviceCount()) {
                scanRejectedBatchDetailFragmentBinding.cbSelectAllRecord.setChecked(true);
            } else {
                scanRejectedBatchDetailFragmentBinding.cbSelectAllRecord.setChecked(false);
            }
            scanRejectedBatchDetailFragmentBinding.setCheckedCount(rejectedBatchDetailViewModel.getCheckedDeviceCount());
        };
        final RejectedDeviceAdapter rejectedDeviceAdapter = new RejectedDeviceAdapter(onDeviceCheckListener);
        scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.rlUploadRecord.setAdapter(rejectedDeviceAdapter);
        // The adapter receives every new list from the view model, observed with the view
        // lifecycle so updates stop when the view is destroyed.
        rejectedBatchDetailViewModel.getDevices(batchNumber).observe(getViewLifecycleOwner(), rejectedDeviceAdapter::submitList);
        // The same adapter is handed to the deletable observer and the select-all listener so both
        // can redraw the rows.
        subscribeDeletableChange(rejectedDeviceAdapter);

        setupSelectAllButton(rejectedDeviceAdapter);

    }

    private void setupLoadingState() {
        // The binding's loading state follows the view model's, so the layout can react to each
        // state.
        rejectedBatchDetailViewModel.getLoadingState().observe(getViewLifecycleOwner(),(LoadingState loadState) -> scanRejectedBatchDetailFragmentBinding.setLoadState(loadState));
    }

    /**
     * 重新上传
     */
    private void setupReUploadButton() {
        // Clicks are ignored while the loading dialog is attached, so a second update cannot start
        // during a running request. On success the detail screen gets the current device count (0
        // when the list or its value is null), UN_AUDIT, the batch number, the type and the update
        // time last reported by the view model.
        scanRejectedBatchDetailFragmentBinding.btnUpload.setOnClickListener(v -> {
            if (customLoadingDialogFragment.isAdded()) {
                return;
            }
            rejectedBatchDetailViewModel.updateDeviceBatch(batchNumber, () -> {
                Bundle deviceBatchDetailArg = new Bundle();
                LiveData<List<RejectedDevice>> deviceList =  rejectedBatchDetailViewModel.getDevices(batchNumber);
                if(deviceList == null){
                    deviceBatchDetailArg.putInt("deviceCount", 0);
                }else {
                    List<RejectedDevice> rejectedDevices = deviceList.getValue();
                    if(rejectedDevices == null){
                        deviceBatchDetailArg.putInt("deviceCount", 0);
                    }else {
                        deviceBatchDetailArg.putInt("deviceCount", rejectedDevices.size());
                    }
                }

                deviceBatchDetailArg.putString("batchStatus", BatchStatus.UN_AUDIT.name());
                deviceBatchDetailArg.putString("batchNumber", batchNumber);
                deviceBatchDetailArg.putLong("updateTime",uploadTime);
                deviceBatchDetailArg.putString("equipmentType",equipmentType);

                NavHostFragment.findNavController(RejectedBatchDetailFragment.this)
                        .navigate(R.id.scanAction_scanrejectedbatchdetailfragment_to_scanbatchdetailfragment, deviceBatchDetailArg);
            });
        });
    }

    /**
     * Tapping the refresh area asks the view model to load the batch again by its number.
     */
    private void setupRefresh() {
        scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.clRefresh.setOnClickListener(v ->
             rejectedBatchDetailViewModel.initProject(batchNumber));
    }

    /**
     * Ticking checks every device. Unticking clears all checks only when every device was checked,
     * so when the row listener unticks the box after one row was cleared, the other checks stay.
     * The adapter is redrawn in both cases.
     */
    private void setupSelectAllButton(RejectedDeviceAdapter rejectedDeviceAdapter) {
        scanRejectedBatchDetailFragmentBinding.cbSelectAllRecord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rejectedBatchDetailViewModel.updateAllDeviceCheckState(true);
            } else {
                Optional.ofNullable(rejectedBatchDetailViewModel.getDevices(batchNumber).getValue())
                        .ifPresent(data -> {
                            if (data.size() == rejectedBatchDetailViewModel.getCheckedDeviceCount()) {
                                rejectedBatchDetailViewModel.updateAllDeviceCheckState(false);
                            }
                        });
            }
            rejectedDeviceAdapter.notifyDataSetChanged();

        });
    }

    /**
     * Turning deletion mode off clears every check and the select-all box first, so the checked
     * count shown afterwards is 0. In both cases the binding and the adapter get the new flag, and
     * the count label is refreshed.
     */
    private void subscribeDeletableChange(RejectedDeviceAdapter rejectedDeviceAdapter) {

        rejectedBatchDetailViewModel.getDeletable().observe(getViewLifecycleOwner(), deletable -> {
            if (!deletable) {
                rejectedBatchDetailViewModel.updateAllDeviceCheckState(false);
                scanRejectedBatchDetailFragmentBinding.cbSelectAllRecord.setChecked(false);
            }
            scanRejectedBatchDetailFragmentBinding.setDeletable(deletable);
            rejectedDeviceAdapter.changeVisible(deletable);
            scanRejectedBatchDetailFragmentBinding.setCheckedCount(rejectedBatchDetailViewModel.getCheckedDeviceCount());
        });
    }

    /**
     * Fills the header from the navigation arguments, not from the loaded list. MOBILE,
     * SMART_SCREEN and WATCH each map to their own label; any other type, null included, falls
     * back to the mobile and tablet label.
     */
    private void bindHeaderInfo(){
        scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setUpdateTime(updateTime);
        scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setType(BatchStatus.REJECTED);
        scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setDeviceCount(String.valueOf(deviceCount));
        scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.tvBatchNumber.setText(batchNumber);


        String label;
        if ("MOBILE".equals(equipmentType)) {
            label = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_mobile_tablet);

        } else if ("SMART_SCREEN".equals(equipmentType)) {
            label = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_wisdom_screen);
        } else if ("WATCH".equals(equipmentType)) {
            label = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_smart_meter);
        } else {
            label = ContextHolder.getApplicationContext().getResources().getString(R.string.scan_mobile_tablet);
        }
        scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setEquipment(label);
    }
    private void subscribeNoteChange(){
        // The note shown in the header follows the view model's note LiveData.
        rejectedBatchDetailViewModel.getNote().observe(getViewLifecycleOwner(), note -> scanRejectedBatchDetailFragmentBinding.scanRejectedBatchList.setNote(note));
    }
    private void subscribeOnRequestStateChange() {
        // The loading dialog is shown when a request starts and dismissed when it ends. Dismiss is
        // called only if its dialog exists and is showing, so an end event without a shown dialog
        // does nothing.
        rejectedBatchDetailViewModel.getOnRequest().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean onRequest) {
                if (onRequest) {
                    customLoadingDialogFragment.show(getParentFragmentManager(), null);
                } else {
                    Dialog dialog = customLoadingDialogFragment.getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        customLoadingDialogFragment.dismiss();
                    }
                }
            }
        });

        // Keeps the latest update time from the view model for the re-upload navigation.
        rejectedBatchDetailViewModel.getUpdateTime().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long updateTime) {
                uploadTime = updateTime;
            }
        });
    }

}
