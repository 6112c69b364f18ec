/*
 * An image button that, on its first click, inflates a ProductFilterLayout from a ViewStub; later
 * clicks only flip its visibility. stubView must be assigned before the first click. Until then,
 * inflateMenu does nothing and each click retries. The stored pressed states are handed to the
 * layout once, at inflation. A selection made in the layout hides it and then forwards the filter
 * map to the submit listener.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 通过下拉箭头点击展开下拉列表
 */
public class DropDownMenu extends AppCompatImageView {
    /**
     * Stays null until the stub is inflated. show, toggle and isShowing all use that null as the
     * not-yet-inflated signal.
     */
    public ProductFilterLayout dropDownView;

    public ViewStub stubView;

    /**
     * Pushed into the layout only inside inflateMenu, so setting it after inflation does not reach
     * the visible menu.
     */
    public int[] pressedService;

    public OnSubmitListener onSubmitListener;

    public DropDownMenu(Context context) {
        super(context);
        initClickListener();
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener();
    }

    public void setPressedService(int[] pressedService) {
        // The array is cloned, so later changes to the caller's array are not seen here. The
        // argument must not be null.
        this.pressedService = pressedService.clone();
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }

    private void initClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public final void inflateMenu() {
        if (stubView != null) {
            // A ViewStub can be inflated only once. show and toggle call this method only while
            // dropDownView is null. The cast requires the stub's layout to produce a
            // ProductFilterLayout.
            dropDownView = (ProductFilterLayout) stubView.inflate();

            if (pressedService != null) {
                dropDownView.setPressedService(pressedService);
            }

            dropDownView.setOnDropDownListener(
                    new ProductFilterLayout.DropDownListener() {
                        @Override
                        public void onSelected(ArrayMap<String, Integer[]> selectedFilters) {
                            // The menu is hidden before the listener runs, so the listener sees it
                            // closed.
                            hideMenu();
                            if (onSubmitListener != null) {
                                onSubmitListener.onSubmit(selectedFilters);
                            }
                        }
                    });

            // Made visible right after the first inflation, so the first click opens the menu.
            dropDownView.setVisibility(View.VISIBLE);
        }
    }

    public void hideMenu() {
        if (dropDownView != null && dropDownView.getVisibility() == View.VISIBLE) {
            dropDownView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike toggle, this only opens the menu and never hides it.
     */
    public void show() {
        if (dropDownView == null) {
            inflateMenu();
        } else {
            dropDownView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return dropDownView != null && dropDownView.getVisibility() == View.VISIBLE;
    }

    /**
     * On the first call this inflates and shows the menu. After that, each call switches between
     * VISIBLE and GONE.
     */
    public final void toggle() {
        if (dropDownView == null) {
            inflateMenu();
        } else {
            // show or hide
            if (dropDownView.getVisibility() == View.VISIBLE) {
                dropDownView.setVisibility(View.GONE);
            } else {
                dropDownView.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnSubmitListener {
        /**
         * The user confirmed a filter selection.
         *
         * @param serviceStates selected states by service
         */
        void onSubmit(ArrayMap<String, Integer[]> serviceStates);
    }
}
