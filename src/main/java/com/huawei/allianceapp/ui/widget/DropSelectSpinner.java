/*
 * An editable dropdown built from an EditText, an arrow image and a PopupWindow holding a list.
 * Any text change not flagged to be skipped calls the text listener and opens the popup under the
 * inflated layout. Choosing a list item writes it into the field, notifies the item listener and
 * closes the popup. The arrow's current image is the open/closed flag that onArrowClick tests. The
 * popup, list and fallback adapter are each created lazily, once. textChangedListener and
 * clickListener are called without null checks, so both must be set before the user types or taps
 * the arrow.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义组合空间，通过输入框，下拉箭头，弹出框组合
 */
public class DropSelectSpinner extends LinearLayout {
    public EditText input;

    public ImageView arrow;

    /**
     * Created on the first showPopup and reused afterwards. dismissPopup does nothing while it is
     * null.
     */
    public PopupWindow popup;

    public ArrayAdapter<String> adapter;

    public ListView listView;

    public OnItemSelectedListener itemSelectedListener;

    public OnSpinnerClickListener clickListener;

    public OnTextChangedListener textChangedListener;

    /**
     * One-shot flag. The next afterTextChanged clears it and returns early, so a setText made by
     * code does not call the text listener or open the popup.
     */
    public boolean skipNextTextChange = false;

    public DropSelectSpinner(Context context) {
        this(context, null);
    }

    public DropSelectSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropSelectSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private ArrayAdapter<String> getAdapter() {
        if (adapter == null) {
            // Fallback adapter holding a single item: the field's current text.
            List<String> defaultList = new ArrayList<>(1);
            defaultList.add(input.getText().toString());
            adapter =
                    new ArrayAdapter<>(
                            getContext(), R.layout.location_select_spinner, defaultList);
        }
        return adapter;
    }

    /**
     * The first call adopts the given adapter and ignores list. Later calls keep the first adapter
     * object, ignore the adapter argument and replace its items with list. A null or empty list
     * leaves the items unchanged. If getAdapter has already built the fallback, a passed adapter
     * is never adopted.
     */
    public void setAdapter(ArrayAdapter<String> adapter, List<String> list) {
        if (this.adapter == null) {
            this.adapter = adapter;
        } else if (list != null && !list.isEmpty()) {
            this.adapter.clear();
            this.adapter.addAll(list);
            this.adapter.notifyDataSetChanged();
        } else {
            AppLog.logDebug("DropSelectSpinner", "setAdapter list is empty");
        }
    }

    public void setSkipNextTextChange(boolean skipNextTextChange) {
        this.skipNextTextChange = skipNextTextChange;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * 点击下拉图标实现
     */
    public void setOnClickListener(OnSpinnerClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public CharSequence getSelectedItem() {
        return input.getText();
    }

    /**
     * A negative position becomes 1, so -1 selects the item at index 1. This reads the adapter
     * field directly, so it must be set first. The setText also runs afterTextChanged unless
     * skipNextTextChange was set.
     */
    public void setSelection(int position) {
        if (position < 0) {
            position = 1;
        }
        String selectedItem = adapter.getItem(position);
        input.setText(selectedItem);
    }

    public final View createListView() {
        View inflate =
                LayoutInflater.from(getContext()).inflate(R.layout.view_list_layout, null);
        // Only the ListView found inside the inflated layout is returned and used as the popup
        // content.
        listView = inflate.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(this::onListItemClick);
        return listView;
    }

    public final void dismissPopup() {
        if (popup == null) {
            return;
        }
        // The arrow is reset before dismissing, so it shows the closed-state image even when the
        // popup was opened by typing.
        arrow.setImageResource(R.mipmap.select_open);
        popup.dismiss();
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_drop_layout, this);
        input = view.findViewById(R.id.editText);
        arrow = view.findViewById(R.id.imageView);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (skipNextTextChange) {
                    skipNextTextChange = false;
                    return;
                }
                // Calls the text listener, then opens or re-anchors the popup under the whole
                // layout on every real edit.
                textChangedListener.onTextChange(editable.toString());
                showPopup(view);
            }
        });

        // The inflated root, not the arrow, is passed on as the popup anchor.
        arrow.setOnClickListener(v -> onArrowClick(view, v));
    }

    public final void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = getAdapter().getItem(position);
        // This setText also runs afterTextChanged, which calls the text listener and showPopup
        // again unless skipNextTextChange is set first.
        skipNextTextChange = true;
        input.setText(selectedItem);
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectedItem);
        }
        dismissPopup();
    }

    // arrow click logic, show/dismiss dropdown list
    public final void onArrowClick(View view, View v) {
        clickListener.onSpinnerClick();
        // Drawables are compared through their ConstantState, because two drawables loaded from
        // the same resource are different objects.
        Drawable.ConstantState currentState = arrow.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState targetState = getResources().getDrawable(R.mipmap.select_open)
                .getConstantState();

        // Any image other than select_open means the list was opened from here, so this click
        // closes it. The else branch switches to select_close and shows the list.
        if (!currentState.equals(targetState)) {
            arrow.setImageResource(R.mipmap.select_open);
            popup.dismiss();
        } else {
            arrow.setImageResource(R.mipmap.select_close);
            showPopup(view);
        }
    }

    public final void showPopup(View view) {
        if (popup == null) {
            // Built once. Its width is taken from the anchor at the first show and its height is
            // fixed at 500 px, so later size changes of the anchor are not applied.
            popup = new PopupWindow(view);
            popup.setContentView(createListView());
            popup.setWidth(view.getWidth());
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setElevation(10);
            popup.setHeight(500);
        }
        // Places the popup 10 px below the anchor's bottom edge.
        popup.showAsDropDown(view, 0, 10);
        // Dismissal by an outside touch or by code also resets the arrow, which keeps the
        // image-based open/closed flag in step.
        popup.setOnDismissListener(this::resetArrow);
    }

    public final void resetArrow() {
        arrow.setImageResource(R.mipmap.select_open);
    }

    /**
     * 点击下拉图标的回调接口
     */
    public interface OnSpinnerClickListener {
        /**
         * 点击下拉图标回调
         */
        void onSpinnerClick();
    }

    /**
     * 数据选择的回调接口
     */
    public interface OnItemSelectedListener {
        /**
         * 数据选择回调
         *
         * @param item 选择的数据
         */
        void onItemSelected(String item);
    }

    /**
     * 输入框文字变化的回调接口
     */
    public interface OnTextChangedListener {
        /**
         * 输入框文字变化回调
         *
         * @param item 输入框中的文字
         */
        void onTextChange(String item);
    }
}
