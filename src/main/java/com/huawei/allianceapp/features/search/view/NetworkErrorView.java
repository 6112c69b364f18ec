/*
 * A network error panel that shows a message and reports a tap anywhere on it to a registered
 * NetworkRefreshCallback. It starts hidden, so a caller must change its visibility before it
 * shows. The text and the callback can be set in any order before a tap.
 */
package com.huawei.allianceapp.features.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;

/**
 * Network outage display interface
 */
public class NetworkErrorView extends LinearLayout {
    public NetworkRefreshCallback refreshCallback;

    public TextView errorText;

    public NetworkErrorView(Context context) {
        this(context, null);
    }

    public NetworkErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.network_error_layout, this, true);
        errorText = root.findViewById(R.id.network_error_tip);
        // With attachToRoot true, inflate returns this view, so the listener covers the whole
        // panel.
        root.setOnClickListener(this::onRetryClick);
        setVisibility(View.GONE);
    }

    public final void onRetryClick(View v) {
        // Taps that come before a callback is set are ignored.
        NetworkRefreshCallback callback = refreshCallback;
        if (callback != null) {
            callback.onRefresh();
        }
    }

    public void setNetworkErrorText(String errorText) {
        this.errorText.setText(errorText);
    }

    public void setNetworkRefreshCallback(NetworkRefreshCallback callback) {
        this.refreshCallback = callback;
    }

    public interface NetworkRefreshCallback {
        void onRefresh();
    }
}
