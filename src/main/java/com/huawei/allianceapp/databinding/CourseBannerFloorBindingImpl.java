/*
 * Binds a LinkItemViewModel to a banner floor layout: the title text, the banner card position,
 * and a badge whose visibility and click command depend on the model. Setting the model or calling
 * invalidateAll marks a bit in dirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits, then pushes the model's values into the views. Bit 1 means the model changed
 * and bit 2 means a full refresh; either bit rebinds every view.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.LinkItemViewModel;
import com.huawei.allianceapp.course.views.CourseBannerView;

public class CourseBannerFloorBindingImpl extends CourseBannerFloorBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIdMap = null;
	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll narrows it to the full-refresh bit 2.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView badgeView;

	public CourseBannerFloorBindingImpl(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// mapBindings collects four views from the layout into an array, which the three-argument
		// constructor unpacks by index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts,
				viewIdMap));
	}

	@Override
	public void setFloorData(@Nullable final LinkItemViewModel floorData) {
		this.floorData = floorData;
		// The bit is set under the same lock that executeBindings uses, so a change made during a
		// binding pass is kept for the next pass instead of being lost.
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(BindingIds.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// Copying and clearing the flags in one locked step lets the view updates run outside the
		// lock.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final LinkItemViewModel floorData = this.floorData;

		String url = null;

		String title = null;
		int position = 0;
		DataBindingCommand<View> clickListener = null;
		int badgeVisible = 0;

		if ((dirtyFlags & 3L) != 0L) {

			if (floorData != null) {
				// read floorData.title
				title = floorData.getTitle();

				// read floorData.url
				url = floorData.getUrl();
				position = floorData.getPosition();

				clickListener = floorData.clickListener;
			}

			final boolean urlNull;
			urlNull = (url == null);
			if ((dirtyFlags & 3L) != 0L) {
				if (urlNull) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}

			// The badge shows only when a url is present.
			if (urlNull) {
				badgeVisible = View.GONE;
			} else {
				badgeVisible = View.VISIBLE;
			}
		}

		// When floorData is null, every value keeps its default: title and url null, position 0,
		// no click command, and the badge GONE because url is null.
		if ((dirtyFlags & 3L) != 0L) {
			CourseViewAdapter.bindBannerCardNum(this.bannerView, position);
			this.badgeView.setVisibility(badgeVisible);
			CourseViewAdapter.bindClickCommand(this.badgeView, clickListener, true, true);
			TextViewBindingAdapter.setText(this.titleText, title);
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
		if (BindingIds.model == variableId) {
			this.setFloorData((LinkItemViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public CourseBannerFloorBindingImpl(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// The superclass receives index 3 as the banner view and index 1 as the title text;
		// indexes 0 and 2 are kept here as the container and the badge.
		super(bindingComponent, root, 0, (CourseBannerView) bindings[3], (TextView) bindings[1]);
		this.bannerView.setTag(null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.badgeView = (TextView) bindings[2];
		this.badgeView.setTag(null);
		this.titleText.setTag(null);
		super.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
