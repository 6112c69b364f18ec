/*
 * Shows the search loading page by inflating its layout and setting the loading label from a
 * string resource each time the view is created.
 */
package com.huawei.allianceapp.features.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.R;

/**
 * Used to display loading page during search
 */
public class SearchLoadingFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_loading, container, false);
        TextView textView = view.findViewById(R.id.tv_loading);
        // Replaces whatever text the layout gives the label with the string resource.
        textView.setText(getResources().getText(R.string.IDS_search_loading));
        return view;
    }
}
