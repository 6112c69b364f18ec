/*
 * Shows stored search terms as toggle labels in a multi-line container capped at three lines, plus
 * a clear button. setHistoryItems rebuilds the labels, and a tap on a label forwards its text to
 * the registered OnItemSearchClickListener. The clear button removes data through SharedPrefsUtil
 * under the name set by setSpModel and then hides the view. The listener must be set before
 * setHistoryItems for the labels to be clickable.
 */
package com.huawei.allianceapp.features.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SharedPrefsUtil;
import com.huawei.uikit.hwtoggle.widget.HwToggleButton;

import java.util.List;

/**
 * Search History View, label style is toggle button
 */
public class SearchHistory extends FrameLayout {
    private static final String TAG = "SearchHistory";

    public MultiLineLabelLayout historyContainer;

    public TextView clearButton;

    public OnItemSearchClickListener itemSearchListener;

    public String spModel;

    public SearchHistory(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Being clickable lets this view consume taps on its empty areas instead of passing them to
     * views beneath it.
     */
    public SearchHistory(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        initView(context);
        bindListeners();
    }

    /**
     * Ignores defStyleAttr and delegates to the two-argument constructor.
     */
    public SearchHistory(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.search_history, this, true);
        historyContainer = root.findViewById(R.id.history_container);
        clearButton = root.findViewById(R.id.tv_clear);

        historyContainer.setMaxLine(3);
    }

    public final void bindListeners() {
        clearButton.setOnClickListener(this::onClearClick);
    }

    /**
     * Monitor clearing of search history
     */
    public final void onClearClick(View view) {
        // Without a model name there is nothing to remove, so the click is only logged.
        if (TextUtils.isEmpty(spModel)) {
            AppLog.logDebug(TAG, "clear button:null or empty sp model name! ");
            return;
        }
        SharedPrefsUtil.removeAppData(getContext(), spModel);
        // INVISIBLE, unlike GONE, keeps the space the view took up in the layout.
        setVisibility(View.INVISIBLE);
    }

    public void setOnItemSearchClickListener(OnItemSearchClickListener itemSearchClickListener) {
        // A null listener is ignored, so an existing listener cannot be cleared this way.
        if (itemSearchClickListener == null) {
            return;
        }
        this.itemSearchListener = itemSearchClickListener;
    }

    public void setSpModel(@NonNull String spModel) {
        this.spModel = spModel;
    }

    /**
     * Add click event to Item
     */
    public final void onItemClick(HwToggleButton hwToggleButton, View v) {
        // Forwards the clicked view and the toggle's current text.
        itemSearchListener.onItemSearch(v, hwToggleButton.getText());
    }

    /**
     * Set historical search items
     */
    public void setHistoryItems(Context context, List<String> historyItems) {
        // historical record synthesizes multiple labels
        historyContainer.removeAllViews();
        for (String historyItem : historyItems) {
            // Null or empty entries are skipped, so the list ["a", "", "b"] gives two labels.
            if (TextUtils.isEmpty(historyItem)) {
                continue;
            }
            View itemToggle =
                LayoutInflater.from(context).inflate(R.layout.item_search_history, historyContainer, false);
            HwToggleButton toggle = itemToggle.findViewById(R.id.toggle_item);
            toggle.setText(historyItem);
            // Using the same text for the on and off states keeps the label unchanged when the
            // toggle flips.
            toggle.setTextOn(historyItem);
            toggle.setTextOff(historyItem);
            toggle.setTextColor(getResources().getColor(R.color.appgallery_text_color_primary));
            // The listener is read at this point, so one set after this call does not reach these
            // labels.
            if (itemSearchListener != null) {
                toggle.setOnClickListener(v -> onItemClick(toggle, v));
            }
            historyContainer.addView(itemToggle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Interface providing click events
     */
    public interface OnItemSearchClickListener {
        /**
         * Triggered when an item is clicked
         *
         * @param item clicked item view
         * @param text Display text
         */
        void onItemSearch(View item, CharSequence text);
    }
}
