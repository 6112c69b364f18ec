/*
 * Adapter for a grid dialog where the user picks and orders forum sections. Each entry of the
 * shared sections list maps to a header, footer or section cell, and a NORMAL_SECTION entry
 * becomes a my-section or hidden-section cell depending on whether it is selected. The edit-mode
 * flag, toggled from outside, controls the header hint, the add/remove icons and whether a long
 * press starts a drag through the shared ItemTouchHelper. Tapping the icon flips selection,
 * rebuilds the list through EditSectionUtil and hands the new list to the drag callback, so both
 * keep working on the same list object.
 */
package com.huawei.allianceforum.local.presentation.dialog.editsection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.Lifecycle2;
import com.huawei.allianceapp.ResourceLayoutIds;

import com.huawei.allianceapp.ViewIds3;

import java.util.List;

public class EditSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private static final int VIEW_TYPE_MY_SECTION_HEADER = 0;
    private static final int VIEW_TYPE_MY_SECTION = 1;
    private static final int VIEW_TYPE_HIDDEN_SECTION_HEADER = 2;
    private static final int VIEW_TYPE_HIDDEN_SECTION = 3;
    private static final int VIEW_TYPE_HIDDEN_SECTION_FOOTER = 4;
    private static final int VIEW_TYPE_EMPTY_SPACE_FOOTER = 5;

    /**
     * Public and read directly by the inner holders during binding; changing it alone does not
     * rebind visible cells.
     */
    public boolean editMode = false;
    public List<EditSectionBehavior> sections;
    public final ItemTouchHelper itemTouchHelper;
    public final EditSectionItemTouchHelperCallback dragCallback;

    /**
     * Grid geometry used to size section cells; all of these must be set before the first section
     * cell is created, and spanCount must be non-zero by then.
     */
    public int totalWidth;
    public int leftPadding;
    public int rightPadding;
    public int spanCount;
    public int itemSpacing;

    public EditSectionAdapter(List<EditSectionBehavior> sections, ItemTouchHelper itemTouchHelper,
        EditSectionItemTouchHelperCallback callback) {
        this.sections = sections;
        this.itemTouchHelper = itemTouchHelper;
        this.dragCallback = callback;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        EditSectionBehavior item = sections.get(position);
        switch (item.getType()) {
            case MY_SECTION_HEADER:
                return VIEW_TYPE_MY_SECTION_HEADER;
            case HIDDEN_SECTION_HEADER:
                return VIEW_TYPE_HIDDEN_SECTION_HEADER;
            case NORMAL_SECTION:
                return item.isSelected()
                    ? VIEW_TYPE_MY_SECTION
                    : VIEW_TYPE_HIDDEN_SECTION;
            case EMPTY_SPACE_FOOTER:
                return VIEW_TYPE_EMPTY_SPACE_FOOTER;
            case NO_HIDDEN_SECTION_FOOTER:
                return VIEW_TYPE_HIDDEN_SECTION_FOOTER;
            default:
                ForumLogger2.debug("No matched item found, edit section show empty");
                // RecyclerView's default view type is 0, the same code as
                // VIEW_TYPE_MY_SECTION_HEADER, so an unmatched entry is shown with the header
                // layout.
                return super.getItemViewType(position);
        }
    }

    public List<EditSectionBehavior> getSections() {
        return sections;
    }

    public boolean isEditing() {
        return editMode;
    }

    /**
     * 指定位置的item是否不可作为拖拽目标
     *
     * @param position item位置
     * @return 指定位置的item是否不可作为拖拽目标
     */
    public boolean isItemMovable(int position) {
        // Returns true when the position must be refused as a drop target: any non-section row,
        // any hidden section, or a selected section that is not editable. The drag callback
        // rejects a move whenever this is true.
        int itemViewType = getItemViewType(position);

        /*
         * 拖拽实质是交换操作，该viewType必须含有SectionItem item
         */
        return (itemViewType != VIEW_TYPE_MY_SECTION)
            || !sections.get(position).isEditable();
    }

    public boolean isFixedItem(int position) {
        int itemViewType = getItemViewType(position);
        // True for header and footer rows, whose place is fixed; both selected and hidden section
        // cells return false.
        return itemViewType != VIEW_TYPE_MY_SECTION
            && itemViewType != VIEW_TYPE_HIDDEN_SECTION;
    }

    public void toggleEditing() {
        // Only flips the flag; callers must refresh the adapter for hints, icons and long-press
        // rules to change.
        this.editMode = !this.editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders other than the hint header hold no data and need no binding.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bind(sections.get(position));
        } else if (holder instanceof HintViewHolder) {
            ((HintViewHolder) holder).updateHintVisibility();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_MY_SECTION_HEADER:
                return new HintViewHolder(LayoutInflater.from(context).inflate(
                    ResourceLayoutIds.forum_local_item_edit_section_my_section_header, parent, false));
            case VIEW_TYPE_HIDDEN_SECTION_HEADER:
                return new HiddenHeaderViewHolder(LayoutInflater.from(context)
                    .inflate(ResourceLayoutIds.forum_local_item_edit_section_hidden_section_header, parent, false));
            case VIEW_TYPE_MY_SECTION:
            case VIEW_TYPE_HIDDEN_SECTION:
                View view =
                    LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_item_edit_section, parent, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Splits the usable width evenly across the columns after padding and gaps; for
                // example a width of 1080 with 48 padding on each side, 4 columns and 24 spacing
                // gives (1080 - 96 - 72) / 4 = 228 per cell, with any remainder dropped by integer
                // division.
                layoutParams.width = (totalWidth - leftPadding - rightPadding - (spanCount - 1) * itemSpacing)
                    / spanCount;
                return new SectionViewHolder(view);
            case VIEW_TYPE_HIDDEN_SECTION_FOOTER:
                return new FooterViewHolder2(
                    LayoutInflater.from(context).inflate(
                        ResourceLayoutIds.forum_local_item_edit_section_hidden_section_footer, parent, false)
                );
            case VIEW_TYPE_EMPTY_SPACE_FOOTER:
                return new FooterViewHolder2(
                    LayoutInflater.from(context).inflate(
                        ResourceLayoutIds.forum_local_item_edit_section_empty_space_footer, parent, false)
                );
            // An unknown view type falls back to the empty-space footer layout instead of failing.
            default:
                ForumLogger2.debug("EditSection failed, found viewType : " + viewType + " not matched");
                return new FooterViewHolder2(
                    LayoutInflater.from(context).inflate(
                        ResourceLayoutIds.forum_local_item_edit_section_empty_space_footer, parent, false)
                );
        }
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    public void setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public static class HiddenHeaderViewHolder extends RecyclerView.ViewHolder {
        public HiddenHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder2 extends RecyclerView.ViewHolder {
        public FooterViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner, not static, because it reads the adapter's editMode when rebinding.
     */
    public class HintViewHolder extends RecyclerView.ViewHolder {
        public TextView hintView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            hintView = itemView.findViewById(ViewIds3.section_edit_long_press_to_edit);
        }

        public void updateHintVisibility() {
            hintView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Inner so it can reach the adapter's editMode, list, ItemTouchHelper and drag callback; start
     * and stop are invoked by the drag callback when this cell is picked up and released.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder implements Lifecycle2 {

        public final Context context;
        public Button sectionNameView;
        public ImageView operateView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            this.sectionNameView = (Button) itemView.findViewById(ViewIds3.edit_section_section_name);
            this.operateView = (ImageView) itemView.findViewById(ViewIds3.edit_section_section_operate);
        }

        @Override
        public void start() {
            // Swaps in the on-drag background while the cell is being dragged; stop restores the
            // normal one.
            sectionNameView.setBackground(ContextCompat.getDrawable(context,
                DrawableResIds.forum_local_bg_item_edit_section_on_drag));
        }

        @Override
        public void stop() {
            sectionNameView.setBackground(ContextCompat.getDrawable(context,
                DrawableResIds.forum_local_bg_item_edit_section));
        }

        public void bind(EditSectionBehavior section) {
            sectionNameView.setText(section.getName());
            // The add/remove icon only shows for editable sections in edit mode.
            if (EditSectionAdapter.this.editMode && section.isEditable()) {
                operateView.setVisibility(View.VISIBLE);
            } else {
                operateView.setVisibility(View.GONE);
            }
            // Selected sections get the remove icon and hidden ones the add icon.
            operateView.setBackground(ContextCompat.getDrawable(context, section.isSelected()
                ? DrawableResIds.forum_local_ic_remove_section
                : DrawableResIds.forum_local_ic_add_section));

            // Only selected, editable sections in edit mode can start a drag by long press.
            if (isLongPressDisabled(section)) {
                itemView.setLongClickable(false);
            } else {
                itemView.setOnLongClickListener(view -> onLongClick(view));
            }

            operateView.setOnClickListener(view -> onOperateClick(section, view));
        }

        public final boolean isLongPressDisabled(EditSectionBehavior section) {
            return !EditSectionAdapter.this.editMode || !section.isSelected() || !section.isEditable();
        }

        public final boolean onLongClick(View view) {
            // The drag is started by hand because the drag callback turns off ItemTouchHelper's
            // own long-press drag.
            itemTouchHelper.startDrag(this);
            return false;
        }

        public final void onOperateClick(EditSectionBehavior section, View view) {
            // Flipping selection moves the section between the my-section and hidden groups, so
            // the list is rebuilt and both the adapter and drag callback switch to the new list
            // before a full refresh, as any number of positions may shift.
            section.setSelected(!section.isSelected());

            // 重新整理版块列表
            EditSectionAdapter.this.sections = EditSectionUtil.arrangeSections(EditSectionAdapter.this.sections);

            // 更新拖拽回调中的版块列表
            dragCallback.setSections(EditSectionAdapter.this.sections);

            EditSectionAdapter.this.notifyDataSetChanged();
        }
    }

}
