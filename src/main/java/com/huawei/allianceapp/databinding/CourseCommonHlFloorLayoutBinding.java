/*
 * Declares the binding for the course_common_hl_floor_layout layout. It holds the RecyclerView,
 * the title and subtitle views, and the bindable floorData model, and it offers static inflate
 * helpers. The concrete subclass implements setHlFloorData and performs the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.CourseHlFloorModel;
import com.huawei.allianceapp.R;

public abstract class CourseCommonHlFloorLayoutBinding extends ViewDataBinding {

	@Bindable
	public CourseHlFloorModel floorData;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView subtitleView;

	public CourseCommonHlFloorLayoutBinding(final Object dataBindingComponent, final View root,
			final int localFieldCount,
			final RecyclerView recyclerView,
			final TextView titleView,
			final TextView subtitleView) {
		// localFieldCount tells the base class how many observable fields it can track for this
		// binding.
		super(dataBindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	@NonNull
	public static CourseCommonHlFloorLayoutBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passes DataBindingUtil's default component, which is null unless one has been set.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CourseCommonHlFloorLayoutBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent,
			@Nullable final Object dataBindingComponent) {
		// inflateInternal inflates the layout and returns its generated binding; the cast assumes
		// that layout produces this type.
		return (CourseCommonHlFloorLayoutBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.course_common_hl_floor_layout, parent, attachToParent, dataBindingComponent);
	}

	public abstract void setHlFloorData(@Nullable CourseHlFloorModel floorData);
}
