/*
 * Binds a CourseFullpicCardFloorModel to a floor that shows a title and up to four included
 * full-picture cards, taking each card's visibility from the model's map. dirtyFlags uses bits 1,
 * 2, 4 and 8 for changes reported by cards one to four, bit 16 for a new floor model and bit 32
 * for a full refresh. executeBindings updates the title and card visibility only for bit 16 or 32,
 * then runs the bindings of all four child cards on every pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also fan out to the four children.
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
import androidx.lifecycle.LifecycleOwner;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.CourseFullpicCardFloorModel;
import com.huawei.allianceapp.R;

import java.util.Map;

public class CourseFullpicCardFloorBindingImpl extends CourseFullpicCardFloorBinding {

	/**
	 * Filled in by the static block: the root at index 0 includes four course_fullpic_card
	 * layouts, whose bindings land at indexes 2 to 5 of the mapped array.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIdMap = null;
	public long dirtyFlags = -1L;

	static {
		(includedLayouts = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "course_fullpic_card",
				"course_fullpic_card", "course_fullpic_card", "course_fullpic_card" }, new int[] { 2, 3, 4, 5 },
				new int[] { R.layout.course_fullpic_card, R.layout.course_fullpic_card, R.layout.course_fullpic_card,
						R.layout.course_fullpic_card });
	}

	public CourseFullpicCardFloorBindingImpl(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// Six slots: the root at 0, the title at 1 and the four included cards at 2 to 5.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
				includedLayouts, viewIdMap));
	}

	@Override
	public void setFloorData(@Nullable final CourseFullpicCardFloorModel floorData) {
		this.floorData = floorData;
		synchronized (this) {
			// Bit 16 is used because bits 1 to 8 belong to the four child cards.
			this.dirtyFlags |= 16L;
		}
		this.notifyPropertyChanged(BindingIds.model);
		super.requestRebind();
	}

	/**
	 * Only the BindingIds.all id marks bit 8; any other field id returns false and sets nothing.
	 */
	public final boolean onCardFourChanged(final CourseFullpicCardBinding cardBinding, final int fieldId) {
		if (fieldId != BindingIds.all) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		return true;
	}

	public final boolean onCardThreeChanged(final CourseFullpicCardBinding cardBinding, final int fieldId) {
		if (fieldId != BindingIds.all) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final CourseFullpicCardFloorModel floorData = this.floorData;

		Integer cardThreeVisible = null;
		Integer cardTwoVisible = null;
		String title = null;
		Integer cardOneVisible = null;
		Integer cardFourVisible = null;
		// 0x30 covers bits 16 and 32, so a card's own change bit does not rerun this block.
		if ((dirtyFlags & 0x30L) != 0L) {

			final Map<String, Integer> cardVisible;
			if (floorData != null) {
				title = floorData.getTitle();
				cardVisible = floorData.getCardVisibility();
			} else {
				cardVisible = null;
			}
			if (cardVisible != null) {
				cardThreeVisible = cardVisible.get("fullPicCardThree");

				cardTwoVisible = cardVisible.get("fullPicCardTwo");

				cardOneVisible = cardVisible.get("fullPicCardOne");

				cardFourVisible = cardVisible.get("fullPicCardFour");
			}
		}
		if ((dirtyFlags & 0x30L) != 0L) {
			// safeUnbox turns a missing map entry into 0, which is View.VISIBLE. For example, a
			// map holding only fullPicCardTwo set to View.GONE hides card two and leaves the other
			// three visible.
			this.cardFour.getRoot().setVisibility(ViewDataBinding.safeUnbox(cardFourVisible));
			this.cardOne.getRoot().setVisibility(ViewDataBinding.safeUnbox(cardOneVisible));
			this.cardThree.getRoot().setVisibility(ViewDataBinding.safeUnbox(cardThreeVisible));
			this.cardTwo.getRoot().setVisibility(ViewDataBinding.safeUnbox(cardTwoVisible));
			TextViewBindingAdapter.setText(this.titleView, title);
		}
		// The four children are rebound after this floor on every pass, whatever the flags say.
		ViewDataBinding.executeBindingsOn(this.cardOne);
		ViewDataBinding.executeBindingsOn(this.cardTwo);
		ViewDataBinding.executeBindingsOn(this.cardThree);
		ViewDataBinding.executeBindingsOn(this.cardFour);
	}

	public final boolean onCardOneChanged(final CourseFullpicCardBinding cardBinding, final int fieldId) {
		if (fieldId != BindingIds.all) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		return true;
	}

	public final boolean onCardTwoChanged(final CourseFullpicCardBinding cardBinding, final int fieldId) {
		if (fieldId != BindingIds.all) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		return true;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// A clean floor still counts as pending while any child card has unapplied changes,
		// checked in order from one to four.
		if (this.cardOne.hasPendingBindings()) {
			return true;
		}
		if (this.cardTwo.hasPendingBindings()) {
			return true;
		}
		if (this.cardThree.hasPendingBindings()) {
			return true;
		}
		return this.cardFour.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing replaces any card or model bits with bit 32, and that
			// bit alone makes executeBindings refresh the title and the visibility.
			this.dirtyFlags = 32L;
		}
		// Each child is invalidated too, so its views are refreshed when executeBindings runs it.
		this.cardOne.invalidateAll();
		this.cardTwo.invalidateAll();
		this.cardThree.invalidateAll();
		this.cardFour.invalidateAll();
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Local field ids 0 to 3 map to cards one to four; any other id is ignored.
		switch (localFieldId) {
		case 0: {
			return this.onCardOneChanged((CourseFullpicCardBinding) object, fieldId);
		}
		case 1: {
			return this.onCardTwoChanged((CourseFullpicCardBinding) object, fieldId);
		}
		case 2: {
			return this.onCardThreeChanged((CourseFullpicCardBinding) object, fieldId);
		}
		case 3: {
			return this.onCardFourChanged((CourseFullpicCardBinding) object, fieldId);
		}
		default: {
			return false;
		}
		}
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Each child receives the same owner as the floor.
		this.cardOne.setLifecycleOwner(lifecycleOwner);
		this.cardTwo.setLifecycleOwner(lifecycleOwner);
		this.cardThree.setLifecycleOwner(lifecycleOwner);
		this.cardFour.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// Only BindingIds.model is accepted; the same id names the floor model here and the card
		// model in the card bindings.
		if (BindingIds.model == variableId) {
			this.setFloorData((CourseFullpicCardFloorModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public CourseFullpicCardFloorBindingImpl(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// Four local fields, one per child card; bindings[2] to bindings[5] are cards one, two,
		// three and four, as passed to the fields.
		super(bindingComponent, root, 4, (ConstraintLayout) bindings[0],
				(CourseFullpicCardBinding) bindings[5], (CourseFullpicCardBinding) bindings[2],
				(CourseFullpicCardBinding) bindings[4], (CourseFullpicCardBinding) bindings[3],
				(TextView) bindings[1]);
		this.rootLayout.setTag(null);
		this.setContainedBinding(this.cardFour);

		this.setContainedBinding(this.cardOne);

		this.setContainedBinding(this.cardThree);

		this.setContainedBinding(this.cardTwo);
		this.titleView.setTag(null);
		super.setRootTag(root);
		this.invalidateAll();
	}
}
