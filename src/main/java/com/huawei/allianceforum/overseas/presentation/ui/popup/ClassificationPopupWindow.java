/*
 * Shows a dropdown list of topic classifications in a PopupWindow placed just below an anchor
 * view, with its right edge lined up with the anchor's. A Builder collects the anchor, the list
 * and a click listener. The constructor inflates the content view. show() then sets up the window,
 * attaches a SendTopicDropdownAdapter whose row clicks go to selectClassification, sizes the list
 * and positions the window. Choosing a row dismisses the popup before the caller's listener runs.
 */
package com.huawei.allianceforum.overseas.presentation.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.ForumLogger2;
import android.widget.PopupWindow;
import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;

import java.util.ArrayList;
import java.util.List;

public class ClassificationPopupWindow {

    public final PopupWindow popupWindow;

    public final View anchorView;

    public final View contentView;

    /**
     * Classifications.
     */
    public List<TopicClassification> classifications;

    public SendTopicDropdownAdapter.OnItemClickListener itemClickListener;

    public final Context context;

    /**
     * The context comes from builder.anchorView, so the builder must hold a non-null anchor. The
     * content view is inflated with a null parent and handed to the PopupWindow; the list inside
     * it is filled only later, in show().
     */
    public ClassificationPopupWindow(Builder builder) {
        this.context = builder.anchorView.getContext();
        this.anchorView = builder.anchorView;
        this.classifications = builder.classifications;
        this.itemClickListener = builder.itemClickListener;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        contentView = layoutInflater.inflate(LayoutResources2.forum_common_dropdown_send_topic, null, false);
        popupWindow = new PopupWindow(contentView);
    }

    /**
     * Row click target handed to the adapter in show(). The popup is dismissed before the listener
     * is called, so the listener runs with the window already closed.
     */
    public final void selectClassification(TopicClassification classification) {
        popupWindow.dismiss();
        itemClickListener.onItemClick(classification);
    }

    /**
     * Sizes the RecyclerView from one sample row. The item with the longest name is created and
     * bound off-screen, then measured with unspecified size (a measure spec of 0), and its width
     * and height become the list's layout params. Rows with null or empty names are skipped, and
     * if none qualify row 0 is used. Example: 9 classifications whose longest row measures 240x48
     * px give a 240x288 px list (48 * min(6, 9)). A null or empty adapter leaves the layout params
     * untouched, and any exception while measuring is logged and ignored.
     */
    public final void limitRecyclerViewHeight(RecyclerView rv, SendTopicDropdownAdapter adapter, List<TopicClassification> data) {
        if (adapter == null) {
            return;
        }

        if (adapter.getItemCount() <= 0) {
            return;
        }

        String maxTexView = "";
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            TopicClassification topicTab = data.get(i);
            if (null == topicTab || TextUtils.isEmpty(topicTab.getName())) {
                continue;
            }
            String str = topicTab.getName();
            if (maxTexView.length() < str.length()) {
                maxTexView = str;
                position = i;
            }
        }
        try {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
            adapter.bindViewHolder((SendTopicDropdownAdapter.DropdownHolder) holder, position);
            holder.itemView.measure(0, 0);
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            int height = holder.itemView.getMeasuredHeight();
            int weith = holder.itemView.getMeasuredWidth();
            // at most six rows are visible at once
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(weith,
                    height * Math.min(6, data.size()));
            rv.setLayoutParams(layoutParams);
        } catch (RuntimeException e) {
            ForumLogger2.debug("ClassificationPopupWindow#limitRecyclerViewHeight RuntimeException limit recyclerview height failed.");
        } catch (Exception e) {
            ForumLogger2.debug("ClassificationPopupWindow#limitRecyclerViewHeight limit recyclerview height failed.");
        }
    }

    /**
     * Show popup window.
     */
    public void show() {
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(DisplayUtils.dpToPx(context, 4));

        // initialization adapter.
        SendTopicDropdownAdapter adapter = new SendTopicDropdownAdapter(classifications, this::selectClassification);

        RecyclerView recyclerView = contentView.findViewById(ViewIdConstants.send_topic_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        limitRecyclerViewHeight(recyclerView, adapter, classifications);

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // x is the gap from the anchor's right edge to the screen's right edge; with Gravity.END
        // this lines up the popup's right edge with the anchor's. Example: screen width 1080 and
        // an anchor at x 900 that is 120 wide give x = 60. y places the popup 5 dp below the
        // anchor's bottom.
        int x = DisplayUtils.getScreenWidth(context) - location[0] - anchorView.getWidth();
        int y = location[1] + anchorView.getHeight() + DisplayUtils.dpToPx(context, 5);
        popupWindow.showAtLocation(anchorView, Gravity.END | Gravity.TOP, x, y);
    }

    public static final class Builder {

        public View anchorView;

        /**
         * Classifications.
         */
        public List<TopicClassification> classifications = new ArrayList<>();

        public SendTopicDropdownAdapter.OnItemClickListener itemClickListener;

        public Builder(View view) {
            anchorView = view;
        }

        public Builder setItemClickListener(SendTopicDropdownAdapter.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }


        public Builder setClassifications(List<TopicClassification> classifications) {
            this.classifications = classifications;
            return this;
        }

        public ClassificationPopupWindow build() {
            return new ClassificationPopupWindow(this);
        }
    }
}
