/*
 * Wraps a content template view as a list item. Record binding is passed to that view, and the
 * holder's start and stop callbacks become show and hide calls on each child view the container
 * reports. A missing container or child list turns these calls into no-ops.
 */
package com.huawei.allianceapp.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.TargetView;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.ui.mainframe.view.ContentTemplateView;
import com.huawei.openplatform.abl.dynamictemplate.view.IViewLifeCycle;

import java.util.List;

/**
 * 页面栏目最外层容器
 */
public class FrameTemplateViewHolder extends RecyclerView.ViewHolder implements TargetView {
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
    public final List<IViewLifeCycle> getChildViewHolders() {
        // Returns null rather than an empty list when there is no container, so callers must check
        // for null, as onStart and onStop do.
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

    @Override
    public void onStart() {
        List<IViewLifeCycle> childList = getChildViewHolders();
        if (childList != null) {
            for (IViewLifeCycle viewHolder : childList) {
                viewHolder.onShow();
            }
        }
    }

    @Override
    public void onStop() {
        List<IViewLifeCycle> childList = getChildViewHolders();
        if (childList != null) {
            for (IViewLifeCycle viewHolder : childList) {
                viewHolder.onHide();
            }
        }
    }
}
