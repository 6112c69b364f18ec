/*
 * Entry screen for the upload records. It joins a tab layout to a ViewPager. It takes the current
 * project id from the activity-scoped ProjectViewModel and passes it to UploadRecordPagerAdapter,
 * which is built on the child fragment manager so the pages belong to this fragment.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.databinding.ScanUploadRecordsFragmentBinding;
import com.huawei.hms.hem.scanner.ui.adapter.UploadRecordPagerAdapter;
import com.huawei.hms.hem.scanner.viewmodels.ProjectViewModel;

/**
 * 上传记录界面入口
 *
 */
public class RecordsHomePagerFragment extends BaseFragment {

    private ScanUploadRecordsFragmentBinding uploadRecordsFragmentBinding;
    private ProjectViewModel projectViewModel;
    /**
     * Same key that BatchListFragment reads its project id from.
     */
    public static final String PROJECT_KEY_NAME = "projectId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uploadRecordsFragmentBinding = ScanUploadRecordsFragmentBinding.inflate(inflater, container, false);
        projectViewModel = new ViewModelProvider(requireActivity()).get(ProjectViewModel.class);
        setupActionBar();
        setupTabLayout();
        return uploadRecordsFragmentBinding.getRoot();
    }

    private void setupActionBar() {
        // Back pops this destination instead of finishing the activity.
        uploadRecordsFragmentBinding.customActionBar.ivBack.setOnClickListener(
            view -> NavHostFragment.findNavController(RecordsHomePagerFragment.this).navigateUp());
        uploadRecordsFragmentBinding.customActionBar.tvPageLabel.setText(getString(R.string.scan_go_to_batch_label));
    }

    /**
     * Keeps up to two pages on each side of the current one alive, so switching tabs does not
     * recreate them.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 2;

    private void setupTabLayout() {
        String projectId = projectViewModel.getCurrentProjectId();
        // Linked before the adapter is set; the tab layout follows adapter changes on the pager
        // and builds its tabs when the adapter arrives.
        uploadRecordsFragmentBinding.tlRecordPage.setupWithViewPager(uploadRecordsFragmentBinding.vpRecordPage);
        uploadRecordsFragmentBinding.vpRecordPage.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        // With this behaviour only the visible page reaches RESUMED; the other pages stay at
        // STARTED.
        PagerAdapter pagerAdapter = new UploadRecordPagerAdapter(getChildFragmentManager(),
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, projectId);
        uploadRecordsFragmentBinding.vpRecordPage.setAdapter(pagerAdapter);
    }
}
