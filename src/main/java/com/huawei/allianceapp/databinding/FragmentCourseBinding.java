/*
 * Declares the course page views, a pull-to-refresh recycler list and a state layout, plus the
 * bindable page view model. The inflate methods inflate the fragment_course layout through the
 * data binding runtime, and the subclass applies the list spacing when bindings run.
 */
package com.huawei.allianceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.course.viewmodel.CoursePageViewModel;

public abstract class FragmentCourseBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshXRecyclerView courseList;
    @NonNull
    public final StateLayout stateLayout;
    /**
     * Set through setViewModel; it may be null.
     */
    @Bindable
    public CoursePageViewModel mViewModel;

    public FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, PullToRefreshXRecyclerView courseList, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseList = courseList;
        this.stateLayout = stateLayout;
    }

    /**
     * The subclass only stores the value; no expression in its executeBindings reads it.
     */
    public abstract void setViewModel(@Nullable CoursePageViewModel viewModel);

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
    }
}
