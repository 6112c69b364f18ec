/*
 * Project list screen. Its view model is scoped to the activity, so fragments in the same activity
 * that use the activity scope share the same instance. The fragment observes the projects and the
 * loading state. A project click navigates to the scan screen with projectId and productType. Back
 * finishes the whole activity, and the refresh area reloads projects through initProject.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.Project;
import com.huawei.hms.hem.scanner.databinding.ScanProjectFragmentBinding;
import com.huawei.hms.hem.scanner.ui.adapter.OnProjectItemClickListener;
import com.huawei.hms.hem.scanner.ui.adapter.ProjectAdapter;
import com.huawei.hms.hem.scanner.ui.adapter.ProjectDiffCallback;
import com.huawei.hms.hem.scanner.viewmodels.ProjectViewModel;

/**
 * 项目列表界面
 *
 */
public class ProjectFragment extends BaseFragment {

    private ScanProjectFragmentBinding projectFragmentBinding;

    private ProjectViewModel projectViewModel;

    private static final String TAG = "ProjectFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "show");
        projectFragmentBinding = ScanProjectFragmentBinding.inflate(inflater, container, false);
        // Activity scope; RecordsHomePagerFragment obtains ProjectViewModel the same way.
        projectViewModel = new ViewModelProvider(requireActivity()).get(ProjectViewModel.class);
        setupActionBar();
        setupProjectList();
        setupRefresh();
        return projectFragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupActionBar() {
        projectFragmentBinding.customActionBar.ivBack.setOnClickListener(view -> requireActivity().finish());
        projectFragmentBinding.customActionBar.tvPageLabel.setText(getString(R.string.scan_project_fragment_label));
    }

    private void setupProjectList() {
        ProjectAdapter projectAdapter = initProjectAdapter();
        projectFragmentBinding.projectListView.rlUploadRecord.setAdapter(projectAdapter);
        projectViewModel.getProjects().observe(getViewLifecycleOwner(), projectAdapter::submitList);
        projectViewModel.getLoadingState().observe(getViewLifecycleOwner(),
            loadingState -> projectFragmentBinding.projectListView.setLoadState(loadingState));
    }

    @NonNull
    private ProjectAdapter initProjectAdapter() {
        // The click listener keeps its own lastClick state, so the debounce applies across all
        // items of this adapter.
        return new ProjectAdapter(new ProjectDiffCallback(), new OnProjectItemClickListener() {
            private static final long DELAY_MILLIS = 500;

            private long lastClick = 0;

            // Rejects a click within 500 ms of the last accepted click, and only accepted clicks
            // update lastClick. For example, with an accept at 1000, a click at 1300 is dropped
            // (300) and one at 1600 is taken (600). Math.abs also drops a click when the clock has
            // moved back less than 500 ms.
            private boolean checkDoubleClick() {
                long now = System.currentTimeMillis();
                long timeInterval = Math.abs(now - lastClick);
                if (timeInterval < DELAY_MILLIS) {
                    return true;
                }
                lastClick = now;
                return false;
            }

            @Override
            public void onClick(Project project) {
                if (checkDoubleClick()) {
                    return;
                }
                Bundle args = new Bundle();
                args.putString("projectId", project.getProjectId());
                args.putString("productType", project.getProductType());
                NavHostFragment.findNavController(ProjectFragment.this)
                    .navigate(R.id.action_projectFragment_to_scanFragment, args);
            }
        });
    }

    private void setupRefresh() {
        // Swipe-to-refresh is off here, so reloading happens only through the refresh area.
        projectFragmentBinding.projectListView.srlDataList.setEnabled(false);
        projectFragmentBinding.projectListView.clRefresh.setOnClickListener(view -> projectViewModel.initProject());
    }

}
