/*
 * Shows at most the first five SectionItem entries as grid cells that can be reordered by drag,
 * through the ItemTouchHelperAdapter methods, and removed in edit mode. Items whose itemId is in
 * protectedIds never show a delete button and cannot be removed. The adapter edits the caller's
 * list in place, so removals and moves are visible to whoever passed it in, and removals are
 * reported through removeListener.
 */
package com.huawei.allianceapp.console;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.beans.metadata.SectionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FunctionBlockAdapter extends RecyclerView.Adapter<FunctionBlockAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    public Context context;
    public List<SectionItem> items = new ArrayList<>();
    public LayoutInflater inflater;
    public boolean editMode = false;
    public RemoveListener removeListener;
    /**
     * Holds a single id, so only items with itemId "edit" are protected.
     */
    public String[] protectedIds = new String[] {"edit"};

    public FunctionBlockAdapter(Context context, @NonNull List<SectionItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (items != null) {
            // Kept by reference rather than copied.
            this.items = items;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long.
        return items.get(position).hashCode();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView buttonView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv);
            nameView = view.findViewById(R.id.text);
            buttonView = view.findViewById(R.id.btn);
        }
    }

    public final boolean isProtected(SectionItem item) {
        for (String id : protectedIds) {
            // Linear scan by equals; one match is enough to return true.
            if (item.itemId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void loadImage(String urlOrId, ImageView imageView) {
        // Same loading rule as the grid cells elsewhere: empty falls back to ic_load_fail, https
        // values go to ImageLoader.loadWithCache, anything else is a drawable name.
        if (urlOrId.equals("")) {
            urlOrId = "ic_load_fail";
        }
        try {
            boolean isUrl = urlOrId.startsWith("https://");
            if (isUrl) {
                ImageLoader.loadWithCache(imageView, urlOrId, true);
            } else {
                imageView.setImageResource(context.getResources()
                        .getIdentifier(urlOrId, "drawable", context.getPackageName()));
            }
        } catch (RuntimeException re) {
            AppLog.logDebug(FunctionBlockAdapter.class.getSimpleName(), "error occurs in setImage");
        } catch (Exception e) {
            AppLog.logDebug(FunctionBlockAdapter.class.getSimpleName(), "error occurs in setImage");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One view type only, using the grid cell layout.
        return new ViewHolder(inflater.inflate(R.layout.layout_function_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SectionItem sectionItem = items.get(position);
        loadImage(sectionItem.imageUrl, holder.iconView);
        if (SystemUtil.isLargeScreen(context)) {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
        }
        holder.nameView.setText(sectionItem.name);
        // The delete button shows only in edit mode and only for unprotected items.
        if (editMode && !isProtected(items.get(position))) {
            holder.buttonView.setVisibility(View.VISIBLE);
        } else {
            holder.buttonView.setVisibility(View.GONE);
        }
        holder.buttonView.setImageResource(R.drawable.ic_block_delete);
        holder.buttonView.setOnClickListener(view -> {
            // Positions are read at click time, so they stay correct after drags; NO_POSITION,
            // given while the holder has no current position, skips the click.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                onRemoveClick(pos, view);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                onItemViewClick(pos, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The cap hides later entries without dropping them: with 8 items, positions 0 to 4 show,
        // and removing one brings the sixth into view.
        return items == null ? 0 : Math.min(items.size(), 5);
    }

    public void setItems(List<SectionItem> items) {
        this.items = items;
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Function for removing the item in the view
     *
     * @param position the position of the item
     * @param view     View item
     */
    private void onRemoveClick(int position, View view) {
        // item not removable
        if (isProtected(items.get(position))) {
            // Checked again here, so a protected item is not removed through this path.
            return;
        }
        SectionItem item = items.remove(position);
        if (removeListener != null) {
            // The listener gets the item after it has left the list.
            removeListener.onRemove(item);
        }
        // A full refresh, since a removal can pull a previously hidden item into the fifth slot.
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPos, int toPos) {
        // ignore positions beyond the list
        if (fromPos < items.size() && toPos < items.size()) {
            // Moves the entry to its new place; items between them shift by one.
            items.add(toPos, items.remove(fromPos));
            // Example: with A, B, C, D, moving 0 to 2 removes A and inserts it at 2, giving B, C,
            // A, D.
            notifyItemMoved(fromPos, toPos);
        }
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        // Shrinks the dragged cell to 80 percent; onItemClear restores full size.
        holder.itemView.setScaleX(0.8f);
        holder.itemView.setScaleY(0.8f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }

    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public final void onItemViewClick(int position, View view) {
        // In edit mode cell taps do nothing; outside it itemClickListener must be set, as it is
        // called without a null check.
        if (!editMode) {
            itemClickListener.onItemClick(position, items.get(position));
        }
    }

    /**
     * RemoveListener
     */
    public interface RemoveListener {
        void onRemove(SectionItem item);
    }

    public interface ItemClickListener {
        void onItemClick(int position, SectionItem item);
    }
}
