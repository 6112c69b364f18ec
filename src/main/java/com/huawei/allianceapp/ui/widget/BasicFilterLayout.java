/*
 * Base for filter panels. A subclass supplies its own filter view and reset logic, and this class
 * wires the shared clear, confirm and dismiss controls found in the root view. After inflation the
 * subclass view is placed first in the content container. The owner links a toggle button through
 * setupFilterView and listens through setOnFilterListener. Confirming resets the panel, unchecks
 * that button and then notifies the listener.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.huawei.allianceapp.R;

public abstract class BasicFilterLayout extends LinearLayout {

    public CompoundButton filterButton;

    public OnFilterListener filterListener;

    public BasicFilterLayout(Context context) {
        this(context, null);
    }

    public BasicFilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BasicFilterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract View createFilterView();

    /**
     * Looks the controls up from the root view, not this layout, so they may sit outside it.
     * setupFilterView must have run before confirm or dismiss is clicked, because both uncheck
     * filterButton.
     */
    public final void initButtons() {
        View rootView = getRootView();
        rootView.findViewById(R.id.tvClear).setOnClickListener(this::onReset);
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            onReset(v);
            filterButton.setChecked(false);
            if (filterListener != null) {
                filterListener.onConfirm();
            }
        });
        rootView.findViewById(R.id.dismiss).setOnClickListener(v -> filterButton.setChecked(false));
    }

    public abstract void onReset(View v);

    @Override
    public void onFinishInflate() {
        initButtons();
        super.onFinishInflate();
        // A null result from the subclass adds nothing to the content container.
        View child = createFilterView();
        if (child != null) {
            ViewGroup viewGroupContent = findViewById(R.id.content);
            viewGroupContent.addView(child, 0);
        }
    }

    public void setOnFilterListener(OnFilterListener listener) {
        filterListener = listener;
    }

    public void setupFilterView(CompoundButton button) {
        filterButton = button;
    }

    public interface OnFilterListener {
        void onConfirm();
    }

}
