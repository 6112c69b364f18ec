/*
 * Fills each row of the in-site message list from a DeveloperStationMsgList: the subject, the send
 * date shortened to a day, an unread marker with title color, and a highlight when the item is
 * flagged for delete display. Every visual state is set in both branches, so a recycled row never
 * keeps the look of the item it showed before.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.base.CommonAdapter;
import com.huawei.allianceapp.adapter.base.CommonViewHolder;
import com.huawei.allianceapp.beans.metadata.DeveloperStationMsgList;

import java.util.List;

/**
 * 站内信中心界面 适配器
 */
public class StationMsgListAdapter extends CommonAdapter<DeveloperStationMsgList> {
    /**
     * Used to resolve the delete highlight color.
     */
    public Context context;


    /**
     * 构造函数
     *
     * @param context context
     * @param items 数据集
     */
    public StationMsgListAdapter(Context context, List<DeveloperStationMsgList> items) {
        this(context, R.layout.item_activity_stationmsg, items);
        this.context = context;
    }

    /**
     * A caller-supplied layout must contain station_msg_title, station_msg_time,
     * station_msg_status and system_layout.
     */
    public StationMsgListAdapter(Context context, int layoutId, List<DeveloperStationMsgList> items) {
        super(context, layoutId, items);
        this.context = context;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, int position) {
        DeveloperStationMsgList stationMsgList = getItem(position);
        TextView msgTitle = (TextView) holder.findView(R.id.station_msg_title);
        TextView msgDate = (TextView) holder.findView(R.id.station_msg_time);

        // Reformats the send time from the full timestamp pattern to a day-only pattern with
        // slashes through TimeUtil.convertUtcSafe.
        msgDate.setText(TimeUtil.convertUtcSafe(stationMsgList.getSendTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        msgTitle.setText(stationMsgList.getSubject());

        // 0表示未读取
        if ("0".equals(stationMsgList.getReadStatus())) {
            // Unread rows show the status marker and a dark title. Calling equals on the literal
            // means a null read status counts as read instead of throwing.
            holder.findView(R.id.station_msg_status).setVisibility(View.VISIBLE);
            msgTitle.setTextColor(ContextCompat.getColor(msgTitle.getContext(), R.color.text_dark));
        } else {
            // INVISIBLE hides the marker but keeps its space, so titles stay aligned between read
            // and unread rows.
            holder.findView(R.id.station_msg_status).setVisibility(View.INVISIBLE);
            msgTitle.setTextColor(ContextCompat.getColor(msgTitle.getContext(), R.color.text_light));
        }

        LinearLayout se = (LinearLayout) holder.findView(R.id.system_layout);
        // Items flagged with isShowDeleteBackground get the pressed filter color as their row
        // background.
        if ( stationMsgList.isShowDeleteBackground()) {
            se.setBackgroundColor(context.getColor(R.color.filter_item_bg_pressed));
        } else {
            // Clearing the background is needed because a recycled row may still carry the
            // highlight.
            se.setBackground(null);
        }

    }


}
