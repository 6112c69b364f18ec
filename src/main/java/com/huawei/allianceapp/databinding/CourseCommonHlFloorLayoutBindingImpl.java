/*
 * Binds a CourseHlFloorModel to a floor with a title, an optional subtitle and a horizontal list.
 * Bit 1 of dirtyFlags marks a new model and bit 2 a full refresh. executeBindings sets the title,
 * the subtitle visibility and the subtitle click command when either bit is set, but adds the
 * RecyclerView spacing decoration only on the full-refresh bit. Because the constructor runs
 * invalidateAll, the decoration is added at creation and again after each later invalidateAll.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.CourseHlFloorModel;
import com.huawei.allianceapp.R;

public class CourseCommonHlFloorLayoutBindingImpl extends CourseCommonHlFloorLayoutBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIdMap = null;
	public long dirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	public CourseCommonHlFloorLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// mapBindings gathers four views by index for the other constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
				includedLayouts, viewIdMap));
	}

	@Override
	public void setHlFloorData(@Nullable final CourseHlFloorModel floorData) {
		this.floorData = floorData;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(BindingIds.hlFloorModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// Flags are read and cleared together under the lock, so a setHlFloorData call made during
		// the view updates leaves its bit for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final CourseHlFloorModel floorData = this.floorData;

		int paddingHorizontal = 0;
		int itemSpacing = 0;
		String title = null;
		String subtitle = null;
		DataBindingCommand<View> clickListener = null;
		int subtitleVisible = 0;
		// Both values are dimension resource ids, not pixel sizes, and they are passed unchanged
		// to addSpacingDecoration.
		if ((dirtyFlags & 2L) != 0L) {

			paddingHorizontal = R.dimen.alianceapp_17_dp;
			itemSpacing = R.dimen.alianceapp_16_dp;
		}

		if ((dirtyFlags & 3L) != 0L) {

			if (floorData != null) {
				title = floorData.getTitle();
				subtitle = floorData.getSubtitle();
				clickListener = floorData.clickListener;
			}
			final boolean subtitleNull;
			// A null floorData leaves subtitle null, so a missing model also hides the subtitle.
			subtitleNull = (subtitle == null);
			if ((dirtyFlags & 3L) != 0L) {
				if (subtitleNull) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}

			// The subtitle is GONE when null and VISIBLE otherwise; the click goes on the
			// subtitle view.
			if (subtitleNull) {
				subtitleVisible = View.GONE;
			} else {
				subtitleVisible = View.VISIBLE;
			}
		}

		// A model change alone (flags equal to 1) skips this, so setting a new model does not call
		// addSpacingDecoration again.
		if ((2L & dirtyFlags) != 0L) {
			CourseViewAdapter.addSpacingDecoration(this.recyclerView, paddingHorizontal, itemSpacing);
		}
		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, title);
			this.subtitleView.setVisibility(subtitleVisible);
			CourseViewAdapter.bindClickCommand(this.subtitleView, clickListener, true, true);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// Any other variable id returns false and changes nothing; a value of another type throws
		// ClassCastException.
		if (BindingIds.hlFloorModel == variableId) {
			this.setHlFloorData((CourseHlFloorModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public CourseCommonHlFloorLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// Views at indexes 3, 1 and 2 go to the superclass as the list, title and subtitle; index
		// 0 is the root ConstraintLayout.
		super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1],
				(TextView) bindings[2]);
		this.recyclerView.setTag(null);
		this.titleView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleView.setTag(null);
		super.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
