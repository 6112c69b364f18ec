/*
 * Lists indicator names with their descriptions, one row per entry of either the Chinese or the
 * English list in an AnalysisIndicatorBean. The list is chosen from the application's language
 * each time the count is taken or a row is bound. Every row uses the same item_analysis_indicator
 * layout, and the divider is hidden on the last row.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.alliance.base.utils.LangUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.AnalysisIndicatorBean;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class AnalysisIndicatorDataAdapter extends RecyclerView.Adapter<AnalysisIndicatorDataAdapter
    .IndicatorViewHolder> {
    /**
     * May be null, which getItemCount turns into zero rows; onBindViewHolder reads it without a
     * null check.
     */
    public AnalysisIndicatorBean indicatorBean;

    public AnalysisIndicatorDataAdapter(AnalysisIndicatorBean indicatorBean) {
        this.indicatorBean = indicatorBean;
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is not used.
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_analysis_indicator, parent, false);
        return new IndicatorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        // This picks the list by device language. getItemCount picks it the same way.
        // The position is only in range if both choose the same list.
        if (LangUtils.isChineseLanguage(AllianceApplication.getInstance().getApplicationContext())) {
            // When the chosen list is null or empty, the title and description are left as they
            // are and only the divider is updated below.
            if (indicatorBean.getZhCnList() != null && indicatorBean.getZhCnList().size() > 0) {
                holder.titleView.setText(indicatorBean.getZhCnList().get(position).getName());
                holder.descView.setText(indicatorBean.getZhCnList().get(position).getDescription());
            }
        } else {
            if (indicatorBean.getEnUsList() != null && indicatorBean.getEnUsList().size() > 0) {
                holder.titleView.setText(indicatorBean.getEnUsList().get(position).getName());
                holder.descView.setText(indicatorBean.getEnUsList().get(position).getDescription());
            }
        }
        // getItemCount is used instead of a list size, so the last-row test follows the same
        // language choice; with 3 entries, position 2 hides the divider. Both branches set the
        // visibility because holders are reused.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        if (indicatorBean == null) {
            return 0;
        }
        // The device language selects the list, as in onBindViewHolder. A missing list means no rows.
        if (LangUtils.isChineseLanguage(AllianceApplication.getInstance().getApplicationContext())) {
            return indicatorBean.getZhCnList() == null ? 0 : indicatorBean.getZhCnList().size();
        } else {
            return indicatorBean.getEnUsList() == null ? 0 : indicatorBean.getEnUsList().size();
        }
    }

    /**
     * Looks up the title, description and divider views once, when the row is created.
     */
    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public HwTextView titleView;
        public HwTextView descView;
        public View dividerView;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.analysis_title);
            descView = itemView.findViewById(R.id.analysis_desc);
            dividerView = itemView.findViewById(R.id.item_divider);
        }
    }
}
