/*
 * A TextView that, when clicked, shows a PopupWindow list of string choices below itself. Picking
 * an item copies it into the view's own text, notifies the listener with the raw list-click
 * arguments and dismisses the popup. On each show, a new ListView is built and measured, and the
 * popup height is set to the total height of the items. That height is capped at the space from
 * the view's top to 300 px above the screen bottom.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义spinner,通过下拉箭头点击展开下拉列表
 */
public class DropdownSpinner extends AppCompatTextView {
    public PopupWindow popup;

    public ArrayAdapter<String> adapter;

    public ListView listView;

    public OnItemSelectedListener itemSelectedListener;

    public DropdownSpinner(Context context) {
        this(context, null);
    }

    public DropdownSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    private void setupClickListener() {
        this.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopup(view);
                    }
                });
    }

    /**
     * Fallback adapter holding a single item: the view's current text.
     */
    private ArrayAdapter<String> getAdapter() {
        if (adapter == null) {
            List<String> defaultList = new ArrayList<>(1);
            defaultList.add(getText().toString());
            adapter = new ArrayAdapter<>(getContext(), R.layout.location_spinner, defaultList);
        }
        return adapter;
    }

    /**
     * The first call adopts the given adapter and ignores list. Later calls refill the first
     * adapter from list and ignore the adapter argument. A null or empty list leaves the items
     * unchanged.
     */
    public void setAdapter(ArrayAdapter<String> adapter, List<String> list) {
        if (this.adapter == null) {
            this.adapter = adapter;
        } else if (list != null && !list.isEmpty()) {
            this.adapter.clear();
            this.adapter.addAll(list);
            this.adapter.notifyDataSetChanged();
        } else {
            AppLog.logDebug("DropdownSpinner", "setAdapter list is empty");
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public CharSequence getSelectedItem() {
        return getText();
    }

    /**
     * A negative position becomes 1, so -1 shows the item at index 1. This reads the adapter field
     * directly, so it must already be set.
     */
    public void setSelection(int position) {
        if (position < 0) {
            position = 1;
        }
        String selectedItem = adapter.getItem(position);
        setText(selectedItem);
    }

    public final ListView createListView() {
        listView = new ListView(getContext());

        GradientDrawable bg = new GradientDrawable();
        // Border width of 1dp converted to pixels, for example 3 px at density 3.
        int borderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        bg.setStroke(borderWidth, Color.LTGRAY);
        listView.setBackground(bg);

        listView.setDividerHeight(0);

        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view, int position, long id) {
                        // The item is read from the list's own adapter, which is the adapter this
                        // view holds.
                        String selectedItem = (String) parent.getAdapter().getItem(position);
                        setText(selectedItem);
                        if (itemSelectedListener != null) {
                            // The listener gets the raw list-click arguments, not the selected
                            // string. The text is already updated when it runs.
                            itemSelectedListener.onItemSelected(parent, view, position, id);
                        }
                        dismissPopup();
                    }
                });
        return listView;
    }

    public final void dismissPopup() {
        if (popup == null) {
            return;
        }
        popup.dismiss();
    }

    public final int measureListHeight(ListView listView) {
        // Get the height of the parent view
        int[] location = new int[2];
        getLocationOnScreen(location);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // COMPLEX_UNIT_PX returns the value unchanged, so this is always 300 pixels whatever the
        // density.
        int paddingBottom = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, 300.0F, dm);
        // Space below the view's top edge. For example, on a 2000 px screen with the view at y =
        // 600, the result is 2000 - 600 - 300 = 1100.
        int parentViewHeight = dm.heightPixels - location[1] - paddingBottom;

        // Set the height of the popup view to be the maximum available height
        // on the screen, up to the height of the list view's content
        int popupHeight = 0;
        // Uses the adapter field, which the createListView call in showPopup guarantees is
        // non-null.
        int itemCount = adapter.getCount();

        for (int i = 0; i < itemCount; i++) {
            View view = adapter.getView(i, null, listView);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupHeight += view.getMeasuredHeight();
        }
        // The smaller of content height and available space wins. Five 120 px items give 600,
        // which is under 1100, so 600 is used. Twelve such items give 1440, which is capped to
        // 1100.
        if (popupHeight < parentViewHeight) {
            parentViewHeight = popupHeight;
        }
        ViewGroup.LayoutParams layoutParams
                = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, parentViewHeight);
        listView.setLayoutParams(layoutParams);
        listView.requestLayout();
        return parentViewHeight;
    }

    public final void showPopup(View view) {
        if (popup == null) {
            // The popup and its content list are created only once. Later shows reuse them.
            popup = new PopupWindow(view);
            ListView listView = createListView();
            popup.setContentView(listView);
            popup.setWidth(view.getWidth());
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // A fresh list is built and measured on each show, so the height follows the adapter's
        // current item count.
        ListView listView = createListView();
        int measuredHeight = measureListHeight(listView);
        popup.setHeight(measuredHeight);
        popup.showAsDropDown(view);
    }

    /**
     * 数据选择的回调接口
     *
     */
    public interface OnItemSelectedListener {
        /**
         * 数据选择回调
         *
         * @param parent 父组件view
         * @param view item view
         * @param position pos
         * @param id item id
         */
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }
}
