package com.huawei.allianceapp.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ContentTemplateView;
import com.huawei.allianceapp.Listener;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

import java.util.List;

/**
 * 页面栏目最外层容器
 */
public class FrameTemplateViewHolder extends RecyclerView.ViewHolder implements Listener {
    /**
     * 子卡容器
     */
    public ContentTemplateView container;

    public FrameTemplateViewHolder(@NonNull ContentTemplateView container) {
        super(container);
        this.container = container;
    }

    /**
     * 获取子卡holder
     */
    public final List<Listener> getChildViewHolders() {
        // Returns null, not an empty list, when there is no container; the lifecycle methods check
        // for this.
        return container != null ? container.getTargetViews() : null;
    }

    /**
     * 内容数据绑定
     */
    public void bindRecord(ContentRecord record) {
        if (container != null) {
            container.bindRecord(record);
        }
    }

    /**
     * Forwards start to each child holder in list order. With no container there is nothing to
     * forward.
     */
    @Override
    public void onStart() {
        List<Listener> childList = getChildViewHolders();
        if (childList != null) {
            for (Listener viewHolder : childList) {
                viewHolder.onStart();
            }
        }
    }

    /**
     * Same forwarding as onStart, but for stop.
     */
    @Override
    public void onStop() {
        List<Listener> childList = getChildViewHolders();
        if (childList != null) {
            for (Listener viewHolder : childList) {
                viewHolder.onStop();
            }
        }
    }
}
