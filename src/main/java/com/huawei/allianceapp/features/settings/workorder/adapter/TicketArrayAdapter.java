/*
 * Shows TicketInfo entries as rows with a status icon, title, status label and last-update date.
 * getView reuses rows through a ViewHolder kept in the view tag and restyles every field from the
 * ticket. The numeric status is mapped to a label, a text color and a background.
 */
package com.huawei.allianceapp.features.settings.workorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.TicketInfo;

import java.util.List;

/**
 * 工单表的适配器
 *
 */
public class TicketArrayAdapter extends BaseAdapter {

    public int itemLayoutId;

    /**
     * Used in getView to resolve colors and strings.
     */
    public Context context;

    public LayoutInflater inflater;

    public List<TicketInfo> tickets;

    public TicketArrayAdapter(Context context, List<TicketInfo> tickets, int itemLayoutId) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tickets = tickets;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public TicketInfo getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only when a row is first inflated; recycled rows bring their holder
        // back through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.statusIcon = convertView.findViewById(R.id.station_msg_status);
            viewHolder.titleView = convertView.findViewById(R.id.work_order_title);
            viewHolder.statusView = convertView.findViewById(R.id.work_order_status);
            viewHolder.timeView = convertView.findViewById(R.id.work_order_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TicketInfo data = tickets.get(position);

        // A check state of "0" hides the icon with INVISIBLE, which keeps its space so titles stay
        // aligned, and greys the title. Any other value, null included, shows the icon with a dark
        // title.
        if (TextUtils.equals(data.getTicketCheckState(), "0")) {
            viewHolder.statusIcon.setVisibility(View.INVISIBLE);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.gray_work_order));
        } else {
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.black_mid_bar));
        }

        viewHolder.titleView.setText(data.getSummary());
        int status = data.getStatus();
        // Statuses 1 and 4 both render as processing, 2 as processed and 3 as closed, each with a
        // matching text color and background shape.
        if (status == 1) {
            viewHolder.statusView.setText(context.getString(R.string.ticket_status_processing));
            viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.ticket_processing_text));
            viewHolder.statusView.setBackgroundResource(R.drawable.shape_ticket_status_processing_bg);
        } else if (status == 2) {
            viewHolder.statusView.setText(context.getString(R.string.ticket_status_processed));
            viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.ticket_processed_text));
            viewHolder.statusView.setBackgroundResource(R.drawable.shape_ticket_status_processed_bg);
        } else if (status == 3) {
            viewHolder.statusView.setText(context.getString(R.string.ticket_status_close));
            viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.ticket_closed_text));
            viewHolder.statusView.setBackgroundResource(R.drawable.shape_ticket_status_closed_bg);
        } else if (status == 4) {
            viewHolder.statusView.setText(context.getString(R.string.ticket_status_processing));
            viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.ticket_processing_text));
            viewHolder.statusView.setBackgroundResource(R.drawable.shape_ticket_status_processing_bg);
        }

        // The timestamp is reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, which drops the
        // time of day.
        if (data.getLastUpdateTime() != null) {
            viewHolder.timeView.setText(TimeUtil.convertFormat(data.getLastUpdateTime(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }

        return convertView;
    }

    public static class ViewHolder {
        public ImageView statusIcon;

        public TextView titleView;

        public TextView statusView;

        public TextView timeView;

        /**
         * The constructor is private but reachable from the enclosing adapter.
         */
        private ViewHolder() {
        }
    }
}
