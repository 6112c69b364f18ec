/*
 * Shows a list of strings as rows, each with a checkbox and a label, and reports every checkbox
 * toggle to an OnItemCheckListener with the row's current adapter position. A caller may supply a
 * set of checked positions through setCheckedPositions. When that set is present, onBindViewHolder
 * uses it to restore each recycled row's checkbox before rewiring the row's listener. Binding also
 * picks each row's layout gravity from its position.
 */
package com.huawei.allianceapp.identityverify.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;

import java.util.HashSet;
import java.util.List;

public class AccessInformationAdapter extends RecyclerView.Adapter<AccessInformationAdapter.AppListViewHolder> {

    /**
     * Backing list. It may be null, in which case getItemCount reports zero rows.
     */
    public List<String> items;

    public Context context;
    public OnItemCheckListener listener;
    /**
     * Positions to show as checked. It stays null until setCheckedPositions is called, and while
     * it is null each bound row keeps whatever checked state its recycled checkbox already had.
     */
    public HashSet<Integer> checkedPositions;

    public AccessInformationAdapter(Context context, List<String> items, OnItemCheckListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface OnItemCheckListener {
        void onItemChecked(View view, int position, boolean isChecked);
    }

    /**
     * Reads the position when the toggle happens rather than capturing it at bind time, so a moved
     * row reports where it is now. RecyclerView gives NO_POSITION (-1) if the holder is no longer
     * bound.
     */
    public final void onItemCheckedChanged(AppListViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onItemChecked(buttonView, holder.getBindingAdapterPosition(), isChecked);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AppListViewHolder holder, int position) {
        if (checkedPositions != null) {
            // Detaching the listener first stops setChecked from firing the previous binding's
            // callback and reporting a toggle the user never made.
            AppListViewHolder.getCheckBox(holder).setOnCheckedChangeListener(null);
            AppListViewHolder.getCheckBox(holder).setChecked(checkedPositions.contains(position));
        }

        AppListViewHolder.getCheckBox(holder).setOnCheckedChangeListener((buttonView, isChecked) ->
                onItemCheckedChanged(holder, buttonView, isChecked));

        AppListViewHolder.getTextView(holder).setText(items.get(position));

        // Items at positions 2 and 5 are aligned to the right, all others to the left
        if ((holder.getBindingAdapterPosition() == 2) || (holder.getBindingAdapterPosition() == 5)) {
            AppListViewHolder.getLayout(holder).setGravity(Gravity.RIGHT);
        } else {
            AppListViewHolder.getLayout(holder).setGravity(Gravity.LEFT);
        }
    }

    @Override
    @NonNull
    public AppListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_access_infomation, parent, false);
        return new AppListViewHolder(view);
    }


    /**
     * Keeps the given set itself, not a copy, so later changes to it take effect only when rows
     * are bound again.
     */
    public void setCheckedPositions(HashSet<Integer> checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    public static class AppListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public CheckBox checkBox;
        public TextView textView;

        public AppListViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_layout);
            checkBox = itemView.findViewById(R.id.item_checkBox);
            textView = itemView.findViewById(R.id.item_textView);
        }

        public static CheckBox getCheckBox(AppListViewHolder holder) {
            return holder.checkBox;
        }

        public static TextView getTextView(AppListViewHolder holder) {
            return holder.textView;
        }

        public static LinearLayout getLayout(AppListViewHolder holder) {
            return holder.layout;
        }
    }

}
