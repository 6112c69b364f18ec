/*
 * Base binding for the course_fullpic_card_floor layout: a root ConstraintLayout, a title view and
 * four included full-picture card bindings, plus the bindable floor model. The constructor only
 * stores these references. The subclass sets the model and updates the views, and the static
 * inflate methods create the binding from the layout.
 */
package com.huawei.allianceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.CourseFullpicCardFloorModel;
import com.huawei.allianceapp.R;

public abstract class CourseFullpicCardFloorBinding extends ViewDataBinding {

	@Bindable
	public CourseFullpicCardFloorModel floorData;
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final CourseFullpicCardBinding cardFour;

	@NonNull
	public final CourseFullpicCardBinding cardOne;

	@NonNull
	public final CourseFullpicCardBinding cardThree;

	@NonNull
	public final CourseFullpicCardBinding cardTwo;
	@NonNull
	public final TextView titleView;

	/**
	 * The card parameters arrive in the order four, one, three, two, and each is stored in the
	 * field with the matching number; passing them in another order would swap the cards.
	 */
	public CourseFullpicCardFloorBinding(final Object dataBindingComponent, final View root, final int localFieldCount,
			final ConstraintLayout constraintLayout,
			final CourseFullpicCardBinding courseFullpicCardBinding4,
			final CourseFullpicCardBinding courseFullpicCardBinding1,
			final CourseFullpicCardBinding courseFullpicCardBinding3,
			final CourseFullpicCardBinding courseFullpicCardBinding2, final TextView titleView) {
		super(dataBindingComponent, root, localFieldCount);
		this.rootLayout = constraintLayout;
		this.cardFour = courseFullpicCardBinding4;

		this.cardOne = courseFullpicCardBinding1;

		this.cardThree = courseFullpicCardBinding3;

		this.cardTwo = courseFullpicCardBinding2;
		this.titleView = titleView;
	}

	@NonNull
	public static CourseFullpicCardFloorBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Delegates using DataBindingUtil's default component, which is null unless one has been
		// set.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CourseFullpicCardFloorBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent,
			@Nullable final Object dataBindingComponent) {
		// The cast holds only if the layout generates this binding type.
		return (CourseFullpicCardFloorBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.course_fullpic_card_floor, parent, attachToParent, dataBindingComponent);
	}

	public abstract void setFloorData(
			@Nullable
			CourseFullpicCardFloorModel floorData);
}
