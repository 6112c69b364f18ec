/*
 * Binds developer station message items to list rows. For each position, bindViewHolder fills in
 * the title and a send date converted from UTC yyyy-MM-dd HH:mm:ss to local yyyy/MM/dd. It marks
 * unread items, whose read status is "0", with a visible status view and a dark title, and shades
 * the row when the item asks for its delete background.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.adapter.base.CommonAdapter;
import com.huawei.allianceapp.adapter.base.CommonViewHolder;
import com.huawei.allianceapp.beans.metadata.DeveloperStationMsgList;

import java.util.List;

/**
 * 站内信列表adapter
 */
public class StationMsgAdapter extends CommonAdapter<DeveloperStationMsgList> {
    public Context context;

    public StationMsgAdapter(Context context, int layoutResId, List<DeveloperStationMsgList> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    public StationMsgAdapter(Context context, List<DeveloperStationMsgList> msgList) {
        this(context, R.layout.item_activity_stationmsg, msgList);
        this.context = context;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, int position) {
        DeveloperStationMsgList dataBean = getItem(position);
        TextView msgTitle = viewHolder.findView(R.id.station_msg_title);
        TextView msgTime = viewHolder.findView(R.id.station_msg_time);
        msgTime.setText(
                DateFormatUtils.utcToLocalSafe(dataBean.getSendTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        msgTitle.setText(dataBean.getSubject());

        // Any read status other than "0", including null, counts as read.
        if ("0".equals(dataBean.getReadStatus())) {
            viewHolder.findView(R.id.station_msg_status).setVisibility(View.VISIBLE);
            msgTitle.setTextColor(ContextCompat.getColor(msgTitle.getContext(), R.color.text_dark));
        } else {
            // INVISIBLE keeps the status view's space in the layout, unlike GONE.
            viewHolder.findView(R.id.station_msg_status).setVisibility(View.INVISIBLE);
            msgTitle.setTextColor(ContextCompat.getColor(msgTitle.getContext(), R.color.text_light));
        }
        LinearLayout layout = (LinearLayout) viewHolder.findView(R.id.system_layout);
        if (dataBean.isShowDeleteBackground()) {
            layout.setBackgroundColor(context.getColor(R.color.filter_item_bg_pressed));
        } else {
            // Both branches set the background, so a row bound earlier to a highlighted item does
            // not keep the highlight.
            layout.setBackground(null);
        }
    }
}
