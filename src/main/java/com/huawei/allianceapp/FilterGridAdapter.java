package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * The option grid of a bill filter: one text cell an option, the chosen one highlighted. Choosing
 * the chosen cell again clears the choice, as the filter it drives is cleared too.
 *
 * @param <T> option type
 */
public class FilterGridAdapter<T> extends ArrayAdapter<T> {
    private int selectedPosition = -1;

    public FilterGridAdapter(@NonNull Context context, int resource, @NonNull T[] objects) {
        super(context, resource, objects);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = selectedPosition == position ? -1 : position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        boolean selected = position == selectedPosition;
        view.setSelected(selected);
        view.setTextColor(ContextCompat.getColor(getContext(),
            selected ? R.color.emui_accent : R.color.appgallery_text_color_primary));
        return view;
    }
}
