/*
 * Shows the search error screen. onCreateView inflates the network-error layout, reads an error
 * type and an optional hint from the fragment arguments, and wires up the retry view only for type
 * 1. A retry tap goes through the NetworkErrorView callback to retrySearch, which asks the hosting
 * SearchActivity to handle it as a network change.
 */
package com.huawei.allianceapp.features.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.search.activity.SearchActivity;
import com.huawei.allianceapp.features.search.view.NetworkErrorView;

/**
 * Used to display error messages generated during search
 */
public class ErrorInfoFragment extends Fragment {
    private static final String TAG = "ErrorInfoFragment";

    /**
     * Read from the argument "typeOfError". It stays 0 when no arguments are set, and then no view
     * is wired.
     */
    public int errorType;

    /**
     * Read from the argument "errorHint". A null or empty value leaves the layout's own text
     * unchanged.
     */
    public String errorHint;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_error, container, false);
        Bundle extraData = getArguments();
        if (extraData != null) {
            errorType = extraData.getInt("typeOfError", 0);
            errorHint = extraData.getString("errorHint");
        }
        AppLog.logVerbose(TAG, "Error fragment onCreateView, type: " + errorType);
        // Only type 1 gets the hint and the retry callback; any other type shows the inflated
        // layout as is.
        if (errorType == 1) {
            initNetworkErrorView(view);
        }
        return view;
    }

    public final void initNetworkErrorView(View view) {
        NetworkErrorView networkErrorView = view.findViewById(R.id.service_no_network_layout);
        if (!TextUtils.isEmpty(errorHint)) {
            networkErrorView.setNetworkErrorText(errorHint);
        }
        networkErrorView.setNetworkRefreshCallback(this::retrySearch);
    }

    public final void retrySearch() {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment is detached (null activity) or is hosted by another
        // activity.
        if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).onNetworkChanged();
        }
    }
}
