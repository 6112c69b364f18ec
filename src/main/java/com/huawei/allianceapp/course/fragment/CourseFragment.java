/*
 * Shows the course page as a pull-to-refresh list of floors driven by CoursePageViewModel.
 * onCreate gets the view model. onCreateView inflates the binding, wires the refresh view and the
 * state-view clicks, and starts a one-shot throttled load. onViewCreated attaches a floor adapter
 * and observes the floor list and status. Every reload path calls loadCourses. Floor lists replace
 * the adapter contents, while status values drive the state layout and end the refresh animation.
 * onDestroyView disposes the subscription and removes the observers, so a recreated view starts
 * fresh.
 */
package com.huawei.allianceapp.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.FloorViewHolderFactory;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.course.viewmodel.CoursePageViewModel;
import com.huawei.allianceapp.databinding.FragmentCourseBinding;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.alliancecomponent.framework.listmvvm.view.adapter.VListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseFragment extends BaseFragment {
    public CoursePageViewModel viewModel;

    public FragmentCourseBinding binding;

    public PullToRefreshXRecyclerView refreshView;

    public XRecyclerView recyclerView;

    public VListAdapter adapter;

    /**
     * Holds the throttled load subscription made in onCreateView, and it is disposed in
     * onDestroyView.
     */
    public Disposable disposable;

    /**
     * Kept as a field so each new view gets the same listener instance in initViews.
     */
    public final PullRefresh.OnRefreshListener<XRecyclerView> refreshListener = this::onPullRefresh;

    /**
     * Error handler of the throttled load: it logs a fixed message and does not log or rethrow the
     * Throwable itself.
     */
    public static void logFetchError(Throwable throwable) throws Throwable {
        AppLog.logDebug("CourseFragment", "course fetch data error in fragment onCreateView");
    }

    /**
     * Only state 4 hides the state layout. Any other value shows it above the still-visible list
     * and passes the code on to setState.
     */
    private void updateState(int state) {
        if (state == 4) {
            recyclerView.setVisibility(View.VISIBLE);
            binding.stateLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            binding.stateLayout.setVisibility(View.VISIBLE);
            binding.stateLayout.setState(state);
        }
        // Runs for every state, so any status from the view model, including the state 1 set
        // before a reload, ends the pull-to-refresh animation.
        refreshView.onRefreshComplete();
    }

    @Override
    public String getPageId() {
        return "course";
    }

    public final void refreshData() {
        viewModel.loadCourses();
    }

    public final void subscribeThrottledRefresh() {
        // Observable.just emits a single value, so throttleFirst passes exactly that one item and
        // this loads once per view creation. The work is scheduled on the computation pool, and
        // the result is delivered on the main thread, where views may be touched.
        disposable = Observable.just(true)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onThrottledRefresh, CourseFragment::logFetchError);
    }

    public final void initViews() {
        refreshView = binding.courseList;
        refreshView.init(getContext(), false, AccountManager.getInstance().isEnglishUi());
        refreshView.setOnRefreshListener(refreshListener);
        // The inner list gets its layout manager here and its adapter in onViewCreated, which
        // relies on this field being set first.
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setMore(false);

        // Tapping state view 5 or 3 reloads the same way as the first load: it shows state 1, then
        // calls loadCourses.
        binding.stateLayout.getStateView(5).setOnClickListener(this::onEmptyClick);
        binding.stateLayout.getStateView(3).setOnClickListener(this::onErrorClick);
    }

    /**
     * Ignores the emitted Boolean; the emission only triggers a reload with state 1 shown.
     */
    public final void onThrottledRefresh(Boolean value) throws Throwable {
        updateState(1);
        refreshData();
    }

    public final void onEmptyClick(View v) {
        updateState(1);
        refreshData();
    }

    public final void onErrorClick(View v) {
        updateState(1);
        refreshData();
    }

    /**
     * A pull gesture skips updateState(1), so the state layout stays as it was until the next
     * status arrives.
     */
    public final void onPullRefresh(PullRefresh pullRefresh) {
        refreshData();
    }

    /**
     * Replaces the adapter's items with the raw list from LiveData and redraws every row, with no
     * diffing.
     */
    public final void onFloorListChanged(List floors) {
        adapter.setItems(floors);
        adapter.notifyDataSetChanged();
    }

    public final void observeFloorList() {
        viewModel.getFloors().observe(this, this::onFloorListChanged);
    }

    public final void observeState() {
        viewModel.getStatusLiveData().observe(this, this::updateState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData outlive each view and are
        // reused when onCreateView runs again.
        viewModel = new ViewModelProvider(this).get(CoursePageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews, which reads courseList and stateLayout from it.
        binding = FragmentCourseBinding.inflate(inflater,container,false);
        initViews();
        subscribeThrottledRefresh();
        // Exposes the view model to the layout's data binding expressions.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed before the binding is dropped, so a pending emission cannot reach views from a
        // destroyed layout.
        disposable.dispose();
        binding = null;
        // Observers use the fragment as lifecycle owner, and the fragment outlives the view, so
        // they would keep calling into stale views unless removed here.
        viewModel.getFloors().removeObservers(this);
        viewModel.getStatusLiveData().removeObservers(this);
        // Ends any running refresh animation and detaches refreshListener before the view is let
        // go.
        refreshView.onRefreshComplete();
        refreshView.setOnRefreshListener(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view gets a new adapter, and FloorViewHolderFactory builds the holder for every
        // floor.
        adapter = new VListAdapter();
        adapter.setHolderFactory(new FloorViewHolderFactory());
        recyclerView.setAdapter(adapter);
        // Each new view observes again, since onDestroyView removed the last view's observers.
        observeFloorList();
        observeState();
    }


    @Override
    public AppPageType getPageType() {
        return AppPageType.COURSE;
    }
}
