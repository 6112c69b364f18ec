/*
 * Abstract data-binding holder for the course_banner_floor layout. It keeps the CourseBannerView
 * carousel, a title TextView and a bindable LinkItemViewModel, which the subclass stores through
 * setFloorData. Its static inflate helpers inflate the layout and return the binding created for
 * it.
 */
package com.huawei.allianceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.LinkItemViewModel;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.course.views.CourseBannerView;

/**
 * CourseBannerFloorBinding
 */
public abstract class CourseBannerFloorBinding extends ViewDataBinding {
    @NonNull
    public final CourseBannerView bannerView;

    @NonNull
    public final TextView titleText;

    /**
     * Floor data for the layout; set it through setFloorData so the subclass can schedule a
     * rebind.
     */
    @Bindable
    public LinkItemViewModel floorData;

    /**
     * Stores the carousel and title the subclass looked up; component, root and localFieldCount go
     * to ViewDataBinding.
     */
    public CourseBannerFloorBinding(Object component, View root, int localFieldCount, CourseBannerView bannerView,
            TextView titleText) {
        super(component, root, localFieldCount);
        this.bannerView = bannerView;
        this.titleText = titleText;
    }

    /**
     * Inflates R.layout.course_banner_floor through ViewDataBinding.inflateInternal, passing
     * component through as given; inflate below supplies the default component.
     */
    @Deprecated
    @NonNull
    public static CourseBannerFloorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.course_banner_floor, root, attachToRoot, component);
    }

    @NonNull
    public static CourseBannerFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent.
        return CourseBannerFloorBinding.inflateWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * 设置楼层数据
     * setFloorData
     *
     * @param floorData LinkItemViewModel
     */
    public abstract void setFloorData(@Nullable LinkItemViewModel floorData);
}
