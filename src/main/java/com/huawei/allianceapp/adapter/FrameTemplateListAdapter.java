/*
 * Renders ContentRecord entries, each as a ContentTemplateView built from the record's template
 * id. getItemViewType turns each id into its hash code and stores the id under that code, so
 * onCreateViewHolder can get the id back from the view type. It also keeps the record's colWeight
 * for the next view created. setRecords replaces the list and addRecords appends to it; each
 * refreshes every row, and both ignore null or empty input.
 */
package com.huawei.allianceapp.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.TargetView;
import com.huawei.allianceapp.adapter.viewholder.FrameTemplateViewHolder;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.ui.mainframe.view.ContentTemplateView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This forwards onStart and onStop to every view holder it has created that is not recycled.
 */
public class FrameTemplateListAdapter extends RecyclerView.Adapter<FrameTemplateViewHolder>
    implements TargetView {
    public List<ContentRecord> records = new ArrayList<>();
    /**
     * Overwritten on every getItemViewType call, so onCreateViewHolder uses the colWeight of the
     * record whose type was asked for last.
     */
    public int colWeight = 0;
    /**
     * Every holder created or bound is added here, and removed when it is recycled.
     */
    public final Set<TargetView> listeners = new HashSet<>();
    /**
     * Template id of each view type, filled by getItemViewType.
     */
    public final SparseArray<String> templateIds = new SparseArray<>();

    /**
     * setter for records,替换之前的列表
     *
     * @param contentRecords 要设置为新列表的records
     */
    public void setRecords(List<ContentRecord> contentRecords) {
        // Because null or empty input returns early, setRecords cannot be used to clear the list.
        if (CollectionUtils.isEmpty(contentRecords)) {
            return;
        }
        this.records.clear();
        this.records.addAll(contentRecords);
        notifyDataSetChanged();
    }

    /**
     * 加入列表数据，加在后面
     *
     * @param contentRecords 要加入新列表的records
     */
    public void addRecords(List<ContentRecord> contentRecords) {
        if (CollectionUtils.isEmpty(contentRecords)) {
            return;
        }
        this.records.addAll(contentRecords);
        notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        if (listeners != null) {{
            for (TargetView targetView : listeners) {
                targetView.onStart();
            }
        }}
    }

    @Override
    public void onStop() {
        if (listeners != null) {
            for (TargetView targetView : listeners) {
                targetView.onStop();
            }
        }
    }

    public ContentRecord getRecord(int position) {
        return records.get(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContentRecord record = records.get(position);
        String templateId = record.templateId;
        colWeight = record.colWeight;
        // A null or empty id gives type 0, which has no entry in templateIds, so
        // onCreateViewHolder passes a null id to ContentTemplateView.create.
        if (templateId != null && !"".equals(templateId)) {
            // Ids with equal hash codes share one view type and map to whichever id was stored
            // last.
            templateIds.put(templateId.hashCode(), templateId);
            return templateId.hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FrameTemplateViewHolder holder, int position) {
        holder.bindRecord(records.get(position));
        // A holder removed on recycling is added back when it is bound again; the set ignores
        // repeats.
        listeners.add(holder);
    }

    @Override
    public void onViewRecycled(@NonNull FrameTemplateViewHolder holder) {
        super.onViewRecycled(holder);
        listeners.remove(holder);
    }

    @NonNull
    @Override
    public FrameTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        String templateId = templateIds.get(viewType);
        FrameTemplateViewHolder viewHolder =
            new FrameTemplateViewHolder(ContentTemplateView.create(
                parent.getContext(), templateId, colWeight));
        // Registered at creation, so it gets onStart and onStop even before its first bind.
        listeners.add(viewHolder);
        return viewHolder;
    }

}
