/*
 * Shows a list of text rows in a RecyclerView, each with a check box, and reports check changes to
 * an OnItemCheckedListener. The caller passes the row texts and the listener at construction. It
 * may later call setSelection to turn on pre-checking and give the row positions, as decimal
 * strings, that should start checked. onBindViewHolder reads those two fields on every bind, so
 * they only take effect on rows bound after setSelection runs. Before a change reaches the
 * listener, the row's position is remapped to another index.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;

import java.util.List;

public class AccessInformationAdapter extends RecyclerView.Adapter<AccessInformationAdapter.AppListViewHolder> {
    public Context context;
    public List<String> items;
    public OnItemCheckedListener listener;
    /**
     * Row positions written as strings. They are only read when checkable is true.
     */
    public List<String> selectedPositions;
    public boolean checkable;

    public AccessInformationAdapter(Context context, List<String> items, OnItemCheckedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    @NonNull
    public AppListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout parameters from the XML are applied.
        return new AppListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_access_infomation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppListViewHolder holder, final int position) {
        // Each selected entry must parse as an int, or Integer.parseInt throws. The row is
        // checked when any entry in selectedPositions matches its position.
        if (this.checkable && this.selectedPositions != null) {
            boolean checked = false;
            for (int i = 0; i < this.selectedPositions.size(); ++i) {
                if (Integer.parseInt(this.selectedPositions.get(i)) == position) {
                    checked = true;
                }
            }
            AppListViewHolder.getCheckBox(holder).setChecked(checked);
        }

        // A new listener replaces the old one on every bind, so the lambda always captures the
        // position this holder was last bound to.
        AppListViewHolder.getCheckBox(holder).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (this.listener != null) {
                // The last item reports index 0, all others their position shifted by one.
                if (position == this.items.size() - 1) {
                    this.listener.onItemChecked(buttonView, 0, isChecked);
                } else {
                    this.listener.onItemChecked(buttonView, position + 1, isChecked);
                }

                AppListViewHolder.getCheckBox(holder).setChecked(isChecked);
            }

        });
        AppListViewHolder.getTextView(holder).setText(items.get(position));
        if (position == 2 || position == 5) {
            AppListViewHolder.getLayout(holder).setGravity(Gravity.RIGHT);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as for an empty one.
        return this.items != null && this.items.size() > 0 ? this.items.size() : 0;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it show up on the next bind.
     * isclickable turns the pre-check in onBindViewHolder on or off.
     */
    public void setSelection(boolean isclickable, List<String> selectedItem) {
        this.checkable = isclickable;
        this.selectedPositions = selectedItem;
    }

    /**
     * position is the remapped index from onBindViewHolder, not the adapter position.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(View view, int position, boolean isChecked);
    }

    /**
     * Looks up the layout, check box and text view once at creation, so each bind only reads these
     * fields.
     */
    public static class AppListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public CheckBox checkBox;
        public TextView textView;

        public AppListViewHolder(@NonNull View view) {
            super(view);
            this.layout = (LinearLayout)view.findViewById(R.id.item_layout);
            this.checkBox = (CheckBox)view.findViewById(R.id.item_checkBox);
            this.textView = (TextView)view.findViewById(R.id.item_textView);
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
