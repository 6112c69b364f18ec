/*
 * Fills a card with an image, two titles and an optional button, all taken from the string params
 * map of a MapLinkCard, and attaches the card's click command to the whole CardView. setCardData
 * sets dirty bit 1 and invalidateAll sets bit 2. executeBindings reads and clears the flags under
 * the lock, then updates all five views if either bit is set. The picture is loaded by URL through
 * CourseViewAdapter with a fixed placeholder drawable.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.MapLinkCard;
import com.huawei.allianceapp.R;

import java.util.Map;

public class CourseFullpicCardBindingImpl extends CourseFullpicCardBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIdMap = null;
	public long dirtyFlags = -1L;

	@NonNull
	public final CardView cardView;
	@NonNull
	public final ImageView pictureView;
	@NonNull
	public final TextView mainTitleView;
	@NonNull
	public final TextView subTitleView;
	@NonNull
	public final TextView buttonView;

	public CourseFullpicCardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Five views are mapped, with index 0 being the CardView root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}

	@Override
	public void setCardData(@Nullable final MapLinkCard cardData) {
		this.cardData = cardData;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(BindingIds.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// The flags are copied and cleared under the lock, so bits set by a concurrent setCardData
		// survive for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final MapLinkCard cardData = this.cardData;

		String picturePhone = null;
		int placeholderRes = 0;
		String mainTitle = null;
		DataBindingCommand<View> clickHandler = null;
		String buttonName = null;
		String subTitle = null;
		int buttonVisible = 0;

		if ((dirtyFlags & 3L) != 0L) {

			final Map<String, String> params;
			if (cardData != null) {
				params = cardData.getParams();
				clickHandler = cardData.clickHandler;
			} else {
				params = null;
			}

			// A null card or a null params map leaves all four strings null, so both titles get
			// null text and the button is hidden; a map that lacks one key has the same effect for
			// that key only.
			if (params != null) {
				picturePhone = params.get("picturePhone");
				mainTitle = params.get("mainTitle");
				buttonName = params.get("buttonName");
				subTitle = params.get("subTitle");
			}

			// The placeholder is set whenever the views are rebound, so loadImageUrl receives it
			// even when picturePhone is null.
			placeholderRes = R.drawable.course_local_ic_topic_preview_default;
			final boolean buttonNull;
			buttonNull = (buttonName == null);
			if ((dirtyFlags & 3L) != 0L) {
				if (buttonNull) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}

			// buttonVisible stays 0 (View.VISIBLE) unless the button name is null, then View.GONE.
			if (buttonNull) {
				buttonVisible = View.GONE;
			}
		}

		if ((dirtyFlags & 3L) != 0L) {
			// Example: params with picturePhone and mainTitle but no buttonName show the image and
			// the title, while buttonView is GONE with null text.
			CourseViewAdapter.bindClickCommand(this.cardView, clickHandler, true, true);
			CourseViewAdapter.loadImageUrl(this.pictureView, picturePhone, placeholderRes);
			TextViewBindingAdapter.setText(this.mainTitleView, mainTitle);
			TextViewBindingAdapter.setText(this.subTitleView, subTitle);
			this.buttonView.setVisibility(buttonVisible);
			TextViewBindingAdapter.setText(this.buttonView, buttonName);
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
		// Any other id returns false and leaves cardData as it was.
		if (BindingIds.model == variableId) {
			this.setCardData((MapLinkCard) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public CourseFullpicCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// A local field count of 0 means no observable fields are tracked, so onFieldChange has no
		// case to handle.
		super(bindingComponent, root, 0);
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		this.pictureView = (ImageView) bindings[1];
		this.pictureView.setTag(null);
		this.mainTitleView = (TextView) bindings[2];
		this.mainTitleView.setTag(null);
		this.subTitleView = (TextView) bindings[3];
		this.subTitleView.setTag(null);
		this.buttonView = (TextView) bindings[4];
		this.buttonView.setTag(null);
		super.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
