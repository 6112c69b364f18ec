package com.huawei.allianceapp.messagecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceapp.messagecenter.factory.MessageTemplateBindings;
import com.huawei.allianceapp.messagecenter.factory.SystemMessageTemplate;
import com.huawei.allianceapp.messagecenter.factory.TemplateViewBindingFactory;
import com.huawei.allianceapp.messagecenter.model.MultiplePageLoader;
import com.huawei.allianceapp.messagecenter.model.MultiplePageLoaderImp;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the system notification tab. getData holds the messages; getItems holds the same rows
 * plus one footer entry at the end, which asks the page loader for the next page when it is bound.
 * A long press on a row goes to the ItemActionListener (the delete menu). Unread messages that are
 * shown are collected in the loader's selected ids, which the tab marks as read when it stops.
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MESSAGE = 0;

    private static final int TYPE_FOOTER = 1;

    private static final Object FOOTER = new Object();

    /**
     * Long press on a row.
     */
    public interface ItemActionListener {
        void onItemAction(MessageData messageData, View view, int position);
    }

    private final ItemActionListener listener;

    private final Context context;

    private final TemplateViewBindingFactory templateBinding;

    private final List<MessageData> data = new ArrayList<>();

    private final List<Object> items = new ArrayList<>();

    private MultiplePageLoaderImp pageLoader;

    public SystemMsgAdapter(ItemActionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.templateBinding = MessageTemplateBindings.createBinding(context);
        items.add(FOOTER);
    }

    public void setPageLoader(MultiplePageLoaderImp pageLoader) {
        this.pageLoader = pageLoader;
    }

    public List<MessageData> getData() {
        return data;
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * A refreshed first page replaces the rows, a later page is appended; a failed page changes
     * nothing.
     */
    public void onPageLoaded(MultiplePageLoader.PageResult<MessageData> result) {
        if (result.error != null) {
            return;
        }
        data.clear();
        data.addAll(result.copyData());
        items.clear();
        items.addAll(data);
        items.add(FOOTER);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == FOOTER ? TYPE_FOOTER : TYPE_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.list_loading_footer, parent, false));
        }
        return new MessageHolder(inflater.inflate(R.layout.my_message_item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            boolean more = pageLoader != null && !data.isEmpty() && !pageLoader.isLastPage();
            holder.itemView.setVisibility(more ? View.VISIBLE : View.GONE);
            if (more) {
                pageLoader.loadNextPage(context);
            }
            return;
        }
        MessageData message = data.get(position);
        MessageHolder row = (MessageHolder) holder;
        templateBinding.bind(TemplateViewBindingFactory.ViewProvider.of(row.content), message,
            SystemMessageTemplate.MessageType.of(message.getTemplateType()));
        row.time.setText(message.getCreateTime());
        // 0 is unread: the dot shows and the message is marked read when the tab stops.
        boolean unread = message.getReadStatus() == 0;
        row.unreadDot.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        if (unread && pageLoader != null && message.getNotificationId() != null) {
            pageLoader.getSelectedIds().add(message.getNotificationId());
        }
        row.itemView.setSelected(message.isShowDeleteBackground());
        row.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(message, v, holder.getAdapterPosition());
            }
            return true;
        });
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView content;

        final TextView time;

        final View unreadDot;

        MessageHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.station_msg_title);
            time = itemView.findViewById(R.id.station_msg_time);
            unreadDot = itemView.findViewById(R.id.station_msg_status);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
