/*
 * Lists SectionItem entries as title rows and grid cells in one RecyclerView, choosing the row
 * type from each item's isTitle flag. Outside edit mode a cell tap goes to itemClickListener; in
 * edit mode a tap on the cell or its button marks the item selected, but only when it is not
 * already selected, selection is not locked and selectionFilter accepts it. Each accepted
 * selection refreshes the whole list so every button icon is redrawn.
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
import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * Replaced by the caller's list when one is given; it is kept by reference, so the caller and
     * the adapter see the same entries and the same isSelect changes.
     */
    public List<SectionItem> items = new ArrayList<>();
    public LayoutInflater inflater;
    public ItemClickListener itemClickListener;
    public boolean editMode = false;
    /**
     * When true, no new item can be selected and every cell shows the selected icon.
     */
    public boolean selectionLocked = false;
    /**
     * With no filter set, nothing can be selected: both click paths return early on null.
     */
    public SelectionFilter selectionFilter;

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long.
        return items.get(position).hashCode();
    }

    public void setSelectionLocked(boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
    }

    public FunctionAdapter(Context context, @NonNull List<SectionItem> items) {
        this.context = context;
        if (items != null) {
            this.items = items;
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows are type 0 and all others type 1; onCreateViewHolder and onBindViewHolder
        // branch on these same values.
        return !items.get(position).isTitle ? 1 : 0;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView buttonView;

        public GridViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv);
            nameView = view.findViewById(R.id.text);
            buttonView = view.findViewById(R.id.btn);
        }
    }

    public void loadImage(String urlOrId, ImageView imageView) {
        // An empty value falls back to the drawable named ic_load_fail.
        if (urlOrId.equals("")) {
            urlOrId = "ic_load_fail";
        }
        try {
            // Only an https prefix counts as a URL; any other value, http included, is looked up
            // as a drawable name in this package.
            boolean isUrl = urlOrId.startsWith("https://");
            if (isUrl) {
                // load with cache
                ImageLoader.loadWithCache(imageView, urlOrId, true);
            } else {
                imageView.setImageResource(context.getResources()
                        .getIdentifier(urlOrId, "drawable", context.getPackageName()));
            }
        } catch (RuntimeException re) {
            AppLog.logDebug(FunctionAdapter.class.getSimpleName(), "error occurs in setImage");
        } catch (Exception e) {
            AppLog.logDebug(FunctionAdapter.class.getSimpleName(), "error occurs in setImage");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TitleViewHolder(inflater.inflate(R.layout.layout_function_title, parent, false));
        } else {
            return new GridViewHolder(inflater.inflate(R.layout.layout_function_grid_item,
                parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            if (holder instanceof TitleViewHolder) {
                // Text sizes are set only on large screens; elsewhere the size from the layout
                // stays.
                if (SystemUtil.isLargeScreen(context)) {
                    ((TitleViewHolder) holder).titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
                ((TitleViewHolder) holder).titleView.setText(items.get(position).name);
            }
        } else {
            if (holder instanceof GridViewHolder) {
                SectionItem sectionItem = items.get(position);
                loadImage(sectionItem.imageUrl, ((GridViewHolder) holder).iconView);
                if (SystemUtil.isLargeScreen(context)) {
                    ((GridViewHolder) holder).nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
                }
                ((GridViewHolder) holder).nameView.setText(sectionItem.name);
                if (editMode) {
                    ((GridViewHolder) holder).buttonView.setVisibility(View.VISIBLE);
                } else {
                    ((GridViewHolder) holder).buttonView.setVisibility(View.GONE);
                }
                // flag is true only for an unselected item while selection is unlocked; then the
                // add icon shows, otherwise the selected icon.
                boolean flag = !sectionItem.isSelect && !selectionLocked;
                ((GridViewHolder) holder).buttonView.setImageResource(flag ? R.drawable.ic_block_add
                        : R.drawable.ic_block_selected);
                ((GridViewHolder) holder).buttonView.setOnClickListener(view -> onButtonClick(position, view));
                // Both listeners capture the position bound here; each selection made in this
                // class calls notifyDataSetChanged, which rebinds every row with fresh positions.
                holder.itemView.setOnClickListener(view -> onItemViewClick(position, position, view));
            }
        }
    }

    public final void onButtonClick(int position, View view) {
        SectionItem sectionItem = items.get(position);
        // Selection only goes from false to true; nothing in this adapter clears isSelect.
        if (sectionItem.isSelect || selectionLocked
                || selectionFilter == null || !selectionFilter.accept(sectionItem)) {
            return;
        }
        sectionItem.isSelect = true;
        notifyDataSetChanged();
    }

    public final void onItemViewClick(int position, int pos, View view) {
        if (!editMode) {
            // Outside edit mode itemClickListener must be set, as it is called without a null
            // check.
            itemClickListener.onItemClick(position, items.get(position));
        } else {
            // pos and position carry the same bound value, so edit mode applies the button's
            // selection rule to the tapped cell.
            SectionItem sectionItem = items.get(pos);
            if (sectionItem.isSelect || selectionLocked
                    || selectionFilter == null || !selectionFilter.accept(sectionItem)) {
                return;
            }
            sectionItem.isSelect = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setItems reads as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Does not notify; the caller must refresh the adapter after swapping lists.
     */
    public void setItems(List<SectionItem> items) {
        this.items = items;
    }

    public void setSelectionFilter(SelectionFilter filter) {
        selectionFilter = filter;
    }

    public interface SelectionFilter {
        boolean accept(SectionItem item);
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, SectionItem item);
    }
}
