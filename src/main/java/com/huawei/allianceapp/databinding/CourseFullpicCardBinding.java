/*
 * Base binding for a single full-picture card layout; it holds the bindable MapLinkCard and leaves
 * setCardData to the generated subclass, which updates the card's views.
 */
package com.huawei.allianceapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.MapLinkCard;

public abstract class CourseFullpicCardBinding extends ViewDataBinding {

	@Bindable
	public MapLinkCard cardData;

	public CourseFullpicCardBinding(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setCardData(@Nullable MapLinkCard cardData);
}
