/*
 * Supplies the fixed row of rich text editor tools: six buttons, each cell sized to an equal share
 * of the screen width. Each ToolItem holds its icon, capability type and listener. ToolViewHolder
 * binds the icon and routes a tap to the item's onClick. Action items report a one-shot
 * onStyleAction, while toggle items keep their own checked flag, switch the icon tint between two
 * colors and report onStyleToggled with the new state. Because the checked state lives in the item
 * objects rather than the views, it survives view recycling and rebinding.
 */
package com.huawei.allianceforum.common.presentation.ui.richtexteditor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceforum.common.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class EditorToolbarAdapter extends RecyclerView.Adapter<EditorToolbarAdapter.ToolViewHolder> {
    public final List<ToolItem> tools = new ArrayList<>();

    /**
     * The insertion order is the on-screen order: insert image, bold, italic, underline, color,
     * numbered list. One listener receives events from every tool.
     */
    public EditorToolbarAdapter(ToolListener listener) {
        tools.add(new InsertImageItem(listener));
        tools.add(new BoldItem(listener));
        tools.add(new ItalicItem(listener));
        tools.add(new UnderlineItem(listener));
        tools.add(new ColorItem(listener));
        tools.add(new NumberListItem(listener));
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources2.forum_common_item_editor_toolbar, parent, false);
        // Each cell is the screen width minus 16 dp on each side, divided by the tool count. On a
        // 1080 px screen at 3x density: 1080 - 48 - 48 = 984, and 984 / 6 = 164 px per tool.
        int screenWidth = DisplayUtils.getScreenWidth(view.getContext())
                - DisplayUtils.dpToPx(view.getContext(), 16)
                - DisplayUtils.dpToPx(view.getContext(), 16);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenWidth / getItemCount();
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        holder.bind(tools.get(position));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    public static class ToolItem {
        @DrawableRes
        public int iconRes;

        public EditorCapability type;

        @CallSuper
        public void onClick(ImageView view) {
            applyIcon(view);
        }

        public ToolItem(ToolListener listener, EditorCapability type, int iconRes) {
            this.type = type;
            this.iconRes = iconRes;
            this.listener = listener;
        }

        public ToolListener listener;

        @CallSuper
        public void applyIcon(ImageView view) {
            view.setImageResource(iconRes);
        }

        public EditorCapability getType() {
            return type;
        }

        public ToolListener getListener() {
            return listener;
        }
    }

    /**
     * Reports onStyleAction with its type on every tap and keeps no state of its own.
     */
    public static class ActionItem extends ToolItem {
        public ActionItem(ToolListener listener, EditorCapability type, int iconRes) {
            super(listener, type, iconRes);
        }

        @Override
        public void onClick(ImageView view) {
            super.onClick(view);
            getListener().onStyleAction(getType());
        }
    }

    /**
     * A tap resets the icon, flips checked, recolors the icon and then reports the new value, so
     * the listener sees the state after the toggle.
     */
    public static class ToggleItem extends ToolItem implements Checkable {
        public ToggleItem(ToolListener listener, EditorCapability type, int iconRes) {
            super(listener, type, iconRes);
        }

        @Override
        public void onClick(ImageView view) {
            super.onClick(view);
            toggle();
            updateTint(view);
            getListener().onStyleToggled(getType(), isChecked());
        }

        /**
         * The color comes from the checked flag and is applied as a color filter over the icon
         * resource.
         */
        public void updateTint(ImageView view) {
            int tintRes = isChecked() ? R.color.forum_common_primary_blue : R.color.forum_common_primary_black;
            view.setColorFilter(ContextCompat.getColor(view.getContext(), tintRes));
        }

        public boolean checked;

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }

    public static class BoldItem extends ToggleItem {
        public BoldItem(ToolListener listener) {
            super(listener, EditorCapability.BOLD, R.drawable.forum_common_ic_item_bold);
        }

        /**
         * Reapplies the tint after setting the icon, so a rebound cell shows the item's current
         * checked state instead of an untinted icon.
         */
        @Override
        public void applyIcon(ImageView view) {
            super.applyIcon(view);
            updateTint(view);
        }
    }

    public static class ItalicItem extends ToggleItem {
        public ItalicItem(ToolListener listener) {
            super(listener, EditorCapability.ITALIC, R.drawable.forum_common_ic_item_italic);
        }

        @Override
        public void applyIcon(ImageView view) {
            super.applyIcon(view);
            updateTint(view);
        }
    }

    public static class UnderlineItem extends ToggleItem {
        public UnderlineItem(ToolListener listener) {
            super(listener, EditorCapability.UNDERLINE, R.drawable.forum_common_ic_item_underline);
        }

        @Override
        public void applyIcon(ImageView view) {
            super.applyIcon(view);
            updateTint(view);
        }
    }

    public static class  InsertImageItem extends ActionItem {
        public InsertImageItem(ToolListener listener) {
            super(listener, EditorCapability.INSERT_IMAGE, R.drawable.forum_common_ic_item_insert_image);
        }

        @Override
        public void applyIcon(ImageView view) {
            super.applyIcon(view);
        }
    }

    public static class ColorItem extends ActionItem {
        public ColorItem(ToolListener listener) {
            super(listener, EditorCapability.COLOR, R.drawable.forum_common_ic_item_alignment);
        }
    }

    public static class NumberListItem extends ActionItem {
        public NumberListItem(ToolListener listener) {
            super(listener, EditorCapability.NUMBER_LIST, R.drawable.forum_common_ic_item_number_list);
        }
    }

    /**
     * Holds one toolbar cell; the item it shows is set again on every bind.
     */
    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout toolParent;
        public ImageView toolIcon;

        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);
            toolParent = itemView.findViewById(ViewIdConstants.tool_parent);
            toolIcon = itemView.findViewById(ViewIdConstants.tool);
        }

        public void bind(ToolItem toolItem) {
            bindItem(toolItem);
        }

        /**
         * The click listener goes on the parent layout, so the whole cell is tappable, while the
         * item updates the icon view.
         */
        public final void bindItem(ToolItem item) {
            toolParent.setOnClickListener(v -> onItemClick(item, v));
            item.applyIcon(toolIcon);
        }

        public final void onItemClick(ToolItem item, View v) {
            item.onClick(toolIcon);
        }
    }

    /**
     * onStyleToggled receives the state after the toggle; onStyleAction carries no state.
     */
    public interface ToolListener {
        void onStyleToggled(EditorCapability type, boolean next);

        void onStyleAction(EditorCapability type);
    }
}
