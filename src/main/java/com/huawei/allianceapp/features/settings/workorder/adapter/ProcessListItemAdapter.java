/*
 * Binds a ticket's handling steps to a timeline in a RecyclerView, one row per HandleProcessInfo.
 * Each row shows a status label mapped from the step's handle code and an icon chosen by whether
 * the step has a handle time. It also has two line views whose visibility depends on the row's
 * position. context and processes are public fields that the class has no constructor to set, so
 * they must be assigned before the list binds.
 */
package com.huawei.allianceapp.features.settings.workorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.HandleProcessInfo;
import com.huawei.allianceapp.StringUtils3;

import java.util.List;

public class ProcessListItemAdapter extends RecyclerView.Adapter<ProcessListItemAdapter.ItemViewHolder2> {
    public Context context;

    /**
     * A null list gives a count of 0, so no row is bound.
     */
    public List<HandleProcessInfo> processes;


    @Override
    public ItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ticket_process_list, null);
        ItemViewHolder2 viewHolder = new ItemViewHolder2(itemView);

        return viewHolder;
    }

    /**
     * Maps a handle code to one of four labels: created for -1, or processing, processed or
     * closed. Codes that are not listed, such as 9 or 12, leave textId at 0 and return an empty
     * string; a null context also returns an empty string.
     */
    public final String getStatusText(int status) {
        int textId = 0;
        switch (status) {
            case -1:
                textId = R.string.ticket_status_created;
                break;
            case 1:
                textId = R.string.ticket_status_processed;
                break;
            case 0:
            case 2:
            case 3:
            case 5:
            case 14:
                textId = R.string.ticket_status_processing;
                break;
            case 6:
                textId = R.string.ticket_status_processed;
                break;
            case 7:
                textId = R.string.ticket_status_processed;
                break;
            case 4:
            case 8:
            case 17:
                textId = R.string.ticket_status_close;
                break;
            case 15:
                textId = R.string.ticket_status_processed;
                break;
            case 16:
                textId = R.string.ticket_status_processed;
                break;
            case 18:
                textId = R.string.ticket_status_close;
                break;
            case 19:
                textId = R.string.ticket_status_processed;
                break;
            case 11:
            case 29:
            case 30:
                textId = R.string.ticket_status_processing;
                break;
            default:
                break;

        }

        if (textId > 0 && context != null) {
            return context.getString(textId);
        }

        return "";

    }

    @Override
    public void onBindViewHolder(ItemViewHolder2 holder, int position) {
        HandleProcessInfo info = processes.get(position);

        holder.statusText.setText(getStatusText(info.getHandle()));

        // A blank handle time shows the waiting icon and a set time shows a dot; both branches
        // give the two lines the same color.
        if (StringUtils3.isBlank(info.getHandleTime())) {
            holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.icon_ticket_status_wait));
            holder.line1.setBackground(context.getResources().getDrawable(R.color.btn_positive));
            holder.line2.setBackground(context.getResources().getDrawable(R.color.btn_positive));
        } else {
            holder.iconView.setBackground(context.getResources().getDrawable(R.drawable.shape_ticket_detail_progress_dot));
            holder.line1.setBackground(context.getResources().getDrawable(R.color.btn_positive));
            holder.line2.setBackground(context.getResources().getDrawable(R.color.btn_positive));
        }

        // line1 is hidden on the first row and line2 on the last, so with a single step both are
        // hidden.
        if (position == 0) {
            holder.line1.setVisibility(View.INVISIBLE);
        } else {
            holder.line1.setVisibility(View.VISIBLE);
        }

        // The last row replaces the icon set above with the last-dot shape, whatever its handle
        // time.
        if (position == processes.size() - 1) {
            // 设置最后一个样式
            holder.iconView.setBackground(context.getResources().getDrawable(R.drawable.shape_ticket_detail_progress_dot_last));
            holder.line2.setVisibility(View.INVISIBLE);
        } else {
            holder.line2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder2 holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return processes != null ? processes.size() : 0;
    }

    /**
     * 列表项的自定义ViewHolder
     */
    public class ItemViewHolder2 extends RecyclerView.ViewHolder {
        public TextView statusText;
        public ImageView iconView;
        public View line1;
        public View line2;

        /**
         * Looks up the row's views once so that each bind reuses them.
         */
        public ItemViewHolder2(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.status);
            iconView = itemView.findViewById(R.id.icon);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
        }
    }
}
