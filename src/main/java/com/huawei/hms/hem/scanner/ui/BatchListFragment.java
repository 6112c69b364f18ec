/*
 * Abstract list of one project's batches filtered by one status. Subclasses supply the status and
 * the item click action, and both are called during onCreateView. The base reads projectId from
 * the arguments and builds a query from projectId and the status name. It feeds the view model's
 * LiveData into the adapter and mirrors the loading state onto the layout. The refresh button
 * forces a reload, while the initial load and swipe-to-refresh do not.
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

import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.data.ProjectBatch;
import com.huawei.hms.hem.scanner.databinding.ScanListViewWithLoadingBinding;
import com.huawei.hms.hem.scanner.ui.adapter.ProjectBatchAdapter;
import com.huawei.hms.hem.scanner.ui.view.SmartRefreshHeader;
import com.huawei.hms.hem.scanner.utils.HemScanLinearLayoutManager;
import com.huawei.hms.hem.scanner.viewmodels.ProjectBatchPagingViewModel;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * 批次列表界面封装
 *
 */
public abstract class BatchListFragment extends BaseFragment {

    private ScanListViewWithLoadingBinding scanProjectBatchListViewBinding;

    private ProjectBatchPagingViewModel projectBatchPagingViewModel;

    private String projectId;

    private ProjectBatchAdapter projectBatchAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        scanProjectBatchListViewBinding = ScanListViewWithLoadingBinding.inflate(inflater, container, false);
        projectBatchPagingViewModel = new ViewModelProvider(this).get(ProjectBatchPagingViewModel.class);
        Log.i("okhttp BatchList", "show");
        if (getArguments() != null) {
            SafeBundle arguments = new SafeBundle(getArguments());
            projectId = arguments.getString("projectId");
        }
        setupList();
        setupRefreshButton();
        setupSwipeRefreshLayout();
        return scanProjectBatchListViewBinding.getRoot();
    }

    /**
     * Called on every load; its name() becomes the status query value.
     */
    abstract public BatchStatus initBatchListType();

    /**
     * Called once, when the adapter is built; the adapter invokes the returned consumer with the
     * clicked batch.
     */
    abstract public Consumer<ProjectBatch> onItemClickListener();

    /**
     * isForceFresh goes to the view model unchanged. Each call adds a new observer on the returned
     * LiveData for the view lifecycle.
     */
    private void setupDataSource(boolean isForceFresh) {
        Map<String, String> queryParamMap = new HashMap<>();
        queryParamMap.put("projectId", projectId);
        queryParamMap.put("status", initBatchListType().name());
        projectBatchPagingViewModel
            .getLiveData(queryParamMap, isForceFresh)
            .observe(getViewLifecycleOwner(), projectBatchAdapter::submitList);
    }

    private void setupList() {
        projectBatchAdapter = new ProjectBatchAdapter(onItemClickListener());
        scanProjectBatchListViewBinding.rlUploadRecord.setLayoutManager(new HemScanLinearLayoutManager(getContext()));
        scanProjectBatchListViewBinding.rlUploadRecord.setAdapter(projectBatchAdapter);
        // Must come after the adapter is assigned, because the submitList method reference
        // captures projectBatchAdapter at this point.
        setupDataSource(false);
        projectBatchPagingViewModel.getLoadingState()
            .observe(getViewLifecycleOwner(), scanProjectBatchListViewBinding::setLoadState);
    }

    private void setupRefreshButton() {
        scanProjectBatchListViewBinding.clRefresh.setOnClickListener(view -> setupDataSource(true));
    }

    private void setupSwipeRefreshLayout() {
        scanProjectBatchListViewBinding.srlDataList.setEnabled(true);
        scanProjectBatchListViewBinding.srlDataList.setRefreshHeader(new SmartRefreshHeader(getContext()));
        // The swipe reloads without forcing and closes the indicator at once, without waiting for
        // the load to finish.
        scanProjectBatchListViewBinding.srlDataList.setOnRefreshListener(refreshLayout -> {
            setupDataSource(false);
            scanProjectBatchListViewBinding.srlDataList.finishRefresh();
        });
    }
}
