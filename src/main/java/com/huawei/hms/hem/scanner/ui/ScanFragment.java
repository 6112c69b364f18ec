/*
 * Scans Code 128 barcodes with an HMS RemoteView and keeps a per-project list of serial numbers
 * that the user can check, delete or upload. onActivityCreated reads the project id and type from
 * the arguments, then wires the dialogs, action bar, device list, scanner and buttons in that
 * order, because later steps use view models and dialogs made by earlier ones. A scan result
 * pauses scanning, is validated, and is handed encrypted to SNRecordViewModel. The stored list
 * comes back through LiveData observed in subscribeSNRecord and is decrypted before the adapter
 * shows it. snRecordCache is passed to both the decryption paths and the upload call.
 */
package com.huawei.hms.hem.scanner.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.CacheSNRecord;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;
import com.huawei.hms.hem.scanner.databinding.ScanFragmentBinding;
import com.huawei.hms.hem.scanner.ui.adapter.DeviceAdapter;
import com.huawei.hms.hem.scanner.ui.adapter.DeviceDiffCallback;
import com.huawei.hms.hem.scanner.ui.view.CustomDialogFragment;
import com.huawei.hms.hem.scanner.ui.view.CustomLoadingDialogFragment;
import com.huawei.hms.hem.scanner.ui.view.CustomProgressDialogFragment;
import com.huawei.hms.hem.scanner.utils.AESUtil;
import com.huawei.hms.hem.scanner.utils.PermissionUtil;
import com.huawei.hms.hem.scanner.utils.StringUtils;
import com.huawei.hms.hem.scanner.utils.perimiss.PermissionListener;
import com.huawei.hms.hem.scanner.viewmodels.ProjectViewModel;
import com.huawei.hms.hem.scanner.viewmodels.SNRecordViewModel;
import com.huawei.hms.hem.scanner.viewmodels.ScanViewModel;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

public class ScanFragment extends BaseFragment {
    public static final String PROJECT_KEY_NAME = "projectId";

    public static final String PROJECT_KEY_TYPE = "productType";

    /**
     * setupScanView centres the scan box vertically within this fraction of the screen height:
     * with a 2000 px screen and a 600 px box, top = (1020 - 600) / 2 = 210.
     */
    public static final float SCAN_AREA_SCALE = 0.51f;

    /**
     * insertSNRecord rejects any new scan once the list already holds this many records.
     */
    private static final int MAX_SIZE_ONE_BATCH = 200;

    private static final int SCAN_DELAY_MILLIS = 1000;

    /**
     * insertSNRecord accepts only codes of exactly this length.
     */
    private static final int SN_NUMBER_LENGTH = 16;

    /**
     * On the first list load, lists at least this long are decrypted by UpdateProgressAsyncTask
     * behind a progress dialog instead of directly.
     */
    private static final int SHOW_PROGRESS_BAR_SN_NUMBER = 5;

    private ProjectViewModel projectViewModel;

    private ScanViewModel scanViewModel;

    private String projectId;

    private String projectType;

    private DeviceAdapter deviceAdapter;

    private ScanFragmentBinding scanFragmentBinding;

    private RemoteView remoteView;

    /**
     * Bound to the main looper so the delayed scan resume runs on the UI thread, and kept as a
     * field so onDestroyView can drop pending resumes.
     */
    private final Handler scanHandler = new Handler(Looper.getMainLooper());

    /**
     * 接口回调监听.
     */
    private OnResultCallback onResultCallback;

    private PermissionListener mPermissionListener;

    private CustomProgressDialogFragment customProgressDialogFragment;

    private CustomLoadingDialogFragment customLoadingDialogFragment;

    private UpdateProgressAsyncTask updateProgressAsyncTask;

    /**
     * Shared between decryptSnList, UpdateProgressAsyncTask and uploadSNRecord; this class only
     * passes it along.
     */
    private Map<Integer, CacheSNRecord> snRecordCache = new HashMap<>();

    /**
     * Cleared after the first list update, so the progress-dialog path can run only once per
     * fragment instance.
     */
    private boolean firstTimeToReadLocalData = true;

    public ScanFragment() {
        // Assigned in the constructor so it already exists when setupScanView attaches it to the
        // RemoteView.
        onResultCallback = scans -> {
            // 展示扫码结果，获取到SN
            pauseScan();
            // Scanning is paused before validation, so the one-second hold applies whether the
            // code is accepted or rejected.
            insertSNRecord(scans);
        };
    }

    private SNRecordViewModel snRecordViewModel;

    private void delayScrollToTop() {
        // Runs right after submitList in refreshList. The 200 ms delay postpones the scroll
        // instead of scrolling at once, and new Handler() binds to the calling UI thread's looper.
        new Handler().postDelayed(() -> scanFragmentBinding.rlDevice.scrollToPosition(0), 200);
    }

    /**
     * Returns 0 for a null list; otherwise counts the records whose isChecked is true.
     */
    private int getCheckedDeviceCount(@Nullable List<SNRecord> snRecords) {
        if (snRecords == null) {
            return 0;
        }

        return (int) snRecords.stream().filter(SNRecord::isChecked).count();
    }

    private void initDeviceCount() {
        scanFragmentBinding.setDeviceCount(0);
    }

    /**
     * Only the first result is used. Checks run in order: empty result, wrong length or a value
     * StringUtils.isNum accepts, batch full, then duplicate. Each failure shows its own toast and
     * stops.
     */
    private void insertSNRecord(HmsScan[] scans) {
        if (scans == null || scans.length <= 0 || scans[0] == null || TextUtils.isEmpty(scans[0].getOriginalValue())) {
            toastInCenter(R.string.scan_sn_number_illegal_msg);
            return;
        }
        String snNumber = scans[0].getOriginalValue();
        // A list that has not loaded yet is treated as empty, so the limit and duplicate checks
        // pass.
        List<SNRecord> snRecords = Optional.ofNullable(snRecordViewModel.getSnRecords().getValue())
                .orElse(new ArrayList<>());
        if (!snNumberLengthCheck(snNumber) || StringUtils.isNum(snNumber)) {
            toastInCenter(R.string.scan_sn_number_illegal_msg);
            return;
        }
        if (snRecords.size() >= MAX_SIZE_ONE_BATCH) {
            toastInCenter(R.string.scan_max_length_on_batch_msg);
            return;
        }
        if (snRecords.stream().anyMatch(snRecord -> snRecord.getSnNumber().equals(snNumber))) {
            toastInCenter(R.string.scan_duplicate_msg);
            return;
        }
        // The success toast appears before the insert is requested; the insert's outcome is not
        // awaited.
        showSuccessMessage();
        SNRecord snRecord = new SNRecord();
        snRecord.setProjectId(projectId);
        // The record is stored with its serial number encrypted, and the plain value is discarded.
        snRecord.setSnNumber(AESUtil.encrypt(snNumber));
        snRecordViewModel.insertSNIntoDB(snRecord);
    }

    /**
     * Does nothing when there is no scanner; otherwise scanning resumes SCAN_DELAY_MILLIS later
     * through scanHandler.
     */
    private void pauseScan() {
        if (remoteView != null) {
            remoteView.pauseContinuouslyScan();
                // 信息保持1秒后继续扫码
            scanHandler.postDelayed(() -> remoteView.resumeContinuouslyScan(), SCAN_DELAY_MILLIS);
        }
    }

    /**
     * Asks only when CAMERA is not yet granted, and relies on mPermissionListener having been set
     * by setupUploadOrDeleteButton.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.requestCameraPermission(getContext(), mPermissionListener);
        }
    }

    private void setScanStatus() {
        scanFragmentBinding.tvEquipmentType.setText(getResources().getString(R.string.scan_equipment));
        scanFragmentBinding.tvTypeTips.setText(getResources().getString(R.string.scan_equipment_tips));
    }

    private void setupActionBar() {
        // projectId is null here if the fragment had no arguments.
        scanFragmentBinding.viewScanActionBar.setProject(projectViewModel.getProjectById(projectId));
        scanFragmentBinding.viewScanActionBar.ivBack.setOnClickListener(
                v -> NavHostFragment.findNavController(this).navigateUp());
        scanFragmentBinding.viewScanActionBar.tvToRecordFragment.setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(R.id.action_scanFragment_to_uploadRecordsFragment));
    }

    private void setupDevicesLayout() {
        setupExpandOrCloseDevicesLayout();
        setupManagementVisibleLayout();
        initDeviceCount();
        setScanStatus();
        // Each checkbox change updates that position's state, refreshes the checked count and
        // syncs the select-all box, which ends up checked only when every record is checked.
        deviceAdapter = new DeviceAdapter(new DeviceDiffCallback(), (isChecked, position) -> {
            snRecordViewModel.updateDeviceCheckState(isChecked, position);
            scanFragmentBinding.setCheckedCount(getCheckedDeviceCount(snRecordViewModel.getSnRecords().getValue()));

            List<SNRecord> snRecords = snRecordViewModel.getSnRecords().getValue();
            if (snRecords != null && snRecords.size() == snRecordViewModel.getCheckedDeviceCount()) {
                scanFragmentBinding.cbSelectAllRecord.setChecked(true);
            } else {
                // This setChecked(false) fires the select-all listener. Because not every record
                // is checked at this point, that listener's else branch leaves the other
                // selections in place.
                scanFragmentBinding.cbSelectAllRecord.setChecked(false);
            }
        });
        scanFragmentBinding.rlDevice.setAdapter(deviceAdapter);
        // Subscriptions start only after the adapter is attached, so the first emitted list has
        // somewhere to go.
        subscribeExpandingState();
        subscribeSNRecord(deviceAdapter);
        setupManagementLayout(deviceAdapter);
    }

    private void setupExpandOrCloseDevicesLayout() {
        scanFragmentBinding.llUpward.setOnClickListener(v -> scanViewModel.expandOrCloseDevicesLayout());
    }

    private void setupManagementLayout(DeviceAdapter deviceAdapter) {
        // Hiding management mode unchecks every record and clears select-all, so selections never
        // survive a switch out of that mode.
        snRecordViewModel.getManagementVisible().observe(getViewLifecycleOwner(), isVisible -> {
            if (!isVisible) {
                snRecordViewModel.unCheckAllSNRecord();
                scanFragmentBinding.cbSelectAllRecord.setChecked(false);
            }
            deviceAdapter.changeVisible(isVisible);
            scanFragmentBinding.setDeletable(isVisible);
            scanFragmentBinding
                    .setCheckedCount(getCheckedDeviceCount(snRecordViewModel.getSnRecords().getValue()));
        });
    }

    private void setupManagementVisibleLayout() {
        // A null visibility value leaves the toggle doing nothing.
        scanFragmentBinding.tvManagement.setOnClickListener(
                v -> Optional.ofNullable(snRecordViewModel.getManagementVisible().getValue())
                .ifPresent(isVisible -> snRecordViewModel.getManagementVisible().setValue(!isVisible)));
    }

    private void setupProgressDialogFragment() {
        // When the dialog's callback fires, this screen is popped. Non-cancelable, so back or
        // outside taps do not dismiss it.
        customProgressDialogFragment = new CustomProgressDialogFragment(
                () -> NavHostFragment.findNavController(this).popBackStack());
        customProgressDialogFragment.setCancelable(false);
    }

    private void setupRequestLoadingDialog() {
        snRecordViewModel.getOnRequest().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                // The loading dialog is shown with a null tag while a request runs. It is
                // dismissed only if visible, so a false value before any show is harmless.
                customLoadingDialogFragment.show(getParentFragmentManager(), null);
            } else if (customLoadingDialogFragment.isVisible()) {
                customLoadingDialogFragment.dismiss();
            }
        });
    }

    /**
     * Returns before creating a scanner when there is no activity, which leaves remoteView null;
     * every later use checks for that.
     */
    private void setupScanView(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        // 获取屏幕宽高；
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        float rectHeight = getResources().getDimension(R.dimen.scan_win_height);
        float rectWidth = getResources().getDimension(R.dimen.scan_win_width);

        // 设置扫描区域
        Rect rect = new Rect();
        // Centres the box horizontally: with a 1080 px screen and a 700 px box, left = 190 and
        // right = 890.
        rect.left = (int) ((screenWidth - rectWidth) / 2);
        rect.top = (int) ((screenHeight * SCAN_AREA_SCALE - rectHeight) / 2);
        rect.right = (int) (rect.left + rectWidth);
        rect.bottom = (int) (rect.top + rectHeight);

        // 初始化RemoteView
        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect)
                .setFormat(HmsScanBase.CODE128_SCAN_TYPE).build();
        // Results reach insertSNRecord through onResultCallback; the builder limits recognition to
        // Code 128.
        remoteView.setOnResultCallback(onResultCallback);
        // 加载RemoteView
        remoteView.onCreate(savedInstanceState);
        // 将获得view传给scanLayout
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scanFragmentBinding.remoteViewContainer.addView(remoteView, layoutParams);

        // Initialize the animation of scan line
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scan_laser_anim);
        scanFragmentBinding.laserImg.startAnimation(animation);
    }

    private void setupUploadOrDeleteButton() {
        scanFragmentBinding.btnUpload.setOnClickListener(v -> {
            // No new upload starts while the loading dialog is attached, which prevents
            // overlapping upload requests.
            if (!customLoadingDialogFragment.isAdded()) {
                snRecordViewModel.uploadSNRecord(projectType, projectId, messageId -> {
                    // The message callback can arrive after the fragment has left its activity,
                    // when getString and getParentFragmentManager would fail.
                    if (!isAdded()) {
                        return;
                    }
                    CustomDialogFragment.builder().message(getString(messageId)).isNote(Boolean.TRUE)
                            .title(getString(R.string.scan_note_label)).build()
                            .show(getParentFragmentManager(), null);
                }, snRecordCache);
            }
        });

        scanFragmentBinding.btnDelete.setOnClickListener(v -> {
            List<SNRecord> snRecords = snRecordViewModel.getSnRecords().getValue();
            // Without any checked records, no confirmation dialog is shown.
            if (snRecords == null || getCheckedDeviceCount(snRecords) == 0) {
                return;
            }

            CustomDialogFragment.builder()
                    .title(getString(R.string.scan_delete_device_label))
                    .isNote(Boolean.FALSE)
                    .message(getString(R.string.scan_delete_sn_alert, getCheckedDeviceCount(snRecords)))
                    .callback(() -> snRecordViewModel.deleteSNRecordInChecked())
                    .build()
                    .show(getParentFragmentManager(), null);
        });

        scanFragmentBinding.cbSelectAllRecord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking marks every index in turn. Unchecking clears everything only if all records
            // are checked, so an uncheck caused by deselecting one row keeps the rest.
            if (isChecked == true) {
                Optional.ofNullable(snRecordViewModel.getSnRecords().getValue()).ifPresent(snRecords -> {
                    for (int i=0; i<snRecords.size(); i++){
                        snRecordViewModel.updateDeviceCheckState(true, i);
                    }
                });
            } else {
                List<SNRecord> snRecords = snRecordViewModel.getSnRecords().getValue();
                if (snRecords != null && snRecords.size() == snRecordViewModel.getCheckedDeviceCount()) {
                    snRecordViewModel.unCheckAllSNRecord();
                }
            }
            scanFragmentBinding.setCheckedCount(getCheckedDeviceCount(snRecordViewModel.getSnRecords().getValue()));
            // Check states change inside the existing list rather than through a new submitted
            // list, so the adapter is told to redraw everything.
            deviceAdapter.notifyDataSetChanged();
        });

        mPermissionListener = new PermissionListener() {
            @Override
            public void onGranted(int resultCode) {

            }

            @Override
            public void onDenied(List<String> deniedPermissionList) {

            }
        };
    }

    private void showSuccessMessage() {
        toastInCenter(R.string.scan_success_message);
    }

    private boolean snNumberLengthCheck(String snNumber) {
        return snNumber.length() == SN_NUMBER_LENGTH;
    }

    private void subscribeExpandingState() {
        scanViewModel.getExpandingStates().observe(getViewLifecycleOwner(), isExpanding ->
                scanFragmentBinding.setExpanding(isExpanding));
    }

    private void subscribeSNRecord(DeviceAdapter deviceAdapter) {
        // The callback may run off the main thread, and LiveData.observe must be called on the
        // main thread, hence runOnUiThread.
        snRecordViewModel.switchProjectById(projectId, snRecords ->
                requireActivity().runOnUiThread(() ->
                        snRecords.observe(getViewLifecycleOwner(), records ->
                            updateSnRecordList(deviceAdapter, records))));
    }

    private void toastInCenter(int messageId) {
        Context context = getContext();
        if (context != null) {
            // The negative offset is half the scan view's height; no toast appears once the
            // fragment has no context.
            CustomToast.showWithYOffSet(context, messageId, - scanFragmentBinding.viewScan.getHeight() / 2);
        }
    }

    private void updateSnRecordList(DeviceAdapter deviceAdapter, List<SNRecord> snRecords) {
        // Every new list turns management mode off, which through setupManagementLayout also
        // unchecks all records.
        snRecordViewModel.getManagementVisible().setValue(false);
        // Called from decryption work that may finish off the UI thread or after the fragment is
        // gone, so it checks isAdded and posts to the UI thread.
        Consumer<List<SNRecord>> refreshList = newList -> {
            if (isAdded()) {
                requireActivity().runOnUiThread(() -> {
                    deviceAdapter.submitList(newList);
                    scanFragmentBinding.setDeviceCount(newList.size());
                    delayScrollToTop();
                });
            }
        };

        // only run once in fragment life cycle
        if (firstTimeToReadLocalData && snRecords.size() >= SHOW_PROGRESS_BAR_SN_NUMBER) {
            // On the first emission, 12 records take this progress-dialog path while 3 go straight
            // to decryptSnList. Every later emission goes straight there regardless of size.
            customProgressDialogFragment.show(getParentFragmentManager(), null);
            updateProgressAsyncTask =
                    new UpdateProgressAsyncTask(customProgressDialogFragment, snRecords, snRecordCache, refreshList);
            updateProgressAsyncTask.execute();
        } else {
            snRecordViewModel.decryptSnList(snRecords, refreshList, snRecordCache);
        }
        firstTimeToReadLocalData = false;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ProjectViewModel is activity-scoped and so shared with ScannerActivity, which loads the
        // projects. The other two view models belong to this fragment.
        projectViewModel = new ViewModelProvider(requireActivity()).get(ProjectViewModel.class);
        scanViewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        snRecordViewModel = new ViewModelProvider(this).get(SNRecordViewModel.class);
        // Created before setupRequestLoadingDialog and the upload button, which both use it.
        customLoadingDialogFragment = new CustomLoadingDialogFragment();

        // Without arguments, projectId and projectType stay null.
        if (getArguments() != null) {
            SafeBundle fragmentBundle = new SafeBundle(getArguments());
            projectId = fragmentBundle.getString(PROJECT_KEY_NAME);
            projectType = fragmentBundle.getString(PROJECT_KEY_TYPE);
        }
        // setupProgressDialogFragment must run before setupDevicesLayout, whose list observer may
        // show the progress dialog.
        setupProgressDialogFragment();
        setupRequestLoadingDialog();
        setupActionBar();
        setupDevicesLayout();
        setupScanView(savedInstanceState);
        setupUploadOrDeleteButton();
        // Runs last because setupUploadOrDeleteButton assigns the mPermissionListener this request
        // passes on.
        requestCameraPermission();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding exists from here on, before onActivityCreated dereferences it.
        scanFragmentBinding = ScanFragmentBinding.inflate(inflater, container, false);
        return scanFragmentBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The task is cancelled and the dialog dismissed before the fragment goes away.
        if (updateProgressAsyncTask != null && !updateProgressAsyncTask.isCancelled()) {
            // Stops an in-flight decryption so its refreshList callback does not outlive the
            // fragment.
            updateProgressAsyncTask.cancel(true);
        }

        if (customProgressDialogFragment.isVisible()) {
            customProgressDialogFragment.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The RemoteView belongs to this view: onActivityCreated builds a new one for each view,
        // so the old one and its pending scan resume go with the view.
        super.onDestroyView();
        scanHandler.removeCallbacksAndMessages(null);
        if (remoteView != null) {
            // Nulled after destruction so onPause, onResume and pauseScan skip it until a new view
            // builds another.
            remoteView.onDestroy();
            remoteView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            // The RemoteView receives the host's lifecycle calls forwarded by hand.
            remoteView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }
}
